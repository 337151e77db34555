/*
 * Binds each ordered program of an order into one list row: image, name, start time, venue, a
 * status label, ticket count, total price, an optional note, and a nested RecyclerView whose
 * OrderDetailAdapter lists that program's tickets. Clicks from the nested ticket rows and from the
 * program title are passed to the OrderDetailListAdapterListener given at construction. Copying a
 * mail serial number is handled here with the clipboard and a toast. Each bind builds a new nested
 * adapter from item.tickets, so rows share only the listener and the number formatter.
 */
package edu.dalvotix.oa.plus.ticket.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.OrderProgramDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import android.text.TextUtils;

public class OrderDetailListAdapter extends BaseQuickAdapter<OrderProgramDto, BaseViewHolder> {

    private OrderDetailListAdapterListener listener;
    /**
     * Groups the integer part in thousands with no decimal places, so a total of 12345 is shown as
     * 12,345.
     */
    private NumberFormat formatter = new DecimalFormat("#,###");

    // 狀態邏輯
    private static final int PROGRAM_STATE_DRAFT = 1;//草稿
    private static final int PROGRAM_STATE_SCHEDULE = 2;//欲上架

    /**
     * The listener must be non-null, because the click handlers below call it without a check.
     */
    public OrderDetailListAdapter(@Nullable List<OrderProgramDto> orderProgramList, OrderDetailListAdapterListener listener) {
        super(ResourceIds.layout.order_detail_list_item, orderProgramList);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderProgramDto item) {
        // An empty or null imageUrl skips the Glide load, leaving the ImageView as it is.
        if (!TextUtils.isEmpty(item.imageUrl)) {
            GlideApp.with(mContext)
                    .load(item.imageUrl)
                    .into(((ImageView)helper.getView(ResourceIds.id.programImage)));
        }

        helper.setText(ResourceIds.id.programName, item.programName);

        //節目時間-日期
        switch (item.departmentId) {
            // departmentId 0, 2 and 3 show the formatted start time and 1 hides it; any other
            // value leaves the startTime view's text and visibility unchanged.
            case 0:
                // The same eventStartTime millis are passed as both ends of the range, so the
                // expression describes a single moment with its weekday.
                helper.setText(ResourceIds.id.startTime, OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.eventStartTime.getTime(),
                        item.eventStartTime.getTime(), true, null));
                helper.setGone(ResourceIds.id.startTime, true);
                break;
            case 1:
                helper.setGone(ResourceIds.id.startTime, false);
                break;
            case 2:
            case 3:
                helper.setText(ResourceIds.id.startTime, OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.eventStartTime.getTime(),
                        item.eventStartTime.getTime(), true, null));
                helper.setGone(ResourceIds.id.startTime, true);
                break;
        }

        //節目地點
        helper.setText(ResourceIds.id.programVenue, item.venueName);

        //狀態
        helper.setGone(ResourceIds.id.status, item.eventStatus != null && item.eventStatus != 0);
        // The label is shown whenever eventStatus is non-null and non-zero but starts empty, so
        // eventStatus 1 gives a visible blank label; clearing it also drops text a reused holder
        // may still carry.
        helper.setText(ResourceIds.id.status, "");
        // Only eventStatus 2 on departmentId 0 or 2 gets the cancel text; eventStatus 2 on other
        // departments keeps a visible empty label.
        if (item.eventStatus != null && item.eventStatus == 2) {
            switch (item.departmentId) {
                case 0:
                case 2:
                    helper.setText(ResourceIds.id.status, ResourceIds.string.event_status_cancel);
                    helper.setGone(ResourceIds.id.status, true);
                    break;
            }
        }

        //下部分內容
        helper.setText(ResourceIds.id.ticketCount, String.format(mContext.getResources().getString(ResourceIds.string.order_ticket_count), item.ticketsLength.toString()));
        helper.setText(ResourceIds.id.totalPrice, String.format(mContext.getResources().getString(ResourceIds.string.order_total_price), formatter.format(item.eventTotalPrice)));

        //註解說明
        if (!TextUtils.isEmpty(item.eventDescription)) {
            helper.setText(ResourceIds.id.description, item.eventDescription);
            helper.setGone(ResourceIds.id.description, true);
        } else {
            helper.setGone(ResourceIds.id.description, false);
        }

        //票
        OrderDetailAdapter orderAdapter = new OrderDetailAdapter(item.tickets, new OrderDetailAdapter.OrderDetailAdapterListener() {
            @Override
            public void onCopyMailSerialNumber(String mailSerialNumber) {
                // Copies the serial number as plain text labelled mailSerial and confirms with a
                // short toast, without going through the listener.
                Toast.makeText(mContext, "已複製", Toast.LENGTH_SHORT).show();
                ((ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("mailSerial", mailSerialNumber));
            }

            @Override
            public void onMailTrackOpened(String mailSerialNumber) {
                listener.openMailTrack(mailSerialNumber);
            }

            @Override
            public void onOpenRefundNotice() {
                // The nested callback carries no id here, so the program row's eventId is
                // supplied.
                listener.openRefundNotice(item.eventId);
            }

            @Override
            public void onOpenRefundDetail(String id) {
                listener.openRefundDetail(id);
            }

            @Override
            public void onPackageClicked(String code) {
                listener.onPackageClicked(code);
            }
        });
        // Only the openTicket child view is handled; position indexes the nested adapter's data,
        // so isHistory comes from the clicked ticket while the id is the row's eventId.
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.openTicket:
                    listener.openTicket(item.eventId, ((OrderDetailAdapter)adapter).getData().get(position).isHistory);
                    break;
            }
        });
        ((RecyclerView)helper.getView(ResourceIds.id.orderItemList)).setLayoutManager(new LinearLayoutManager(mContext));
        ((RecyclerView)helper.getView(ResourceIds.id.orderItemList)).setAdapter(orderAdapter);
        ((RecyclerView)helper.getView(ResourceIds.id.orderItemList)).setNestedScrollingEnabled(false);

        // A null programStatus or a status of 3 or more opens the program with its id and status;
        // lower values, such as PROGRAM_STATE_DRAFT 1 and PROGRAM_STATE_SCHEDULE 2, report an
        // unavailable program instead.
        helper.getView(ResourceIds.id.programTitleLayout).setOnClickListener(v -> {
            if (item.programStatus == null || item.programStatus >= 3) {
                listener.onProgramClicked(item.programId, item.programStatus);
            } else
            {
                listener.onUnavailableProgramClicked();
            }
        });
    }

    /**
     * Each method receives an id taken either from the nested ticket adapter or from the bound
     * OrderProgramDto.
     */
    public interface OrderDetailListAdapterListener {
        void openTicket(String orderId, boolean isHistory);
        void openMailTrack(String mailSerialNumber);
        void openRefundNotice(String orderId);
        void openRefundDetail(String id);
        void onProgramClicked(String id, Integer programStatus);
        void onUnavailableProgramClicked();
        void onPackageClicked(String code);
    }
}
