/*
 * Shows a tabbed friend list: a ViewPager of cached MsgFriendTabListFragment pages bound to a
 * MagicIndicator tab strip whose titles come from a string array. Taps on the strip and page
 * swipes both go through onItemSelected, which moves the pager and pushes a reversed tab index
 * into the shared FriendShipViewModel. parseArguments relies on initView having already set the
 * views and the starting position.
 */
package com.hoho.msg.ui

import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.navigator.GradientTitleAdapter
import app.navigator.RoundTabAdapter
import com.hoho.base.ext.addOnPageSelectedListener
import com.hoho.base.ext.bindCustomTitleViewPager
import com.hoho.base.ui.BaseFragment
import com.hoho.base.ui.navigator.MagicIndicator
import com.hoho.msg.R
import com.hoho.msg.vm.FriendShipViewModel

class MsgFriendListFragment: BaseFragment(),
    GradientTitleAdapter.GradientItemListener {
	private val friendShipViewModel by lazy {
		// Scoped to the activity, so fragments of the same activity share this instance;
		// activity!! throws if the fragment is not attached.
		ViewModelProviders.of(activity!!).get(FriendShipViewModel::class.java)
	}
	private lateinit var magicIndicator: MagicIndicator
	private lateinit var viewPager: ViewPager
	/**
	 * Becomes null when no arguments are set; every use falls back to 0.
	 */
	private var position: Int? = 0
	private val fragmentCache = SparseArray<Fragment>()
	companion object Factory {
		fun newInstance(position: Int) = MsgFriendListFragment().also {Fragment->
			Fragment.arguments = Bundle().apply {
				putInt("position", position)
			}
		}
	}
	private fun setupTabs() {
		val tabs = resources.getStringArray(R.array.friend_tabs).toList()

		magicIndicator.bindCustomTitleViewPager(
			context = requireContext(),
			tabs = tabs,
			pager = viewPager, listener = object : GradientTitleAdapter.GradientItemListener{
				override fun onItemSelected(index: Int) {
					viewPager.setCurrentItem(index)
				}
			},
			R.color.friend_tab_title_normal,
			R.color.friend_tab_title_selected,
			isDrawBalloonPointer = true,
			balloonPointerColors = intArrayOf(
				Color.parseColor("#7F50FA"),
				Color.parseColor("#7F50FA")
			),
			indicatorTypeface = "font/roboto_medium.ttf"
		)
		viewPager.offscreenPageLimit = 3
		viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager){
			override fun getCount(): Int = tabs.size
			override fun getItem(position: Int): Fragment {
				return when(position){
					// Pages 0, 1 and 2 are created with 3, 2 and 1, the same reversed mapping as
					// onItemSelected; the cache makes getItem return the same instance on later
					// calls.
					0 -> fragmentCache.get(0)?:MsgFriendTabListFragment.newInstance(3).also { fragmentCache.put(position,it) }
					1 -> fragmentCache.get(1)?:MsgFriendTabListFragment.newInstance(2).also { fragmentCache.put(position,it) }
					2 -> fragmentCache.get(2)?:MsgFriendTabListFragment.newInstance(1).also { fragmentCache.put(position,it) }
					else -> Fragment()
				}
			}
		}
		// Routing swipes through onItemSelected keeps the view model's tab index in step with the
		// visible page.
		viewPager.addOnPageSelectedListener {
			onItemSelected(it)
		}

		viewPager.setCurrentItem(position?:0)
		magicIndicator.navigator?.onPageSelected(position?:0)
	}

	override fun onItemSelected(index: Int) {
		 viewPager.setCurrentItem(index)
		// Tab positions map to the view model's tab indices in reverse order
		when(index){
			0 -> friendShipViewModel.setTabIndex(3)
			1 -> friendShipViewModel.setTabIndex(2)
			2 -> friendShipViewModel.setTabIndex(1)
		}
	}

	override fun getLayoutResId(): Int {
		return R.layout.fragment_msg_friend_list
	}
	override fun onActivityReady() {
	}

	override fun parseArguments(bundle: Bundle?) {
		// Overwritten at once by onItemSelected below, e.g. a starting position of 0 leaves the
		// index at 3.
		friendShipViewModel.setTabIndex(1)
		setupTabs()
		onItemSelected(position?:0)
	}
	override fun initView() {
		magicIndicator = mFragmentView.findViewById(R.id.mi_friend_tab_indicator)
		viewPager = mFragmentView.findViewById(R.id.vp_friend_tab)
		position = arguments?.getInt("position")
	}

	override fun onDestroy() {
		super.onDestroy()
		for (index in 0..fragmentCache.size()){
			fragmentCache.put(index,null)
		}
		// Drops the cached pages so they are not held after the fragment is destroyed.
		fragmentCache.clear()
	}
}
