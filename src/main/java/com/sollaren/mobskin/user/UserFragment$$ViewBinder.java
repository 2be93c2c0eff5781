/*
 * Binds UserFragment's eight views by id: the level chart, the points, invited and total-earned
 * texts, the transaction list, the no-transactions text, the progress bar and the content frame.
 * Each lookup goes through findRequiredView, which fails if the layout lacks that id, and castView
 * then casts the view to the field's declared type. unbind sets all eight fields back to null.
 */
package com.sollaren.mobskin.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sollaren.skinbeast.R;

public class UserFragment$$ViewBinder<T extends com.sollaren.mobskin.user.UserFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    // Each line names the field in its message, so a failed lookup or cast says which field broke.
    target.mLevelChart = finder.castView((View) finder.findRequiredView(source, R.id.userLevelChart, "field 'mLevelChart'"), R.id.userLevelChart, "field 'mLevelChart'");
    target.mUserPoints = finder.castView((View) finder.findRequiredView(source, R.id.user_points, "field 'mUserPoints'"), R.id.user_points, "field 'mUserPoints'");
    target.mUserTotalInvited = finder.castView((View) finder.findRequiredView(source, R.id.user_invited, "field 'mUserTotalInvited'"), R.id.user_invited, "field 'mUserTotalInvited'");
    target.mUserTotalEarned = finder.castView((View) finder.findRequiredView(source, R.id.user_total_earned, "field 'mUserTotalEarned'"), R.id.user_total_earned, "field 'mUserTotalEarned'");
    target.mUserRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.user_recyclerview, "field 'mUserRecyclerView'"), R.id.user_recyclerview, "field 'mUserRecyclerView'");
    target.mNoTransactions = finder.castView((View) finder.findRequiredView(source, R.id.user_no_transactions, "field 'mNoTransactions'"), R.id.user_no_transactions, "field 'mNoTransactions'");
    target.mProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'"), R.id.progressBar, "field 'mProgressBar'");
    target.mContent = finder.castView((View) finder.findRequiredView(source, R.id.content, "field 'mContent'"), R.id.content, "field 'mContent'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the fragment's hold on the old views once its view is destroyed.
    target.mLevelChart = null;
    target.mUserPoints = null;
    target.mUserTotalInvited = null;
    target.mUserTotalEarned = null;
    target.mUserRecyclerView = null;
    target.mNoTransactions = null;
    target.mProgressBar = null;
    target.mContent = null;
  }
}
