package com.bravonor.esim.ui.custom;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid that takes the full height of its items, so it can sit inside a scrolling page. The
 * GridLayoutManager of this support library measures its items itself (auto-measure), so nothing
 * needs overriding.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
