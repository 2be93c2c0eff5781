/*
 * Binds ItemsFragment's list, progress bar and error text by id through findRequiredView, which
 * fails if the layout lacks one of them. Each field is cast to its declared type.
 */
package com.sollaren.mobskin.items;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sollaren.skinbeast.R;

public class ItemsFragment$$ViewBinder<T extends com.sollaren.mobskin.items.ItemsFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.itemsFragmentRecyclerView, "field 'mRecyclerView'"), R.id.itemsFragmentRecyclerView, "field 'mRecyclerView'");
    target.mProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'"), R.id.progressBar, "field 'mProgressBar'");
    target.mErrorText = finder.castView((View) finder.findRequiredView(source, R.id.itemsErrorText, "field 'mErrorText'"), R.id.itemsErrorText, "field 'mErrorText'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the fragment's hold on the old view tree once its view is
    // destroyed.
    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mErrorText = null;
  }
}
