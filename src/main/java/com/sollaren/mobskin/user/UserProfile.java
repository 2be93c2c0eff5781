/*
 * User profile that Gson fills from JSON and that can be passed as Serializable. Each field maps
 * to the JSON key in its SerializedName. The first eleven fields carry @Expose; the seven
 * roulette, offerwall and email fields do not, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation leaves those at false or 0. hideData is the only boxed
 * field; its setter and getter turn null into false. The two check-in methods compare lastCheckIn
 * plus 24 hours with the current clock in milliseconds.
 */
package com.sollaren.mobskin.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserProfile implements Serializable {

    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("inviteCode")
    @Expose
    private String inviteCode;
    @SerializedName("authCode")
    @Expose
    private String authCode;
    /**
     * Primitive long, so a response without "points" leaves it at 0 rather than null.
     */
    @SerializedName("points")
    @Expose
    private long points;
    @SerializedName("totalEarned")
    @Expose
    private long totalEarned;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("photoUrl")
    @Expose
    private String photoUrl;
    @SerializedName("displayName")
    @Expose
    private String displayName;
    /**
     * Compared with System.currentTimeMillis, so it is read as epoch milliseconds; if the key is
     * absent it stays 0 and check-in counts as available.
     */
    @SerializedName("lastCheckIn")
    @Expose
    private long lastCheckIn;
    @SerializedName("totalInvited")
    @Expose
    private long totalInvited;
    /**
     * Boxed Boolean, so it can be null when the JSON omits the key or sends null; Gson sets fields
     * directly and does not go through the setter.
     */
    @SerializedName("hideData")
    @Expose
    private Boolean hideData;
    @SerializedName("hasOfferwallEarningForRoulette")
    private boolean hasOfferwallEarningForRoulette;
    @SerializedName("hasFreeRouletteParticipation")
    private boolean hasFreeRouletteParticipation;
    /**
     * Primitive long; absent from the JSON, it reads as 0.
     */
    @SerializedName("rouletteParticipations")
    private long rouletteParticipations;
    @SerializedName("lastFreeRouletteParticipation")
    private long lastFreeRouletteParticipation;
    @SerializedName("hasOfferwallEarning")
    private boolean hasOfferwallEarning;
    @SerializedName("emailSubscription")
    private boolean emailSubscription;
    @SerializedName("hasOfferwallEarningForDailyPoints")
    private boolean hasOfferwallEarningForDailyPoints;

    /**
     * @return The displayName
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * @param points The points
     */
    public void setPoints(long points) {
        this.points = points;
    }

    /**
     * @param hideData The hideData
     */
    public void setHideData(Boolean hideData) {
        // Stores false for null, so after this setter the field is never null.
        this.hideData = hideData == null ? false : hideData;
    }

    /**
     * @param displayName The displayName
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * @param hasOfferwallEarningForRoulette The hasOfferwallEarningForRoulette
     */
    public void setHasOfferwallEarningForRoulette(boolean hasOfferwallEarningForRoulette) {
        this.hasOfferwallEarningForRoulette = hasOfferwallEarningForRoulette;
    }

    /**
     * @return The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param totalEarned The totalEarned
     */
    public void setTotalEarned(long totalEarned) {
        this.totalEarned = totalEarned;
    }

    /**
     * @param email The email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @param hasFreeRouletteParticipation The hasFreeRouletteParticipation
     */
    public void setHasFreeRouletteParticipation(boolean hasFreeRouletteParticipation) {
        this.hasFreeRouletteParticipation = hasFreeRouletteParticipation;
    }

    /**
     * @return The token
     */
    public String getToken() {
        return token;
    }

    /**
     * @param lastCheckIn The lastCheckIn
     */
    public void setLastCheckIn(long lastCheckIn) {
        this.lastCheckIn = lastCheckIn;
    }

    /**
     * @param token The token
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * @param hasOfferwallEarning The hasOfferwallEarning
     */
    public void setHasOfferwallEarning(boolean hasOfferwallEarning) {
        this.hasOfferwallEarning = hasOfferwallEarning;
    }

    /**
     * @return The inviteCode
     */
    public String getInviteCode() {
        return inviteCode;
    }

    /**
     * @param totalInvited The totalInvited
     */
    public void setTotalInvited(long totalInvited) {
        this.totalInvited = totalInvited;
    }

    /**
     * @return The authCode
     */
    public String getAuthCode() {
        return authCode;
    }

    /**
     * @param authCode The authCode
     */
    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * @param emailSubscription The emailSubscription
     */
    public void setEmailSubscription(boolean emailSubscription) {
        this.emailSubscription = emailSubscription;
    }

    /**
     * @return The photoUrl
     */
    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * @param rouletteParticipations The rouletteParticipations
     */
    public void setRouletteParticipations(long rouletteParticipations) {
        this.rouletteParticipations = rouletteParticipations;
    }

    /**
     * @param photoUrl The photoUrl
     */
    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * @param hasOfferwallEarningForDailyPoints The hasOfferwallEarningForDailyPoints
     */
    public void setHasOfferwallEarningForDailyPoints(boolean hasOfferwallEarningForDailyPoints) {
        this.hasOfferwallEarningForDailyPoints = hasOfferwallEarningForDailyPoints;
    }

    /**
     * @return The points
     */
    public long getPoints() {
        return points;
    }

    /**
     * @param lastFreeRouletteParticipation The lastFreeRouletteParticipation
     */
    public void setLastFreeRouletteParticipation(long lastFreeRouletteParticipation) {
        this.lastFreeRouletteParticipation = lastFreeRouletteParticipation;
    }

    /**
     * @param inviteCode The inviteCode
     */
    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    /**
     * @return The totalEarned
     */
    public long getTotalEarned() {
        return totalEarned;
    }


    /**
     * @return The lastCheckIn
     */
    public long getLastCheckIn() {
        return lastCheckIn;
    }

    // check-in opens again 24 hours after the last one
    public boolean isDailyCheckInAvailable() {
        long time = System.currentTimeMillis();
        // Strict comparison: at exactly 24 hours after lastCheckIn it is still false. Example:
        // lastCheckIn = 1,000,000 and now = 87,500,000 gives 87,400,000 < 87,500,000, so true.
        return (getLastCheckIn() + 86400000L) < time;
    }

    public long getMillisUntilCheckIn() {
        long time = System.currentTimeMillis();
        // Same deadline as isDailyCheckInAvailable, without a floor at zero. Example: lastCheckIn
        // = 1,000,000 and now = 50,000,000 gives 37,400,000 ms left; once the window has passed,
        // the result is negative.
        return (getLastCheckIn() + 86400000L) - time;
    }

    /**
     * @return The totalInvited
     */
    public long getTotalInvited() {
        return totalInvited;
    }


    /**
     * @return The hideData
     */
    public Boolean getHideData() {
        // Writes false into the field when it is null, so the first read can change the object and
        // every later read returns false.
        if (hideData == null) hideData = false;
        return hideData;
    }

    /**
     * @return The hasOfferwallEarningForRoulette
     */
    public boolean hasOfferwallEarningForRoulette() {
        return hasOfferwallEarningForRoulette;
    }

    /**
     * @return The hasFreeRouletteParticipation
     */
    public boolean hasFreeRouletteParticipation() {
        return hasFreeRouletteParticipation;
    }

    /**
     * @return The rouletteParticipations
     */
    public long getRouletteParticipations() {
        return rouletteParticipations;
    }

    /**
     * @return The lastFreeRouletteParticipation
     */
    public long getLastFreeRouletteParticipation() {
        return lastFreeRouletteParticipation;
    }

    /**
     * @return The hasOfferwallEarning
     */
    public boolean hasOfferwallEarning() {
        return hasOfferwallEarning;
    }

    /**
     * @return The emailSubscription
     */
    public boolean isEmailSubscription() {
        return emailSubscription;
    }

    /**
     * @return The hasOfferwallEarningForDailyPoints
     */
    public boolean hasOfferwallEarningForDailyPoints() {
        return hasOfferwallEarningForDailyPoints;
    }

}
