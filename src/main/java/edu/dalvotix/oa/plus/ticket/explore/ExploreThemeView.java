package edu.dalvotix.oa.plus.ticket.explore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.util.ImageBanner;

public class ExploreThemeView extends LinearLayout {

    private static final String TAG = "ExploreThemeView";

    private Context mContext;

    private ImageBanner banner;
    private RecyclerView topicList;

    public ExploreThemeView(Context context) {
        super(context);
        mContext = context;

        // Inflated into this LinearLayout, so the returned view is this layout with the content attached.
        // banner and topicList are looked up inside that view.
        View view = LayoutInflater.from(context).inflate(ResourceIds.layout.explore_theme_view, this);
        banner = view.findViewById(ResourceIds.id.banner);
        topicList = view.findViewById(ResourceIds.id.topicList);

    }
}
