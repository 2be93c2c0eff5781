/*
 * Gson-mapped video description; a missing "duration" key leaves duration at 0.
 */
package com.ixtevel.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoSource implements Serializable {
    @SerializedName("url")
    public String url;
    @SerializedName("quality")
    public String quality;
    @SerializedName("duration")
    public int duration;
}
