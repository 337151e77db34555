package edu.dalvotix.oa.plus.ticket.seat;

import android.view.View;

class SeatFragment$2$5 implements View.OnClickListener {
    final SeatFragment$2 parent;

    SeatFragment$2$5(SeatFragment$2 parent) {
        this.parent = parent;
    }

    /**
     * Closes the dialog and reloads the program with the same preview flag.
     */
    public void onClick(View view) {
        this.parent.this$0.closeConfirmDialog();
        SeatFragment.getViewModel(this.parent.this$0).reloadProgram(SeatFragment.isPreview(this.parent.this$0));
    }
}
