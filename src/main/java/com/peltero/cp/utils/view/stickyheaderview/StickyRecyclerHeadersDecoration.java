package com.peltero.cp.utils.view.stickyheaderview;

/**
 * Draws the headers of a StickyRecyclerHeadersAdapter, as the served sticky-headers library does.
 */
public class StickyRecyclerHeadersDecoration
        extends com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration {
    /**
     * Only adapters of this package's interface can be passed.
     */
    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        super(adapter);
    }
}
