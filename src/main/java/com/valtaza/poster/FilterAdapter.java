/*
 * Shows a list of colour-matrix filters as thumbnails, with one extra leading entry for no filter,
 * and reports the user's pick through OnItemSelectListener. setFilters replaces the list and
 * redraws it. Each bound row tints its image through ColorFilter, and its click hands the chosen
 * float array to the listener, or null for the first row.
 */
package com.valtaza.poster;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    /**
     * getItemCount reads this list directly, so setFilters has to run before the adapter is asked
     * for its count.
     */
    private List<float[]> mFilters;
    private OnItemSelectListener mListener;

    public void setFilters(List<float[]> filters) {
        mFilters = filters;
        // The whole data set is refreshed because a new list can differ from the old one in length
        // and at any position.
        notifyDataSetChanged();
    }

    public void setListener(OnItemSelectListener listener) {
        mListener = listener;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R2.layout.item_poster_filter, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        // Position 0 is the "no filter" entry; the rest map to mFilters shifted by one.
        if (position != 0) {
            ColorFilter.imageViewColorFilter(holder.mIvImg, mFilters.get(position - 1));
        } else {
            holder.mIvImg.setColorFilter(null);
        }
        // The click handler is replaced on every bind, so a recycled row reports the position it
        // was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    if (position != 0) {
                        mListener.selected(mFilters.get(position - 1));
                    } else {
                        // Null is what the leading no-filter row reports, matching the cleared
                        // tint set on its image above.
                        mListener.selected(null);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The +1 is the no-filter row; with three filters the list shows four rows, and position 3
        // reads mFilters.get(2).
        return mFilters.size() + 1;
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvImg;

        public FilterViewHolder(View view) {
            super(view);
            mIvImg = view.findViewById(R2.id.img);
        }
    }

    public interface OnItemSelectListener {
        void selected(float[] filter);
    }

}
