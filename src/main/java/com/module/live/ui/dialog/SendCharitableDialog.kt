/*
 * Bottom sheet for choosing a charitable red-packet setting, creating that packet on the server
 * for a room and then broadcasting it over IM. onContentReady reads the room id, attaches the
 * adapter, registers the observers and requests the setting list, whose first entry is
 * preselected. Tapping a row's select button moves the single selection and records its id in
 * selectedSettingId. The send button requests a packet with roomId and that id; a success becomes
 * an IM message, and the IM result shows the success tip and closes the sheet.
 */
package com.module.live.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import res.R
import app.log.Logger
import app.ui.binding5.ShapeListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hoho.base.BaseApp
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.base.model.LiveRoomRedPacketVo
import com.hoho.base.model.ViewShapeVo
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.dialog.BaseBindingBottomSheetDialog
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ToastUtils
import com.android.lib.utils.ScreenUtils
import com.module.live.dialog.ScrollTextDialog
import com.module.live.model.LiveMsgVo
import com.module.live.model.RedPacketSettingVo
import com.module.live.observer.LiveRoomListenerManager
import com.module.live.ui.adapter.RedPacketSettingAdapter
import com.module.live.vm.LiveImViewModel
import com.module.live.vm.RedPacketViewModel
import live.text.LiveMsgFactory

/**
 * 发慈善红包弹窗
 */
class SendCharitableDialog : BaseBindingBottomSheetDialog<ShapeListBinding>() {

    /**
     * Set in onContentReady; receives row click events for the select button.
     */
    var adapter: RedPacketSettingAdapter? = null
    /**
     * Stays 0 until onContentReady reads the arguments; used both for the packet request and for
     * the IM send.
     */
    var roomId: Long = 0
    /**
     * Refilled on every list result; the selection flags are toggled on these items in place
     * before the adapter redraws.
     */
    var settingList: MutableList<RedPacketSettingVo> = mutableListOf()

    // 当前选中的红包配置ID
    var selectedSettingId: Long = 0

    //红包功能
    val redPacketViewModel by viewModels<RedPacketViewModel>()
    // IM消息发送
    val mLiveImViewModel by lazy {
        // Built directly instead of through viewModels, so it exists only as a lazy property of
        // this dialog instance.
        LiveImViewModel()
    }
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ShapeListBinding {
        // Inflates with the fragment's own layoutInflater, so the passed inflater and container
        // are not used.
        return ShapeListBinding.inflate(layoutInflater)
    }

    override fun getDialogHeight(): Int {
        // Takes 65% of the screen height, e.g. a 2000 px screen gives a 1300 px sheet.
        return (ScreenUtils.instance.getScreenHeight(context) * 0.65f).toInt()
    }

    /**
     * A dim amount of 0 leaves the content behind the sheet undimmed.
     */
    override fun getDimAmount(): Float = 0f

    companion object {
        const val ROOM_ID_KEY = "RoomID"
        /**
         * Stores the room id under ROOM_ID_KEY, which onContentReady reads back.
         */
        fun newInstance(roomId: Long): SendCharitableDialog {
            val args = Bundle().apply {
                putLong(ROOM_ID_KEY, roomId)
            }
            return SendCharitableDialog().apply {
                arguments = args
            }
        }
    }

    override fun onContentReady() {
        super.onContentReady()
        // Bundle.getLong yields 0 when the key is absent, so roomId is then 0.
        arguments?.getLong(ROOM_ID_KEY)?.let {
            roomId = it
        }

        adapter = RedPacketSettingAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // 初始化观察者
        initObserve()

        // 获取红包配置列表
        redPacketViewModel.requestRedPacketList()

        // 添加按钮点击事件监听
        adapter?.addChildClickViewIds(R.id.btSelect)
        // Only btSelect is registered as a child click view, so this handler fires just for that
        // button.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            onSettingItemClick(adapter, view, position)
        }
    }

    /**
     * 配置项点击
     */
    private fun onSettingItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.btSelect -> {
                // 取消所有选中，选中当前项
                settingList.forEach { it.isSelect = false }
                // The position indexes settingList directly, so rows must keep the order given to
                // setList. Tapping row 2 clears every flag and sets only row 2's.
                settingList[position].isSelect = true
                // When the tapped item has no settingId, the flag moves but selectedSettingId
                // keeps its previous value.
                settingList[position].settingId?.let { selectedSettingId = it }
                // Two rows change state, so every row is redrawn.
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 初始化观察者
     */
    private fun initObserve() {
        // 观察红包配置列表
        redPacketViewModel.redPacketList.observe(this) { result ->
            result.dispatchResultWithClientErrorDefaults(onSuccess = {
                Logger.debug("mRedPacketListData----->$result")
                settingList.clear()
                it?.list?.let { list ->
                    settingList.addAll(list)
                    // Preselects the first entry, so confirming without tapping any row sends its
                    // id; an empty list leaves selectedSettingId unchanged.
                    if (settingList.isNotEmpty()) {
                        settingList[0].isSelect = true
                        settingList[0].settingId?.let { settingId -> selectedSettingId = settingId }
                    }
                    // Runs only when the response carries a list; a null list clears settingList
                    // without updating the adapter.
                    adapter?.setList(settingList)
                }
            })
        }

        // 观察红包发送
        redPacketViewModel.liveRoomRedPacket.observe(this) { result ->
            result.dispatchResultWithClientErrorDefaults(
                onSuccess = {
                    it?.let { redPacketVo ->
                        sendRedPacketMessage(redPacketVo)
                    }
                },
                onError = { code, message ->
                    message?.let {
                        // Any error message is toasted, and the sheet is dismissed afterwards
                        // whatever the code.
                        ToastUtils.showToast(message)
                    }
                    if (code == 508014) {
                        // Code 508014 additionally opens the recharge prompt before dismissal.
                        onNotEnoughTip()
                    }
                    dismiss()
                }
            )
        }

        // 观察 IM 消息发送结果
        mLiveImViewModel.messageResult.observe(this) { bean ->
            bean.result(
                success = { vo ->
                    Logger.debug("data-------->$vo")
                    vo?.let {
                        // Only red-packet messages reach the tip; any other code shows nothing and
                        // keeps the sheet open.
                        if (it.code == LiveMsgVo.MSG_TYPE_RED_PACKET) {
                            val redPacketVo = LiveMsgVo.getData(it.data) as LiveRoomRedPacketVo?
                            redPacketVo?.let { redPacket ->
                                BaseApp.getInstance().currentPresenter?.onRedPacketOpen(redPacket)
                                // The presenter and the room listeners are told about the packet
                                // before the success tip closes the sheet.
                                LiveRoomListenerManager.instance.onRedPacketSent(redPacket)
                            }
                            successTip()
                        }
                    }
                },
                error = { _, _ ->
                    successTip()
                }
            )
        }
    }

    /**
     * 发送红包消息到IM
     */
    private fun sendRedPacketMessage(redPacketVo: LiveRoomRedPacketVo) {
        val msg = LiveMsgFactory.newRedPacketMsg(redPacketVo)
        // Sends to the room id read from the arguments.
        mLiveImViewModel.sendMessage(roomId, msg)
    }

    override fun initViews() {
        //立即发送
        binding.shapeText.setOnClickListener {
            onConfirmClick(it)
        }
        //发放记录
        binding.titleText.setOnClickListener {
            onRecordClick(it)
        }
        //规则说明
        binding.iconImage.setOnClickListener {
            onRulesClick(it)
        }
    }



    /**
     * 确认按钮点击
     */
    private fun onConfirmClick(v: View) {
        // Records the chosen setting under "data" and the room under "RoomID" as
        // "sent_confirm_button" before the request goes out.
        val bundle = Bundle()
        bundle.putLong("data", selectedSettingId)
        bundle.putLong("RoomID", roomId)
        AppUtils.saveBundle("sent_confirm_button", bundle)
        // The outcome arrives through the liveRoomRedPacket observer.
        redPacketViewModel.requestRedPacket(roomId, selectedSettingId)
    }

    /**
     * 发放记录按钮点击
     */
    private fun onRecordClick(v: View) {
        AppRouter.routePath("/livePull/charitable/record")
    }

    /**
     * 规则说明按钮点击
     */
    private fun onRulesClick(v: View) {
        // 显示规则说明弹窗
        activity?.let {
            // Needs an attached activity; without one nothing is shown.
            ScrollTextDialog.newInstance().showForced(it.supportFragmentManager)
        }
    }

    /**
     * 关闭弹窗
     */
    private fun closeDialog() {
        dismiss()
    }

    /**
     * 显示发送成功提示弹窗
     */
    fun successTip() {
        // getString and requireActivity throw IllegalStateException once the fragment is detached;
        // the catch lets the dismiss below still run.
        try {
            TipDialog.factory.create()
                .setContent(getString(R.string.go_charitable_success))
                .withCloseButton(visibility = 8)
                .setRightShape(
                    ViewShapeVo(
                        height = ScreenUtils.instance.dpToPx(dp = 24f),
                        color = Color.parseColor("#FF3B80"),
                        colorEnd = Color.parseColor("#FF6868")
                    )
                )
                .createDialog(getString(R.string.go_charitable_it)) {
                    // Tapping the tip's button calls onLiveEnd on the current presenter, if there
                    // is one.
                    BaseApp.getInstance().currentPresenter?.onLiveEnd()
                    false
                }.showForced(requireActivity().supportFragmentManager)
        } catch (e: IllegalStateException) {
            // Fragment 未关联到 Activity，忽略
        }
        dismiss()
    }

    /**
     * 显示充值提示弹窗
     */
    fun onNotEnoughTip() {
        // Does not dismiss the sheet itself; the error observer does that after calling it.
        try {
            TipDialog.factory.create()
                .setContent(getString(R.string.go_charitable_recharge))
                .withCloseButton(visibility = 8)
                .setRightShape(
                    ViewShapeVo(
                        height = ScreenUtils.instance.dpToPx(dp = 24f),
                        color = Color.parseColor("#FF3B80"),
                        colorEnd = Color.parseColor("#FF6868")
                    )
                )
                .createDialog(getString(R.string.go_recharge)) {
                    // The recharge button hides the live view and then notifies the room listeners
                    // that recharge is needed.
                    BaseApp.getInstance().currentPresenter?.onLiveHide()
                    LiveRoomListenerManager.instance.onRechargeNeeded()
                    false
                }.showForced(requireActivity().supportFragmentManager)
        } catch (e: IllegalStateException) {
            // Fragment 未关联到 Activity，忽略
        }
    }
}
