/*
 * Gson-mapped value for one item description entry, with type, value and color keys. Only fields
 * marked @Expose take part when Gson is set to honor that annotation. Equality and hashing cover
 * all three fields.
 */
package com.sollaren.mobskin.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDescription {
    @Expose
    @SerializedName(
            value = "type"
    )
    private String type;
    @Expose
    @SerializedName(
            value = "value"
    )
    private String value;
    @Expose
    @SerializedName(
            value = "color"
    )
    private String color;

    public final String getValue() {
        return this.value;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal, so two descriptions whose fields are all null
     * are equal.
     */
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof ItemDescription) {
                ItemDescription that = (ItemDescription) other;
                if(Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.value, that.value) && Intrinsics.areEqual(this.color, that.color)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * The hash is computed as ((h(type) * 31) + h(value)) * 31 + h(color), with null counting as
     * 0. For example, type and color null with value hash 5 gives (0 + 5) * 31 = 155.
     */
    public int hashCode() {
        String field = this.type;
        int result = (field != null?field.hashCode():0) * 31;
        field = this.value;
        result = ((field != null?field.hashCode():0) + result) * 31;
        field = this.color;
        return result + (field != null?field.hashCode():0);
    }

    public String toString() {
        return "ItemDescription(type=" + this.type + ", value=" + this.value + ", color=" + this.color + ")";
    }
}
