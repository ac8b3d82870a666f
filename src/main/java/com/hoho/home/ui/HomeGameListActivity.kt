/*
 * Shows a list of games with a state view and opens the chosen game in a room panel. initData asks
 * HomeViewModel for the GAME_TYPE list and observes homeGames, turning success, emptiness and
 * errors into state-view states and adapter rows. initViews wires the adapter and a click handler
 * that builds the game url from the clicked item and passes it to HomeViewModel.openRoomPanel.
 */
package com.hoho.home.ui

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.ext.viewModel
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ClickUtils
import com.hoho.home.ui.adapter.HomeGameAdapter
import com.hoho.home.vm.HomeViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import app.ui.binding.RecyclerStateBinding
import res.R

/**
 * Display all the game's page
 */
@Route(path = "/game/home/list")
class HomeGameListActivity : BaseViewBindingActivity<RecyclerStateBinding>() {

    /**
     * This lazy value has no locking, so it must only be read from the main thread, as both of its
     * uses here are.
     */
    private val mAdapter: HomeGameAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        HomeGameAdapter()
    }

    private val viewModel: HomeViewModel by lazy {
        viewModel<HomeViewModel>()
    }

    override fun createBinding(): RecyclerStateBinding =
        RecyclerStateBinding.inflate(layoutInflater)

    override fun initData() {
        viewModel.requestHomeGameList(GAME_TYPE)
        viewModel.homeGames.observe(this) {

            // On success with null data, the state view stays at 0 and the adapter is left
            // unchanged. An empty list switches the state view to 2 and also leaves the adapter's
            // rows as they were.
            it.dispatchResultWithDefaults(
                onSuccess = { data ->
                    stateView?.setViewState(0)
                    data?.let { list ->
                        if (list.isEmpty()) {
                            stateView?.setViewState(2)
                        } else {
                            mAdapter.setList(list)
                        }
                    }
                },
                onError = { _, _ ->
                    stateView?.setViewState(3)
                },
            )


        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        showMessageDialog(if (AppUtils.isAlwaysEnabled()) "Tuktak Game" else "Papaya Game")
        mAdapter.setEmptyView(R.layout.layout_empty_view)
        mAdapter.setOnItemClickListener { _, view, position ->
            if (ClickUtils.isFastClick(view, 2000)) {
                return@setOnItemClickListener
            }
            val item = mAdapter.getItem(position)
            var gameUrl = item.url
            // games of this maker need the game id appended to their url
            if (item.gameMaker == GAME_MAKER_TYPE) {
                // For example, the url "play?x=1" with gameId 7 becomes "play?x=1&game_id=7".
                // Items from other makers keep their url unchanged.
                gameUrl += "&$GAME_ID_PARAM=${item.gameId}"
            }
            viewModel.openRoomPanel(
                activity = this,
                url = gameUrl,
                isHorizontal = true,
                roomId = 0,
                gameMaker = item.gameMaker
            )
        }
    }

    override fun usesBindingLayout(): Boolean = true

    companion object {
        const val GAME_TYPE = "2"
        const val GAME_MAKER_TYPE = 2
        const val GAME_ID_PARAM = "game_id"
    }
}
