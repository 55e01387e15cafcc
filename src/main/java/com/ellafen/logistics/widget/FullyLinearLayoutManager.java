package com.ellafen.logistics.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for a list placed inside a scrolling page: with the list's height set to
 * wrap_content, it measures every row (the support library's auto-measure), so the whole list shows
 * and the page does the scrolling.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Nothing is overridden; the measuring comes from LinearLayoutManager itself.
        super(context, orientation, reverseLayout);
    }
}
