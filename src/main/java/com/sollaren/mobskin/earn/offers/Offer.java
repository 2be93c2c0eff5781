/*
 * Gson model for a general offer, exposing its title, description, payout, link, photo and
 * category through plain getters.
 */
package com.sollaren.mobskin.earn.offers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sollaren.mobskin.earn.EarnBase;

public class Offer extends EarnBase {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * This is a primitive float, so a missing payout parses as 0 rather than null. getPayout boxes
     * the value into a Float.
     */
    @SerializedName("payout")
    @Expose
    private float payout;

    @SerializedName("offerlink")
    @Expose
    private String offerLink;

    @SerializedName("offerphoto")
    @Expose
    private String offerPhoto;

    @SerializedName("category")
    @Expose
    private String category;


    public Offer() {
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
    
    public String getOfferLink() { return offerLink; }

    public String getOfferPhoto() { return offerPhoto; }

    public Float getPayout() {
        return payout;
    }
    

    /**
     * Returns an empty string for every offer, whatever its fields hold.
     */
    public String getDisplayText() {
        return "";
    }

    public String getCategory() {
        return category;
    }
}
