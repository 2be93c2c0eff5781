/*
 * Gson wrapper for the payout offers array. getOffers returns null when the JSON has no offers
 * key.
 */
package com.sollaren.mobskin.earn.payout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayoutOfferList {

    @SerializedName("offers")
    @Expose
    private List<PayoutOffer> offers;

    public List<PayoutOffer> getOffers() {
        return offers;
    }
}
