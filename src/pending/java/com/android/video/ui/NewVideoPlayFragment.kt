/*
 * Shows recommended videos in a vertical pager, with one item fragment per entry. Lazy load asks
 * the view model for page 1 of home recommendations. The homeVideoLiveData observer, set up in
 * initViews, builds a fresh adapter from each non-empty list. Created item fragments are kept by
 * position in itemFragments, so visibility changes can be forwarded 500 ms later, through the
 * main-thread handler, to the fragment on the current page. The handler exists only between
 * onViewReady and onDestroyView, so changes reported outside that window are not forwarded.
 */
package com.android.video.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.hoho.base.ext.dispatchPageResponseSingleWithDefaults
import com.hoho.base.ext.logDebug
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.ui.video.VideoDetailViewModel
import com.jalvedex.base.base.BaseTitleFragment
import app.ui.databinding.ConstraintViewPager2Binding

class NewVideoPlayFragment : BaseTitleFragment<ConstraintViewPager2Binding>() {
    val videoDetailViewModel: VideoDetailViewModel by lazy {
        ViewModelProviders.of(this)[VideoDetailViewModel::class.java]
    }
    private var handler: Handler? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ConstraintViewPager2Binding = ConstraintViewPager2Binding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        observeData()
    }

    private fun setupPager(list: List<VideoDetailVo>) {
        // Clearing the map before the new adapter is installed keeps fragments from an earlier
        // list from being found at the same positions.
        itemFragments.clear()
        binding.pager.apply {
            adapter = object : FragmentStateAdapter(this@NewVideoPlayFragment) {
                // The count follows the captured list, and only page 1 is ever requested, so the
                // pager never grows past the first response.
                override fun getItemCount(): Int = list.size


                override fun createFragment(position: Int): Fragment {
                    logDebug("createFragment-->$position")
                    // Records each created item fragment by position, so the one on screen can be
                    // looked up later rather than a neighbour created ahead of display.
                    val itemFragment = VideoPlayItemFragment.Factory.newInstance(list[position])
                    itemFragments[position] = itemFragment
                    // If the factory returns null, a blank Fragment is shown, and the map holds
                    // null for that position.
                    return itemFragment ?: Fragment()
                }

            }
        }
    }

    var currentItemFragment: VideoPlayItemFragment? = null

    /**
     * Keys are pager positions; values are nullable, matching what the factory can return.
     */
    private val itemFragments = HashMap<Int, VideoPlayItemFragment?>()

    override fun onViewReady(view: View?, savedState: Bundle?) {
        super.onViewReady(view, savedState)
        // Built here and cleared in onDestroyView, so handler is non-null only while the view
        // exists.
        handler = MainHandler(Looper.getMainLooper())
        binding.apply {
            pager.orientation = ViewPager2.ORIENTATION_VERTICAL
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        requestVideoList()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler?.apply {
            // Dropping pending runnables stops delayed forwarding from reading binding after the
            // view is gone.
            removeCallbacksAndMessages(null)
        }
        handler = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        logDebug("NewVideoPlayFragment--onHiddenChanged--->$hidden")
        // The current page is read only when the task runs, 500 ms later; if no fragment was
        // recorded at that position, nothing is forwarded.
        handler?.postDelayed({
            currentItemFragment = itemFragments[binding.pager.currentItem]
            currentItemFragment?.onHiddenChanged(hidden)
        }, 500)
    }

    override fun onPause() {
        super.onPause()
        logDebug("NewVideoPlayFragment--->onPause")
    }

    override fun onResume() {
        super.onResume()
        logDebug("NewVideoPlayFragment--->onResume")
    }

    override fun onStop() {
        super.onStop()
        logDebug("NewVideoPlayFragment--->onStop")
    }

    fun requestVideoList() {
        videoDetailViewModel.requestHomeVideoRecommend(1)
    }

    private fun observeData() {
        videoDetailViewModel.apply {
            homeVideoLiveData.observe(this@NewVideoPlayFragment, Observer {
                it.dispatchPageResponseSingleWithDefaults({
                    val list = it?.list
                    // A missing or empty list leaves the existing pager untouched.
                    if (list.isNullOrEmpty()) {
                        return@dispatchPageResponseSingleWithDefaults
                    }
                    setupPager(list)
                })
            })
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        logDebug("NewVideoPlayFragment--setUserVisibleHint--->$isVisibleToUser")
        // This uses the same deferred forwarding as onHiddenChanged, so a hint that arrives before
        // onViewReady is dropped because handler is still null.
        handler?.postDelayed({
            currentItemFragment = itemFragments[binding.pager.currentItem]
            currentItemFragment?.setUserVisibleHint(isVisibleToUser)
        }, 500)
    }

    /**
     * handleMessage only defers to the base class; the handler is used just for posted runnables.
     */
    class MainHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }
    }
}
