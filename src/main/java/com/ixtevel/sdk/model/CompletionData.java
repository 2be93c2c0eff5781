/*
 * Gson-mapped completion settings for an offer. Keys missing from the JSON leave offerId at 0 and
 * the strings null.
 */
package com.ixtevel.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompletionData implements Serializable {
    @SerializedName("offer_id")
    public int offerId;
    @SerializedName("redirect_url")
    public String redirectUrl;
    @SerializedName("end_page")
    public String endPage;
    @SerializedName("video_end_type")
    public String videoEndType;
}
