/*
 * Supplies the share targets for ShareRecyclerView, one row per entry in its shareIcons array,
 * labelled from shareLabels. Header and footer counts are zero, so only item rows are created.
 * Every row uses the owner's shared clickListener and carries its position as a tag, which is how
 * that listener tells rows apart. Whether the first row can be clicked depends on owner.saved.
 */
package com.elrovio.beautyplusair.widget;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovio.beautyplusair.R;

class ShareAdapter extends BaseItemAdapter {

    final ShareRecyclerView owner;

    ShareAdapter(ShareRecyclerView owner) {
        this.owner = owner;
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder holder, int footerPos) {
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int headerPos) {
    }

    @Override
    protected int getHeaderCount() {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(owner.getContext()).inflate(R.layout.share_item, parent, false);
        return new ItemViewHolder(this, view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Icon and label are read from two parallel arrays at the same position. shareIcons sets
        // the item count, so shareLabels must have at least as many entries.
        View view = holder.itemView;
        ((ImageView) view.findViewById(R.id.iv_share_icon)).setImageResource(ShareRecyclerView.shareIcons[position]);
        ((TextView) view.findViewById(R.id.tv_share)).setText(ShareRecyclerView.shareLabels[position]);
        if (position != 0) {
            view.findViewById(R.id.rl_share_container).setOnClickListener(owner.clickListener);
        } else {
            // The first item only gets the click listener while owner.saved is false
            if (!owner.saved) {
                view.findViewById(R.id.rl_share_container).setOnClickListener(owner.clickListener);
            } else {
                // Clearing the listener explicitly matters because a recycled view can still hold
                // one from an earlier bind.
                view.findViewById(R.id.rl_share_container).setOnClickListener(null);
            }
        }
        // Every row gets its position as a tag, so the shared listener can identify which target
        // was tapped.
        view.findViewById(R.id.rl_share_container).setTag(position);
    }

    @Override
    protected int getFooterCount() {
        return 0;
    }

    @Override
    protected int getContentItemCount() {
        return ShareRecyclerView.shareIcons.length;
    }
}
