/*
 * Binds one giveaway to a list row. It fills in the item's name, exterior and image, then shows
 * either the end date or a countdown, and sets a state button. The giveaway's winner field is JSON
 * that is parsed into a Participant and compared with the user's invite code, so a win takes
 * priority over availability when the button state is chosen. Tapping the row or the button opens
 * the giveaway screen for the same giveaway.
 */
package com.sollaren.mobskin.giveaway

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.sollaren.mobskin.ResourceIds
import com.sollaren.mobskin.extensions.ViewUtils
import com.sollaren.mobskin.api.model.Giveaway
import com.sollaren.mobskin.utils.TimeFormatter
import com.sollaren.mobskin.roulette.Participant
import com.sollaren.skinbeast.R
import com.squareup.picasso.Picasso

class GiveawayViewHolder2(private val view: View, private val userInviteCode:String) : RecyclerView.ViewHolder(view) {

    private val gson = Gson()

    private fun openGiveawayActivity(giveaway: Giveaway) {
        // The row's context is cast to Activity, so the holder's views must be inflated from an
        // Activity context. The item image view is passed to the launch call along with the
        // giveaway.
        GiveawayActivity.launch(itemView.context as Activity, itemView.findViewById<ImageView>(ResourceIds.Id.itemImage), giveaway)
    }

    fun bindGiveaway(giveaway: Giveaway) {
        val item = giveaway.item
        itemView.findViewById<TextView>(ResourceIds.Id.itemName).text = item.baseName
        itemView.findViewById<TextView>(ResourceIds.Id.itemExterior).text = item.exterior
        Picasso.with(itemView.context).load(item.smallImageUrl).into(itemView.findViewById<ImageView>(ResourceIds.Id.itemImage))
        ViewUtils.applyFontAwesome(itemView.findViewById<TextView>(ResourceIds.Id.calendarIcon))
        // After the end time the row shows the end date. Before it, the row shows a countdown of
        // the remaining milliseconds: for example, an endTime 90,000 ms ahead passes 90000 to
        // formatCountdown.
        run {

            //Showed finish/end datetime
            itemView.findViewById<TextView>(ResourceIds.Id.endsOnText).text =
                    if (System.currentTimeMillis() > giveaway.endTime) "" + TimeFormatter.formatDateTime(giveaway.endTime)
                    else TimeFormatter.formatCountdown(itemView.context, giveaway.endTime - System.currentTimeMillis())
        }
        itemView.setOnClickListener { openGiveawayActivity(giveaway) }

        // Gson returns null for a null winner string, which the next check treats as no winner.
        val winInfo = gson.fromJson(giveaway.winner, Participant::class.java)
        if (winInfo != null && winInfo.invitationCode == (userInviteCode)) {
            //Показ состояния
            itemView.findViewById<Button>(ResourceIds.Id.giveawayStateButton).text = itemView.context.getString(R.string.rw_winner)
            itemView.findViewById<Button>(ResourceIds.Id.giveawayStateButton).setBackgroundResource(R.drawable.state_finished)
        } else {
            // This branch is reached when there is no winner or another user won, so availability
            // alone picks ended or check.
            if (!giveaway.available) { //the giveaway is ended
                itemView.findViewById<Button>(ResourceIds.Id.giveawayStateButton).text = itemView.context.getString(R.string.rw_ended)
                itemView.findViewById<Button>(ResourceIds.Id.giveawayStateButton).setBackgroundResource(R.drawable.state_canceled)
            } else {
                itemView.findViewById<Button>(ResourceIds.Id.giveawayStateButton).text = itemView.context.getString(R.string.rw_check)
                itemView.findViewById<Button>(ResourceIds.Id.giveawayStateButton).setBackgroundResource(R.drawable.state_pending)
            }

        }
        itemView.findViewById<Button>(ResourceIds.Id.giveawayStateButton).setOnClickListener { openGiveawayActivity(giveaway) }
    }

}
