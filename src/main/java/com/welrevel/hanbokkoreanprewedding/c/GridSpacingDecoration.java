package com.welrevel.hanbokkoreanprewedding.c;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Splits spacing between columns so that every column ends up the same width.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
	private int spanCount = 2;
	private int spacing;
	private boolean includeEdge;

	public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
		this.spanCount = spanCount;
		this.spacing = spacing;
		this.includeEdge = includeEdge;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
		int position = parent.getChildAdapterPosition(view); // item position
		int column = position % spanCount; // item column

		if (includeEdge) {
			// spacing 16, two columns: column 0 gets left 16, right 8; column 1 gets left 8, right
			// 16. Each inner gap is 8 + 8.
			outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
			outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

			// Only the first row gets top spacing. Every item already adds bottom spacing, so rows
			// are not doubled.
			if (position < spanCount) { // top edge
				outRect.top = spacing;
			}
			outRect.bottom = spacing; // item bottom
		} else {
			// spacing 16, two columns: column 0 gets left 0, right 8; column 1 gets left 8, right
			// 0. Outer edges get nothing.
			outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
			outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
			if (position >= spanCount) {
				outRect.top = spacing; // item top
			}
		}
	}
}
