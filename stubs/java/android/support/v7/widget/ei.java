package android.support.v7.widget;

import android.view.ViewGroup;

/**
 * Stand-in for RecyclerView.Adapter under its shrunk name: {@code a()} the count, {@code a(int)}
 * the view type, {@code a(ViewGroup, int)} makes a holder, {@code a(fe, int)} binds it and
 * {@code b()} shows the list anew.
 */
public abstract class ei {
    RecyclerView list;

    public abstract int a();

    public int a(int position) {
        return 0;
    }

    public abstract fe a(ViewGroup parent, int viewType);

    public abstract void a(fe holder, int position);

    public final void b() {
        if (list != null) {
            list.changed();
        }
    }
}
