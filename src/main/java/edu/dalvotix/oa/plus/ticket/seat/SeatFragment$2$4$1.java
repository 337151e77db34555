package edu.dalvotix.oa.plus.ticket.seat;

import action.RunnableAction;

class SeatFragment$2$4$1 implements RunnableAction {
    final SeatFragment$2$4 parent;

    SeatFragment$2$4$1(SeatFragment$2$4 parent) {
        this.parent = parent;
    }

    /**
     * Runs on the main thread one second after the success message is shown.
     */
    public void run() throws Exception {
        SeatFragment.getBinding(this.parent.parent.this$0).successDialog.setVisibility(8);
    }
}
