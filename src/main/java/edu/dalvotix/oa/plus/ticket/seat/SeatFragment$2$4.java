package edu.dalvotix.oa.plus.ticket.seat;

import action.RunnableAction;

import completion.CompletionChain;

import mainthread.MainThreadScheduler;

import java.util.concurrent.TimeUnit;

class SeatFragment$2$4 implements RunnableAction {
    final SeatFragment$2 parent;

    SeatFragment$2$4(SeatFragment$2 parent) {
        this.parent = parent;
    }

    /**
     * Same refresh as the cart path, but it stays on this screen and briefly shows a success
     * message instead of navigating.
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
        // The message is made visible before the delayed hide below is scheduled.
        SeatFragment.getBinding(this.parent.this$0).successDialog.setVisibility(0);
        // The full cart info is fetched here, in addition to the brief info above.
        SeatFragment.getMainViewModel(this.parent.this$0).getCartInfo();
        this.parent.this$0.closePurchaseRecaptchaDialog();
        // hide the success message again after one second
        CompletionChain.complete().delay(1000L, TimeUnit.MILLISECONDS).observeOn(MainThreadScheduler.mainThread()).subscribe(new SeatFragment$2$4$1(this));
    }
}
