/*
 * Shows the store item list with a loading state and an error text. onCreateView inflates the
 * layout, makes a new subscriptions container and binds the views. onViewCreated then sets up the
 * RecyclerView and starts two subscriptions: the item request from tradeApi and the points stream
 * from settings. Their results go to helper classes that receive this fragment:
 * ItemsLoadingStarter, ItemsErrorHandler and ItemsLoadObserver. Both subscriptions are added to
 * the container, and onDestroyView calls c() on it after unbinding the views.
 */
package com.sollaren.mobskin.items;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollaren.mobskin.AppComponent;
import com.sollaren.mobskin.BaseFragment;
import com.sollaren.mobskin.api.ApiClient;
import com.sollaren.mobskin.util.AppSettings;
import com.sollaren.mobskin.util.ViewVisibility;
import com.sollaren.mobskin.view.MaterialProgressBar;
import com.sollaren.skinbeast.R;

import g.v;

public class ItemsFragment extends BaseFragment {

    /**
     * One shared fragment is kept while its activity lives; getInstance returns the same object
     * until onDestroy drops it.
     */
    private static ItemsFragment instance;

    @Bind(R.id.itemsFragmentRecyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.progressBar)
    MaterialProgressBar mProgressBar;

    @Bind(R.id.itemsErrorText)
    TextView mErrorText;

    ItemsAdapter adapter;
    ApiClient tradeApi;
    AppSettings settings;
    /**
     * Replaced in every onCreateView, so loadItems and loadStore only work after that call.
     */
    private g.i.c_2 subscriptions;

    public ItemsFragment() {
    }

    public static ItemsFragment getInstance() {

        // Created lazily on the first call; later calls return the same object.
        if (instance == null) {
            instance = new ItemsFragment();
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

    private void loadStore() {
        // Only the observing thread is set here; no subscribe-on scheduler is given, unlike in
        // loadItems.
        final v storeSubscription = settings.observePoints()
                .a(g.a.b.a_2.a())
                .b(new ItemsLoadObserver(this));
        subscriptions.a(storeSubscription);
    }

    final void loadItems() {
        // Error text and list are hidden and the progress bar shown before the request starts.
        mErrorText.setVisibility(View.GONE);
        ViewVisibility.hide(mRecyclerView);
        ViewVisibility.show(mProgressBar);

        // The request gets its subscribe and observe schedulers set before both helper classes are
        // attached.
        final v itemsSubscription = tradeApi.getItems()
                .b(g.g.a_2.b())
                .a(g.a.b.a_2.a())
                .a(new ItemsLoadingStarter(this))
                .b(new ItemsErrorHandler(this));

        subscriptions.a(itemsSubscription);

    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_items, container, false);
        // Made before onViewCreated runs, which is where the first subscriptions are added.
        this.subscriptions = new g.i.c_2();
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Runs after the views are unbound.
        this.subscriptions.c();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        adapter = new ItemsAdapter(getActivity());
        // The adapter is set before loadItems, so results have somewhere to go.
        mRecyclerView.setAdapter(adapter);
        loadItems();
        loadStore();
    }



}
