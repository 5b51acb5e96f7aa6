package com.valtaza.picselect.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.picselect.R;
import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

import callback.EventCallback;

/**
 * A grid of one kind of the loaded media: a tap picks or unpicks an item and numbers the picks in
 * every list; a tap on an item's view mark opens its preview.
 */
public abstract class BaseSelectFragment extends Fragment {
    /** 0: all media, 1: pictures, 2: videos (as MediaLoader counts them). */
    private final int mType;
    /** Refreshes the pick numbers after a tap. */
    protected View.OnClickListener mRefreshListener;
    /** Opens an item's preview; a list without one shows no view mark. */
    protected EventCallback mPreviewCallback;
    private final BaseQuickAdapter<SelectMediaEntity, BaseViewHolder> mAdapter =
            new BaseQuickAdapter<SelectMediaEntity, BaseViewHolder>(R.layout.item_select_media) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, SelectMediaEntity item) {
                    Glide.with(holder.itemView).load(item.getPath()).into((ImageView) holder.getView(R.id.ivSelectMedia));
                    int pos = ((PictureSelectActivity) requireActivity()).mSelected.indexOf(item);
                    holder.setText(R.id.tvSelectPos, String.valueOf(pos + 1)).setGone(R.id.tvSelectPos, pos < 0)
                            .setGone(R.id.tvSelectPreview, mPreviewCallback == null);
                }
            };

    protected BaseSelectFragment(int type) {
        mType = type;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 4));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<SelectMediaEntity> selected = ((PictureSelectActivity) requireActivity()).mSelected;
            if (!selected.remove(mAdapter.getItem(position))) {
                selected.add(mAdapter.getItem(position));
            }
            mRefreshListener.onClick(view);
        });
        mAdapter.addChildClickViewIds(R.id.tvSelectPreview);
        mAdapter.setOnItemChildClickListener((adapter, view, position) ->
                mPreviewCallback.onItemClick(position, mAdapter.getItem(position)));
        list.setAdapter(mAdapter);
        return list;
    }

    /** Shows those of the loaded media that this list holds. */
    public void setMedia(List<SelectMediaEntity> media) {
        List<SelectMediaEntity> list = new ArrayList<>();
        for (SelectMediaEntity item : media) {
            if (mType == 0 || item.isVideo() == (mType == 2)) {
                list.add(item);
            }
        }
        mAdapter.setList(list);
    }

    public List<SelectMediaEntity> getMedia() {
        return mAdapter.getData();
    }

    /** Redraws the pick numbers. */
    public void refresh() {
        mAdapter.notifyDataSetChanged();
    }
}
