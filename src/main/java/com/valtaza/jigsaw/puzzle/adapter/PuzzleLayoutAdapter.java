/*
 * RecyclerView adapter that inflates the given item layout, whose root must be a PuzzleView, shows
 * each PuzzleLayout of the list in it and passes a click on an item to the listener with that
 * layout. setListDatas replaces the list and refreshes every item.
 */
package com.valtaza.jigsaw.puzzle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.jigsaw.puzzle.PuzzleLayout;
import com.valtaza.jigsaw.puzzle.PuzzleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists collage layouts, each drawn small by the {@link PuzzleView} at the root of the item layout.
 */
public class PuzzleLayoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface IOnItemClickListener {
        void onItemClick(PuzzleLayout puzzleLayout);
    }

    private final int mItemLayout;
    /**
     * Starts empty, so the count is 0 until setListDatas is called; the list passed in is then
     * held as given.
     */
    private List<PuzzleLayout> mListDatas = new ArrayList<>();
    private IOnItemClickListener mListener;

    public PuzzleLayoutAdapter(@LayoutRes int itemLayout) {
        mItemLayout = itemLayout;
    }

    public void setListDatas(List<PuzzleLayout> listDatas) {
        mListDatas = listDatas;
        notifyDataSetChanged();
    }

    public void setListener(IOnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mItemLayout, parent, false);
        // A bare anonymous holder is enough, as the PuzzleView is the item view itself.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PuzzleLayout puzzleLayout = mListDatas.get(position);
        ((PuzzleView) holder.itemView).setPuzzleLayout(puzzleLayout);
        // The listener is read at click time, so one set after binding still gets clicks, and with
        // none set a click does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(puzzleLayout);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListDatas.size();
    }
}
