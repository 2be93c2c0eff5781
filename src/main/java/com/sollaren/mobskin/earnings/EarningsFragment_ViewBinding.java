/*
 * Connects an EarningsFragment to its inflated layout. The constructor looks up the recycler,
 * progress bar, error text and ad view by ID in the given root view and stores them in the
 * fragment's fields. unbind clears those same fields. The binding keeps its fragment so unbind can
 * reach it, and it can be unbound only once.
 */
package com.sollaren.mobskin.earnings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaren.mobskin.ads.AppnextNativeAdView;
import com.sollaren.mobskin.view.MaterialProgressBar;
import com.sollaren.skinbeast.R;

public class EarningsFragment_ViewBinding implements Unbinder {
  private EarningsFragment target;

  public EarningsFragment_ViewBinding(EarningsFragment target, View view) {
    this.target = target;

    // Each lookup throws if the ID is missing from the view or refers to another view type, and
    // names the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.earningsFragmentRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", MaterialProgressBar.class);
    target.mErrorText = Utils.findRequiredViewAsType(view, R.id.earningsErrorText, "field 'mErrorText'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(view, R.id.main_ad, "field 'adView'", AppnextNativeAdView.class);
  }

  @Override
  public void unbind() {
    EarningsFragment target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so the binding never holds the fragment
    // after unbind starts.
    this.target = null;

    target.mRecyclerView = null;
    target.progressBar = null;
    target.mErrorText = null;
    target.adView = null;
  }
}
