package edu.dalvotix.oa.plus.ticket.member.invoice;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.ContactAddressDto;

import java.util.List;

/**
 * Rows of the contact address list: name, phone, zip code with address, a mark on the default
 * address and an edit button.
 */
public class AddressAdapter extends BaseQuickAdapter<ContactAddressDto, BaseViewHolder> {

    public AddressAdapter(@Nullable List<ContactAddressDto> data) {
        super(ResourceIds.layout.contact_address_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactAddressDto item) {
        helper.setText(ResourceIds.id.name, item.name);
        helper.setText(ResourceIds.id.phoneNumber, item.phoneNumber);
        helper.setText(ResourceIds.id.address, (item.zipCode == null ? "" : item.zipCode + " ")
                + (item.address == null ? "" : item.address));
        helper.setGone(ResourceIds.id.check, Boolean.TRUE.equals(item.isDefault));
        helper.addOnClickListener(ResourceIds.id.edit);
    }
}
