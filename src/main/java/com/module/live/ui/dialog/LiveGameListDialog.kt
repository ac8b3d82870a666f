/*
 * Shows a bottom-anchored, full-width list of live games fetched through LiveViewModel and opens
 * the picked game in a GameDialog. initData sets the empty-state label, requests games of type
 * GAME_TYPE and fills the adapter on each successful gameList result. bindViews attaches the
 * adapter and a click handler that reads the game's url, takes an optional height from its query
 * string, shows GameDialog in the host activity and dismisses this list.
 */
package com.module.live.ui.dialog

import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import databinding.RecyclerListBinding
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.utils.AppUtils
import com.module.live.ui.adapter.LiveGameAdapter
import com.module.live.vm.LiveViewModel

class LiveGameListDialog : BaseDialog<RecyclerListBinding>() {
    private val viewModel by lazy { ViewModelProviders.of(this).get(LiveViewModel::class.java) }
    private val mAdapter by lazy { LiveGameAdapter() }

    companion object {
        fun newInstance(): LiveGameListDialog = LiveGameListDialog()
        /**
         * Query parameter name read from a game url to size the GameDialog.
         */
        const val HEIGHT = "height"

        /**
         * Type value sent with requestLiveGameList.
         */
        const val GAME_TYPE = "1"
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerListBinding = RecyclerListBinding.inflate(layoutInflater)

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initData() {
        // The label shown with an empty list depends on the AppUtils.isAlwaysEnabled() flag.
        binding.emptyText.text = if (AppUtils.isAlwaysEnabled()) "Tuktak Game" else "Papaya Game"
        viewModel.requestLiveGameList(GAME_TYPE)
        viewModel.gameList.observe(this) {
            it.dispatchResult(onSuccess = { list ->
                mAdapter.setList(list)
            })
        }
    }

    override fun bindViews() {
        binding.listView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.getItem(position)
            activity?.also { activity ->
                data.url?.also { url ->
                    val height = Uri.parse(url).getQueryParameter(HEIGHT)?.toInt()
                    // The second argument is true only when data.screen equals 2.
                    GameDialog.newInstance(url, data.screen == 2, height, data.gameMaker)
                        .show(activity.supportFragmentManager, LiveGameListDialog::class.java.simpleName)
                    // Reached only when both an activity and a url exist; otherwise the click does
                    // nothing and this list stays open.
                    dismiss()
                }
            }
        }
    }
}
