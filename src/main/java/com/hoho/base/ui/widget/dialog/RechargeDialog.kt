/*
 * Shows a bottom-sheet dialog that lists recharge packages for a region tag and lets the user buy
 * one, either through Google Play billing or through a payment web page. bindViews wires the
 * package list, the optional region tags and the click handlers, and setupViews loads the wallet
 * balance and the first package list. Each list response marks the entry whose payType equals
 * defaultPayType, and querySkuProductDetails swaps that entry for a copy carrying Play product
 * details before showing the list. Tapping a package records its id and pay type, then branches to
 * startGooglePlayPurchase or openH5Pay. Network coroutines go into jobs and are cancelled in
 * onDestroyView, while callbacks and the Play service are reset in onDismiss.
 */
package com.hoho.base.ui.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.log2.Logger
import app.ui.binding2.RechargeDiamondBinding
import com.android.lib.utils.ScreenUtils
import com.hoho.base.BaseApp
import com.hoho.base.R
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.launchRequest
import com.hoho.base.ext.launchSafe
import com.hoho.base.ext.logEvent
import com.hoho.base.ext.logWithMode
import com.hoho.base.manager.AfEventManager
import com.hoho.base.model.RechargeSettingItems
import com.hoho.base.model.RechargeSettingV2Vo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.service.GooglePlayService
import com.hoho.base.service.IMeService
import com.hoho.base.ui.NetResponseFactory
import com.hoho.base.ui.adapter.RechargeDiamondV2Adapter
import com.hoho.base.ui.adapter.RechargeTagAdapter
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.ui.dialog.LoadingDialog
import com.hoho.base.utils.AppContextHolder
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ClickUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RechargeDialog :
    BaseDialog<RechargeDiamondBinding>(),
    SelectRegionDialog.RegionSelectListener {
    /**
     * Called once in onDismiss and then replaced with a no-op, so a dismissed instance does not
     * call it again.
     */
    var onDismissCallback: () -> Unit = {}

    /**
     * Resolved through AppRouter on first use, not at construction.
     */
    private val meService by lazy { AppRouter.navigateToService(IMeService::class.java) }

    /**
     * Bound to this fragment's lifecycleScope. It is added as a lifecycle observer in bindViews,
     * and onDismiss destroys it and removes it.
     */
    private var googlePlayService = GooglePlayService(AppContextHolder.getApplication(), lifecycleScope)
    /**
     * Null until setupRechargeTags or onRegionSelected sets it. It is passed unchanged to
     * requestRechargeSettingsV2, so the first list load uses whatever value it holds at that
     * moment.
     */
    private var selectedTagId: Int? = null
    private var userId: String? = null
    /**
     * Overwritten with the tapped item's id on every selection. openH5Pay proceeds whenever it is
     * non-null, and the Play failure callback reports this field as it stands at failure time.
     */
    private var rechargeSettingId: String? = ""
    /**
     * Run after a wallet request succeeds following a consumed purchase or a recharge_pay_success
     * event.
     */
    private var paySuccessCallback: () -> Unit = {}
    /**
     * The entry in rechargeList whose payType equals defaultPayType, with its index kept
     * alongside. Both are reset on each successful list load.
     */
    private var selectedSetting: RechargeSettingV2Vo? = null
    private var selectedSettingIndex =
        -1 // 用于记录选中元素的索引
    private var rechargeList: List<RechargeSettingV2Vo>? = null // 存储充值列表
    /**
     * Parent and child positions of the most recently tapped package.
     */
    private var selectedPosition = -1
    private var selectedSubPosition = -1

    // 加载动画
    private var loadingDialog: LoadingDialog? = null

    private val rechargeDiamondAdapter by lazy { RechargeDiamondV2Adapter() }
    private val countryAdapter: RechargeTagAdapter by lazy { RechargeTagAdapter(false) }
    /**
     * Pay type of the last tapped item. A value equal to defaultPayType sends the purchase through
     * Google Play, and any other value opens the web payment.
     */
    private var payType = 3
    private var defaultPayType = 3
    /**
     * Every job started by launchSafe or launchRequest is collected here so onDestroyView can
     * cancel it.
     */
    private val jobs = mutableListOf<Job>()
    /**
     * Created at the end of bindViews. Until then, calls made through the safe-call operator do
     * nothing.
     */
    private var stateViewHelper: StateViewHelper? = null

    companion object {
        const val TAG = "RechargeDialog"

        /**
         * create and instance are aliases that return a fresh dialog through this method.
         */
        fun newInstance(): RechargeDialog =
            RechargeDialog()
        fun create(): RechargeDialog = newInstance()
        fun instance(): RechargeDialog = newInstance()
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun isFullScreen(): Boolean = true

    /**
     * Fixed height of 350 dp, converted to pixels for the current screen.
     */
    override fun getDialogHeight(): Int = ScreenUtils.dp2px(context, 350f).toInt()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RechargeDiamondBinding =
        RechargeDiamondBinding.inflate(layoutInflater)

    /**
     * 启动谷歌支付
     */
    private fun startGooglePlayPurchase(items: RechargeSettingItems) {
        // Does nothing when the item has no Play product details. The four lambdas record a
        // failure (with the current rechargeSettingId field), record a success with result.payId,
        // re-query purchases, and consume a purchase, in that order.
        items.skuProductDetails?.let { skuProductDetails ->
            lifecycleScope.launch(
                CoroutineExceptionHandler { _, throwable ->
                    logWithMode(
                        this,
                        "谷歌支付",
                        "启动谷歌支付异常${throwable.message}",
                        "GooglePlayService"
                    )
                },
            ) {
                // Any exception thrown here goes to the handler above and is only logged.
                googlePlayService.onSkuLaunchBillingFlow(
                    requireActivity(),
                    skuProductDetails,
                    items.rechargeSettingId,
                    { code, message ->
                        trackPayResult(
                            false,
                            error = message,
                            code = code,
                            rechargeSettingId = rechargeSettingId,
                            payId = null
                        )
                    },
                    { result ->
                        trackPayResult(
                            true,
                            null,
                            null,
                            null,
                            result.payId
                        )
                    },
                    {
                        // Runs in its own coroutine with its own logging handler, so a failure
                        // here does not affect the billing flow.
                        lifecycleScope.launch(
                            CoroutineExceptionHandler { _, throwable ->
                                logWithMode(
                                    this,
                                    "谷歌支付",
                                    "onSkuQueryPurchasesAsync 异常${throwable.message}",
                                    "GooglePlayService"
                                )
                            },
                        ) { googlePlayService.onSkuQueryPurchasesAsync() }
                    },
                    { purchase ->
                        lifecycleScope.launch(
                            CoroutineExceptionHandler { _, throwable ->
                                logWithMode(
                                    this,
                                    "谷歌支付",
                                    "消耗谷歌商品异常${throwable.message}",
                                    "GooglePlayService"
                                )
                            },
                        ) {
                            // All three follow-ups run only when consumption completes: a
                            // broadcast on STORE_GOOGLE_PLAY_SUCCESS, a wallet refresh that in
                            // turn triggers paySuccessCallback, and the purchase event report.
                            googlePlayService.consumePurchase(purchase) { isComplete ->
                                if (isComplete) {
                                    LiveDataBus.default
                                        .with("STORE_GOOGLE_PLAY_SUCCESS")
                                        .postValue(true)
                                    refreshWalletBalance()
                                    // AF 购买事件上报开始 ---------------
                                    try {
                                        // Any exception from the event report is swallowed, so
                                        // reporting cannot stop the steps above.
                                        AfEventManager.instance.logPurchase(
                                            items.payAmount.toString(),
                                            AfEventManager.payContentType,
                                            items.iapId,
                                        )
                                    } catch (e: Exception) {
                                    }
                                    // AF 购买事件上报结束 ---------------
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * 打开H5支付
     */
    private fun openH5Pay() {
        // Uses the current rechargeSettingId and payType. The page opens and the content view
        // returns only when the response carries payData, and an error response is recorded as a
        // pay failure.
        rechargeSettingId?.let {
            stateViewHelper?.showLoading()
            // The returned job is added to jobs so closing the view cancels the request.
            launchRequest {
                val rechargeRespVo = meService.requestRecharge(payType, it)
                NetResponseFactory.adapterUiFromResponseSingle(
                    rechargeRespVo,
                    { postData ->
                        postData?.let { rechargeData ->
                            rechargeData.payData?.let { it1 ->
                                AppRouter.openWebPage(it1)
                                stateViewHelper?.showContent()
                            }
                        }
                    },
                    { code, message ->
                        trackPayResult(
                            false,
                            error = message,
                            code = code,
                            rechargeSettingId = it,
                            payId = null
                        )
                    }
                )
            }.run { jobs.add(this) }
        }
    }

    /**
     * 支付结果上报
     */
    private fun trackPayResult(
        isSuccess: Boolean,
        error: String?,
        code: Int?,
        rechargeSettingId: String?,
        payId: String?
    ) {
        // Success saves the bundle under pay_success with pay_id only. Failure saves it under
        // pay_failed with the code as a string, so a null code is stored as the text "null".
        if (isSuccess) {
            AppUtils.saveBundle("pay_success",
                Bundle().apply {
                    putString("pay_id", payId)
                }
            )
        } else {
            AppUtils.saveBundle("pay_failed",
                Bundle().apply {
                    putString("pay_error_code", code.toString())
                    putString("pay_error_message", error)
                    putString("recharge_setting_Id", rechargeSettingId)
                }
            )
        }
    }

    /**
     * 查询充值商品的详情
     */
    private fun querySkuProductDetails() {
        // Does nothing when no list has loaded yet. Without a default-pay-type entry, the list is
        // shown as it is.
        rechargeList?.let { list ->
            if (selectedSetting != null && selectedSettingIndex != -1) {
                // Example: with payTypes [1, 3, 2] and defaultPayType 3, index 1 is queried and
                // replaced. The empty-state callback toggles the adapter's empty view.
                lifecycleScope.launch {
                    selectedSetting?.let { settingItem ->
                        val updatedSetting = googlePlayService.onQuerySkuProductDetailsAsync(
                            settingItem
                        ) { isEmpty ->
                            rechargeDiamondAdapter.setEmpty(isEmpty)
                        }
                        // The write goes back through a cast to MutableList, so rechargeList must
                        // be backed by a mutable list. When the query returns null, the original
                        // entry stays.
                        updatedSetting?.let { updatedItems ->
                            (list as MutableList<RechargeSettingV2Vo>)[selectedSettingIndex] = updatedItems
                        }
                        // The list is shown whether or not an updated entry came back.
                        rechargeDiamondAdapter.setList(list)
                    }
                }
            } else {
                rechargeDiamondAdapter.setList(list)
            }
        }
    }

    /**
     * 设置充值标签
     */
    private fun setupRechargeTags() {
        // Tags come from the app config. With three tags, tag 0 becomes selected and sets
        // selectedTagId, and tags 1 and 2 are cleared. With null or empty tags, nothing is
        // selected and selectedTagId stays as it was.
        binding.rvRechargeCountry.adapter = countryAdapter
        val tags = BaseApp.instance.appConfig?.rechargeTags
        tags?.let {
            if (it.isNotEmpty()) {
                selectedTagId = it.first().tagId
                it.first().isSelect = true
            }

            for (i in 1 until it.size) {
                it[i].isSelect = false
            }
        }
        countryAdapter.setList(tags)
        // A tap reloads packages for the tapped tag, using 0 when its id is null, then leaves only
        // that tag selected. Unlike onRegionSelected, it does not update selectedTagId.
        countryAdapter.setOnItemClickListener { _, _, position ->
            val appTagVo = countryAdapter.getItem(position)

            requestRechargeList(appTagVo.tagId ?: 0)

            val list = countryAdapter.data
            if (!appTagVo.isSelect) {
                appTagVo.isSelect = true
            }

            for (i in list.indices) {
                if (i != position && list[i].isSelect) {
                    list[i].isSelect = false
                }
            }
            countryAdapter.setList(list)
        }
    }

    /**
     * 刷新钱包余额
     */
    private fun refreshWalletBalance() {
        // Only a successful wallet response runs paySuccessCallback. The wallet value itself and
        // any error are ignored.
        launchSafe {
            NetResponseFactory.adapterUiFromResponseSingle(
                meService.requestWallet(),
                { walletVo ->
                    paySuccessCallback()
                },
                { _, _ ->
                }
            )
        }.run { jobs.add(this) }
    }

    override fun setupViews() {
        // Shows the diamond balance from the wallet, or the text "null" when the wallet object is
        // null.
        launchSafe {
            // 更新用户的钻石数量
            NetResponseFactory.adapterUiFromResponseSingle(
                meService.requestWallet(),
                { walletVo -> binding.tvDiamondNum.text = "${walletVo?.diamond}" }
            )
        }.run { jobs.add(this) }

        requestRechargeList(selectedTagId)

        // Observed with this dialog as the lifecycle owner. A true value refreshes the wallet,
        // runs paySuccessCallback and updates the shown balance.
        LiveDataBus.default.with("recharge_pay_success", Boolean::class.java).observe(this) {
            if (it) {
                launchSafe {
                    // 更新用户的钻石数量
                    NetResponseFactory.adapterUiFromResponseSingle(
                        meService.requestWallet(),
                        { walletVo ->
                            paySuccessCallback()
                            binding.tvDiamondNum.text = "${walletVo?.diamond}"
                        },
                        { _, _ ->
                        }
                    )
                }.run { jobs.add(this) }
            }
        }
    }

    /**
     * 请求充值列表
     */
    private fun requestRechargeList(tagId: Int?) {
        // A null or empty response leaves the previous list and selection untouched.
        launchSafe {
            // 获取充值列表
            NetResponseFactory.adapterUiFromResponseSingle(
                meService.requestRechargeSettingsV2(tagId),
                { list ->
                    if (list.isNullOrEmpty().not()) {
                        rechargeList = list
                        selectedSettingIndex = -1 // 重置索引
                        selectedSetting = null // 重置选中的项目
                        // 找到等于 defaultPayType 的项目
                        list?.forEachIndexed { index, items ->
                            if (items.payType == defaultPayType) {
                                // 保存选中的索引
                                selectedSettingIndex = index
                                selectedSetting = items
                            }
                        }

                        querySkuProductDetails()
                    }
                }
            )
        }.run { jobs.add(this) }
    }

    override fun bindViews() {
        // Registers the Play service as a lifecycle observer before any purchase can start.
        logWithMode(this, "RechargeDialog", "弹窗打开", "GooglePlayService")
        lifecycle.addObserver(googlePlayService)
        userId = UserManager.default.getUserId()

        setupRecyclerView()
        // 设置充值标签
        if (!AppUtils.isAlwaysEnabled() && AppUtils.getChannel() != "88001") {
            binding.tvRechargeLocation.visibility = View.VISIBLE
            binding.rvRechargeCountry.visibility = View.VISIBLE
            setupRechargeTags()
        }

        binding.ivDown.setOnClickListener(this)
        binding.tvRechargeLocation.setOnClickListener(this)
        stateViewHelper = StateViewHelper(binding.stateView)
    }

    /**
     * Sets selectedTagId first, then moves the selection flag to the given position, scrolls to it
     * and reloads packages. position must be a valid index in countryAdapter.
     */
    override fun onRegionSelected(
        id: Int,
        name: String,
        position: Int,
    ) {
        selectedTagId = id
        val appTagVo = countryAdapter.getItem(position)

        val list = countryAdapter.data
        if (!appTagVo.isSelect) {
            appTagVo.isSelect = true
        }

        for (i in list.indices) {
            if (i != position && list[i].isSelect) {
                list[i].isSelect = false
            }
        }
        countryAdapter.setList(list)
        binding.rvRechargeCountry.smoothScrollToPosition(position)
        requestRechargeList(selectedTagId)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // iv_down closes the dialog. tv_recharge_location opens the region picker with this
            // dialog as its listener, but only while attached to an activity.
            R.id.iv_down -> dismiss()
            R.id.tv_recharge_location -> {
                val fragmentActivity = activity ?: return
                SelectRegionDialog().newInstance().run {
                    setRegionSelectListener(this@RechargeDialog)
                    showForced(fragmentActivity.supportFragmentManager)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cancels outstanding requests before the view is torn down, so no callback touches the
        // binding afterwards.
        jobs.forEach { it.cancel() }
        jobs.clear()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The dismiss callback runs once and both callbacks are then cleared, before the Play
        // service is destroyed and unregistered.
        super.onDismiss(dialog)
        onDismissCallback()
        onDismissCallback = {}
        paySuccessCallback = {}
        googlePlayService.onDestroy()
        lifecycle.removeObserver(googlePlayService)
        Logger.logDebug("-------onDismiss------")
    }

    /**
     * 显示加载动画
     */
    fun showLoadingDialog(msg: String = resources.getString(R.string.dialog_default_hint)) {
        // A new loading dialog is built only when none exists. An IllegalStateException from
        // requireContext is caught, leaving loadingDialog null.
        if (loadingDialog == null) {
            try {
                loadingDialog =
                    LoadingDialog(requireContext())
                        .setMessage(msg)
                        .setCancelableAll(false)
                if (loadingDialog != null && !loadingDialog!!.isShowing) {
                    loadingDialog?.show()
                }
            } catch (e: IllegalStateException) {
                // 未关联到 Context 时忽略
            }
        }
    }

    /**
     * 隐藏加载框
     */
    fun dismissLoadingDialog() {
        // Always clears the reference, so the next show call builds a fresh dialog.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
        loadingDialog = null
    }

    /**
     * Returns this for chaining. onDismiss defaults to a no-op, so setRechargeCallback and
     * withPaySuccessListener also reset any earlier dismiss callback.
     */
    fun addListener(
        paySuccess: () -> Unit,
        onDismiss: () -> Unit = {},
    ): RechargeDialog {
        this.paySuccessCallback = paySuccess
        this.onDismissCallback = onDismiss
        return this
    }

    fun setRechargeCallback(paySuccess: () -> Unit) = addListener(paySuccess)
    fun withPaySuccessListener(paySuccess: () -> Unit) = addListener(paySuccess)

    private fun setupRecyclerView() {
        // Assumes the dialog is attached to a FragmentActivity when the list is set up.
        binding.rvDiamond?.layoutManager = LinearLayoutManager(activity as FragmentActivity)
        binding.rvDiamond?.adapter = rechargeDiamondAdapter
        rechargeDiamondAdapter.setHighlighted(true)

        rechargeDiamondAdapter.setRechargeListener(
            object : RechargeDiamondV2Adapter.RechargeDiamondListener {
                override fun onRechargeItemSelected(
                    items: RechargeSettingItems,
                    parentPosition: Int,
                    childPosition: Int,
                ) {
                    // Taps on the package list within 2000 ms of the previous accepted tap are
                    // ignored.
                    if (ClickUtils.isFastClick(
                            binding.rvDiamond,
                            2000L
                        ).not()
                    ) {
                        Logger.logInfo("$parentPosition:::$childPosition", "MyDiamondActivity--------")
                        // Returns before any state change when isSkipLoginBind reports true.
                        if (UserManager.default.isSkipLoginBind(activity as FragmentActivity)) {
                            return
                        }
                        // Clears the cached recharge_wallet bundle and logs a wake event before
                        // recording the selection.
                        AppUtils.removeCachedBundle("recharge_wallet")
                        // 唤醒充值页面事件上报--------
                        AfEventManager.instance.logEvent2("af_wake_recharge", HashMap())
                        selectedSubPosition = childPosition
                        selectedPosition = parentPosition
                        rechargeSettingId = items.rechargeSettingId
                        payType = items.payType
                        // Only items whose payType equals defaultPayType go to Google Play.
                        // startGooglePlayPurchase still needs skuProductDetails to be present.
                        if (payType == defaultPayType) {
                            startGooglePlayPurchase(items)
                        } else {
                            openH5Pay()
                        }
                    }
                }

                // Retry re-runs the Play detail query for the current default entry without
                // reloading the list.
                override fun onEmptyStateRetry() {
                    querySkuProductDetails()
                    logEvent(
                        this,
                        "谷歌支付",
                        "直播间充值弹窗重试查询SKU",
                    )
                }
            },
        )
    }
}
