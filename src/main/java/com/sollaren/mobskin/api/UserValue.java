/*
 * Gson model for one user value: a string id and a long number, read from the JSON keys id and
 * value.
 */
package com.sollaren.mobskin.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserValue {
    @Expose
    @SerializedName("value")
    private long value;
    @Expose
    @SerializedName("id")
    private String id;

    public long getValue() {
        return value;
    }

    public String getId() {
        return id;
    }
}
