/*
 * Shows the logo choices as padded image views and tracks which one is picked. setup must run
 * before any other use, because it sets the starting selection and installs the adapter. A tap
 * calls select, which redraws the old and new items so only the picked one gets the highlight
 * background, then tells the listener the drawable and position chosen.
 */
package com.elrovio.beautyplusair.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elrovio.beautyplusair.R;
import com.elrovio.utils.DimenUtils;

/**
 * The logo (watermark) choices of the check-photo screen; the last one means no logo.
 */
public class LogoRecyclerView extends RecyclerView {
    /**
     * Shared and public. The adapter's item count is this array's length, and the last entry is
     * treated as the no-logo choice, so new logos belong before it.
     */
    public static int[] logoResIds = {R.drawable.edit_bpa_logo_1, R.drawable.edit_bpa_logo_2,
            R.drawable.edit_bpa_logo_3, R.drawable.edit_bpa_logo_4, R.drawable.edit_bpa_logo_5,
            R.drawable.edit_bpa_logo_6, R.drawable.edit_bpa_logo_7, R.drawable.edit_bpa_logo_none};

    /**
     * Position of the highlighted item; onBindViewHolder compares each position against it.
     */
    private int selected;
    private ColorSelectListener listener;

    public LogoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Activity activity, int location) {
        selected = location;
        setAdapter(new LogoAdapter());
    }

    public void setLogoChangeListener(ColorSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the picked logo and reports it; "no logo" is reported with the transparent logo.
     */
    void select(int location) {
        int previous = selected;
        selected = location;
        // Both positions are rebound, so the old item loses the highlight background and the new
        // one gains it.
        getAdapter().notifyItemChanged(previous);
        getAdapter().notifyItemChanged(location);
        if (listener != null) {
            // With 8 entries, position 7 is reported with the transparent drawable, and positions
            // 0 to 6 report their own drawable.
            listener.onSelected(location == logoResIds.length - 1 ? R.drawable.edit_bpa_logo_trans
                    : logoResIds[location], location);
        }
    }

    private class LogoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView view = new ImageView(getContext());
            int padding = DimenUtils.dpToPx(getContext(), 6.0F);
            view.setPadding(padding, padding, padding, padding);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            ImageView view = (ImageView) holder.itemView;
            view.setImageResource(logoResIds[position]);
            view.setBackgroundResource(position == selected ? R.drawable.edit_bpa_logo_selected : 0);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return logoResIds.length;
        }
    }
}
