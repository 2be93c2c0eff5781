/*
 * Holds one giveaway parsed from JSON by Gson, and is Serializable so it can be passed along as an
 * object. The prize stays a raw JSON string until getItem parses it, and the win chance is derived
 * from the participant count.
 */
package com.sollaren.mobskin.api.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;

public class Giveaway implements Serializable {

    private @SerializedName("id") @Expose long id;
    private @SerializedName("endsAt") @Expose long endsAt = 0;
    private @SerializedName("itemJson") @Expose String itemJson;

    private @SerializedName("winner") @Expose String winner;
    private @SerializedName("participants") @Expose String participants = "";
    private @SerializedName("participantsCount") @Expose long participantsCount;
    private @SerializedName("available") @Expose Boolean available;
    private @SerializedName("entryBet") @Expose Long entryBet;

    /**
     * Transient, so neither Gson nor Java serialization carries it; a parsed or deserialized
     * object starts with false.
     */
    public transient boolean placeholder = false;

    //region getters
    public long getId() {
        return id;
    }

    public long getEndTime() {
        return endsAt;
    }

    public String getWinner() {
        return winner;
    }

    public String getParticipants() {
        return participants;
    }

    public Long getEntryBet() {
        return entryBet;
    }

    public Boolean getAvailable() {
        return available;
    }

    public long getParticipantCount() {
        return participantsCount;
    }

    public Item getItem() {
        // Parses itemJson again with a new Gson on every call, so keep the returned Item instead
        // of calling this repeatedly.
        return new Gson().fromJson(itemJson, Item.class);
    }
    //endregion

    public String getWinChance() {
        // Zero participants reads as certain. Otherwise the result is 100 divided by the count
        // with at most two decimals: 3 gives "33.33%" and 8 gives "12.5%".
        if(participantsCount == 0)
            return "100%";
        return new DecimalFormat("##.##").format((100.0/participantsCount)) + "%";
    }
}
