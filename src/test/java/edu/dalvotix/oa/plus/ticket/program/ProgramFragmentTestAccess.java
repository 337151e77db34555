package edu.dalvotix.oa.plus.ticket.program;

import androidx.recyclerview.widget.RecyclerView;

/** Lets tests in other packages reach the program page's event list. */
public final class ProgramFragmentTestAccess {
    private ProgramFragmentTestAccess() {
    }

    public static RecyclerView eventList(ProgramFragment fragment) {
        return ProgramFragment.getBinding(fragment).eventList;
    }

    public static void pickVenue(ProgramFragment fragment, int index) {
        ProgramFragment.getBinding(fragment).venueList.getTagAt(index).performClick();
    }
}
