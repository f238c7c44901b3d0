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
 * Stand-in for the support library's RecyclerView: a scrolling column of rows holding every
 * position of its {@link Adapter}, in the layout manager's columns. Each row's
 * view sits in a cell padded by the item decorations' offsets; the cell's tag is the row's holder.
 * A holder stays with its position while its view type does, so a view the adapter moves into it
 * (an ad) is never left in another cell.
 */
public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private int spanCount = 1;
    private Adapter adapter;
    private boolean changed;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        spanCount = layoutManager.spanCount;
    }

    /**
     * The body is empty, so items change without animation, unlike RecyclerView, which uses the
     * animator.
     */
    public void setItemAnimator(DefaultItemAnimator itemAnimator) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
    }

    public void setAdapter(Adapter listAdapter) {
        adapter = listAdapter;
        // A null adapter throws here, where RecyclerView accepts null to clear the list.
        adapter.list = this;
        changed();
    }

    /** The adapter position of a row's view. */
    public int getChildAdapterPosition(View view) {
        return ((ViewHolder) ((View) view.getParent()).getTag()).position;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // As in RecyclerView, rows show at the next layout, so rows added without
        // notifyDataSetChanged() (the ad slots) show too.
        if (adapter != null && (changed || adapter.getItemCount() != holders.size())) {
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
        int count = adapter.getItemCount();
        LinearLayout row = null;
        for (int position = 0; position < count; position++) {
            int viewType = adapter.getItemViewType(position);
            ViewHolder holder = position < holders.size() ? holders.get(position) : null;
            if (holder == null || holder.viewType != viewType) {
                holder = adapter.onCreateViewHolder(this, viewType);
                holder.viewType = viewType;
                FrameLayout cell = new FrameLayout(getContext());
                // The item view goes inside a FrameLayout cell, so its parent is the cell, not the
                // list as in RecyclerView.
                cell.addView(holder.itemView);
                cell.setTag(holder);
                if (position < holders.size()) {
                    holders.set(position, holder);
                } else {
                    holders.add(holder);
                }
            }
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            View cell = (View) holder.itemView.getParent();
            Rect offsets = new Rect();
            for (ItemDecoration decoration : decorations) {
                Rect outRect = new Rect();
                decoration.getItemOffsets(outRect, holder.itemView, this);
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

    /**
     * Stand-in for RecyclerView.Adapter: the count, the view type, making and binding a holder, and
     * showing the list anew.
     */
    public abstract static class Adapter {
        RecyclerView list;

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public final void notifyDataSetChanged() {
            if (list != null) {
                list.changed();
            }
        }
    }

    /** Stand-in for RecyclerView.ViewHolder: {@code itemView} is the row's view. */
    public abstract static class ViewHolder {
        public final View itemView;
        int viewType;
        int position;

        public ViewHolder(View view) {
            itemView = view;
        }
    }

    /** Stand-in for RecyclerView.ItemDecoration: gives a row's offsets. */
    public abstract static class ItemDecoration {
        public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent);
    }
}
