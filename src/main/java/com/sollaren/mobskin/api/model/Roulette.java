/*
 * Holds one roulette round parsed from JSON by Gson: its start time plus a duration in minutes,
 * the entry cost, the pool, the participant cap, and the winner and participants as raw strings.
 * hasReturnPercentage is the only method that derives a value.
 */
package com.sollaren.mobskin.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Roulette {

    private @SerializedName("id") @Expose long id;
    private @SerializedName("createdAt") @Expose long createdAt;
    private @SerializedName("durationInMinutes") @Expose long durationInMinutes;

    private @SerializedName("winner") @Expose String winner;
    private @SerializedName("participants") @Expose String participants;

    private @SerializedName("entryBet") @Expose long entryBet;
    /**
     * A primitive long, so a field missing from the JSON reads as 0, which hasReturnPercentage
     * treats as no return.
     */
    private @SerializedName("returnPercentage") @Expose long returnPercentage;

    private @SerializedName("currentPool") @Expose long currentPool;
    private @SerializedName("maxParticipants") @Expose long maxParticipants;

    /**
     * Boxed, so it stays null when the JSON omits the field, and unboxing it then throws.
     */
    private @SerializedName("available") @Expose Boolean available;

    //region getters

    public long getId() {
        return id;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getDurationInMinutes() {
        return durationInMinutes;
    }

    public String getWinner() {
        return winner;
    }

    public String getParticipants() {
        return participants;
    }

    public long getEntryBet() {
        return entryBet;
    }

    public long getReturnPercentage() {
        return returnPercentage;
    }

    public long getCurrentPool() {
        return currentPool;
    }

    public long getMaxParticipants() {
        return maxParticipants;
    }

    public Boolean getAvailable() {
        return available;
    }

    //endregion

    public Boolean hasReturnPercentage() {
        // True for any non-zero value, negatives included; the result is boxed but never null.
        return getReturnPercentage() != 0;
    }
}
