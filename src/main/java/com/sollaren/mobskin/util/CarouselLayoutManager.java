/*
 * LinearLayoutManager that scales each visible child down as its centre moves away from the middle
 * of the list. Scaling runs after each layout pass that isn't a pre-layout and has items, and
 * after each scroll along the layout's orientation. Horizontal scrolling uses scaleChildren;
 * vertical scrolling repeats the same formula inline with height and top/bottom edges. A scroll
 * request on the other axis returns 0 without moving anything.
 */
package com.sollaren.mobskin.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CarouselLayoutManager extends LinearLayoutManager {
    private final float shrinkAmount = 0.15f;
    /**
     * Sets the distance at which shrinking stops, as a fraction of half the list's width or
     * height.
     */
    private final float falloffRatio = 0.9f;

    public CarouselLayoutManager(Context context) {
        super(context);
    }

    public CarouselLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    // Shrinks each child the further its centre is from the middle of the list.
    private void scaleChildren() {
        float mid = getWidth() / 2f;
        float d0 = 0f;
        float d1 = falloffRatio * mid;
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            float childMid = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2f;
            float distanceFromCentre = Math.min(d1, Math.abs(mid - childMid));
            // Linear map from distance to scale: width 1000 gives mid 500 and d1 450; a child
            // centred at 275 is 225 away, so scale = 225 × -0.15 / 450 + 1 = 0.925. A child at the
            // edge is clamped to 450 and gets 0.85.
            float scale = (distanceFromCentre - d0) * (0.85f - 1f) / (d1 - d0) + 1f;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Pre-layout positions are temporary, and with no items there is nothing to scale.
        if (!state.isPreLayout() && state.getItemCount() > 0) {
            scaleChildren();
        }
    }

    @Override
    public void onMeasure (RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec){
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == HORIZONTAL) {
            // The distance super actually scrolled is passed through unchanged; scaling has to
            // follow the scroll so it uses the children's new positions.
            int orig = super.scrollHorizontallyBy(dx, recycler, state);
            scaleChildren();
            return orig;
        }
        // Returning 0 tells RecyclerView that nothing scrolled on this axis.
        return 0;
    }


    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == VERTICAL) {
            int orig = super.scrollVerticallyBy(dy, recycler, state);
            float mid = getHeight() / 2f;
            float d0 = 0f;
            float d1 = falloffRatio * mid;
            for (int i = 0; i < getChildCount(); ++i) {
                View child = getChildAt(i);
                float childMid = (getDecoratedBottom(child) + getDecoratedTop(child)) / 2f;
                float distanceFromCentre = Math.min(d1, Math.abs(mid - childMid));
                // Same mapping as scaleChildren, measured against half the height.
                float scale = (distanceFromCentre - d0) * (0.85f - 1f) / (d1 - d0) + 1f;
                child.setScaleX(scale);
                child.setScaleY(scale);
            }

            return orig;
        }
        return 0;
    }

}
