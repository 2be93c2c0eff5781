/*
 * Models a store item that Gson fills from JSON through @SerializedName keys; keys missing from
 * the JSON keep the declared defaults. The UI reads it through getters and derived properties that
 * build sized image URLs, choose an icon and game label from appId, and split the name into base
 * name and exterior. selected and pinned are local UI flags that are not serialized. Items sort by
 * price through compareTo.
 */
package com.sollaren.mobskin.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sollaren.skinbeast.R
import java.io.Serializable

class Item : Serializable, Comparable<Item> {
    @SerializedName("id")
    @Expose
    private var itemId: Long = 0
    @SerializedName("cost")
    @Expose
    private var price: Long = 0

    @SerializedName("appId")
    @Expose
    private var appId: Int = 0

    @SerializedName("grade")
    @Expose
    private var grade: String? = null

    @SerializedName("tradable")
    @Expose
    private var tradable: Boolean = false

    @SerializedName("tradeLockExpiration")
    @Expose
    private var tradeLockExpiration: Long = 0

    @SerializedName("dateAdded")
    @Expose
    private var dateAdded: Long = 0

    /**
     * Transient, so Java serialization skips it and Gson skips it by default; a rebuilt Item
     * starts unselected, and pinned below works the same way.
     */
    @Transient
    private var selected: Boolean = false

    @Transient
    private var pinned: Boolean = false

    @SerializedName("name")
    @Expose
    private val itemName: String = ""

    @SerializedName("namePL")
    @Expose
    private val polishName: String = ""

    @SerializedName("imageUrl")
    @Expose
    private val imageUrl: String = ""

    @SerializedName("imageUrlLarge")
    @Expose
    private var imageUrlLarge: String = ""

    @SerializedName("available")
    @Expose
    private val available: Boolean = true

    @SerializedName("bot")
    @Expose
    private var bot: String = ""

    @SerializedName("nameColor")
    @Expose
    private var nameColor: String = ""

    @SerializedName("descriptions")
    @Expose
    private var descriptions: String = ""

    /**
     * Returns the price difference cut down to Int, so a cheaper receiver gives a negative result;
     * for example, 150 against 400 gives -250.
     */
    fun compareByPrice(mobItem: Item): Int {
        return (price - mobItem.price).toInt()
    }

    fun getItemId(): Long {
        return itemId
    }

    fun getName(): String {
        return itemName
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    fun setPinned(pinned: Boolean) {
        this.pinned = pinned
    }

    /**
     * An empty imageUrlLarge is also the default when the key is absent, so in that case imageUrl
     * is shown.
     */
    fun getDisplayImageUrl(): String {
        if (imageUrlLarge.isEmpty()) return imageUrl
        return imageUrlLarge
    }

    override fun compareTo(other: Item): Int {
        return compareByPrice(other)
    }

    fun getPrice(): Long {
        return price
    }

    fun getAppId(): Int {
        return appId
    }

    fun getGrade(): String? {
        return grade
    }

    fun getDescriptions(): String {
        return descriptions
    }

    fun isTradable(): Boolean {
        return tradable
    }

    fun getTradeLockExpiration(): Long {
        return tradeLockExpiration
    }

    fun getDateAdded(): Long {
        return dateAdded
    }

    fun isSelected(): Boolean {
        return selected
    }

    fun isPinned(): Boolean {
        return pinned
    }

    /**
     * Strips any /330x192 size segment and appends the wanted size; for example, base/330x192
     * becomes base/110x64, and largeImageUrl rebuilds base/330x192.
     */
    val smallImageUrl: String
        get() = imageUrl.replace("/330x192", "") + "/110x64"

    val mediumImageUrl: String
        get() = imageUrl.replace("/330x192", "") + "/220x128"

    val largeImageUrl: String
        get() = imageUrl.replace("/330x192", "") + "/330x192"

    /**
     * Any appId other than the CS:GO one is treated as PUBG, both here and in gameName.
     */
    val buttonIcon: Int
        get() = if (appId == GameType.CSGO.getAppId()) R.drawable.button_csgo else R.drawable.button_pubg

    val gameName: String
        get() = if (appId == GameType.CSGO.getAppId()) "CS:GO" else "PUBG"

    val exterior: String
        get() {
            return try {
                itemName.substring(itemName.indexOf("(") + 1,itemName.indexOf(")"))
            } catch (e: Exception) {
                "No exterior"
            }
        }

    val baseName: String
        get() {
            return try {
                itemName.substring(0, itemName.indexOf("("))
            } catch (e: Exception) {
                itemName
            }
        }
}
