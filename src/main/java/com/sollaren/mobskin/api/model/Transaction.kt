/*
 * Models a trade record parsed from JSON and turns its numeric status into localized status text,
 * dialog text and an icon. StatusCodes exposes the companion's codes 0 to 4, and every status
 * check in the class goes through the shared statusCodes instance. The item name is split into
 * base name and exterior the same way as on Item. Transactions sort by trade URL with line breaks
 * removed.
 */
package com.sollaren.mobskin.api.model

import android.content.Context
import android.util.Log
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sollaren.skinbeast.R
import java.io.Serializable

class Transaction : Serializable, Comparable<Transaction> {
    @SerializedName("id")
    @Expose
    private var transactionId: Long = 0

    @SerializedName("message")
    @Expose
    private var message: String? = null

    @SerializedName("cost")
    @Expose
    private var cost: Long = 0

    @SerializedName("date")
    @Expose
    private var date: Long = 0

    @SerializedName("status")
    @Expose
    private var status: Int = 0

    @SerializedName("user")
    @Expose
    private var user: String = ""

    @SerializedName("tradeUrl")
    @Expose
    private var tradeUrl: String = ""

    @SerializedName("itemImage")
    @Expose
    private var itemImage: String = ""

    @SerializedName("itemName")
    @Expose
    private var itemName: String = ""

    @SerializedName("refundAvailable")
    @Expose
    private var refundAvailable: Boolean = true

    @SerializedName("bot")
    @Expose
    private var bot: String = ""

    val id: Long
        get() = transactionId

    fun compareByTradeUrl(mobTransaction: Transaction): Int {
        // Logs both cleaned URLs on every comparison, so sorting a list writes one debug line per
        // comparison.
        Log.d("Compare", "Comparing items: $cleanTradeUrl ${mobTransaction.cleanTradeUrl}")
        return cleanTradeUrl.compareTo(mobTransaction.cleanTradeUrl)
    }

    fun getStatusText(context: Context): String {
        // Checks codes 0, 1, 2 and 4 in turn; code 3 and any unknown value fall through to the
        // refund string.
        return when {
            status == statusCodes.pending() -> context.getString(R.string.state_pending)
            status == statusCodes.finished() -> context.getString(R.string.state_finished)
            status == statusCodes.canceled() -> context.getString(R.string.state_canceled)
            status == statusCodes.suspicious() -> context.getString(R.string.state_suspicious)
            else -> context.getString(R.string.state_refund)
        }
    }

    val cleanTradeUrl: String
        get() = tradeUrl.replace("\n", "")

    fun getDialogText(context: Context): String {
        // Code 4 is not matched here, so suspicious transactions show the refund text, as code 3
        // and unknown codes do; canceled text gets message appended on a new line.
        return when {
            status == statusCodes.pending() -> context.getString(R.string.exchange_dialog_item_info)
            status == statusCodes.finished() -> context.getString(R.string.exchange_state_finished)
            status == statusCodes.canceled() -> context.getString(R.string.exchange_state_canceled) + "\n" + message
            else -> context.getString(R.string.exchange_state_refund)
        }
    }

    fun getItemImage(): String {
        return itemImage
    }

    fun getRefundText(context: Context): String {
        // refundAvailable defaults to true, so a JSON record without the key shows the refund
        // description.
        if (!refundAvailable)
            return context.getString(R.string.exchange_refund_not_available)
        return context.getString(R.string.exchange_refund_description)
    }

    override fun compareTo(other: Transaction): Int {
        return compareByTradeUrl(other)
    }

    fun getCost(): Long {
        return cost
    }

    fun getDate(): Long {
        return date
    }

    fun isRefundAvailable(): Boolean {
        return refundAvailable
    }

    val itemBaseName: String
        get() {
            // Text before the first '(', or the whole name when there is no '(', because
            // substring(0, -1) throws.
            return try {
                itemName.substring(0, itemName.indexOf("("))
            } catch (e: Exception) {
                itemName
            }
        }

    val itemExterior: String
        get() {
            // Text between the first '(' and the first ')'; a missing ')' or a ')' that comes
            // before '(' makes substring throw, which returns No exterior.
            return try {
                itemName.substring(itemName.indexOf("(") + 1,itemName.indexOf(")"))
            } catch (e: Exception) {
                "No exterior"
            }
        }

    val statusIcon: Int
        get() {
            // Codes 3 and 4 and unknown values share the refund icon.
            return when {
                status == statusCodes.pending() -> R.drawable.state_pending
                status == statusCodes.finished() -> R.drawable.state_finished
                status == statusCodes.canceled() -> R.drawable.state_canceled
                else -> R.drawable.state_refund
            }
        }

    val isFinished: Boolean
        get() = status == statusCodes.finished()

    /**
     * Only canceled transactions (code 2) count as refundable; refundAvailable is not consulted.
     */
    val isRefundable: Boolean
        get() = status == statusCodes.canceled()

    /**
     * Reads the companion's private vars, so every instance returns the same shared values.
     */
    class StatusCodes {
        fun pending(): Int {
            return pendingStatus
        }

        fun finished(): Int {
            return finishedStatus
        }

        fun canceled(): Int {
            return canceledStatus
        }

        fun suspicious(): Int {
            return suspiciousState
        }
    }

    companion object {

        /**
         * Single shared instance through which all status checks in this class read their codes.
         */
        val statusCodes = StatusCodes()

        private var pendingStatus: Int = 0
        private var finishedStatus: Int = 1
        private var canceledStatus: Int = 2
        private var refundStatus: Int = 3
        private var suspiciousState: Int = 4
    }
}
