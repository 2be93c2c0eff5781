/*
 * Shows the user's profile: points, a level chart and a list of recent transactions. onCreateView
 * binds the views, then calls loadPoints, setupRecyclerView, loadLevel and loadTransactions in
 * that order. loadPoints creates the subscriptions container that the two loaders then add to.
 * Each result goes to a helper class that receives this fragment: PointsObserver,
 * LevelChartObserver and TransactionsObserver, with TransactionsMapper applied to the level
 * response first. onDestroyView unbinds the views and calls c() on the container.
 */
package com.sollaren.mobskin.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollaren.mobskin.AppComponent;
import com.sollaren.mobskin.BaseFragment;
import com.sollaren.mobskin.api.ApiClient;
import com.sollaren.mobskin.api.model.Transaction;
import com.sollaren.mobskin.util.AppSettings;
import com.sollaren.mobskin.util.ViewVisibility;
import com.sollaren.mobskin.view.MaterialProgressBar;
import com.sollaren.skinbeast.R;
import com.txusballesteros.widgets.FitChart;

import g.v;

import java.util.List;

public class UserFragment extends BaseFragment {

    /**
     * A single shared instance, reused on every call to getInstance until onDestroy drops it.
     */
    private static UserFragment instance;

    @Bind(R.id.userLevelChart)
    FitChart mLevelChart;

    @Bind(R.id.user_points)
    TextView mUserPoints;

    @Bind(R.id.user_invited)
    TextView mUserTotalInvited;

    @Bind(R.id.user_total_earned)
    TextView mUserTotalEarned;

    @Bind(R.id.user_recyclerview)
    RecyclerView mUserRecyclerView;

    @Bind(R.id.user_no_transactions)
    TextView mNoTransactions;

    @Bind(R.id.progressBar)
    MaterialProgressBar mProgressBar;

    @Bind(R.id.content)
    FrameLayout mContent;

    TransactionAdapter adapter;
    AppSettings settings;
    UserManager repository;
    ApiClient api;

    private g.i.c_2 subscriptions;

    public static UserFragment getInstance() {

        // Created lazily on the first call; later calls return the same object.
        if (instance == null) {
            instance = new UserFragment();
        }

        return instance;
    }

    /** The shared instance goes with its activity, so the next main screen makes a new one. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps a newer instance from being cleared when an older one is destroyed.
        if (instance == this) {
            instance = null;
        }
    }


    public UserFragment() {
    }

    // Keeps at most the first five transactions
    private List<Transaction> takeRecent(List<Transaction> transactions) {
        // Eight transactions return a subList view of the first five; three return the same list
        // unchanged.
        if (transactions.size() > 5) {
            return transactions.subList(0, 5);
        } else {
            return transactions;
        }
    }


    private void loadPoints() {
        // The container is created here, so loadPoints must run before loadLevel and
        // loadTransactions, which add to it.
        subscriptions = new g.i.c_2();

        final v pointsSubscription = settings.observePoints()
                .b(g.g.a_2.b())
                .a(g.a.b.a_2.a())
                .b(new PointsObserver(this));

        subscriptions.a(pointsSubscription);
    }

    private void setupRecyclerView() {
        adapter = new TransactionAdapter(getActivity());
        mUserRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mUserRecyclerView.setAdapter(adapter);
    }

    final void loadLevel() {
        // The level response goes through TransactionsMapper before the scheduler calls.
        final v userLevelSubscription = api.getUserLevel()
                .a(new TransactionsMapper(this))
                .b(g.g.a_2.b())
                .a(g.a.b.a_2.a())
                .b(new LevelChartObserver(this));
        subscriptions.a(userLevelSubscription);
    }

    final void loadTransactions() {
        // The empty-state text and the list are hidden and the progress bar shown while the
        // request runs.
        ViewVisibility.hide(mNoTransactions);
        ViewVisibility.hide(mUserRecyclerView);
        ViewVisibility.show(mProgressBar);

        final v apiSubscription = api.getTransactions()
                .b(g.g.a_2.b())
                .a(g.a.b.a_2.a())
                .b(new TransactionsObserver(this));

        subscriptions.a(apiSubscription);
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        ButterKnife.bind(this, view);

        // The order matters: the container must exist before the later loaders add to it, and the
        // adapter must be set before results arrive.
        loadPoints();
        setupRecyclerView();
        loadLevel();
        loadTransactions();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Runs after the views are unbound.
        this.subscriptions.c();
    }
}
