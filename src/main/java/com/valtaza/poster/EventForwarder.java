/*
 * One object stands in for four unrelated callback interfaces. Each method casts target to the
 * type it expects and passes it, with the callback arguments, to a static method. Which cast
 * succeeds depends on what the instance was built with, so an instance only works through the
 * interface that matches its target.
 */
package com.valtaza.poster;

import android.media.MediaPlayer;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valtaza.jigsaw.puzzle.PuzzleLayout;
import com.valtaza.jigsaw.puzzle.adapter.PuzzleLayoutAdapter;
import com.valtaza.picselect.activity.PictureSelectActivity;

import flc.ast.activity.PuzzleActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import stark.common.basic.media.audio.AudioPlayerImpl;

// Shared callback that forwards each event to a static handler on the wrapped target.
public final class EventForwarder
        implements
        OnItemClickListener,
        PuzzleLayoutAdapter.IOnItemClickListener,
        ObservableOnSubscribe,
        AudioPlayerImpl.ISourceLoader {
    
    /**
     * This is held as Object, and the cast in each callback throws ClassCastException if the
     * instance is used through an interface whose cast does not fit the target's actual type.
     */
    public final Object target;
    
    public EventForwarder(Object target) {
        this.target = target;
    }
    
    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        BasePosterMakeActivity.onStyleItemClick((BasePosterMakeActivity<?>) target, baseQuickAdapter, view, i);
    }
    
    @Override
    public final void onItemClick(PuzzleLayout puzzleLayout) {
        PuzzleActivity.applyPuzzleLayout((PuzzleActivity) target, puzzleLayout);
    }
    
    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        PictureSelectActivity.loadPictures((PictureSelectActivity) target, observableEmitter);
    }
    
    @Override
    public final void onLoadSource(MediaPlayer mediaPlayer) {
        // Here the target must be a String rather than a screen, and it goes first to the static
        // loader along with the player.
        AudioPlayerImpl.loadSource((String) target, mediaPlayer);
    }
}
