/*
 * Gson wrapper for the offers array of the general feed. getOffers returns null when that key is
 * absent.
 */
package com.sollaren.mobskin.earn.offers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferList {

    @SerializedName("offers")
    @Expose
    List<Offer> offers;

    public List<Offer> getOffers() {
        return offers;
    }
}
