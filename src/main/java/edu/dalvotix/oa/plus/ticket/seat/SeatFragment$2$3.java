package edu.dalvotix.oa.plus.ticket.seat;

import action.RunnableAction;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;

class SeatFragment$2$3 implements RunnableAction {
    final SeatFragment$2 parent;

    SeatFragment$2$3(SeatFragment$2 parent) {
        this.parent = parent;
    }

    /**
     * Clears the local selection, reloads seat state and closes the dialogs, then opens the cart.
     */
    public void run() throws Exception {
        SeatFragment.getMainViewModel(this.parent.this$0).getCartBriefInfo();
        // The list is cleared before it is handed to the adapter, so both the adapter and the
        // count show zero.
        SeatFragment.getSeatingList(this.parent.this$0).clear();
        SeatFragment.getConfirmSelectSeatAdapter(this.parent.this$0).setNewData(SeatFragment.getSeatingList(this.parent.this$0));
        SeatFragment.getBinding(this.parent.this$0).confirmSelectCountValue.setText(String.valueOf(SeatFragment.getSeatingList(this.parent.this$0).size()));
        SeatFragment.refreshSummary(this.parent.this$0);
        SeatFragment.getBinding(this.parent.this$0).configSeatDialogLayout.setVisibility(8);
        if (this.parent.this$0.dialogSafeToClose(SeatFragment.getPlanConfigDialog(this.parent.this$0))) {
            SeatFragment.getPlanConfigDialog(this.parent.this$0).dismiss();
        }
        if (SeatFragment.getViewModel(this.parent.this$0).getCurrentEvent(SeatFragment.isPreview(this.parent.this$0)).isMultipleParentSeatingChart.booleanValue()) {
            // Multi-parent events reload only the current section's parent chart. Other events
            // pass null.
            SeatFragment.getViewModel(this.parent.this$0).getSeatStateInfo(SeatFragment.getViewModel(this.parent.this$0).getCurrentEvent(SeatFragment.isPreview(this.parent.this$0)).id, String.valueOf(SeatFragment.getViewModel(this.parent.this$0).getCurrentSection().parentSeatingChartId), true);
        } else {
            SeatFragment.getViewModel(this.parent.this$0).getSeatStateInfo(SeatFragment.getViewModel(this.parent.this$0).getCurrentEvent(SeatFragment.isPreview(this.parent.this$0)).id, null, true);
        }
        this.parent.this$0.closePurchaseRecaptchaDialog();
        // Navigate only while the fragment is attached and still on the seat screen. From any
        // other destination, this action id may not resolve.
        if (this.parent.this$0.isAdded() && this.parent.this$0.getNavController().getCurrentDestination().getId() == ResourceIds.id.seatFragment) {
            SeatFragment.resetFragment(this.parent.this$0);
            this.parent.this$0.getNavController().navigate(ResourceIds.id.action_seatFragment_to_cartFragment, new CartFragmentArgs.Builder(null, null).build().toBundle());
        }
    }
}
