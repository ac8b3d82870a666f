/*
 * Shows a bottom sheet for picking a live room background, fed by the room theme that
 * LiveViewModel loads. Each theme result updates the status labels and rebuilds the adapter list
 * as one leading action item followed by up to two background items: the current one and one
 * awaiting review. Taps on items are gated by the stored theme: a locked theme opens the purchase
 * dialog, while an unlocked one lets the user select a background or ask to upload a new one. A
 * refresh event on the live data bus re-requests the theme, so the list follows changes made
 * elsewhere.
 */
package com.module.livePush.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding6.ListTextBinding
import com.hoho.base.bus.LiveBgRefreshEvent
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.model.LiveBgVo
import com.hoho.base.model.LiveRoomThemeVo
import com.hoho.base.ui.dialog.BaseBindingBottomSheetDialog
import com.hoho.base.utils.TimeUtils
import com.hoho.base.utils.ToastUtils
import com.module.live.vm.LiveViewModel
import com.module.livePush.adapter.LiveBgAdapter
import com.jalvedex.R

class LiveBgSelectDialog : BaseBindingBottomSheetDialog<ListTextBinding>() {
    /**
     * Latest theme from the view model, read by the click handlers; it stays null until the first
     * successful result, and until then item taps do nothing.
     */
    private var theme: LiveRoomThemeVo? = null
    companion object {
        const val ARG_DATA = "data"

        fun newInstance() = LiveBgSelectDialog()
    }

    /**
     * Callbacks set by the host; each is optional and a null one is skipped with a safe call.
     */
    private var onBgSelected: ((String?) -> Unit)? = null
    private var onThemeChanged: ((LiveRoomThemeVo?) -> Unit)? = null
    private var onUnlockRequest: (() -> Unit)? = null

    private var adapter: LiveBgAdapter? = null

    private val liveViewModel by lazy {
        ViewModelProviders.of(this).get(LiveViewModel::class.java)
    }

    fun setOnUnlockRequestListener(listener: (() -> Unit)?) {
        onUnlockRequest = listener
    }

    fun setOnBgSelectedListener(listener: ((String?) -> Unit)?) {
        onBgSelected = listener
    }

    fun setOnThemeChangedListener(listener: ((LiveRoomThemeVo?) -> Unit)?) {
        onThemeChanged = listener
    }

    override fun onContentReady() {
        super.onContentReady()
        // The request is issued before the observer is attached; the result still arrives because
        // LiveData delivers its current value to a newly active observer.
        liveViewModel.getLiveRoomTheme()
        liveViewModel.roomTheme2.observe(this) { result ->
            dispatchResultWithDefaults(result, onSuccess = { data ->
                theme = data
                onThemeChanged?.invoke(data)
                if (data != null) {
                    if (data.isUnlock) {
                        binding.shapeText.text = getString(R.string.live_bg_action_unlocked)
                        binding.textOne.text = getString(R.string.live_bg_expire_time, TimeUtils.formatTime(data.backgroundExpireTime))
                    } else {
                        binding.shapeText.text = getString(R.string.live_bg_action_locked)
                        binding.textOne.text = ""
                    }
                }
                adapter?.theme = data
                // item type 2 is the leading action item, type 1 a background image
                val list = mutableListOf<LiveBgVo>()
                list.add(LiveBgVo(2))
                if (data?.background != null) {
                    // For example, a theme with both background and waitCheckBackground set yields
                    // three items: action, the in-use image, then the pending one.
                    list.add(LiveBgVo(1, data.background, isUse = data.isUse))
                }
                if (data?.waitCheckBackground != null) {
                    list.add(LiveBgVo(1, data.waitCheckBackground, isWaitCheck = true))
                }
                adapter?.setNewInstance(list)
            })
        }
        // Any refresh event just refetches the theme, which rebuilds the whole list through the
        // observer above.
        LiveDataBus.getDefault().with("LIVE_BG_DATA_CHANGE", LiveBgRefreshEvent::class.java).observe(this) {
            liveViewModel.getLiveRoomTheme()
        }
    }

    override fun initViews() {
        context?.also { context ->
            binding.recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = LiveBgAdapter()
            binding.recyclerView.adapter = adapter
            binding.shapeText.setOnClickListener {
                showBuyDialog()
            }
            // Clicks are ignored while theme is null; a locked theme sends every item tap to the
            // purchase dialog instead.
            adapter?.setOnItemClickListener { _, _, position ->
                if (theme != null) {
                    if (theme!!.isUnlock) {
                        val adapter = this.adapter ?: return@setOnItemClickListener
                        val data = adapter.data ?: return@setOnItemClickListener
                        val item = data[position] ?: return@setOnItemClickListener
                        when (item.itemType) {
                            1 -> {
                                // An image still under review cannot be selected.
                                if (item.isWaitCheck) {
                                    return@setOnItemClickListener
                                }
                                // Tapping the image already in use does nothing; otherwise it is
                                // marked in use, reported by URL, and only that row is redrawn.
                                if (!item.isUse) {
                                    item.isUse = true
                                    onBgSelected?.invoke(item.url)
                                    adapter.notifyItemChanged(position)
                                }
                            }
                            2 -> {
                                // The action item leads to an unlock request only when nothing is
                                // waiting for review.
                                checkPendingBackground(theme!!)
                            }
                        }
                    } else {
                        showBuyDialog()
                    }
                }

            }

        }

    }


    private fun checkPendingBackground(vo: LiveRoomThemeVo) {
        if (vo.waitCheckBackground.isNullOrEmpty()) {
            onUnlockRequest?.invoke()
        } else {
            ToastUtils.showResSafely(R.string.live_bg_pending_review)
        }
    }

    private fun showBuyDialog() {
        // Passes the current theme, which may still be null if no result has arrived yet.
        val buyDialog = BuyThemeDialog.FACTORY.create(theme)
        buyDialog.show3(childFragmentManager)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ListTextBinding {
        return ListTextBinding.inflate(inflater, container, false)
    }

    override fun isWrapContent(): Boolean = true
}
