package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's RecyclerView under its shrunk names: a scrolling column of
 * rows holding every position of an {@link ei} adapter, in the layout manager's columns. Each row's
 * view sits in a cell padded by the item decorations' offsets; the cell's tag is the row's holder.
 * A holder stays with its position while its view type does, so a view the adapter moves into it
 * (an ad) is never left in another cell.
 */
public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private final List<ep> decorations = new ArrayList<>();
    private final List<fe> holders = new ArrayList<>();
    private int spanCount = 1;
    private ei adapter;
    private boolean changed;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void a(LinearLayoutManager layoutManager) {
        spanCount = layoutManager.spanCount;
    }

    public void a(ca itemAnimator) {
    }

    public void a(ep decoration) {
        decorations.add(decoration);
    }

    public void a(ei listAdapter) {
        adapter = listAdapter;
        adapter.list = this;
        changed();
    }

    /** The adapter position of a row's view. */
    public static int e(View view) {
        return ((fe) ((View) view.getParent()).getTag()).position;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // As in RecyclerView, rows show at the next layout, so rows added without b() (the ad slots)
        // show too.
        if (adapter != null && (changed || adapter.a() != holders.size())) {
            show();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** The data changed: the rows are made anew at the next layout. */
    void changed() {
        changed = true;
        requestLayout();
    }

    /** Makes and binds a cell for every position. */
    private void show() {
        changed = false;
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((ViewGroup) rows.getChildAt(i)).removeAllViews();
        }
        rows.removeAllViews();
        int count = adapter.a();
        LinearLayout row = null;
        for (int position = 0; position < count; position++) {
            int viewType = adapter.a(position);
            fe holder = position < holders.size() ? holders.get(position) : null;
            if (holder == null || holder.viewType != viewType) {
                holder = adapter.a(this, viewType);
                holder.viewType = viewType;
                FrameLayout cell = new FrameLayout(getContext());
                cell.addView(holder.a);
                cell.setTag(holder);
                if (position < holders.size()) {
                    holders.set(position, holder);
                } else {
                    holders.add(holder);
                }
            }
            holder.position = position;
            adapter.a(holder, position);
            View cell = (View) holder.a.getParent();
            Rect offsets = new Rect();
            for (ep decoration : decorations) {
                Rect outRect = new Rect();
                decoration.a(outRect, holder.a, this);
                offsets.left += outRect.left;
                offsets.top += outRect.top;
                offsets.right += outRect.right;
                offsets.bottom += outRect.bottom;
            }
            cell.setPadding(offsets.left, offsets.top, offsets.right, offsets.bottom);
            if (position % spanCount == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(spanCount);
                rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        holders.subList(count, holders.size()).clear();
    }
}
