/*
 * Gson model of a message: the JSON keys "message" and "id" map onto these two fields, and @Expose
 * marks both for Gson setups that only handle exposed fields.
 */
package com.sollaren.mobskin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MessageItem {
    @Expose
    @SerializedName("message")
    private String message = "";
    @Expose
    @SerializedName("id")
    private long id;

    public final long getId() {
        return this.id;
    }

    public final String getMessage() {
        return this.message;
    }
}
