package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's RecyclerView under its shrunk names: a scrolling GridView that
 * shows an {@link ei} adapter's rows in the layout manager's columns. Each row's view sits in a
 * cell padded by the item decorations' offsets; the cell's tag is the row's holder.
 */
public class RecyclerView extends GridView {
    private final List<ep> decorations = new ArrayList<>();
    private Rows rows;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(LinearLayoutManager layoutManager) {
        setNumColumns(layoutManager.spanCount);
    }

    public void a(ca itemAnimator) {
    }

    public void a(ep decoration) {
        decorations.add(decoration);
    }

    public void a(ei adapter) {
        rows = new Rows(adapter);
        adapter.observer = rows;
        setAdapter(rows);
    }

    /** The adapter position of a row's view. */
    public static int e(View view) {
        return ((fe) ((View) view.getParent()).getTag()).position;
    }

    @Override
    protected void layoutChildren() {
        // Rows added without b(), as the ad slots are, show at the next layout, as in RecyclerView.
        if (rows != null && rows.count != rows.adapter.a()) {
            rows.notifyDataSetChanged();
        }
        super.layoutChildren();
    }

    private final class Rows extends BaseAdapter {
        final ei adapter;
        int count;

        Rows(ei adapter) {
            this.adapter = adapter;
            count = adapter.a();
        }

        @Override
        public void notifyDataSetChanged() {
            count = adapter.a();
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View cell, ViewGroup parent) {
            int viewType = adapter.a(position);
            fe holder = cell == null ? null : (fe) cell.getTag();
            if (holder == null || holder.viewType != viewType) {
                holder = adapter.a(RecyclerView.this, viewType);
                holder.viewType = viewType;
                cell = new FrameLayout(getContext());
                ((FrameLayout) cell).addView(holder.a);
                cell.setTag(holder);
            }
            holder.position = position;
            adapter.a(holder, position);
            Rect offsets = new Rect();
            for (ep decoration : decorations) {
                Rect outRect = new Rect();
                decoration.a(outRect, holder.a, RecyclerView.this);
                offsets.left += outRect.left;
                offsets.top += outRect.top;
                offsets.right += outRect.right;
                offsets.bottom += outRect.bottom;
            }
            cell.setPadding(offsets.left, offsets.top, offsets.right, offsets.bottom);
            return cell;
        }
    }
}
