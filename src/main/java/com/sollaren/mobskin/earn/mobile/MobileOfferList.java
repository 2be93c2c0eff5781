/*
 * Gson wrapper for the top-level offers array. getOffers returns null when the JSON has no offers
 * key.
 */
package com.sollaren.mobskin.earn.mobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MobileOfferList {

    @SerializedName("offers")
    @Expose
    private List<MobileOffer> offers;

    public List<MobileOffer> getOffers() {
        return offers;
    }
}
