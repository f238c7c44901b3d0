package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's LinearLayoutManager: rows in one column.
 */
public class LinearLayoutManager {
    final int spanCount;

    public LinearLayoutManager(Context context) {
        // The context is ignored and no layout is done, unlike LinearLayoutManager.
        this(1);
    }

    LinearLayoutManager(int spanCount) {
        this.spanCount = spanCount;
    }
}
