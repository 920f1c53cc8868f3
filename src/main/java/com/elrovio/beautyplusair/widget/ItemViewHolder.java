/*
 * Pairs a share-row item view with the ShareAdapter that made it, so code holding the view can
 * reach the adapter.
 */
package com.elrovio.beautyplusair.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of one share item's view.
 */
class ItemViewHolder extends RecyclerView.ViewHolder {
    final ShareAdapter adapter;

    ItemViewHolder(ShareAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
