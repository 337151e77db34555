/*
 * Shows each failed add-to-cart result as one list row, with a reason text and, when the plan data
 * is complete, a plan line. The BaseQuickAdapter base calls convert once per item with that row's
 * holder, and the constructor supplies the row layout and the item list.
 */
package edu.dalvotix.oa.plus.ticket.program;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.AddCartResultDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class AddCartFailAdapter extends BaseQuickAdapter<AddCartResultDto, BaseViewHolder>
{
    /**
     * The "#,###" pattern groups thousands and prints no fraction digits, so a price of 1234567
     * becomes "1,234,567".
     */
    private NumberFormat formatter = new DecimalFormat("#,###");

    private ProgramDto programDto;

    @Override
    protected void convert(BaseViewHolder holder, AddCartResultDto addCartResultDto)
    {
        // The message is shown with its code in parentheses when a code exists, so message "Sold
        // out" with code 12 becomes "Sold out(12)". A null or empty message falls back to a
        // generic resource string.
        if (!TextUtils.isEmpty(addCartResultDto.errorMessage)) {
            if (addCartResultDto.errorCode==null) {
                holder.setText(ResourceIds.id.reason, addCartResultDto.errorMessage);
            }else {
                holder.setText(ResourceIds.id.reason, addCartResultDto.errorMessage+"("+ addCartResultDto.errorCode+")");
            }
        }else {
            holder.setText(ResourceIds.id.reason, mContext.getResources().getString(ResourceIds.string.purchase_add_seat_fail_unknown));
        }

        // The plan text is set only when the plan, its price, its name and the quantity are all
        // non-null. For example, "Adult", 1500 and 2 give "Adult $1,500 x2".
        if (addCartResultDto.planDto != null && addCartResultDto.planDto.price != null && addCartResultDto.planDto.name != null && addCartResultDto.quantity != null) {
            holder.setText(ResourceIds.id.plan, addCartResultDto.planDto.name + " $"+ formatter.format(addCartResultDto.planDto.price) + " x" +addCartResultDto.quantity);
        }
    }

    public AddCartFailAdapter(@Nullable List<AddCartResultDto> data, ProgramDto programDto) {
        super(ResourceIds.layout.add_cart_fail_item, data);

        this.programDto=programDto;
    }
}
