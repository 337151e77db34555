package edu.dalvotix.oa.plus.ticket.seat;

import android.view.View;

import edu.dalvotix.oa.plus.ticket.main.MainActivity;

class SeatFragment$2$2 implements View.OnClickListener {
    final SeatFragment$2 parent;

    SeatFragment$2$2(SeatFragment$2 parent) {
        this.parent = parent;
    }

    /**
     * Closes the dialog and resets the view model before switching the nav bar to browse.
     */
    public void onClick(View view) {
        this.parent.this$0.closeConfirmDialog();
        SeatFragment.getViewModel(this.parent.this$0).reset();
        ((MainActivity) this.parent.this$0.getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
    }
}
