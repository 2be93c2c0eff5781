/*
 * Earnings tab fragment that lists earnings from known providers, reloads them on throttled events
 * while visible, and shows one ad. onCreateView inflates and binds the views. onViewCreated sets
 * up the RecyclerView and a new adapter, then starts the load, the event subscription and the ad
 * load, all held in one CompositeSubscription. onDestroyView unbinds the views and clears that
 * container, which unsubscribes every pending callback.
 */
package com.sollaren.mobskin.earnings;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.appnext.appnextsdk.API.AppnextAd;
import com.sollaren.mobskin.AppComponent;
import com.sollaren.mobskin.BaseFragment;
import com.sollaren.mobskin.ads.AppnextNativeAdView;
import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.api.model.ApiErrors;
import com.sollaren.mobskin.api.model.Earning;
import com.sollaren.mobskin.user.RemoteConfig;
import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.mobskin.utils.AnimationHelper;
import com.sollaren.mobskin.utils.ThrottledEvents;
import com.sollaren.mobskin.view.MaterialProgressBar;
import com.sollaren.skinbeast.R;


import java.util.ArrayList;
import java.util.List;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

public class EarningsFragment extends BaseFragment {

    /**
     * loadEarnings uses this directly, so it must be set before onViewCreated runs.
     */
    ApiService apiService;

    AdLoader adLoader;

    RemoteConfig user;

    ThrottledEvents eventBus;

    @BindView(R.id.earningsFragmentRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.earningsErrorText)
    TextView mErrorText;

    @BindView(R.id.progressBar)
    MaterialProgressBar progressBar;

    @BindView(R.id.main_ad)
    AppnextNativeAdView adView;

    /**
     * A new adapter is created in each onViewCreated, so a recreated view starts empty until the
     * next load succeeds.
     */
    private EarningsAdapter earningAdapter;

    /**
     * Shared by the earnings load, the event stream and the ad load. It is cleared rather than
     * unsubscribed, so it can be reused when the view is created again.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to release the bound
     * views.
     */
    private Unbinder unbinder;

    private void loadAd() {
        // The ad loads in the background and binds on the main thread; a failed load is only
        // logged.
        rx.Subscription subscription = adLoader.randomAdObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // The emitted item is cast to the ad type. Another type would throw here,
                        // and the exception would reach the printStackTrace error action.
                        onAdLoaded((AppnextAd) o);
                    }

                    public void onAdLoaded(AppnextAd ad) {
                        adView.bindAd(ad);
                    }
                }, Throwable::printStackTrace);
        subscriptions.add(subscription);
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_earnings, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    private void subscribeToEvents() {
        // Events are observed on the main thread because loadEarnings touches views right away.
        rx.Subscription subscription = eventBus.throttledObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object value) {
                        // Only EmptyValue events trigger a reload, and only while
                        // getUserVisibleHint reports the fragment as visible. All other values are
                        // ignored.
                        if (value instanceof ThrottledEvents.EmptyValue && getUserVisibleHint()) {
                            loadEarnings();
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }

        // clear unsubscribes the load, event and ad subscriptions but keeps the container for the
        // next view.
        subscriptions.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A vertical LinearLayoutManager is set before the adapter so rows can be laid out.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);

        earningAdapter = new EarningsAdapter(getContext());

        mRecyclerView.setAdapter(earningAdapter);

        // The first load runs before subscribeToEvents, so the first list comes from this call and
        // not from an event.
        loadEarnings();
        subscribeToEvents();
        loadAd();
    }

    private void loadEarnings() {
        // Before each request it hides the error text and swaps the list for the progress bar, so
        // a retry starts from the loading state.
        mErrorText.setVisibility(View.GONE);
        AnimationHelper.fadeOut(mRecyclerView);
        AnimationHelper.fadeIn(progressBar);

        // The request runs on io. observeOn moves both the filtering and the callbacks below onto
        // the main thread.
        Subscription subscription = apiService.getEarnings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1() {
                    public Observable<List<Earning>> filterVisible(List<Earning> earnings) {
                        List<Earning> filteredEarnings = new ArrayList<>();
                        for (Earning e : earnings) {
                            // Unknown providers are dropped by the same rule Filter uses. For
                            // example, three earnings of which one has an unknown provider yield a
                            // list of two.
                            if (Earning.providers.isKnownProvider(e.getProvider())) {
                                //it can be visible to user
                                filteredEarnings.add(e);
                            }
                        }
                        // just wraps the list so flatMap emits it as one item. An empty input
                        // still emits one empty list.
                        return Observable.just(filteredEarnings);
                    }

                    @Override
                    public Object call(Object o) {
                        return filterVisible((List<Earning>) o);
                    }
                })
                .subscribe(new Subscriber<List<Earning>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the progress bar fades out and the error text fades in. The
                        // list stays faded out from the start of the load.
                        AnimationHelper.fadeOut(progressBar);
                        AnimationHelper.fadeIn(mErrorText);
                        if (ApiErrors.getErrorCode(e, getContext()) != -1) {
                        }
                        Timber.e(e + "");
                    }

                    @Override
                    public void onNext(List<Earning> earnings) {
                        // On success the list fades back in and the progress bar hides before the
                        // adapter's items are replaced.
                        AnimationHelper.fadeIn(mRecyclerView);
                        AnimationHelper.fadeOut(progressBar);
                        Timber.d(earnings.size() + "");
                        earningAdapter.setItems(earnings);
                    }
                });

        subscriptions.add(subscription);
    }
}
