/*
 * Binds each cart ticket package to a row showing whether its target count is met, and hosts a
 * nested CartPackageEventAdapter for the package's events. Each bind builds a fresh nested adapter
 * whose callbacks feed into the single CartPackageAdapterListener given to the constructor. Ticket
 * delete and plan-change events pass straight through, while clicks on a program, the package name
 * or the go button all open the package by its id. The isPassed flag drives the selected
 * background, the notice text, its colour and the go button's visibility together.
 */
package edu.dalvotix.oa.plus.ticket.cart;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.CartEventDto;
import edu.dalvotix.oa.plus.ticket.model.CartTicketDto;
import edu.dalvotix.oa.plus.ticket.model.CartTicketPackageDto;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class CartPackageAdapter extends BaseQuickAdapter<CartTicketPackageDto, BaseViewHolder>{
    /**
     * Receives every user action from this row and from the nested event and ticket lists; it is
     * set once by the constructor.
     */
    private CartPackageAdapter.CartPackageAdapterListener listener;
    /**
     * Groups thousands with no decimals, so a saving of 1234567 is shown as "1,234,567".
     */
    private NumberFormat formatter = new DecimalFormat("#,###");

    @Override
    protected void convert(BaseViewHolder helper, CartTicketPackageDto item) {

        helper.getView(ResourceIds.id.background).setSelected(item.isPassed);
        helper.setText(ResourceIds.id.packageName, item.name);

        String packageStateText;
        // There are three notices: met with a positive saving, met with a null or non-positive
        // saving, and not met.
        if (item.isPassed) {
            if (item.savingAmount != null && item.savingAmount > 0) {
                // Example: target 3 and savingAmount 1200 fill the template with 3 and "1,200".
                packageStateText = String.format(mContext.getResources().getString(ResourceIds.string.cart_package_meet_condition_and_save_money_notice), item.packageTargetNumber, formatter.format(item.savingAmount));
            } else {
                packageStateText = String.format(mContext.getResources().getString(ResourceIds.string.cart_package_meet_condition_notice), item.packageTargetNumber);
            }
        } else {
            packageStateText = String.format(mContext.getResources().getString(ResourceIds.string.cart_package_not_meet_condition_notice), item.packageTargetNumber);
        }
        helper.setText(ResourceIds.id.packageState, packageStateText);
        // The colour follows the same isPassed flag as the notice, so the text and its colour
        // always change together.
        helper.setTextColor(ResourceIds.id.packageState, item.isPassed ? mContext.getResources().getColor(ResourceIds.color.package_meet_condition, null) : mContext.getResources().getColor(ResourceIds.color.package_not_meet_condition, null));

        // A new nested adapter is built on every bind, so the inner list always shows this item's
        // events and not those of a recycled row.
        CartPackageEventAdapter cartPackageEventAdapter = new CartPackageEventAdapter(item.events, new CartPackageEventAdapter.CartPackageEventAdapterListener() {
            @Override
            public void onDeleteTicket(CartTicketDto cartTicketDto) {
                listener.onDeleteTicket(cartTicketDto);
            }

            @Override
            public void onProgramClicked(String programId) {
                // A click on a program inside the package opens the whole package by item.id; the
                // program id passed in is not used.
                listener.openPackage(item.id);
            }

            @Override
            public void onTicketChangePlan(CartEventDto eventDto, CartTicketDto cartTicketDto) {
                listener.onTicketChangePlan(eventDto, cartTicketDto);
            }
        });
        ((RecyclerView) helper.getView(ResourceIds.id.packageContentList)).setLayoutManager(new LinearLayoutManager(mContext));
        ((RecyclerView) helper.getView(ResourceIds.id.packageContentList)).setAdapter(cartPackageEventAdapter);

        helper.getView(ResourceIds.id.deletePackage).setOnClickListener(v -> {
            listener.onDeletePackage(item.id);
        });

        helper.getView(ResourceIds.id.goPackage).setOnClickListener(v -> {
            listener.openPackage(item.id);
        });
        // The go button is hidden until the package meets its condition, although its click
        // handler is attached either way.
        helper.setGone(ResourceIds.id.goPackage, !item.isPassed);

        helper.getView(ResourceIds.id.packageName).setOnClickListener(v -> {
            listener.openPackage(item.id);
        });
    }


    /**
     * The row layout is fixed to cart_package_item, and the listener must be supplied here because
     * convert uses it for every callback.
     */
    public CartPackageAdapter(@Nullable List<CartTicketPackageDto> data, CartPackageAdapterListener listener) {
        super(ResourceIds.layout.cart_package_item, data);
        this.listener = listener;
    }

    /**
     * Program ids here are the package ids that convert passes in.
     */
    public interface CartPackageAdapterListener {
        void onDeleteTicket(CartTicketDto cartTicketDto);
        void onTicketChangePlan(CartEventDto eventDto, CartTicketDto item);
        void onDeletePackage(String programId);
        void openPackage(String programId);
    }
}
