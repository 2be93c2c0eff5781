/*
 * Lists the offers fetched from a feed URL passed in the starting intent, with the user's points
 * shown above them. onCreate sets up the RecyclerView and adapter. It then either shows the empty
 * text at once when no URL came, or fetches the offers off the main thread. Results arrive on the
 * main thread, where the progress bar is hidden and the list or the empty text is shown; a failed
 * fetch ends the same way as an empty one. The fetch is unsubscribed in onDestroy, so no result
 * reaches a closed screen.
 */
package com.sollaren.mobskin.earn;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sollaren.mobskin.AppComponent;
import com.sollaren.mobskin.BaseActivity;
import com.sollaren.mobskin.earn.offers.Offer;
import com.sollaren.mobskin.earn.offers.OfferClient;
import com.sollaren.mobskin.user.RemoteConfig;
import com.sollaren.mobskin.user.UserProfile;
import com.sollaren.skinbeast.R;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Lists the offers of an offer feed (OfferClient, at the URL the starting intent names in
 * EXTRA_OFFER_URL) with EarnOfferwallAdapter; a tap opens the offer's link.
 */
public class EarnOfferwallActivity extends BaseActivity {

    public static final String EXTRA_OFFER_URL = "offerUrl";

    RemoteConfig userComponent;

    private Subscription offersSubscription;

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_offerwall);
        final EarnOfferwallAdapter adapter = new EarnOfferwallAdapter(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.offerwallRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // With no profile the points label keeps whatever text the layout gives it.
        UserProfile profile = userComponent.getProfile();
        if (profile != null) {
            ((TextView) findViewById(R.id.offerwallPoints)).setText(String.valueOf(profile.getPoints()));
        }

        final View progressBar = findViewById(R.id.progressBar);
        final TextView emptyText = (TextView) findViewById(R.id.offerwallEmptyText);
        String url = getIntent().getStringExtra(EXTRA_OFFER_URL);
        // No URL means nothing to fetch: the empty state is shown and offersSubscription stays
        // null.
        if (url == null) {
            progressBar.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            return;
        }
        // The subscription is kept so that onDestroy can cancel a fetch that is still running.
        offersSubscription = new OfferClient(url).fetchOffers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Offer>>() {
                    @Override
                    public void call(List<Offer> offers) {
                        progressBar.setVisibility(View.GONE);
                        adapter.setItems(offers);
                        // A null or empty list both leave the empty text visible, for example zero
                        // offers shows it over an empty list.
                        emptyText.setVisibility(offers == null || offers.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        progressBar.setVisibility(View.GONE);
                        emptyText.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the early return in onCreate, where no fetch was started.
        if (offersSubscription != null) {
            offersSubscription.unsubscribe();
        }
    }
}
