/*
 * Shows recommended anchors in a three-column grid, all preselected, and lets the user toggle them
 * before following the chosen ones in one batch request. initData registers observers on
 * UserViewModel's recommendAnchorState and followBatchState and then requests the recommendations.
 * The anchors list is the shared state that the click handlers read and the adapter displays.
 * Every way out, whether skipping, a successful follow or a failed follow, opens the register
 * screen, posts true on the "register_success" bus channel and finishes.
 */
package com.hoho.user.ui

import user.adapter.RecommendAnchorAdapter
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.ext.logDebug
import com.hoho.base.model.RecommendAnchorVo
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.ToastUtils
import com.jalvedex.R
import com.hoho.user.vm.UserViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import app.ui.binding4.ListWithStatusBinding
import app.grid.GridSpacingDecoration
import app.core.AppUtils

@Route(path = "/user/main/skip")
class SkipActivity : BaseViewBindingActivity<ListWithStatusBinding>() {

    val adapter = RecommendAnchorAdapter()

    private val userViewModel: UserViewModel by lazy {
        ViewModelProviders.of(this).get(UserViewModel::class.java)
    }

    var anchors = mutableListOf<RecommendAnchorVo>()

    public override fun initView(savedInstanceState: Bundle?) {
        setViewState(0)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(3, AppUtils.dpToPxRounded(8f), AppUtils.dpToPxRounded(16f),
                AppUtils.dpToPxRounded(8f), includeEdge = true))

        binding.recyclerView.adapter = adapter

        adapter.setEmptyAndErrorView(R.id.emptyView, R.id.errorView)
        // position indexes anchors directly, so this relies on anchors and the adapter data having
        // the same order; both are filled from the same response.
        adapter.setOnItemClickListener { _, _, position ->
            anchors[position].choose = !anchors[position].choose
            adapter.notifyItemChanged(position)
        }

        // Skipping follows no one but leaves the screen the same way a finished follow request
        // does.
        binding.emptyButton.setOnClickListener {
            AppRouter.openActivityRegister(true)
            LiveDataBus.getDefault().with("register_success").value = true
            finish()
        }

        binding.shapeContainer.setOnClickListener {
            // Collects the userIds of anchors whose choose flag is set; if none are chosen, no
            // request is sent and the screen stays open.
            val userIds = mutableListOf<String>();
            val sel = mutableListOf<RecommendAnchorVo>();
            anchors.forEach {
                if (it.choose) {
                    sel.add(it)
                }
            }
            sel.forEach {
                userIds.add(it.userId)
            }
            if (userIds.size > 0) {
                userViewModel.requestFollowBatch(userIds)
            }
        }
    }

    override fun createBinding(): ListWithStatusBinding {
        return ListWithStatusBinding.inflate(layoutInflater)
    }

    public override fun initData() {
        super.initData()
        userViewModel.followBatchState.observe(this) {
            it.dispatchResultWithDefaults({
                AppRouter.openActivityRegister(true)
                LiveDataBus.getDefault().with("register_success").value = true
                finish()
            }) { code, message ->
                logDebug("code-------->" + code)
                if (message != null) {
                    ToastUtils.showMessage(message)
                }
                AppRouter.openActivityRegister(true)
                LiveDataBus.getDefault().with("register_success").value = true
                finish()
            }
        }
        userViewModel.recommendAnchorState.observe(this) {
            it.dispatchResultWithDefaults({
                anchors.run {
                    clear()
                    it?.let { vo ->
                        vo.forEach {
                            // Every returned anchor starts selected, so pressing the container
                            // without touching the grid follows all of them.
                            it.choose = true
                        }
                        addAll(vo)
                        adapter.setList(anchors)
                    }
                }
            })
        }
        // This is requested after both observers are registered, so the response is observed.
        userViewModel.requestRecommendAnchor()
    }

    override fun usesBindingLayout(): Boolean = true
}
