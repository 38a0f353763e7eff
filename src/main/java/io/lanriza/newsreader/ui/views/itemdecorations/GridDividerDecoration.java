/*
 * Extends DividerDecoration for grids by adding a vertical strip on the right of each cell. Space
 * is reserved on the right and at the bottom, and the parent draws the horizontal strip before
 * this class draws the vertical one.
 */
package io.lanriza.newsreader.ui.views.itemdecorations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider below and to the right of each cell of a grid.
 */
public class GridDividerDecoration extends DividerDecoration {

    public GridDividerDecoration(Context context) {
        super(context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The divider's height is also used as the vertical strip's width, so both lines are
        // equally thick.
        int size = mDivider.getIntrinsicHeight();
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The parent draws the strip under each cell first.
        super.onDraw(canvas, parent, state);
        int size = mDivider.getIntrinsicHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Extends size below the cell's bottom to fill the corner. For a 2 px divider on a
            // cell with bottom at 100, the strip runs to 102.
            mDivider.setBounds(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom() + size);
            mDivider.draw(canvas);
        }
    }
}
