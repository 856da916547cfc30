/*
 * Binds RecognitionAlbumJPDetailFragment's recyclerView field to the view with the recyclerView id
 * in the source. unbind clears that field again.
 */
package com.calnotec.loupan.hn.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calnotec.loupan.hn.R;

public class RecognitionAlbumJPDetailFragment$$ViewBinder<T extends RecognitionAlbumJPDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {

        target.recyclerView = null;
    }
}
