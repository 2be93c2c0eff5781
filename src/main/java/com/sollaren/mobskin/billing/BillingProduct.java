/*
 * Describes one product entry parsed from JSON by Gson, compared by value: equals, hashCode and
 * toString all use id, supportedCountries and enabled.
 */
package com.sollaren.mobskin.billing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


/**
 * Represent the billing products data
 */
public final class BillingProduct {
    private @SerializedName("id")
    @Expose
    String id;
    private @SerializedName("supportedCountries")
    @Expose
    String supportedCountries;
    private @SerializedName("enabled")
    @Expose
    boolean enabled;

    public final String getId() {
        return this.id;
    }

    public final String getSupportedCountries() {
        return this.supportedCountries;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Returns id itself, so the product key and the id are the same value.
     */
    public final String getProductKey() {
        return this.id;
    }

    @Override
    public boolean equals( Object other) {
        // The same reference returns true at once. Any other type gives false, and another
        // BillingProduct must match all three fields, where two null ids or two null country
        // strings count as equal.
        if(this != other) {
            if(!(other instanceof BillingProduct)) {
                return false;
            }

            BillingProduct product = (BillingProduct)other;
            if(!Intrinsics.areEqual(this.id, product.id) || !Intrinsics.areEqual(this.supportedCountries, product.supportedCountries) || this.enabled != product.enabled) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
         String id = this.id;
        // Combines as (hash(id)*31 + hash(countries))*31 + (enabled ? 1 : 0), with null fields
        // hashing to 0; for example, both strings null and enabled true give 1, which agrees with
        // equals.
        int result = (id != null?id.hashCode():0) * 31;
         String countries = this.supportedCountries;
        int combined = (countries != null?countries.hashCode():0) + result;
        result = this.enabled?1:0;
        return result + combined * 31;
    }

    @Override
    public String toString() {
        return "MobProduct(id=" + this.id + ", supportedCountries=" + this.supportedCountries + ", enabled=" + this.enabled + ")";
    }
}
