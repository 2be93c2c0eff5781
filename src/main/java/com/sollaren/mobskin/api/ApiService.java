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

public interface ApiService {
    @GET("version")
    h.c_2<Long> getVersion();

    @POST("game/roulette/info")
    @FormUrlEncoded
    h.c_2<Roulette> getRouletteInfo(@Field("rouletteId") long rouletteId);

    @POST("game/roulette/join")
    @FormUrlEncoded
    h.c_2<Integer> joinRoulette(@Field("rouletteId") long rouletteId);

    @POST("giveaway/join")
    @FormUrlEncoded
    h.c_2<Integer> joinGiveaway(@Field("giveawayId") long giveawayId, @Field("tradeUrl") String tradeUrl);

    @POST("items/exchange")
    @FormUrlEncoded
    h.c_2<Integer> exchangeItem(@Field("tradeUrl") String tradeUrl, @Field("itemId") String itemId);

    @GET("user/billing/ready")
    h.c_2<Boolean> isBillingReady();

    @GET("user/billing")
    h.c_2<Boolean> verifyPurchase(@Query("productId") String productId, @Query("purchaseToken") String purchaseToken);

    @GET("user/info")
    h.c_2<UserProfile> getUserInfo();

    @GET("user/transactions")
    h.c_2<List<Transaction>> getTransactions();

    @POST("user/transactions/refund")
    @FormUrlEncoded
    h.c_2<Integer> refundTransaction(@Field("id") String transactionId);

    @GET("user/earnings")
    h.c_2<List<Earning>> getEarnings();

    @GET("user/values")
    h.c_2<List<UserValue>> getUserValues();

    @GET("user/products")
    h.c_2<List<BillingProduct>> getProducts();

    @GET("messages")
    h.c_2<List<MessageItem>> getMessages();

    @GET("user/daily_check_in")
    h.c_2<Integer> dailyCheckIn();

    @GET("user/app_tour")
    h.c_2<Boolean> getAppTour();

    @POST("user/email_subscription")
    @FormUrlEncoded
    h.c_2<Integer> setEmailSubscription(@Field("subscribe") int subscribe);

    @GET("vpn")
    h.c_2<Boolean> isVpnEnabled();

    @POST("user/hide_data")
    @FormUrlEncoded
    h.c_2<Integer> hideData(@Field("hide") int hide);

    @GET("giveaway/my")
    h.c_2<List<Giveaway>> getMyGiveaways();

    @GET("giveaway/available")
    h.c_2<List<Giveaway>> getAvailableGiveaways();

    @GET("giveaway/info")
    h.c_2<Giveaway> getGiveawayInfo(@Query("giveawayId") long giveawayId);

    @GET("game/roulette/available")
    h.c_2<List<Roulette>> getAvailableRoulettes();

    @GET("game/roulette/my")
    h.c_2<List<Roulette>> getMyRoulettes();

    @GET("top/today")
    h.c_2<List<EarningUser>> getTopEarnersToday();

    @GET("top/week")
    h.c_2<List<EarningUser>> getTopEarnersWeek();

    @GET("transactions")
    h.c_2<List<TransactionUser>> getTransactionHistory();

    @GET("items")
    h.c_2<List<Item>> getItems();

    @POST("login5")
    @FormUrlEncoded
    h.c_2<UserProfile> login(@Header("Google-OAuth") String authToken, @Field("email") String email, @Field("notificationToken") String notificationToken, @Field("versionCode") Integer versionCode, @Field("name") String name, @Field("photoUrl") String photoUrl, @Field("deviceId") String deviceId);

    @POST("register4")
    @FormUrlEncoded
    h.c_2<Integer> register(@Header("Google-OAuth") String authToken, @Field("email") String email, @Field("name") String name, @Field("invitationCode") String invitationCode, @Field("notificationToken") String notificationToken, @Field("deviceId") String deviceId);
}
