/*
 * Binds one giveaway to a list row: item name, exterior, image, a countdown, participant count,
 * entry bet and win chance. Tapping the row opens the giveaway detail screen, with the row's image
 * passed as the shared element.
 */
package com.sollaren.mobskin.giveaway

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sollaren.mobskin.ResourceIds.Id
import com.sollaren.mobskin.api.model.Giveaway
import com.sollaren.mobskin.extensions.applyIconFont
import com.sollaren.mobskin.utils.TimeFormatter
import com.squareup.picasso.Picasso

class GiveawayViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    private fun launchGiveawayDetail(item: Giveaway) {
        // itemView.context is cast to Activity, so the row must be inflated with an Activity
        // context, or the tap throws ClassCastException.
        GiveawayActivity.Launcher.launch(
                activity = itemView.context as Activity,
                sharedElement = itemView.findViewById<ImageView>(Id.itemImage),
                item = item
        )
    }

    fun bind(giveaway: Giveaway) {
        val item = giveaway.item
        itemView.findViewById<TextView>(Id.itemName).text = item.baseName
        itemView.findViewById<TextView>(Id.itemExterior).text = item.exterior
        Picasso.with(itemView.context)
                .load(item.getDisplayImageUrl())
                .into(itemView.findViewById<ImageView>(Id.itemImage))
        itemView.findViewById<TextView>(Id.calendarIcon).applyIconFont()
        itemView.findViewById<TextView>(Id.pointsIcon).applyIconFont()
        // The remaining time is taken from the wall clock at bind time and is not refreshed until
        // the row is bound again. For example, an endTime 90,000 ms ahead passes 90000, and a
        // giveaway that has already ended passes a negative value.
        itemView.findViewById<TextView>(Id.endsInText).text =
                TimeFormatter.formatCountdown(itemView.context, giveaway.endTime - System.currentTimeMillis())
        itemView.findViewById<TextView>(Id.participantsText).text = giveaway.participantCount.toString()
        itemView.findViewById<TextView>(Id.entryValue).text = giveaway.entryBet.toString()
        itemView.findViewById<TextView>(Id.winChance).text = giveaway.winChance
        // The listener is replaced on every bind, so a recycled row opens the giveaway it
        // currently shows.
        itemView.setOnClickListener { launchGiveawayDetail(giveaway) }
    }
}
