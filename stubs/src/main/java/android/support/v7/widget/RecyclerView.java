// Stand-in for recyclerview-v7's android.support.v7.widget.RecyclerView, which no registry we reach
// serves: a scrolling horizontal row that lays out one child view per adapter item, with the
// members the app calls.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the support library's RecyclerView, a ViewGroup whose LayoutManager makes and recycles
 * holders only for the items it shows, this stub takes no LayoutManager and creates and binds one
 * holder per item up front, in one horizontal scrolling row.
 */
public class RecyclerView extends HorizontalScrollView {
    private final LinearLayout row;
    private final List<ViewHolder> holders = new ArrayList<>();
    private Adapter adapter;
    private int pendingPosition = -1;
    private boolean pendingSmooth;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // A null adapter throws here, where the library's setAdapter accepts null to empty the
        // list.
        adapter.recyclerView = this;
        populate();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** Scrolls so that the item at the position is the first one shown, once the row is laid out. */
    public void scrollToPosition(int position) {
        pendingPosition = position;
        pendingSmooth = false;
        requestLayout();
    }

    public void smoothScrollToPosition(int position) {
        pendingPosition = position;
        pendingSmooth = true;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View child = row.getChildAt(pendingPosition);
        if (child != null) {
            if (pendingSmooth) {
                smoothScrollTo(child.getLeft(), 0);
            } else {
                scrollTo(child.getLeft(), 0);
            }
            pendingPosition = -1;
        }
    }

    @SuppressWarnings("unchecked")
    void populate() {
        row.removeAllViews();
        holders.clear();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(row, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            row.addView(holder.itemView);
        }
    }

    @SuppressWarnings("unchecked")
    void rebind(int position) {
        if (position >= 0 && position < holders.size()) {
            adapter.onBindViewHolder(holders.get(position), position);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.populate();
            }
        }

        public final void notifyItemChanged(int position) {
            if (recyclerView != null) {
                recyclerView.rebind(position);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
