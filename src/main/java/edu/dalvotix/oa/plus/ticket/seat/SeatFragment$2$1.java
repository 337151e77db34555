package edu.dalvotix.oa.plus.ticket.seat;

import action.RunnableAction;

import com.google.gson.Gson;

import java.net.URLEncoder;

class SeatFragment$2$1 implements RunnableAction {
    final SeatFragment$2 parent;

    SeatFragment$2$1(SeatFragment$2 parent) {
        this.parent = parent;
    }

    public void run() throws Exception {
        // Sends the current seat state as URL-encoded JSON. The section id is passed only for
        // events with multiple parent seating charts; otherwise it is null.
        this.parent.this$0.updateSeatStatus(URLEncoder.encode(new Gson().toJson(SeatFragment.getViewModel(this.parent.this$0).getSeatStateInfoLiveData().getValue()), "UTF-8"), SeatFragment.getViewModel(this.parent.this$0).getCurrentEvent(SeatFragment.isPreview(this.parent.this$0)).isMultipleParentSeatingChart.booleanValue() ? SeatFragment.getViewModel(this.parent.this$0).getCurrentSection().id : null);
    }
}
