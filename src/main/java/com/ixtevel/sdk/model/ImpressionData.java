/*
 * Impression report that ImpressionSender turns into a JSON request body with Gson, using the
 * SerializedName keys below as the JSON field names. Every value is set once through the
 * constructor, and the object carries no logic of its own.
 */
package com.ixtevel.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class ImpressionData implements Serializable {
    @SerializedName("app_id")
    public String appId;
    @SerializedName("tool_id")
    public String toolId;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("offer_id")
    public int offerId;
    @SerializedName("watched")
    public int watched;
    @SerializedName("percent_watched")
    public int percentWatched;
    @SerializedName("quality")
    public String quality;
    @SerializedName("android_id")
    public String androidId;
    @SerializedName("advert_id")
    public String advertId;
    @SerializedName("instance_id")
    public String instanceId;
    @SerializedName("subids")
    public HashMap<String, String> subIds;

    /**
     * Stores each argument exactly as passed, with no validation. The subIds map reference is kept
     * as is, so later changes to the caller's map still show up when the object is serialized.
     */
    public ImpressionData(String appId,
                          String toolId,
                          String userId,
                          int offerId,
                          int watched,
                          int percentWatched,
                          String quality,
                          String androidId,
                          String advertId,
                          String instanceId,
                          HashMap<String, String> subIds) {
        this.appId = appId;
        this.toolId = toolId;
        this.userId = userId;
        this.offerId = offerId;
        this.watched = watched;
        this.percentWatched = percentWatched;
        this.quality = quality;
        this.androidId = androidId;
        this.advertId = advertId;
        this.instanceId = instanceId;
        this.subIds = subIds;
    }
}
