/*
 * Shows a VIP center screen: a header with the cached user's avatar, nickname and VIP expiry, a
 * three-column grid of privilege cards, and buttons that start a subscription purchase. initData
 * requests the subscription list, mount data and purchase result through UserViewModel and
 * observes each LiveData, while onViewReady builds the grid and wires the clicks. A purchase goes
 * through VipRechargeDialog into handlePayment, which either asks the server to buy with payType 0
 * or runs a Google Play subscription flow with payType 3. Both paths end in onPaySuccess, which
 * updates the cached user, posts VIP bus events and queries the subscription list again so the
 * header refreshes.
 */
package com.hoho.user.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.android.lib.utils.ResourceUtils
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.bus.VipEvent
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.dispatchResultWithClientError
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.manager.AfEventManager
import com.hoho.base.model.MyMountVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.VipCenterItemVo
import com.hoho.base.model.VipItemVo
import com.hoho.base.model.VipVo
import com.hoho.base.other.AppConstants
import com.hoho.base.other.AppRouter
import com.hoho.base.service.GooglePlayService
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.ui.widget.dialog.MessageDialog
import com.hoho.base.ui.widget.dialog.ShieldingTipDialog
import com.hoho.base.utils.AppContextHolder
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.MmkvStore
import com.hoho.base.utils.TimeUtils
import com.hoho.base.utils.ToastUtils
import com.hoho.net.ApiResult
import com.hoho.user.R
import com.hoho.user.ui.PrivilegedDisplayActivity
import com.hoho.user.ui.VipCenterDialog
import com.hoho.user.ui.VipCenterItemAdapter
import com.hoho.user.ui.dialog.VipRechargeDialog
import com.hoho.user.ui.widget.VipPaySuccessActivity
import com.hoho.user.vm.UserViewModel
import com.jalvedex.base.base.BaseTitleFragment
import app.grid.GridSpacingDecoration
import app.core.AppUtils as DensityUtils
import app.image.ImageSource
import app.ui.binding4.ProfileBinding
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class VipCenterFragment : BaseTitleFragment<ProfileBinding> {
    /**
     * The companion is named Factory, and factory returns the companion itself, so callers can
     * write VipCenterFragment.factory.newInstance(...).
     */
    companion object Factory {
        const val ARG_SHOW_TIP = "isShowTip"
        val factory: Factory get() = this

        /**
         * Only the tip flag goes into the arguments Bundle; the listener is held in a field, so a
         * fragment the system recreates through the no-arg constructor gets the empty default
         * listener.
         */
        fun newInstance(vipCenterListener:() -> Unit,isShowTip: Boolean = false): VipCenterFragment {
            val fragment = VipCenterFragment(vipCenterListener)
            val args = Bundle()
            args.putBoolean(ARG_SHOW_TIP, isShowTip)
            fragment.arguments = args
            return fragment
        }

        /**
         * Takes the same inputs in the reverse order, so the listener can be passed as a trailing
         * lambda.
         */
        fun newInstance(isShowTip: Boolean = false, vipCenterListener: () -> Unit) = newInstance(vipCenterListener, isShowTip)
    }

    /**
     * Seven descriptions against six titles; when isAlwaysEnabled is true, entry 6 is removed by
     * value, leaving six descriptions and five titles, so index i still matches title i for every
     * title.
     */
    private val dataDesc: Array<String> by lazy {
        mutableListOf(
            getString(R.string.vip_privilege_desc_1),
            getString(R.string.vip_privilege_desc_2),
            getString(R.string.vip_privilege_desc_3),
            getString(R.string.vip_privilege_desc_4),
            getString(R.string.vip_privilege_desc_5),
            getString(R.string.vip_privilege_desc_6),
            getString(R.string.vip_privilege_desc_7)
        ).apply {
            if (AppUtils.isAlwaysEnabled()) remove(getString(R.string.vip_privilege_desc_6))
        }.toTypedArray()
    }

    /**
     * The titles drive the grid loop in onViewReady, so the other three arrays need at least as
     * many entries as this one.
     */
    private val dataTitle: Array<String> by lazy {
        mutableListOf(
            getString(R.string.vip_privilege_title_1),
            getString(R.string.vip_privilege_title_2),
            getString(R.string.vip_privilege_title_3),
            getString(R.string.vip_privilege_title_4),
            getString(R.string.vip_privilege_title_5),
            getString(R.string.vip_privilege_title_6)
        ).apply {
            if (AppUtils.isAlwaysEnabled()) remove(getString(R.string.vip_privilege_title_6))
        }.toTypedArray()
    }

    /**
     * Removes by the drawable id value, not by position, so it stays aligned with the title list
     * after the removal.
     */
    private val mImgResIds: IntArray by lazy {
        mutableListOf(
            R.drawable.ic_vip_privilege_1,
            R.drawable.ic_vip_privilege_2,
            R.drawable.ic_vip_privilege_3,
            R.drawable.ic_vip_privilege_4,
            R.drawable.ic_vip_privilege_5,
            R.drawable.ic_vip_privilege_6
        ).apply {
            if (AppUtils.isAlwaysEnabled()) remove(R.drawable.ic_vip_privilege_6)
        }.toIntArray()
    }

    private val mImgDesc: IntArray by lazy {
        mutableListOf(
            R.drawable.bg_vip_privilege_1,
            R.drawable.bg_vip_privilege_2,
            R.drawable.bg_vip_privilege_3,
            R.drawable.bg_vip_privilege_4,
            R.drawable.bg_vip_privilege_5,
            R.drawable.bg_vip_privilege_6
        ).apply {
            if (AppUtils.isAlwaysEnabled()) remove(R.drawable.bg_vip_privilege_6)
        }.toIntArray()
    }

    /**
     * Set from the server response in onVipInfoState and used in handlePayment to choose which
     * cached bundle key to clear.
     */
    var subscribed: Boolean = false //为true则是续订，为false则是首订
    /**
     * Null until the first subscription list arrives; onBuyNowClick does nothing while it is null.
     */
    var vipVo:VipVo? = null
    private val userViewModel: UserViewModel by lazy {
        ViewModelProviders.of(this).get(UserViewModel::class.java)
    }
    var isShowTip: Boolean = false
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProfileBinding {
        return ProfileBinding.inflate(layoutInflater)
    }

    var mVipListener:() -> Unit = {}
    constructor(vipCenterListener: () -> Unit){
        mVipListener = vipCenterListener
    }
    constructor():super()
    /**
     * Built at construction with the fragment's lifecycleScope; it is added as a lifecycle
     * observer in initData and removed in onDestroy.
     */
    var googlePlayService: GooglePlayService = GooglePlayService(
        AppContextHolder.getApplication(),lifecycleScope
    )

    override fun initData() {
        super.initData()
        // A missing Bundle or key falls back to false, so the tip dialog appears only when
        // newInstance was called with true.
        isShowTip = arguments?.getBoolean(ARG_SHOW_TIP) ?: false
        val userVo = UserManager.getDefault().userVo
        lifecycle.addObserver(googlePlayService)
        binding.ivAvatar.loadCircleImage(ImageSource.from(userVo?.portrait))
        binding.timeText.text = userVo?.nickName
        userViewModel.requestSubscriptionList(1)
        // The observers use the fragment itself as the lifecycle owner, and a LiveData value set
        // before registration is still delivered once the owner is active.
        userViewModel.subscriptionListState.observe(this){
            onVipInfoState(it)
        }
        userViewModel.myMountState.observe(this){
            onMountStateChanged(it)
        }
        userViewModel.subscriptionBuyState.observe(this){
            onVipLoadState(it)
        }
        if (isShowTip){
            // The forced tip is shown on the child fragment manager, so it belongs to this
            // fragment.
            TipDialog.factory.create()
                .setContentGravity(gravity = 8)
                .setContent(getString(R.string.vip_center_show_tip))
                .showForced(childFragmentManager)
        }
    }
    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)

        // The adapter is attached before setList, and child clicks are registered only for the
        // vip_item_action view, not for the whole card.
        binding.profileHeaderList.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.vip_item_action)
        mAdapter.setOnItemChildClickListener { _, _, position ->onItemClick (position)}
        binding.profileHeaderList.addItemDecoration(
            GridSpacingDecoration(
                spanCount = 3,
                spacing = DensityUtils.dpToPxRounded(2f), // 间距2dp
                includeEdge = false // 不包含边缘间距
            )
        )
        binding.profileHeaderList.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        // Clearing first keeps the list from doubling when the view is created again. Example: six
        // titles give six items at indexes 0 to 5, each paired with the icon, description and
        // background at the same index.
        vipItems.clear()
        for ((index, name) in dataTitle.withIndex()) {
            vipItems.add(
                VipCenterItemVo(
                    mImgResIds[index],
                    name,
                    desc = dataDesc[index],
                    descImg = mImgDesc[index]
                )
            )
        }
        mAdapter.setList(vipItems)
        initClick()
    }
    private val mAdapter: VipCenterItemAdapter by lazy { VipCenterItemAdapter() }
    var vipItems: ArrayList<VipCenterItemVo> = ArrayList()
    /**
     * Only one card stays checked: all flags are reset, then the tapped one is set, before the
     * full list and the tapped position are sent to PrivilegedDisplayActivity.
     */
    private fun onItemClick(position: Int) {
        for (item in mAdapter.data) {
            item.mVipCheck = false
        }
        val vo = mAdapter.data[position]
        vo.mVipCheck = true
        val intent = Intent(requireContext(), PrivilegedDisplayActivity::class.java)
        intent.putParcelableArrayListExtra(PrivilegedDisplayActivity.dataListKey, vipItems)
        intent.putExtra(PrivilegedDisplayActivity.indexKey, position)
        startActivity(intent)
        return
    }
    private fun initClick() {
        binding.profileBackButton.setOnClickListener {onStateClick(it)}
        binding.profileHeaderTopListText.setOnClickListener {onBuyNowClick(it)}
        binding.profileProfileMoreButton.setOnClickListener {onVipListenerClick(it)}
    }

    private fun onBuyNowClick(it: View) {
        AppUtils.removeCachedBundle("VIP_Buy_Now")
        // When otherPayTypeSs is true, the user gets the not-expired tip instead of the purchase
        // dialog; otherwise the chosen item from the dialog goes to handlePayment.
        vipVo?.let { vip->
            if (vip.otherPayTypeSs){
                showNotExpiredTip()
            }else{
                VipRechargeDialog.newInstance(vipVo = vip)
                    .setPlayState { vo->
                        handlePayment(vo)
                    }
                    .show3(childFragmentManager)
            }
        }
    }

    private fun onVipListenerClick(it: View) {
        mVipListener()
    }

    private fun onStateClick(it:View){
        // The dialog is shown on the activity's fragment manager; the lambda's it is that manager,
        // not the clicked view.
        activity?.supportFragmentManager?.let { ShieldingTipDialog.create().setTitle(getString(R.string.state))
                .setContent(getString(R.string.vip_tip))
                .showForced(it)
        }
    }

    private fun onVipInfoState(state: ApiResult<VipVo>) {
        // Example: an expiryTime of 0 makes subscribed false whatever the subscription flag says,
        // so a later payType 0 purchase clears the first-subscription key.
        state.dispatchResultWithClientError({ data ->
            val serverTime = data!!.expiryTime!!
            subscribed = serverTime > 0 && data.subscription
            updateExpiryText(serverTime)
            vipVo = data
            // The first item's payType decides whether the statement button is visible; payType 3
            // is the Google Play path in handlePayment.
            if (data.items[0].payType == 3){
                binding.profileBackButton.visibility = View.VISIBLE
            }else{
                binding.profileBackButton.visibility = View.GONE
            }
            setViewState(0)
            data.items?.filter { item-> item.diamond == "0" }
        })
    }

    private fun onMountStateChanged(state: ApiResult<MyMountVo>) {
        // Copies the mount fields into the cached user only when a user is cached; a null
        // mountSpecialEffects is stored as 0.
        state.dispatchResultWithClientError(  {data ->
            UserManager.getDefault().userVo?.let { vo ->
                vo.mount = data?.mount
                vo.mountAnimationEffect = data?.mountAnimationEffect
                vo.mountBackground = data?.mountBackground
                vo.mountSpecialEffects = data?.mountSpecialEffects?:0
            }
        })
    }

    private fun onVipLoadState(state: ApiResult<Any>) {
        // Each branch except loading dismisses the loading dialog, so an error never leaves the
        // spinner showing.
        state.dispatchResult (
            onSuccess = {
                dismissDialog()
                onPaySuccess()
            },
            onError = { errorCode, msg ->
                dismissDialog()
                msg?.let { ToastUtils.showSafely(it) }
                if (errorCode == 508014) {
                    // Error code 508014 also offers a recharge dialog after the server message is
                    // shown as a toast.
                    showRechargeTipDialog()
                }
            },
            onClientError  = { code, message ->
                dismissDialog()
                message?.let { ToastUtils.showSafely(it) }
            },
            onLoading = {
                showLoading() //显示加载图标
            }
        )
    }

    private fun handlePayment(vo: VipItemVo) {
        // Pay type 0 asks the server to buy, and the result comes back through
        // subscriptionBuyState into onVipLoadState; pay type 3 goes to Google Play; any other
        // value does nothing.
        when (vo.payType) {
            0 -> {
                val afMap = HashMap<String, Any>()
                AfEventManager.instance.logEvent2(AfEventManager.wakeSubscriptionEvent, afMap)
                AppUtils.removeCachedBundle(if(subscribed)"renew_vip" else "become_vip")
                userViewModel.requestSubscriptionBuy(vo.ssSettingId.toInt())
            }
            3 -> {
                checkAndPay(vo)
            }
        }
    }

    private fun checkAndPay(vo: VipItemVo) {
        // A user who still has to log in or bind an account is stopped before any billing starts;
        // those checks come first so the frozen check only runs for logged-in users.
        if (UserManager.getDefault().isSkipLogin()) return
        if (UserManager.getDefault().isSkipLoginBind(activity as FragmentActivity)) return
        try {
            if (UserManager.getDefault().userVo?.isFrozen == true) {
                ShieldingTipDialog.create()
                    .setContent(getString(R.string.due_recharge_tip))
                    .showForced(childFragmentManager)
                return
            }
            AppUtils.removeCachedBundle("vip_button_homepage")
            submit(vo)
        } catch (e: Exception) {
        }
    }

    private fun onPaySuccess() {
        // A maxMessageCount of -1 and isVip true are written to the cached user at once, before
        // the server list is queried again.
        UserManager.getDefault().userVo?.maxMessageCount = -1
        UserManager.getDefault().userVo?.isVip = true
        LiveDataBus.post(VipEvent.VIP_EVENT_VIP, VipEvent())
        LiveDataBus.post(VipEvent.VIP_EVENT_CHAT, VipEvent())
        userViewModel.requestMyMount()
        val afMap = HashMap<String, Any>()
        AfEventManager.instance.logEvent2(AfEventManager.vipEvent, afMap)
        ToastUtils.showResSafely(R.string.vip_open_success)
        //关闭弹框
        val dp = (parentFragment?.parentFragment as? VipCenterDialog)
        dp?.dismiss()
        if (dp == null) {
            if (!MmkvStore.getBoolean("is_bind")) {
                showBindDialog()
            }
        }
        //重新查询vip状态
        userViewModel.requestSubscriptionList(1)
        activity?.let { startActivity(Intent(it,VipPaySuccessActivity::class.java)) }

    }

    /**
     * The text and icon follow the cached user's isVip, not the time passed in; the formatted date
     * shows only for a VIP, as in the renew_until string.
     */
    fun updateExpiryText(timeInMs: Long) {
        val dateString = TimeUtils.formatDate(timeInMs)
        // 动态设置文本内容
        if (UserManager.getDefault().userVo?.isVip == true){
            binding.titleText.text = String.format(getString(R.string.renew_until),dateString)
        }else{
            binding.titleText.text = getString(R.string.vip_no_open)
        }
        val drawable = resources.getDrawable(if (UserManager.getDefault().userVo?.isVip == true) {
            R.drawable.ic_vip_active } else R.drawable.ic_vip_inactive)
        // setCompoundDrawables draws only inside the drawable's bounds, so bounds are set from its
        // own minimum size first.
        drawable?.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
        binding.timeText.setCompoundDrawables(null,null,drawable,null)
    }

    private fun showNotExpiredTip() {
        activity?.supportFragmentManager?.let {
            ShieldingTipDialog.create()
            .setTitle(getString(R.string.tips))
            .setContent(getString(R.string.vip_not_expired))
            .showForced(it)
        }
    }
    private fun showBindDialog() {
        MessageDialog(requireContext())
            .setTitleText(getString(R.string.bind_account_title))
            .setContent(getString(R.string.bind_account_content))
            .setLeftButton(getString(R.string.cancel)){onCancelClick(it)}
            .setRightButton(getString(R.string.go_bind)){onBindConfirmClick(it)}
            .show()
    }

    private fun onCancelClick(it: View){

    }
    private fun onBindConfirmClick(it:View) {
        // Stores is_bind as false and sets introShown before opening the bind-phone page, the same
        // steps as the button in tipBindDialog.
        MmkvStore.putBoolean("is_bind", false)
        AppConstants.introShown = true
        AppRouter.openBindPhonePage()
    }

    private fun showRechargeTipDialog() {
        MessageDialog(requireContext())
            .setTitleText(getString(R.string.tips))
            .setContent(getString(R.string.vip_recharge_tip))
            .setLeftButton(getString(R.string.cancel)){onDismissClick(it)}
            .setRightButton(getString(R.string.go_recharge)){onRechargeConfirm(it)}
            .show()
    }

    private fun onDismissClick(it:View){}
    private fun onRechargeConfirm(it: View) {
        // The order is binding check, then frozen check, then the diamond page; each check that
        // fails shows its own dialog and stops there.
        if (tipBindDialog()){
            return
        }
        if (UserManager.getDefault().userVo?.isFrozen == true) {
            ShieldingTipDialog.create()
                .setContent(getString(R.string.due_recharge_tip))
                .showForced(childFragmentManager)
            return
        }
            AppRouter.openDiamond()
    }

    /**
     * The outer coroutine uses StackTraceExceptionHandler. If no product details come back for
     * relSsId, nothing happens; a purchase from the billing flow is consumed in a new coroutine,
     * and onPaySuccess runs only when that callback reports true.
     */
    private fun submit(item:VipItemVo) {
        lifecycleScope.launch(StackTraceExceptionHandler()) {
            val productDetails=googlePlayService.onVipQuerySubProductDetailsAsync(item.relSsId)
            productDetails?.let {

                googlePlayService.launchSubscribeFlow(requireActivity(), productDetails){purchase->
                    lifecycleScope.launch {
                        googlePlayService.subConsumePurchase(purchase) {
                            if (it) {
                                onPaySuccess()
                            }
                        }
                    }
                }
            }
        }
    }
    private fun tipBindDialog(): Boolean {
        // The account counts as bound if bindTypes contains "5" or "6"; a null bindTypes counts as
        // not bound, so the dialog is shown and true is returned.
        val bindTypes = UserManager.getDefault().userVo?.bindTypes
        val notBound = !(bindTypes?.contains ( "5" ) == true ||
                bindTypes?.contains ( "6" ) == true )

        if (notBound) {
            TipDialog.factory.create()
                .setContent("For the security of your account, please bind your Google or Facebook account first, and you can recharge after binding")
                .setBottom {
                    AppConstants.introShown = true
                    MmkvStore.putBoolean("is_bind", false)
                    AppRouter.openBindPhonePage()
                    false
                }.showForced(childFragmentManager)
            return true
        }
        return false
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so launch uses it for uncaught
     * exceptions, which are printed as stack traces instead of going to the thread's default
     * handler.
     */
    private class StackTraceExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // 打印异常堆栈
            exception.printStackTrace()
        }
    }

    private fun addSpecialItem() {
        // Uses the last description, which the grid loop never reaches because there are more
        // descriptions than titles.
        val specialDesc = dataDesc[dataDesc.size - 1]
        mAdapter.addData(
            VipCenterItemVo(
                R.mipmap.ic_vip_special_privilege,
                ResourceUtils.instance.getFormattedString(R.string.vip_special_privilege),
                desc = specialDesc,
                descImg = R.drawable.bg_vip_special_privilege
            )
        )
    }
    override fun onDestroy() {
        super.onDestroy()
        // Removes the billing service observer that initData added, so it stops getting this
        // fragment's lifecycle events.
        lifecycle.removeObserver(googlePlayService)
    }
}
