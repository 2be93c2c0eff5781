/*
 * Gson model for an offer whose payout is a nullable Float, so PayoutOfferClient can tell a
 * missing payout from zero.
 */
package com.sollaren.mobskin.earn.payout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sollaren.mobskin.earn.EarnBase;

public class PayoutOffer extends EarnBase {

    @SerializedName("payout")
    @Expose
    private Float payout;

    public Float getPayout() {
        return payout;
    }

}
