/*
 * Describes one earning record that Gson reads from JSON: which source produced it, when, and how
 * much. The provider string is matched against a fixed set of lowercase keys held in static
 * fields. That match picks both the label and the drawable that a row shows, and a string that
 * matches no key falls back to "Other" and the generic logo. The nested OfferProviders object
 * exposes the same keys through instance methods. The display methods read the keys through the
 * shared providers instance, so both paths return the same strings.
 */
package com.sollaren.mobskin.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sollaren.skinbeast.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


public final class Earning {

    /**
     * Defaults to the empty string, which matches no key, so a record whose JSON lacks "provider"
     * shows as "Other" with the generic logo.
     */
    private @SerializedName("provider") @Expose String provider = "";
    /**
     * Read from the JSON "time" field; nothing in this class reads or converts its unit.
     */
    private @SerializedName("time") @Expose long timestamp;
    /**
     * Read from the JSON "value" field and passed through unchanged as a whole number.
     */
    private @SerializedName("value") @Expose long amount;

    //region Static
    private static String fyberKey = "fyber";
    private static String tapjoyKey = "tapjoy";
    private static String ironSourceKey = "ironsrc";
    private static String adscendKey = "adscend";
    private static String adgateKey = "adgate";
    private static String billingKey = "billing";
    private static String inviteKey = "invite";
    private static String dailyRewardKey = "daily_reward";
    private static String rouletteKey = "roulette";
    private static String veldavexKey = "veldavex";
    private static String ayetKey = "ayet";
    private static String appnextKey = "appnext";

    /**
     * Static access to the keys; each OfferProviders getter forwards to the static getter of the
     * same name.
     */
    public static final String getFyberKey() {
        return fyberKey;
    }

    public static final String getTapjoyKey() {
        return tapjoyKey;
    }

    public static final String getIronSourceKey() {
        return ironSourceKey;
    }

    public static final String getAdscendKey() {
        return adscendKey;
    }

    public static final String getAdgateKey() {
        return adgateKey;
    }

    public static final String getBillingKey() {
        return billingKey;
    }

    public static final String getInviteKey() {
        return inviteKey;
    }

    public static final String getDailyRewardKey() {
        return dailyRewardKey;
    }

    public static final String getRouletteKey() {
        return rouletteKey;
    }

    public static final String getVeldavexKey() {
        return veldavexKey;
    }

    public static final String getAyetKey() {
        return ayetKey;
    }

    public static final String getAppnextKey() {
        return appnextKey;
    }

    //endregion

    //region Getters
    public final String getProvider() {
        return provider;
    }

    public final long getAmount() {
        return amount;
    }

    public final long getTimestamp() {
        return timestamp;
    }
    //endregion

    //region Sources
    public static final OfferProviders providers = new OfferProviders(null);

    /**
     * Tests the provider against the keys in a fixed order and returns the label of the first key
     * it equals. Intrinsics.areEqual accepts a null provider, which then matches nothing. Example:
     * "ironsrc" fails the billing, fyber and tapjoy tests and returns "ironSource", while "unity"
     * returns "Other". Adding a provider means adding a key, both getters and a branch here and in
     * getLogoResId.
     */
    public final String getDisplayName() {
        String provider = this.getProvider();
        return Intrinsics.areEqual(provider, providers.getBillingKey()) ? "In-app purchase" :
                Intrinsics.areEqual(provider, providers.getFyberKey()) ? "Fyber" :
                        Intrinsics.areEqual(provider, providers.getTapjoyKey()) ? "Tapjoy" :
                                Intrinsics.areEqual(provider, providers.getIronSourceKey()) ? "ironSource" :
                                        Intrinsics.areEqual(provider, providers.getAdscendKey()) ? "Adscend" :
                                                Intrinsics.areEqual(provider, providers.getInviteKey()) ? "Invite" :
                                                        Intrinsics.areEqual(provider, providers.getAdgateKey()) ? "AdGate" :
                                                                Intrinsics.areEqual(provider, providers.getDailyRewardKey()) ? "Daily reward" :
                                                                        Intrinsics.areEqual(provider, providers.getRouletteKey()) ? "Random Winner" :
                                                                                Intrinsics.areEqual(provider, providers.getVeldavexKey()) ? "VeldaVex" :
                                                                                        Intrinsics.areEqual(provider, providers.getAyetKey()) ? "ayet-Studios" :
                                                                                                Intrinsics.areEqual(provider, providers.getAppnextKey()) ? "Appnext" : "Other";
    }

    /**
     * Uses the same keys in the same order as getDisplayName, so a label and its logo come from
     * the same branch; an unmatched provider returns R.drawable.ic_logo. Example: "billing" gives
     * R.drawable.ic_purchase and "daily_reward" gives R.drawable.checkin_icon.
     */
    public final int getLogoResId() {
        String provider = this.getProvider();
        return Intrinsics.areEqual(provider, providers.getBillingKey()) ? R.drawable.ic_purchase :
                Intrinsics.areEqual(provider, providers.getFyberKey()) ? R.drawable.fyber_logo :
                        Intrinsics.areEqual(provider, providers.getTapjoyKey()) ? R.drawable.tapjoy_logo :
                                Intrinsics.areEqual(provider, providers.getIronSourceKey()) ? R.drawable.ironsrc_logo :
                                        Intrinsics.areEqual(provider, providers.getAdscendKey()) ?
                                                                        R.drawable.adscend_logo :
                                                Intrinsics.areEqual(provider, providers.getInviteKey()) ? R.drawable.ic_invite :
                                                        Intrinsics.areEqual(provider, providers.getAdgateKey()) ? R.drawable.ixtevel_logo :
                                                                Intrinsics.areEqual(provider, providers.getDailyRewardKey()) ?
                                                                        R.drawable.checkin_icon :
                                                                        Intrinsics.areEqual(provider, providers.getRouletteKey()) ?
                                                                                R.drawable.random_winner_icon :
                                                                                Intrinsics.areEqual(provider, providers.getVeldavexKey()) ?
                                                                                        R.drawable.veldavex_logo :
                                                                                        Intrinsics.areEqual(provider, providers.getAyetKey()) ?
                                                                                                R.drawable.ayet_logo :
                                                                                                Intrinsics.areEqual(provider, providers.getAppnextKey()) ? R.drawable.appnext_logo : R.drawable.ic_logo;
    }
    //endregion

    public static final class OfferProviders {

        /**
         * Instance view of the key set; each getter reads the static field at call time, so the
         * two views cannot drift apart.
         */
        public final String getFyberKey() {
            return Earning.getFyberKey();
        }

        /**
         * Unlike getDisplayName, this rejects a null argument before comparing. It returns true at
         * the first key the provider equals, and otherwise the result of the last test, against
         * the billing key. Example: "roulette" returns true and "" returns false.
         */
        public final boolean isKnownProvider(String provider) {
            Intrinsics.checkParameterIsNotNull(provider, "provider");
            return Intrinsics.areEqual(provider, this.getFyberKey()) ? true : Intrinsics.areEqual(provider, this.getTapjoyKey()) ? true : Intrinsics.areEqual(provider, this.getIronSourceKey()) ? true : Intrinsics.areEqual(provider, this.getAdscendKey()) ?
                    true : Intrinsics.areEqual(provider, this.getInviteKey()) ? true : Intrinsics.areEqual(provider, this.getAdgateKey()) ? true : Intrinsics.areEqual(provider, this.getDailyRewardKey()) ? true : Intrinsics.areEqual(provider, this.getRouletteKey()) ?
                    true : Intrinsics.areEqual(provider, this.getVeldavexKey()) ? true : Intrinsics.areEqual(provider, this.getAyetKey()) ? true : Intrinsics.areEqual(provider, this.getBillingKey());
        }

        public final String getTapjoyKey() {
            return Earning.getTapjoyKey();
        }

        public final String getIronSourceKey() {
            return Earning.getIronSourceKey();
        }

        public final String getAdscendKey() {
            return Earning.getAdscendKey();
        }

        public final String getAdgateKey() {
            return Earning.getAdgateKey();
        }

        public final String getBillingKey() {
            return Earning.getBillingKey();
        }

        public final String getInviteKey() {
            return Earning.getInviteKey();
        }

        public final String getDailyRewardKey() {
            return Earning.getDailyRewardKey();
        }

        public final String getRouletteKey() {
            return Earning.getRouletteKey();
        }

        public final String getVeldavexKey() {
            return Earning.getVeldavexKey();
        }

        public final String getAyetKey() {
            return Earning.getAyetKey();
        }

        public final String getAppnextKey() {
            return Earning.getAppnextKey();
        }

        /**
         * Reached only through the marker constructor below.
         */
        private OfferProviders() {
        }

        /**
         * The marker argument is ignored; the providers field passes null for it.
         */
        public OfferProviders(DefaultConstructorMarker marker) {
            this();
        }
    }
}
