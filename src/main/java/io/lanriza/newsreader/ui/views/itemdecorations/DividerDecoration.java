/*
 * A RecyclerView decoration that adds space below each row and paints the theme's listDivider
 * drawable in it. getItemOffsets reserves the divider's height, and onDraw fills that same strip
 * for each visible child.
 */
package io.lanriza.newsreader.ui.views.itemdecorations;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider below each row of a vertical list.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    protected final Drawable mDivider;

    public DividerDecoration(Context context) {
        // Reads the drawable from the theme of the given context.
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = attributes.getDrawable(0);
        // The TypedArray is released once the drawable has been read.
        attributes.recycle();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reserves exactly the divider's height under each row. For example, a 2 px divider adds a
        // 2 px gap.
        outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Spans the row's width, from its bottom edge to its bottom plus the divider height.
            mDivider.setBounds(child.getLeft(), child.getBottom(), child.getRight(),
                    child.getBottom() + mDivider.getIntrinsicHeight());
            mDivider.draw(canvas);
        }
    }
}
