/*
 * Maps the one flat position range RecyclerView uses onto three sections: a position is compared
 * with the header count and then with the header plus content count, and the call goes to the
 * matching abstract create or bind method. Subclasses only supply per-section counts and holders.
 * The counts are read again on every call, so they must agree with what RecyclerView was last
 * notified of.
 */
package com.elrovio.beautyplusair.widget;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Adapter of a list made of header items, content items and footer items, in that order. Each
 * section gets positions counted from 0 within itself.
 */
abstract class BaseItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    protected abstract RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int headerPos);

    protected abstract int getHeaderCount();

    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    protected abstract int getContentItemCount();

    protected abstract RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindFooterViewHolder(RecyclerView.ViewHolder holder, int footerPos);

    protected abstract int getFooterCount();

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        // Example: with 2 headers and 5 items, positions 0 and 1 are headers, 2 to 6 are items,
        // and 7 onward are footers.
        return position < getHeaderCount() + getContentItemCount() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return createHeaderViewHolder(parent, viewType);
        }
        return viewType == TYPE_ITEM ? createItemViewHolder(parent, viewType)
                : createFooterViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headers = getHeaderCount();
        int items = getContentItemCount();
        if (position < headers) {
            bindHeaderViewHolder(holder, position);
        } else if (position < headers + items) {
            // Continuing the example of 2 headers and 5 items, position 4 binds item 2 and
            // position 8 binds footer 1.
            bindItemViewHolder(holder, position - headers);
        } else {
            bindFooterViewHolder(holder, position - headers - items);
        }
    }

    @Override
    public int getItemCount() {
        // A count of zero is allowed; that section then takes no positions.
        return getHeaderCount() + getContentItemCount() + getFooterCount();
    }
}
