/*
 * setup stores the list and the chosen position and attaches a new adapter. This must come before
 * setFilterPosition or getItem, which use that adapter and list. The adapter reads the outer
 * fields directly and draws the chosen row's name in the main colour and the others in grey. A tap
 * goes through setFilterPosition and then the listener, while a call to setFilterPosition from
 * outside only redraws.
 */
package com.elrovio.beautyplusair.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrovio.beautyplusair.R;
import com.elrovio.beautyplusair.entity.FilterEntity;

import java.util.List;

/**
 * The filter list of the camera and album screens. Tapping a filter marks it and reports it.
 */
public class FilterRecyclerView extends RecyclerView {
    private Activity activity;
    private List<FilterEntity> filters;
    private int selected;
    private FilterChangeListener listener;

    public FilterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The position is not checked against the list. A fresh adapter is made on each call, so every
     * row is bound again.
     */
    public void setup(Activity activity, int position, List<FilterEntity> filters) {
        this.activity = activity;
        this.filters = filters;
        selected = position;
        setAdapter(new FilterAdapter());
    }

    public void setOnFilterChangeListener(FilterChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the filter at the position as chosen, without reporting it.
     */
    public void setFilterPosition(int position) {
        // Only the old and the new rows are redrawn: moving from 3 to 5 notifies rows 3 and 5, and
        // when both are equal the same row is notified twice.
        int previous = selected;
        selected = position;
        getAdapter().notifyItemChanged(previous);
        getAdapter().notifyItemChanged(position);
    }

    public FilterEntity getItem(int position) {
        return filters.get(position);
    }

    /**
     * Brings the filter at the position into view at once.
     */
    public void moveTo(int position) {
        scrollToPosition(position);
    }

    /**
     * Brings the filter at the position into view, smoothly.
     */
    public void scrollTo(int position) {
        smoothScrollToPosition(position);
    }

    private class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.filter_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The position is fixed at bind time; the click below reports this position and this
            // entity.
            final FilterEntity filter = filters.get(position);
            holder.itemView.findViewById(R.id.v_filter_icon).setBackgroundColor(filter.getColor());
            TextView name = holder.itemView.findViewById(R.id.tv_filter_name);
            name.setText(filter.getName());
            // The name's colour is the only mark of the chosen filter, so a row must be bound
            // again through notifyItemChanged for the mark to move.
            name.setTextColor(getResources().getColor(position == selected ? R.color.main_color : R.color.color828282));
            // Each bind sets a new listener, replacing the one left from the row's earlier
            // position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mark is updated first, so selected already holds the new position when
                    // the listener runs.
                    setFilterPosition(position);
                    if (listener != null) {
                        listener.onFilterChanged(position, filter);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows.
            return filters == null ? 0 : filters.size();
        }
    }
}
