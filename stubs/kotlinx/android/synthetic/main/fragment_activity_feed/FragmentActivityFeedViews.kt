// Stand-in for the kotlinx.android.synthetic views of layout fragment_activity_feed (the compiler
// plugin that generated them no longer exists): each property finds its view by R.id in the
// fragment's view; progressBar, which the code null-checks, is null once the view is gone.
package kotlinx.android.synthetic.main.fragment_activity_feed

import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.sollaren.skinbeast.R

/**
 * These throw once the fragment's view is gone, where the plugin gives null.
 */
val Fragment.topEarnersTodayRecyclerView: RecyclerView get() = view!!.findViewById(R.id.topEarnersTodayRecyclerView)
val Fragment.topEarnersWeeklyRecyclerView: RecyclerView get() = view!!.findViewById(R.id.topEarnersWeeklyRecyclerView)
val Fragment.lastUsersTransactionsRecyclerView: RecyclerView get() = view!!.findViewById(R.id.lastUsersTransactionsRecyclerView)
val Fragment.swipeToRefresh: SwipeRefreshLayout get() = view!!.findViewById(R.id.swipeToRefresh)
val Fragment.activityFeedContentTransactions: LinearLayout get() = view!!.findViewById(R.id.activityFeedContentTransactions)
val Fragment.topEarnersTodayText: TextView get() = view!!.findViewById(R.id.topEarnersTodayText)
val Fragment.progressBar: View? get() = view?.findViewById(R.id.progressBar)
