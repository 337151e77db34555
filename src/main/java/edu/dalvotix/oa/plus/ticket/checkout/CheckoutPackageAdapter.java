/*
 * Binds each ticket package to a row with its name, its events listed through a nested
 * CheckoutPackageProgramAdapter, and a subtotal. The adulthood-coin notice flag flows from here to
 * the program adapter and on to each ticket row. The setter rebinds all rows, so the nested
 * adapters are rebuilt with the new value.
 */
package edu.dalvotix.oa.plus.ticket.checkout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.model.CartTicketPackageDto;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class CheckoutPackageAdapter extends BaseQuickAdapter<CartTicketPackageDto, BaseViewHolder> {

    private NumberFormat formatter = new DecimalFormat("#,###");
    private boolean showCanNotUseAdulthoodCoinNotice;

    public CheckoutPackageAdapter(@Nullable List<CartTicketPackageDto> data) {
        super(R.layout.checkout_package_item, data);
    }

    public void setShowCanNotUseAdulthoodCoinNotice(boolean showCanNotUseAdulthoodCoinNotice) {
        this.showCanNotUseAdulthoodCoinNotice = showCanNotUseAdulthoodCoinNotice;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CartTicketPackageDto item) {
        helper.setText(R.id.packageName, item.name);
        RecyclerView programList = helper.getView(R.id.programList);
        CheckoutPackageProgramAdapter adapter = new CheckoutPackageProgramAdapter(item.events, showCanNotUseAdulthoodCoinNotice);
        programList.setLayoutManager(new LinearLayoutManager(mContext));
        programList.setAdapter(adapter);
        // The total is grouped with commas by "#,###" (for example, 12345 becomes "12,345") and
        // then inserted into the common_price string.
        helper.setText(R.id.subtotalValue, String.format(mContext.getResources().getString(R.string.common_price), formatter.format(item.totalPrice)));
    }
}
