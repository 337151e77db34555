/*
 * Shows a list of countries, filling one row per entry from the country_code_item layout with its
 * name and code.
 */
package edu.dalvotix.oa.plus.ticket.auth;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.CountryDto;

import java.util.List;

public class CountryCodeAdapter extends BaseQuickAdapter<CountryDto, BaseViewHolder> {


    /**
     * The list is handed to the base adapter, which owns it and creates one row per element.
     */
    public CountryCodeAdapter(@Nullable List<CountryDto> data) {
        super(ResourceIds.layout.country_code_item, data);
    }

    /**
     * Called per row. It sets two text views on the reused holder, so every field a row shows is
     * overwritten each time it is bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, CountryDto item) {
        helper.setText(ResourceIds.id.country, item.name)
                .setText(ResourceIds.id.countryCode, item.code);

    }
}
