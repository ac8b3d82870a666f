/*
 * A horizontal banner strip of items backed by a lazily created adapter. setDataList replaces the
 * items. A click routes by followType: type 1 passes the item's follow value to
 * AppRouter.routeString, and type 2 treats it as a user id and opens that user with the current
 * access token. Other types do nothing, but every click is still tracked.
 */
package com.module.livepull.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.AppUtils as Tracker
import com.module.livepull.adapter.LiveListBannerAdapter
import res.R

class MainLiveRankBannerView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    private var inflatedView: View?  = null
    private var recyclerView: RecyclerView? = null

    /**
     * Created on first access, which happens in setupRecyclerView during init.
     */
    private val mAdapter by lazy { LiveListBannerAdapter() }

    init {
        // With a non-null root, inflate attaches the layout to this view and returns it, so the
        // lookup below searches this view's own children.
        inflatedView = inflate(context, R.layout.view_main_live_rank_banner, this)
        recyclerView = inflatedView?.findViewById(R.id.rank_banner_recycler_view);

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val layoutManager =
            LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
        recyclerView?.let {
            it.layoutManager = layoutManager
            it.adapter = mAdapter
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mAdapter.getItem(position)
            // followType decides how the follow field is read: as a route string for 1 and as a
            // user id for 2.
            when (data.followType) {
                1 -> {
                    val liveVo = data.follow
                    AppRouter.routeString(liveVo)
                }

                2 -> {
                    val userId = data.follow
                    // The access token is read at click time, so it reflects the user signed in at
                    // that moment.
                    val token = UserManager.getDefault().getAccessToken()
                    AppRouter.openFollowUser(userId, token)
                }
            }
            // Recorded for every click, including followType values that trigger no navigation.
            Tracker.track("banner_head_click")
        }
    }

    fun setDataList(dataList: List<LiveListBannerVo>) {
        // Replaces the whole list rather than appending to it.
        mAdapter.setList(dataList)
    }
}
