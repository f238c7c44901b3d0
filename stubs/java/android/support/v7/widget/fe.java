package android.support.v7.widget;

import android.view.View;

/**
 * Stand-in for RecyclerView.ViewHolder under its shrunk name: {@code a} is the row's view.
 */
public abstract class fe {
    public final View a;
    int viewType;
    int position;

    public fe(View view) {
        a = view;
    }
}
