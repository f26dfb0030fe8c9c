package com.peltero.cp.utils.view.stickyheaderview;

import android.support.v7.widget.RecyclerView;

/**
 * A list adapter whose rows are grouped under headers that stick to the top while their group
 * scrolls; the served sticky-headers library draws them.
 */
public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder>
        extends com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter<VH> {
}
