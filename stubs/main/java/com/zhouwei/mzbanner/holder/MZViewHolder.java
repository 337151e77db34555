// Stand-in for MZBannerView's MZViewHolder (com.zhouwei.mzbanner, not served by the registry): only the members this app calls.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
