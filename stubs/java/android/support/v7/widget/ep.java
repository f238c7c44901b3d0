package android.support.v7.widget;

import android.graphics.Rect;
import android.view.View;

/**
 * Stand-in for RecyclerView.ItemDecoration under its shrunk name: gives a row's offsets.
 */
public abstract class ep {
    public abstract void a(Rect outRect, View view, RecyclerView parent);
}
