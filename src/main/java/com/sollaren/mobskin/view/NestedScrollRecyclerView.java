package com.sollaren.mobskin.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The items list of the items tab (fragment_items), which sits inside a NestedScrollView together
 * with the giveaways strip: once told about that scroll view, the list leaves the scrolling to it.
 */
public class NestedScrollRecyclerView extends RecyclerView {
    public NestedScrollRecyclerView(Context context) {
        super(context);
    }

    /**
     * This constructor lets the list be declared in layout XML.
     */
    public NestedScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With nested scrolling off, the enclosing NestedScrollView scrolls the list together with the
     * rest of the page.
     */
    public void setNestedScrollView(NestedScrollView nestedScrollView) {
        setNestedScrollingEnabled(false);
    }
}
