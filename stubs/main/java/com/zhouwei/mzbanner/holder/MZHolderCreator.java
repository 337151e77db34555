// Stand-in for MZBannerView's MZHolderCreator (com.zhouwei.mzbanner, not served by the registry): only the members this app calls.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
