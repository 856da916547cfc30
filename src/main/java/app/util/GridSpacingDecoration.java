/*
 * Adds spacing around items in a two-column StaggeredGridLayoutManager. The outer edges get a full
 * spacing, and the gap between the columns is made of two halves.
 */
package app.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast needs the RecyclerView to use StaggeredGridLayoutManager; any other layout
        // params throw ClassCastException.
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = lp.getSpanIndex();

        // Even span indexes count as left and odd ones as right. With spacing 20, a left item gets
        // 20 and 10, a right item gets 10 and 20, the columns are 20 apart, and rows are 10 + 10
        // apart.
        if (spanIndex % 2 == 0) {
            // 左列
            outRect.left = spacing;
            outRect.right = spacing / 2;
        } else {
            // 右列
            outRect.right = spacing;
            outRect.left = spacing / 2;
        }
        outRect.top = spacing / 2;
        outRect.bottom = spacing / 2;
    }
}
