/*
 * Bottom-anchored dialog for picking a gift from tabbed categories and sending it in one of three
 * ways: a view-model request, a caller-supplied listener, or an IM message. Categories come from a
 * cached JSON string or from GiftViewModel, and splitGiftTypes divides them into normal and
 * special lists that feed GiftPagerAdapter and two tab indicators. The fluent with* setters store
 * plain fields, and bindViews reads them when it lays out the views, so they must be set before
 * the dialog is shown. In a voice scene, a seat list passed to withVoiceScene and refreshed by
 * "micListChange" bus events drives a horizontal seat picker, and its selection decides who
 * receives the gift. Wallet balance, level info, category and send results arrive through LiveData
 * observers that setupViews registers with the dialog as lifecycle owner.
 */
package com.android.video.ui.dialog

import com.module.livePush.ui.activity.GiftTypeListType
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.jalvedex.R
import app.message.MessageVoUtil
import app.ui.databinding.MagicIndicatorPageBinding
import com.android.video.ui.GifPageItem2Fragment
import com.android.video.ui.adapter.VoiceRoomSeatAdapter
import com.android.video.vm.GiftViewModel
import com.android.video.vm.SelectedGiftViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.bus.VoiceMicListEvent
import com.hoho.base.ext.bindTitleAndIndicator
import com.hoho.base.ext.createLinePagerIndicator
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.base.ext.logDebug
import com.hoho.base.model.GiftGiveResultVo
import com.hoho.base.model.GiftTypeVo
import com.hoho.base.model.GiftVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.VoiceRoomSeatVo
import com.hoho.base.model.WalletVo
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.NetResponseFactory
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.ui.widget.GiftFloatLayout
import com.hoho.base.ui.widget.dialog.RechargeDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.MmkvStore
import com.hoho.base.utils.GsonUtils
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.base.utils.ToastUtils
import com.hoho.net.ApiResult
import com.hoho.yy.im.chat.ImChatManager
import java.lang.ref.WeakReference
import com.google.gson.reflect.TypeToken

/**
 * 赠送礼物弹窗
 */
class GiftDialog : BaseDialog<MagicIndicatorPageBinding>() {
    /**
     * Page count and titles come straight from the given list, and a null list gives zero pages.
     * The constant 1 is the androidx behaviour flag that lets only the current page fragment reach
     * the resumed state.
     */
    inner class GiftPagerAdapter(var giftTypes: List<GiftTypeVo>?) :
        FragmentStatePagerAdapter(childFragmentManager, 1) {
        override fun getCount(): Int {
            return giftTypes?.size ?: 0
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return giftTypes?.get(position)?.name
        }

        override fun getItem(position: Int): Fragment {
            // A missing entry falls back to category id 0, the same id that splitGiftTypes uses to
            // mark special categories.
            val id = giftTypes?.get(position)?.categoryId ?: 0
            return GifPageItem2Fragment.newInstance(id)
        }
    }

    /**
     * Single-method callback, so callers can pass a lambda; setOnGiftGiveListener and
     * setOnWalletListener adapt the named interfaces onto these.
     */
    fun interface GiveResultListener {
        fun onGiveResult(giftGiveResultVo: GiftGiveResultVo)
    }

    fun interface WalletListener {
        fun onWalletUpdated(walletVo: WalletVo?)
    }

    interface DialogLifecycleListener {
        fun onResumed()
        fun onDismissed()
    }

    /**
     * Used only in paid mode outside a voice scene; onClickGiveGift passes the current page's
     * category id with the gift.
     */
    interface SendGiftListener {
        /**
         * @param isSpecialTab 是否为特殊标签页
         */
        fun clickSendGift(gift: GiftVo, categoryId: Int = 0, isSpecialTab: Boolean = false)
    }

    /**
     * Used in paid voice-scene sends, and also notified on resume and dismissal next to
     * lifecycleListener.
     */
    interface VoiceGiftListener {
        /**
         * isSpecialTab 是否为特殊标签页
         */
        fun clickSendVoiceGif(
            gift: GiftVo, targetUserIds: MutableList<Long>,
            seatList: MutableList<Int>, isSpecialTab: Boolean = false
        )

        fun onResumed()
        fun onDismissed()
    }

    /**
     * True while the pager shows specialGiftTypes instead of giftTypes. It is passed along with
     * every send, and in paid mode it skips the balance check.
     */
    var isSpecialTab: Boolean = false
    var giftAdapter: VoiceRoomSeatAdapter? = null
    /**
     * Kept in step by the page-change listener from bindViews and used to look up the current
     * category id when sending.
     */
    var currentPage = 0;

    /**
     * Inflates with the fragment's own layoutInflater and no parent container; the passed inflater
     * and container are not used.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MagicIndicatorPageBinding = MagicIndicatorPageBinding.inflate(layoutInflater)
    /**
     * Clears the cached bundle under this key, then opens the grade web page with the current
     * access token.
     */
    private fun onLevelClick(view: View){
        AppUtils.removeCachedBundle("Gift_popbox_level")
        AppRouter.openWebPage(AppUtils.getGradeUrl(), UserManager.default.accessToken)
    }
    /**
     * Caches the categories before building the tabs. cacheGiftCategories only writes when
     * setupViews found no cached string, so a server response is stored only on the first load.
     */
    private fun handleGiftTypes(result: ApiResult<List<GiftTypeVo>>?){
        NetResponseFactory.adapterUiFromResponseSingle(result, {
            cacheGiftCategories(it)
            addTabAdapter(it)
        })
    }
    /**
     * onStart sets isSending, which onClickGiveGift checks to ignore repeat taps, and the success,
     * error and end callbacks all clear it. On success, each result that carries a gift gets the
     * sender's portrait and giftCount stamped on it and is shown in floatLayout. Every result
     * item, with or without a gift, goes to giveResultListener, and then the wallet balance is
     * requested again.
     */
    private fun handleGiftSend(res: ApiResult<List<GiftGiveResultVo>>?){
        NetResponseFactory.adapterUiFromResponseSingleWithClientError(
            res,
            onSuccess = { values ->
                values?.forEach { item ->
                    item.gift?.let {
                        it.targetAvatar = UserManager.default.userVo?.portrait.toString()
                        it.count = giftCount
                        floatLayout?.showGift(it)
                    }
                    giveResultListener?.onGiveResult(item)
                }
                giftViewModel.requestWalletBalance()
                isSending = false
            },
            onError = { code, msg ->
                isSending = false
                if (code?.equals(508014) == true) {
                    // For error code 508014, a recharge dialog is also opened when the dialog has
                    // an activity. The server message is toasted in both branches.
                    activity?.let { use ->
                        val dialog = RechargeDialog.newInstance()
                        dialog.showForced(use.supportFragmentManager)
                    }
                    ToastUtils.showSafely(msg.toString())
                } else {
                    ToastUtils.showSafely(msg.toString())
                }
            },
            onEnd = { code, msg ->
                isSending = false
            },
            onStart = { isSending = true }
        )
    }
    /**
     * Stores the diamond balance that onClickGiveGift compares against gift prices; a null wallet
     * or null diamond becomes 0. The balance is then shown formatted, with levelText's click
     * listener removed and timeText's visibility following showRecharge.
     */
    private fun handleWalletResult(res: ApiResult<WalletVo>?){
        NetResponseFactory.adapterUiFromResponseSingle(res, {
            walletListener?.onWalletUpdated(it)
            diamondBalance = it?.diamond ?: 0L
            binding.levelText.text = NumberFormatUtils.formatCountWithSuffix(diamondBalance)
            val drawable = resources.getDrawable(R.drawable.r7)
            // setCompoundDrawables draws a drawable only within its bounds, so without setBounds
            // the icon would have zero size.
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }
            binding.levelText.setOnClickListener(null)
            binding.levelText.setCompoundDrawables(drawable, null, null, null)
            binding.timeText.visibility = if (showRecharge) View.VISIBLE else View.GONE
        })
    }

    /**
     * Binds seatList to a horizontal seat picker and syncs the select-all icon. An
     * IllegalStateException, such as requireContext on a detached fragment, dismisses the dialog
     * instead of propagating.
     */
    private fun setupAdapter(){
        try {
            giftAdapter = VoiceRoomSeatAdapter()
            binding.listView.adapter = giftAdapter
            binding.listView.layoutManager  = LinearLayoutManager(requireContext() , LinearLayoutManager.HORIZONTAL, false)
            giftAdapter?.addChildClickViewIds(R.id.micSeat)
            giftAdapter?.setOnItemChildClickListener { adapter, view, position ->
                onSeatSelected(adapter, view, position)
            }
            giftAdapter?.setList(seatList)
            refreshSelectAllState()
        }catch (e: IllegalStateException){
            dismiss()
        }
    }
    /**
     * Flips the tapped seat's select flag and writes it back with setData so only that row
     * rebinds. It then recomputes whether every seat is selected.
     */
    private fun onSeatSelected(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        when(view.id){
            R.id.micSeat->{
                giftAdapter?.let { seatAdapter ->
                    val seat = seatAdapter.data[position] as VoiceRoomSeatVo
                    seat.select = !seat.select
                    seatAdapter.setData(position, seat)
                    refreshSelectAllState()
                }
            }
        }
    }
    /**
     * Ignored before bindViews, after onDestroyView and outside a voice scene. Each incoming seat
     * takes the select flag of the old seat with the same userId, then seatList is replaced and
     * index 0 is forced selected. Example: old list [A selected, B unselected], incoming [B, C]: B
     * gets false, C keeps its own flag, then B at index 0 becomes true.
     */
    private fun updateSeatList(list: List<VoiceRoomSeatVo>){
        if(!isAttached){
            return
        }
        if(!isVoiceScene){
            return
        }
        list.forEach{seat->
            seatList.forEach{
                if(seat.userId == it.userId){
                    seat.select = it.select
                }
            }
        }
        // seatList is the very list given to withVoiceScene, so clearing and refilling it changes
        // the caller's list too.
        seatList.clear()
        seatList.addAll(list)
        if(seatList.size > 0){
            seatList[0].select = true
        }
        giftAdapter?.setList(seatList)
    }
    /**
     * Created on first access and scoped to this dialog, so wallet, level and send results belong
     * to this dialog only.
     */
    private val giftViewModelLazy = lazy { ViewModelProviders.of(this).get(GiftViewModel::class.java) }
    private val giftViewModel: GiftViewModel
        get() = giftViewModelLazy.value

    /**
     * Activity-scoped, so every fragment in the same activity gets the same instance and the same
     * exposedGift.
     */
    private val activityViewModelLazy = activityViewModels<SelectedGiftViewModel>()
    private val selectedGiftViewModel: SelectedGiftViewModel
        get() = activityViewModelLazy.value
    /**
     * Null data does nothing. The main indicator is bound to viewPager with tabNames, which holds
     * only normal category names. The mask indicator is bound with no pager, and its tab callback
     * returns to normal mode. A separate line indicator object is built for each indicator.
     */
    private fun addTabAdapter(data: List<GiftTypeVo>?) {
        data?.let{
            splitGiftTypes(it)
            var linePagerIndicator = createLinePagerIndicator(
                requireContext(),
                2f,
                15f,
                1.5f,
                R.color.h2
            )
            binding.GifIndicator.bindTitleAndIndicator(
                requireContext(),
                tabNames,
                binding.viewPager,
                R.color.t4,
                R.color.p4,
                15f,
                linePagerIndicator
            )

            linePagerIndicator = createLinePagerIndicator(
                requireContext(),
                2f,
                15f,
                1.5f,
                R.color.t9
            )
            binding.GifMaskIndicator.bindTitleAndIndicator(
                requireContext(),
                tabNames,
                null,
                R.color.t4,
                R.color.t4,
                15f,
                linePagerIndicator
            ) {
                // `it` is the tapped tab index. This reverses the special-tab branch of onClick.
                // The adapter is rebuilt from giftTypes before setCurrentItem so that the index
                // refers to the normal list.
                isSpecialTab = false
                binding.leftIcon.setImageResource(R.drawable.i8)
                binding.GifIndicator.visibility = View.VISIBLE
                binding.rightIcon.visibility = View.INVISIBLE
                binding.GifMaskIndicator.visibility = View.GONE
                pagerAdapter = GiftPagerAdapter(giftTypes)
                binding.viewPager.adapter = pagerAdapter
                binding.viewPager.setCurrentItem(it)
            }
            logDebug("GifData--->" + giftTypes.size)
            // The pager starts on normal categories; special ones appear only after the switch in
            // onClick.
            pagerAdapter = GiftPagerAdapter(giftTypes)
            binding.viewPager.adapter = pagerAdapter
        }
    }

    /**
     * A readable cached JSON list builds the tabs without any category request. A parse failure or
     * an empty cache triggers a request instead, with the anchor flag true only in anchor mode
     * with scene 11.
     */
    override fun setupViews() {
        gifCategoryCache = MmkvStore.getString("GifCategory")
        if (!gifCategoryCache.isNullOrEmpty()) {
            try {
                val type = GiftTypeListType().type
                addTabAdapter(GsonUtils.gson.fromJson(gifCategoryCache, type))
            } catch (e: Exception) {
                // 缓存有问题，重新获取
                giftViewModel.requestGiftTypes(AppUtils.isAnchorMode() && scene == 11, scene)
            }
        } else {
            // 第一次进入或缓存为空，获取礼物分类并缓存
            giftViewModel.requestGiftTypes(AppUtils.isAnchorMode() && scene == 11, scene)
        }
        val model = giftViewModel
        model.requestWalletBalance()
        model.giftTypesLiveData.observe(this) {
            handleGiftTypes(it)
        }
        model.giftGiveResultLiveData.observe(this){
            handleGiftSend(it)
        }

        model.walletBalanceLiveData.observe(this){
            handleWalletResult(it)
        }
        // 订阅seatList更新的消息
        val seatListUpdate = LiveDataBus.default.with("micListChange", VoiceMicListEvent::class.java)
        // Each bus event goes through updateSeatList, which drops it unless the dialog is attached
        // and in a voice scene.
        seatListUpdate.observe(this) {
            val list = it.list
            updateSeatList(list)
        }
        // Shows the level, the missing experience and the progress. Any exception while converting
        // expRate is swallowed, leaving the bar unchanged.
        model.levelInfoLiveData.observe(this){
            it.dispatchResultWithClientErrorDefaults(
                onSuccess = { levelinfo->
                    levelinfo?.let {
                        binding.label.text = "LV" + it.level.level
                        binding.titleText.text = "Need EXP:" + it.diffExp
                        try {
                            binding.loadingBar.progress = it.expRate.toInt()
                        } catch (e: Exception) {
                        }
                    }
                }
            )
        }

        binding.backButton.setOnClickListener{
            onLevelClick(it)
        }
        val acModel = selectedGiftViewModel
        // The latest exposed gift becomes selectedGift, which both send paths read, and its exp is
        // shown in the subtitle.
        acModel.exposedGift.observe(this){
            binding.subtitleText.text = "Sent gift + " + it?.exp + "EXP"
            selectedGift = it
        }

        model.requestLevelInfo(2)
    }

    /**
     * A missing scene key falls back to DEFAULT_SCENE 0, while a dialog without arguments keeps
     * the field's initial 1. Setting isAttached lets bus updates reach the seat list. The seat
     * picker is built only in a voice scene with at least one seat; otherwise bottomLayout is
     * hidden.
     */
    override fun bindViews() {
        arguments?.let {
            scene = it.getInt(ARG_SCENE, DEFAULT_SCENE)
        }
        isAttached = true
        if(isVoiceScene) {
            if(seatList.size > 0) {
                setupAdapter()
            }
            else{
                binding.bottomLayout.visibility  = View.GONE
            }
        }
        else{
            binding.bottomLayout.visibility  = View.GONE
        }
        // Every listener here routes through onClick, which branches on the view id.
        binding.topShapeLayout.setOnClickListener(this)
        binding.sendButton.setOnClickListener(this)
        binding.timeText.setOnClickListener(this)
        binding.followButton.setOnClickListener(this)
        binding.nameText.setOnClickListener(this)
        binding.avatarImage.setOnClickListener(this)
        binding.leftIcon.setOnClickListener(this)

        // Without recharge, the balance, recharge entry and time views are hidden and followButton
        // is shown.
        if (!showRecharge) {
            binding.levelText.visibility  = View.GONE
            binding.followButton.visibility  = View.VISIBLE
            binding.topShapeLayout.visibility  = View.GONE
            binding.timeText.visibility  = View.GONE
        }
        // A target id of 0 means no single recipient, so the footer is hidden.
        if (targetUserId == 0L) {
            binding.nameText.visibility  = View.VISIBLE
            binding.footerLayout.visibility  = View.GONE
        }

        binding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                currentPage = position
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Never overwrites an existing cache, because it writes only when gifCategoryCache was empty
     * at setup. A null list or a serialization exception leaves the store untouched.
     */
    fun cacheGiftCategories(list: List<GiftTypeVo>?) {
        if (gifCategoryCache.isNullOrEmpty() && list != null) {
            try {
                val data = GsonUtils.toJson(list)
                if (data != null) {
                    MmkvStore.putString(
                        "GifCategory", data
                    )
                }
            } catch (_: Exception) {
            }
        }
    }
    /**
     * Both are cleared in onDestroyView; each holds the dialog only through a WeakReference.
     */
    var cancelListener: CancelListener? = null
    var dismissListener: DismissListener? = null

    /**
     * Called by DismissListener after it dismisses the fragment, and forwards the event to both
     * lifecycle-style listeners.
     */
    fun notifyDismiss(dialog: DialogInterface) {
        lifecycleListener?.onDismissed()
        voiceGiftListener?.onDismissed()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
    /**
     * Hooks the underlying Dialog's dismiss and cancel events once the activity exists; when
     * dialog is null, nothing is installed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dismissListener = DismissListener(this)
        dialog?.setOnDismissListener(dismissListener)
        cancelListener = CancelListener(this)
        dialog?.setOnCancelListener(cancelListener)
    }
    /**
     * @param dialog Cancelled dialog.
     */
    fun onDialogCancelled(dialog: DialogInterface) {}

    /**
     * Clears all three lists first, so loading from cache and then from the server does not
     * duplicate tabs. Example: [id 0 "A", id 3 "B", id 5 "C"] gives specialGiftTypes [A],
     * giftTypes [B, C] and tabNames ["B", "C"].
     */
    fun splitGiftTypes(mGifCategoryData: List<GiftTypeVo>) {
        // 清空原有数据
        specialGiftTypes.clear()
        giftTypes.clear()
        tabNames.clear()
        mGifCategoryData.forEach { giftType ->
            if (giftType.categoryId == 0) {
                specialGiftTypes.add(giftType) // 特殊礼物
            } else {
                giftTypes.add(giftType)    // 普通礼物
                tabNames.add(giftType.name)     // 提取名称列表
            }
        }
    }

    /**
     * 点击事件处理
     *
     * @param v 触发点击的视图。
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.h -> {
                // Enters special mode only once; repeat taps while already special do nothing. The
                // mask indicator's tab callback is the only way back to normal mode.
                if(!isSpecialTab){
                    isSpecialTab = true
                    binding.leftIcon.setImageResource(R.drawable.b5)
                    binding.GifIndicator.visibility = View.INVISIBLE
                    binding.rightIcon.visibility = View.VISIBLE
                    pagerAdapter = GiftPagerAdapter(specialGiftTypes)
                    binding.viewPager.adapter = pagerAdapter
                    binding.GifMaskIndicator.visibility = View.VISIBLE
                }
            }
            R.id.na -> {}
            R.id.Jk -> onClickGiveGift(v)
            // Opens recharge and closes the gift dialog, but only when an activity is present.
            R.id.Bk, R.id.vk -> {
                val use = activity
                use?.let{
                    AppUtils.removeCachedBundle("recharge_gift")
                    val dialog = RechargeDialog.newInstance()
                    dialog.showForced(use.supportFragmentManager)
                    dismiss()
                }
            }
            R.id.Gk -> onClickSendFree(v)
            R.id.Rj -> {
                binding.nameText.visibility = View.GONE
            }
            // Toggles the flag, updates its icon and pushes the value onto every seat.
            R.id.v1->{
                isSelectAll = !isSelectAll
                binding.avatarImage.setImageResource(if (isSelectAll) R.drawable.f4 else R.drawable.e4)
                applySelectAll()
            }
        }
    }

    /**
     * 处理赠送礼物的点击事件。
     *
     * @param v 触发点击的视图。
     */
    private fun onClickGiveGift(v: View) {
        // Taps within 200 ms of the last handled tap, or while a send request is running, are
        // ignored.
        if (System.currentTimeMillis() - lastClickTime < 200 || isSending) {
            return
        }

        // Paid mode hands the send to a listener instead of requesting it here, and the special
        // tab skips the balance check. Example: balance 100, price 150, normal tab opens recharge,
        // while the special tab sends. With a gift selected, the dialog then notifies and
        // dismisses in every branch.
        if (isPaidGift) {
            val gift = selectedGift
            if (gift != null) {
                gift.count = giftCount
                if (isSpecialTab || diamondBalance >= gift.price) {
                    AppUtils.removeCachedBundle(if (isVoiceScene) "Chat_Gift_Give_Button" else "Live_Gift_Give_Button")
                    if(isVoiceScene){
                        // Selected seats contribute their index, and their user id when it is not
                        // null, so the two lists can differ in length. The send happens only when
                        // at least one user id was collected.
                        if(giftAdapter == null || giftAdapter?.data == null){
                            ToastUtils.showSafely("User on mic must be selected")
                        }
                        else{
                            giftAdapter?.data?.let {
                                val seatList = ArrayList<Int>()
                                val userIdList = ArrayList<Long>()
                                it.forEach { seat ->
                                    if(seat.select){
                                        seatList.add(seat.index)
                                        seat.userId?.let { userId ->
                                            userIdList.add(userId.toLong())
                                        }
                                    }
                                }
                                if(userIdList.size != 0){
                                    voiceGiftListener?.clickSendVoiceGif(gift, userIdList, seatList, isSpecialTab)
                                }
                                else{
                                    ToastUtils.showSafely("User on mic must be selected")
                                }
                            }
                        }
                    }
                    else
                        sendGiftListener?.clickSendGift(gift, pagerAdapter?.giftTypes?.getOrNull(currentPage)?.categoryId ?: 0, isSpecialTab)
                } else {
                    activity?.let {
                        val dialog = RechargeDialog.newInstance().withPaySuccessListener({
                            giftViewModel.requestWalletBalance()
                        })
                        dialog.showForced(it.supportFragmentManager)
                    }
                }
                lifecycleListener?.onDismissed()
                voiceGiftListener?.onDismissed()
                dismiss()
            }
        } else {
            // Free mode requires the balance left after the price to stay at least minBalance.
            // Example: balance 500, price 100, minBalance 450 gives 400 < 450, so recharge opens;
            // with minBalance 300 the request goes out for one target. The result returns through
            // giftGiveResultLiveData, and the dialog stays open.
            val gift = selectedGift
            if (gift != null) {
                if (diamondBalance - gift.price < minBalance) {
                    activity?.let {
                        val dialog = RechargeDialog.newInstance().withPaySuccessListener({
                            giftViewModel.requestWalletBalance()
                        })
                        dialog.showForced(it.supportFragmentManager)
                    }
                } else {
                    giftViewModel.requestGiveGift(
                        gift.presentId,
                        arrayListOf(targetUserId),
                        giftCount,
                        isSpecialTab,
                        GiftFloatLayout.resolveType(giftType),
                        channelId,
                        roomId
                    )
                }
            }
        }

        // Updated after every handled tap, even when no gift was selected.
        lastClickTime = System.currentTimeMillis()
    }

    /**
     * 处理通过IM消息发送礼物的点击事件。
     *
     * @param v 触发点击的视图。
     */
    private fun onClickSendFree(v: View) {
        // Uses only the 200 ms debounce, not isSending. The gift body is wrapped as a custom
        // message and sent over IM to targetUserId, and the dialog dismisses right away, so the
        // toasts arrive after it has closed.
        if (System.currentTimeMillis() - lastClickTime < 200) {
            return
        }
        selectedGift?.let {
                gift ->
            val msgBody = GiftGiveResultVo.body(gift)
            val msg = MessageVoUtil.buildCustomerMessage(msgBody, 18)

            ImChatManager.getInstance().sendOnlineMessage(msg, targetUserId.toString(), {
                ToastUtils.showSuccessRes(R.string.e2)
                logDebug("发送成功")
            }, { code, message ->
                logDebug("发送失败")
                ToastUtils.showSafely(message.toString())
            })
        }
        lastClickTime = System.currentTimeMillis()
        dismiss()
    }

    /**
     * Drops callbacks so they no longer run after the view is gone. isAttached false makes
     * updateSeatList ignore later bus events.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isAttached = false
        walletListener = null
        giveResultListener = null
        dismissListener = null
        cancelListener = null
        voiceGiftListener = null
        sendGiftListener = null
    }
    override fun onResume() {
        super.onResume()
        lifecycleListener?.onResumed()
        voiceGiftListener?.onResumed()
    }

    private var lifecycleListener: DialogLifecycleListener? = null
    private var roomId: Long = 0
    private var giveResultListener: GiveResultListener? = null
    private var walletListener: WalletListener? = null
    
    private var sendGiftListener: SendGiftListener? = null
    private var voiceGiftListener: VoiceGiftListener? = null
    /**
     * Set only by the exposedGift observer; null means both send paths do nothing.
     */
    private var selectedGift: GiftVo? = null
    private var targetUserId: Long = 0
    private var floatLayout: GiftFloatLayout? = null
    private var lastClickTime: Long = 0
    /**
     * Guards onClickGiveGift against overlapping send requests.
     */
    private var isSending = false
    var giftType: Int = 0
    private var channelId: String? = null
    /**
     * Free-mode floor for the balance remaining after a gift; also set through setCallPrice.
     */
    private var minBalance: Long = 0
    /**
     * Chooses between listener-delegated sending (true) and a direct request from this dialog
     * (false).
     */
    private var isPaidGift = false
    private var showRecharge = true
    /**
     * Updated only from wallet responses and compared with gift prices before sending.
     */
    private var diamondBalance: Long = 0
    private var pagerAdapter: GiftPagerAdapter? = null
    fun withWalletListener(
        l: WalletListener
    ): GiftDialog {
        walletListener = l
        return this
    }
    fun withGiveResultListener(
        l: GiveResultListener
    ): GiftDialog {
        giveResultListener = l
        return this
    }
    fun withSendGiftListener(l: SendGiftListener): GiftDialog {
        sendGiftListener = l
        return this
    }

    /**
     * isSelectAll becomes true only when every seat is selected. An empty list leaves the flag and
     * icon unchanged.
     */
    fun refreshSelectAllState(){
        giftAdapter?.let { adapter ->
            val items = adapter.data
            if(items?.isNotEmpty() == true){
                val selectedCount = giftAdapter?.data?.count { it.select } ?: 0
                isSelectAll = selectedCount == items.size
                binding.avatarImage.setImageResource(if (isSelectAll) R.drawable.f4 else R.drawable.e4)
            }
        }
    }

    /**
     * Casts each element iterated from W() to VoiceRoomSeatVo and sets its select to isSelectAll,
     * then redraws all rows.
     */
    private fun applySelectAll(){
        giftAdapter?.let {
            it.W().forEach {
                (it as VoiceRoomSeatVo).select = isSelectAll
            }
            it.notifyDataSetChanged()
        }
    }

    /** The call screen's names: receiver, call id (the gift's relation id), payer side, call price (kept after a gift). */
    interface OnWalletListener { fun onWallet(vo: WalletVo?) }
    interface OnGiftGiveListener { fun onGiftGive(giftResult: GiftGiveResultVo) }
    /**
     * Each set* alias returns its with* method's result, so calls chain the same way. setRoomId
     * fills channelId, not roomId, and setIsUser controls showRecharge.
     */
    fun setReceiverId(id: Long) = withTargetUserId(id)
    fun setRoomId(callId: String?) = withChannelId(callId)
    fun setIsUser(isUser: Boolean) = withShowRecharge(isUser)
    fun setComboId(comboId: String) = this // the give request carries no combo id
    fun setCallPrice(price: Long) = withMinBalance(price)
    fun setGiftLayout(layout: GiftFloatLayout?) = withFloatLayout(layout)
    fun setOnWalletListener(l: OnWalletListener) = withWalletListener { l.onWallet(it) }
    fun setOnGiftGiveListener(l: OnGiftGiveListener) = withGiveResultListener { l.onGiftGive(it) }
    fun withFloatLayout(layout: GiftFloatLayout?): GiftDialog {
        floatLayout = layout
        return this
    }

    fun withMinBalance(minBalance: Long): GiftDialog {
        this.minBalance = minBalance
        return this
    }

    fun withPaidGift(isPaidGift: Boolean): GiftDialog {
        this.isPaidGift = isPaidGift
        return this
    }

    fun withShowRecharge(showRecharge: Boolean): GiftDialog {
        this.showRecharge = showRecharge
        return this
    }

    fun withChannelId(channelId: String?): GiftDialog {
        this.channelId = channelId
        return this
    }

    fun withRoomId(roomId: Long): GiftDialog {
        this.roomId = roomId
        return this
    }

    /**
     * GiftPagerAdapter keeps a reference to these lists rather than a copy, so splitGiftTypes
     * clearing them also changes an adapter built earlier.
     */
    var giftTypes = mutableListOf<GiftTypeVo>()
    var specialGiftTypes = mutableListOf<GiftTypeVo>()
    var tabNames = mutableListOf<String>()
    var scene: Int = 1
    /**
     * Nothing in this class reassigns it, and it is stamped onto each sent or shown gift.
     */
    private var giftCount = 1

    fun withGiftType(giftType: Int): GiftDialog {
        this.giftType = giftType
        return this
    }

    fun withTargetUserId(targetUserId: Long): GiftDialog {
        this.targetUserId = targetUserId
        return this
    }

    /**
     * True from bindViews until onDestroyView, and checked before applying seat updates.
     */
    private var isAttached = false
    private var isVoiceScene: Boolean = false
    var isSelectAll : Boolean = false
    private var seatList = mutableListOf<VoiceRoomSeatVo>()
    /**
     * Keeps the caller's list itself and turns on voice-scene behaviour for bindViews, sending and
     * seat updates.
     */
    fun withVoiceScene(mVoiceSeatList: MutableList<VoiceRoomSeatVo>
    , mVoiceGifListener: VoiceGiftListener): GiftDialog {
        logDebug("setVoiceScene-->" + mVoiceSeatList.size)
        isVoiceScene = true
        voiceGiftListener = mVoiceGifListener
        seatList = mVoiceSeatList
        return this
    }
    fun withLifecycleListener(
        l: DialogLifecycleListener
    ): GiftDialog {
        lifecycleListener = l
        return this
    }
    override fun isFullScreen(): Boolean {
        return true
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getDialogTag(): String {
        return TAG
    }

    /**
     * Raw JSON read from the store in setupViews. Empty means the next server response will be
     * cached.
     */
    var gifCategoryCache: String = ""

    companion object {
        const val TAG: String = "GiftDialog"
        const val ARG_SCENE: String = "scene"
        const val ARG_GIF_SCENE: String = "gifScene"
        const val DEFAULT_SCENE: Int = 0
        /**
         * 创建指定礼物场景的GiftDialog实例的工厂函数。
         *
         * @param scene 礼物场景。
         * @return 配置好的GiftDialog实例。
         */
        fun newInstance(
            scene: Int
        ): GiftDialog {
            // Only the scene goes into the arguments bundle; every other setting lives in fields
            // set through the with* methods.
            val dialog = GiftDialog()
            val args = Bundle()
            args.putInt(ARG_SCENE, scene)
            dialog.setArguments(args)
            return dialog
        }

        /**
         * The weak reference keeps the Dialog, which holds this listener, from keeping the
         * fragment reachable. On dismiss, the fragment is dismissed first and the listeners are
         * notified afterwards.
         */
        class DismissListener(leakDialogFragment: GiftDialog) :
            DialogInterface.OnDismissListener {
            private val dialogRef: WeakReference<GiftDialog> = WeakReference(leakDialogFragment)
            override fun onDismiss(dialog: DialogInterface) {

                dialogRef.get()?.let {
                    it.dismiss()
                    it.notifyDismiss(dialog)
                }
            }

        }

        /**
         * Same weak-reference pattern; a cancel dismisses the fragment and then calls
         * onDialogCancelled, which does nothing.
         */
        class CancelListener(leakDialogFragment: GiftDialog) :
            DialogInterface.OnCancelListener
        {
            private val dialogRef: WeakReference<GiftDialog> = WeakReference(leakDialogFragment)
            override fun onCancel(dialog: DialogInterface)
            {
                dialogRef.get()?.dismiss()
                dialogRef.get()?.onDialogCancelled(dialog)
            }
        }
    }
}
