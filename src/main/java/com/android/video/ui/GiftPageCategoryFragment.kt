package com.android.video.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.video.ui.adapter.GiftItemAdapter
import com.android.video.ui.dialog.GiftSendCallback
import com.android.video.vm.GiftViewModel
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.handleState
import com.hoho.base.model.GiftGivePostData
import com.hoho.base.model.GiftVo
import com.hoho.base.ui.widget.dialog.RechargeDialog

/**
 * One category page of LiveGiftDialog: the gifts of categoryId for the scene. A tap selects a gift
 * (posted on "GIFT_SELECT" and handed to the panel); send checks the panel's diamond balance
 * against price × number (short → recharge) and hands the post data to the panel.
 */
class GiftPageCategoryFragment : Fragment() {
    private val giftViewModel by lazy { ViewModelProviders.of(this)[GiftViewModel::class.java] }
    private var callback: GiftSendCallback? = null
    private val adapter = GiftItemAdapter { gift -> select(gift) }
    private var comboIndex = 0

    companion object {
        fun newInstance(categoryId: Int, scene: Int, magicMode: Boolean, callback: GiftSendCallback) =
            GiftPageCategoryFragment().also {
                it.callback = callback
                it.arguments = Bundle().apply {
                    putInt("CategoryId", categoryId); putInt("Scene", scene); putBoolean("Magic", magicMode)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            adapter = this@GiftPageCategoryFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val scene = requireArguments().getInt("Scene")
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
            select(adapter.data[position])
        }
        adapter.setSendGiftListener { gift, _, combo -> send(gift, scene, combo) }
        adapter.setCombEndListener { callback?.setLoading(it) }
        giftViewModel.giftVosLiveData.observe(viewLifecycleOwner) { res ->
            res.handleState({ gifts ->
                adapter.setList(gifts)
                gifts?.firstOrNull()?.let { select(it) }
            })
        }
        giftViewModel.requestGiftsByTypeId(requireArguments().getInt("CategoryId"), scene)
    }

    private fun select(gift: GiftVo) {
        LiveDataBus.getDefault().with("GIFT_SELECT", GiftVo::class.java).postValue(gift)
        callback?.onGiftSelected(gift, false)
    }

    private fun send(gift: GiftVo, scene: Int, combo: Boolean) {
        val panel = callback ?: return
        if (panel.diamondBalance < gift.price.toLong() * panel.selectedNumber) {
            RechargeDialog.newInstance().showForced(parentFragmentManager)
            return
        }
        val seats = panel.getSeats().filter { it.select }
        // The send's place in its row's combo (the rooms' combo count): 1 for a send from the row, one more for each combo send.
        comboIndex = if (combo) comboIndex + 1 else 1
        panel.sendGift(
            GiftGivePostData(
                presentId = gift.presentId, toUserIds = seats.mapNotNull { it.userId?.toLongOrNull() },
                micSeats = seats.map { it.index }, count = panel.selectedNumber, sceneType = scene
            ), comboIndex
        )
        // A send from the row (not from its combo) puts the row into its combo, so the panel reports a combo running
        // (setLoading(false)), and tells the panel it was sent: the room opens its combo when the panel closes.
        if (!combo) {
            panel.onGiftSelected(gift, true)
            adapter.notifySendGift()
        }
    }
}
