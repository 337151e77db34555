/*
 * Supplies a layout and the ids of its loading, failed and ended views to the adapter library's
 * LoadMoreView, which shows whichever view matches the list's current load-more state.
 */
package edu.dalvotix.oa.plus.ticket.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class OpenArtsLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return ResourceIds.layout.load_more_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return ResourceIds.id.load_more_load_end_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return ResourceIds.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadingViewId() {
        return ResourceIds.id.load_more_loading_view;
    }
}
