/*
 * Binds each event of a ticket package to a checkout_item row and nests a
 * CheckoutPackageContentAdapter listing that event's tickets. The event's department id decides
 * whether the time and the department label show. That id is written onto every cart ticket before
 * the nested adapter is created, because the ticket rows choose their seat or product title from
 * it. CheckoutPackageAdapter passes in the adulthood-coin notice flag, which is handed straight
 * down.
 */
package edu.dalvotix.oa.plus.ticket.checkout;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.model.CartEventDto;
import edu.dalvotix.oa.plus.ticket.model.CartTicketDto;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.List;
import com.google.common.base.Strings;

public class CheckoutPackageProgramAdapter extends BaseQuickAdapter<CartEventDto, BaseViewHolder> {

    private boolean showCanNotUseAdulthoodCoinNotice;

    public CheckoutPackageProgramAdapter(@Nullable List<CartEventDto> data, boolean _showCanNotUseAdulthoodCoinNotice) {
        super(R.layout.checkout_item, data);
        this.showCanNotUseAdulthoodCoinNotice = _showCanNotUseAdulthoodCoinNotice;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartEventDto item) {
        helper.setGone(R.id.electronicProvided, item.isElectronicProvided());
        GlideApp.with(mContext)
                .load(item.imageUrl)
                .into((ImageView) helper.getView(R.id.programImage));


        helper.setText(R.id.programTitle, item.name);

        // A null or empty description hides the view. Otherwise the text is set and the view is
        // made visible again, in case a recycled holder had it hidden.
        if (Strings.isNullOrEmpty(item.description)) {
            helper.setGone(R.id.description, false);
        } else {
            helper.setText(R.id.description, item.description);
            helper.setGone(R.id.description, true);
        }

        // Ids 0 and 2 show the time without a label. Id 1 hides the time and shows the product
        // label. Id 3 shows both the time and the voucher label. Other ids keep the visibility
        // from the previous bind.
        switch (item.departmentId) {
            case 0:
            case 2:
                helper.setText(R.id.programTime,  OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.startDateTime.getTime(), item.endDateTime.getTime(), true, null));
                helper.setGone(R.id.programTime, true);
                helper.setGone(R.id.departmentType, false);
                break;
            case 1:
                helper.setGone(R.id.programTime, false);
                helper.setGone(R.id.departmentType, true);
                helper.setText(R.id.departmentType, mContext.getResources().getString(R.string.checkout_department_type_product));
                break;
            case 3:
                helper.setText(R.id.programTime, OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.startDateTime.getTime(),item.endDateTime.getTime(),true,null));
                helper.setGone(R.id.programTime, true);
                helper.setGone(R.id.departmentType, true);
                helper.setText(R.id.departmentType, mContext.getResources().getString(R.string.checkout_department_type_voucher));
                break;
        }

        helper.setText(R.id.programVenue, item.venueName);

        RecyclerView ticketContentList = helper.getView(R.id.ticketContentList);

        // This changes the cart ticket objects themselves, so the copied id stays on them after
        // this bind. It must run before the adapter below is built and bound.
        for (CartTicketDto cartTicketDto : item.cartItems) {
            cartTicketDto.departmentId = item.departmentId;
        }
        CheckoutPackageContentAdapter adapter = new CheckoutPackageContentAdapter(item.cartItems, showCanNotUseAdulthoodCoinNotice);
        ticketContentList.setLayoutManager(new LinearLayoutManager(mContext));
        ticketContentList.setAdapter(adapter);

        // Adding a decoration only when none exists keeps a single spacing decoration on a
        // recycled list, instead of adding one more per bind.
        if (ticketContentList.getItemDecorationCount() == 0) {
            ticketContentList.addItemDecoration(new OAPlusItemDecoration(0, 0, 0, OpenArtsUtil.getInstance().dpToPx(mContext, 20)));
        }


    }
}
