/*
 * Lists roulette winners in a small row layout, handing each row the Roulette entry and the
 * injected remote user config to bind. Injection runs in the constructor, so the config is set
 * before any row binds. update swaps the whole list and redraws. Rows are unbound when they leave
 * the window.
 */
package com.sollaren.mobskin.roulette

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sollaren.mobskin.AppComponent
import com.sollaren.mobskin.MobSkinApplication
import com.sollaren.mobskin.api.model.Roulette
import com.sollaren.mobskin.user.RemoteConfig
import com.sollaren.skinbeast.R
import javax.inject.Inject

class RandomWinnerSmallAdapter(private val context: Context) : RecyclerView.Adapter<RandomWinnerSmallHolder>() {

    private var items: List<Roulette>? = null

    @Inject
    lateinit var mUserManager: RemoteConfig

    init {
        val component = (context.applicationContext as MobSkinApplication).component
        inject(component)
    }

    override fun getItemCount(): Int {
        // A null list, before the first update, counts as zero rows.
        return if (items != null) items!!.size else 0
    }

    fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun onBindViewHolder(holder: RandomWinnerSmallHolder, position: Int) {
        val item = items!![position]
        holder.bind(item, mUserManager)
    }

    /**
     * Every row uses one layout, so the view type is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, pos: Int): RandomWinnerSmallHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_random_winner_small, parent, false)
        return RandomWinnerSmallHolder(v)
    }

    override fun onViewDetachedFromWindow(holder: RandomWinnerSmallHolder?) {
        super.onViewDetachedFromWindow(holder)
        // Releases whatever the holder set up in bind once its row scrolls off screen.
        holder!!.unbind()
    }

    fun update(items: List<Roulette>) {
        this.items = items
        notifyDataSetChanged()
    }
}
