/*
 * Backs a four-page pager with a fixed fragment array, filled once per adapter from each fragment
 * class's companion accessor. The array order sets the page positions, with items at 0 and the
 * activity feed at 3.
 */
package com.sollaren.mobskin;

import android.support.v4.app.Fragment;

import com.sollaren.mobskin.earn.EarnFragment;
import com.sollaren.mobskin.feed.ActivityFeedFragment;
import com.sollaren.mobskin.items.ItemsFragment;
import com.sollaren.mobskin.user.UserFragment;
import android.support.v4.app.FragmentPagerAdapter;

public class MainPagerAdapter extends FragmentPagerAdapter {
	private final Fragment[] fragments = new Fragment[]{
				ItemsFragment.Companion.getOrCreateInstance(),
				UserFragment.Companion.getOrCreate(),
				EarnFragment.Companion.getInstance(),
				ActivityFeedFragment.Companion.instance()
	};

	public MainPagerAdapter(android.support.v4.app.FragmentManager fm) {
		super(fm);
	}

	// page fragment at the given position
	@Override
	public Fragment getItem(int position) {
		// Positions outside 0 to 3 would throw ArrayIndexOutOfBoundsException; the pager asks only
		// for positions below getCount().
		return fragments[position];
	}

	// number of pages
	@Override
	public int getCount() {
		return fragments.length;
	}
}
