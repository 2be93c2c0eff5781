/*
 * Declares the backend's HTTP endpoints as Retrofit methods that each return an RxJava Observable,
 * with Gson converting the bodies as set up in ApiServiceModule. FormUrlEncoded POST methods send
 * their arguments as form fields, and GET methods send theirs as query parameters. A request runs
 * only when its Observable is subscribed. login and register also carry a Google-OAuth header.
 */
package com.sollaren.mobskin.api;

import com.sollaren.mobskin.api.model.Earning;
import com.sollaren.mobskin.api.model.Giveaway;
import com.sollaren.mobskin.api.model.Item;
import com.sollaren.mobskin.api.model.Roulette;
import com.sollaren.mobskin.api.model.Transaction;
import com.sollaren.mobskin.billing.BillingProduct;
import com.sollaren.mobskin.feed.EarningUser;
import com.sollaren.mobskin.feed.TransactionUser;
import com.sollaren.mobskin.model.MessageItem;
import com.sollaren.mobskin.user.UserProfile;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;
import rx.Observable;

public interface ApiService {
    /**
     * Paths have no leading slash, so Retrofit resolves them under the base URL's path rather than
     * from the host root.
     */
    @GET("version")
    Observable<Long> getVersion();

    /**
     * Roulette info is a POST with a form field, unlike giveaway info, which is a GET with a query
     * parameter.
     */
    @POST("game/roulette/info")
    @FormUrlEncoded
    Observable<Roulette> getRouletteInfo(@Field("rouletteId") long rouletteId);

    @POST("game/roulette/join")
    @FormUrlEncoded
    Observable<Integer> joinRoulette(@Field("rouletteId") long rouletteId);

    @POST("giveaway/join")
    @FormUrlEncoded
    Observable<Integer> joinGiveaway(@Field("giveawayId") long giveawayId, @Field("tradeUrl") String tradeUrl);

    @POST("items/exchange")
    @FormUrlEncoded
    Observable<Integer> exchangeItem(@Field("tradeUrl") String tradeUrl, @Field("itemId") String itemId);

    @GET("user/billing/ready")
    Observable<Boolean> isBillingReady();

    /**
     * The purchase id and token go in query parameters on a GET, so both appear in the request
     * URL.
     */
    @GET("user/billing")
    Observable<Boolean> verifyPurchase(@Query("productId") String productId, @Query("purchaseToken") String purchaseToken);

    @GET("user/info")
    Observable<UserProfile> getUserInfo();

    @GET("user/transactions")
    Observable<List<Transaction>> getTransactions();

    @POST("user/transactions/refund")
    @FormUrlEncoded
    Observable<Integer> refundTransaction(@Field("id") String transactionId);

    @GET("user/earnings")
    Observable<List<Earning>> getEarnings();

    /**
     * Each item maps the JSON keys id and value onto UserValue.
     */
    @GET("user/values")
    Observable<List<UserValue>> getUserValues();

    @GET("user/products")
    Observable<List<BillingProduct>> getProducts();

    @GET("messages")
    Observable<List<MessageItem>> getMessages();

    @GET("user/daily_check_in")
    Observable<Integer> dailyCheckIn();

    @GET("user/app_tour")
    Observable<Boolean> getAppTour();

    @POST("user/email_subscription")
    @FormUrlEncoded
    Observable<Integer> setEmailSubscription(@Field("subscribe") int subscribe);

    @GET("vpn")
    Observable<Boolean> isVpnEnabled();

    @POST("user/hide_data")
    @FormUrlEncoded
    Observable<Integer> hideData(@Field("hide") int hide);

    @GET("giveaway/my")
    Observable<List<Giveaway>> getMyGiveaways();

    @GET("giveaway/available")
    Observable<List<Giveaway>> getAvailableGiveaways();

    /**
     * This is the only giveaway call that sends its id as a query parameter; joinGiveaway sends it
     * as a form field.
     */
    @GET("giveaway/info")
    Observable<Giveaway> getGiveawayInfo(@Query("giveawayId") long giveawayId);

    @GET("game/roulette/available")
    Observable<List<Roulette>> getAvailableRoulettes();

    @GET("game/roulette/my")
    Observable<List<Roulette>> getMyRoulettes();

    @GET("top/today")
    Observable<List<EarningUser>> getTopEarnersToday();

    @GET("top/week")
    Observable<List<EarningUser>> getTopEarnersWeek();

    @GET("transactions")
    Observable<List<TransactionUser>> getTransactionHistory();

    @GET("items")
    Observable<List<Item>> getItems();

    @POST("login5")
    @FormUrlEncoded
    Observable<UserProfile> login(@Header("Google-OAuth") String authToken, @Field("email") String email, @Field("notificationToken") String notificationToken, @Field("versionCode") Integer versionCode, @Field("name") String name, @Field("photoUrl") String photoUrl, @Field("deviceId") String deviceId);

    /**
     * register yields only an Integer, while login yields the full UserProfile.
     */
    @POST("register4")
    @FormUrlEncoded
    Observable<Integer> register(@Header("Google-OAuth") String authToken, @Field("email") String email, @Field("name") String name, @Field("invitationCode") String invitationCode, @Field("notificationToken") String notificationToken, @Field("deviceId") String deviceId);
}
