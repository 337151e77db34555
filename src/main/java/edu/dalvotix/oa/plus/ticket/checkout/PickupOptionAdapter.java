/*
 * Renders a single-choice list of pickup options as radio-button rows and reports taps to a
 * listener. Each bind builds the label, checks the row whose value equals selectedValue and greys
 * out disabled items. A tap on an enabled row stores its value, calls the listener and rebinds
 * every row, which unchecks the previous choice. The type given at construction only decides
 * whether value 0 shows the notice icon.
 */
package edu.dalvotix.oa.plus.ticket.checkout;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.TicketTypeDto;

import java.util.List;

public class PickupOptionAdapter extends BaseQuickAdapter<TicketTypeDto, BaseViewHolder> {

    public static final int TYPE_TICKET = 0;
    public static final int TYPE_PRODUCT = 1;

    private PickupOptionAdapterListener listener;
    /**
     * -1 leaves every row unchecked until a selection is made, unless some item itself carries
     * value -1.
     */
    private int selectedValue = -1;
    private int type = TYPE_TICKET;

    @Override
    protected void convert(BaseViewHolder helper, TicketTypeDto item) {

        RadioButton radioButton = helper.getView(ResourceIds.id.pickupOption);
        SpannableString itemName = new SpannableString(item.name);
        if (item.note != null && !item.note.isEmpty()) {
            itemName = new SpannableString(item.name + " (" + item.note + ")");
            if (item.highlight != null && item.highlight) {
                // The tint starts one past the name, at the "(". For name "Mail" and note "fee",
                // the text "Mail (fee)" is tinted over indices 5 to 10, which is "(fee)".
                itemName.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ResourceIds.color.common_active_secondary, null)), item.name.length() + 1, itemName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        radioButton.setText(itemName);
        radioButton.setChecked(item.value == selectedValue);

        // the electronic ticket option (value 0) shows its notice icon
        helper.setGone(ResourceIds.id.icon, type == TYPE_TICKET && item.value == 0);
        helper.setText(ResourceIds.id.disableReason, item.reason);
        helper.setTextColor(ResourceIds.id.disableReason, item.highlight != null && item.highlight
                ? mContext.getResources().getColor(ResourceIds.color.common_active_secondary, null)
                : mContext.getResources().getColor(ResourceIds.color.common_text_primary, null));

        // A null enabled counts as enabled. Only an explicit false disables the button, dims the
        // icon to 40% opacity and shows the reason, because setGone(id, true) makes a view visible
        // and false hides it.
        if (item.enabled != null && !item.enabled) {
            radioButton.setEnabled(false);
            radioButton.setTextColor(mContext.getResources().getColor(ResourceIds.color.common_text_secondary, null));
            helper.getView(ResourceIds.id.icon).setAlpha(0.4f);
            helper.setGone(ResourceIds.id.disableReason, true);
        } else {
            radioButton.setEnabled(true);
            radioButton.setTextColor(mContext.getResources().getColor(ResourceIds.color.common_text_primary, null));
            helper.getView(ResourceIds.id.icon).setAlpha(1);
            helper.setGone(ResourceIds.id.disableReason, false);
        }

        // The row stays clickable while its radio button is disabled, so the handler checks
        // enabled again and ignores taps on disabled items.
        helper.itemView.setOnClickListener((View v) -> {
            if (item.enabled != null && !item.enabled) {
                return;
            }
            selectedValue = item.value;
            listener.onPickupOptionSelected(item);
            // Rebinding every row clears the old check, because convert compares each item's value
            // with the new selectedValue.
            notifyDataSetChanged();
        });

        // The icon reacts whatever the item's enabled state; it is only visible for value 0 in
        // ticket mode.
        helper.getView(ResourceIds.id.icon).setOnClickListener((View v) -> {
            listener.onShowElectronicTicketNotice();
        });

    }

    public PickupOptionAdapter(@Nullable List<TicketTypeDto> data, PickupOptionAdapterListener listener, int type) {
        super(ResourceIds.layout.pickup_option_item, data);
        this.listener = listener;
        this.type = type;
    }

    /**
     * Changes the checked row from code without calling onPickupOptionSelected.
     */
    public void setSelectedValue(int value) {
        selectedValue = value;
        notifyDataSetChanged();
    }

    public interface PickupOptionAdapterListener {
        void onPickupOptionSelected(TicketTypeDto item);
        void onShowElectronicTicketNotice();
    }

}
