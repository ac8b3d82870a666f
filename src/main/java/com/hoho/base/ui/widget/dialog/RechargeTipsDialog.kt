/*
 * Shows a fixed-size recharge dialog that lists recharge options, optionally grouped by region
 * tags, and sends a chosen option either to Google Play billing or to a server recharge request.
 * onViewCreated builds the lists and fetches the options for the current tag. Each response is
 * stored in rechargeList and then handed to the adapter by querySkuDetails. A
 * "recharge_pay_success" event on LiveDataBus triggers a wallet refresh. Every coroutine launched
 * through launchJob or launchRequest is kept in jobs, and those jobs are cancelled in
 * onDestroyView along with the billing service teardown.
 */
package com.hoho.base.ui.widget.dialog

import com.hoho.base.other.AppRouter
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hoho.base.BaseApp
import com.hoho.base.R
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.launchJob
import com.hoho.base.ext.launchRequest
import com.hoho.base.ext.logErrorMessage
import com.hoho.base.ext.logWithMode
import com.hoho.base.model.RechargeSettingItems
import com.hoho.base.model.RechargeSettingV2Vo
import com.hoho.base.model.UserManager
import com.hoho.base.manager.AfEventManager
import com.hoho.base.service.GooglePlayService
import com.hoho.base.service.IMeService
import com.hoho.base.service.IUserService
import com.hoho.base.ui.NetResponseFactory
import com.hoho.base.ui.adapter.RechargeDiamondV2Adapter
import com.hoho.base.ui.adapter.RechargeTagAdapter
import com.hoho.base.ui.dialog.LoadingDialog
import com.hoho.base.utils.AppContextHolder
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ClickUtils
import app.log2.Logger
import app.ui.binding2.RechargeDialogBinding
import com.android.lib.utils.ScreenUtils
import java.util.HashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Acts as its own back-key listener and as the listener for SelectRegionDialog, so both back
 * presses and region picks come back here.
 */
class RechargeTipsDialog() : DialogFragment(), DialogInterface.OnKeyListener,
    SelectRegionDialog.RegionSelectListener {
    /**
     * Runs before dismiss() from both the close button and the back key; the default does nothing.
     */
    private var onClose: () -> Unit = {}
    internal var paySuccess: () -> Boolean = { false }
    /**
     * Used as the key for the user-info request in onViewCreated and reported as "pay_id" after a
     * successful server recharge.
     */
    private var payId: String? = null
    internal lateinit var binding: RechargeDialogBinding
    /**
     * Holds the latest options returned by requestRechargeList; querySkuDetails may replace one
     * entry in place.
     */
    internal var rechargeList: MutableList<RechargeSettingV2Vo>? = null
    internal var selectedRecharge: RechargeSettingV2Vo? = null
    /**
     * -1 means no selection; querySkuDetails re-queries SKU details only when this and
     * selectedRecharge are both set.
     */
    internal var selectedIndex: Int = -1
    /**
     * Receives the adapter's selectIndex on each item tap.
     */
    private var itemPosition: Int = -1
    internal var tagPosition: Int = 0
    private var userId: String? = null
    internal var stateViewHelper: StateViewHelper? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Stays null unless setupTagList finds at least one tag, so the first list request then goes
     * out with a null tag id.
     */
    private var selectedTagId: Int? = null
    // 走谷歌内购的支付类型
    internal var billingPayType = 3
    /**
     * Receives the adapter position on each item tap, alongside itemPosition.
     */
    private var rechargeIndex: Int = -1
    /**
     * Copied from the tapped item and sent with requestRecharge; a value equal to billingPayType
     * routes to Google billing instead.
     */
    private var payType = 3
    internal var rechargeSettingId: String? = ""
    internal val meService: IMeService by lazy {
        AppRouter.navigateToService(IMeService::class.java)
    }
    private val userService: IUserService by lazy { AppRouter.navigateToService(IUserService::class.java) }
    /**
     * Jobs from launchJob and launchRequest; onDestroyView cancels and clears them all.
     */
    private val jobs = mutableListOf<Job>()

    /**
     * The empty primary constructor lets the system recreate the fragment, but a recreated
     * instance keeps the default callbacks and a null payId.
     */
    constructor(
        onClose: () -> Unit,
        payId: String?,
        paySuccess: () -> Boolean = { false }
    ) : this() {
        this.onClose = onClose
        this.payId = payId
        this.paySuccess = paySuccess
    }

    /**
     * Must run after binding is inflated; onViewCreated calls it before any list data arrives.
     */
    private fun setupRecyclerView() {
        binding.rvRecharge.layoutManager = LinearLayoutManager(activity as FragmentActivity)
        binding.rvRecharge.adapter = rechargeListAdapter
        rechargeListAdapter.setHighlighted(true)
        //充值列表监听
        rechargeListAdapter.setRechargeListener(object :
            RechargeDiamondV2Adapter.RechargeDiamondListener {
            override fun onRechargeItemSelected(
                item: RechargeSettingItems,
                position: Int,
                selectIndex: Int
            ) {
                // Ignores taps that come within 2000 ms of the previous one on the list.
                if (ClickUtils.isFastClick(binding.rvRecharge, 2000L)) {
                    return
                }
                Logger.logError("$position:::$selectIndex", "MyDiamondActivity--------")
                // When this returns true, the tap stops here and no events or payment start.
                if (UserManager.default.isSkipLoginBind(activity as FragmentActivity)) {
                    return
                }
                AppUtils.saveEvent("recharge_wallet")
                AfEventManager.getInstance().logEvent2("af_wake_recharge", HashMap())
                // The tap is recorded in fields before dispatch, so openH5Pay reads
                // rechargeSettingId and payType from this item.
                itemPosition = selectIndex
                rechargeIndex = position
                rechargeSettingId = item.rechargeSettingId
                payType = item.payType
                // Items whose payType equals billingPayType go to Google billing; every other pay
                // type goes through openH5Pay.
                if (payType == billingPayType) {
                    launchBillingFlow(item)
                } else {
                    openH5Pay()
                }
            }

            // Retry re-runs querySkuDetails on the current rechargeList; it does not fetch a new
            // list from the server.
            override fun onEmptyStateRetry() {
                querySkuDetails()
                this.logErrorMessage("谷歌支付", "钻石商城重试查询SKU")
            }

        })
    }


    /**
     * 充值 - 谷歌支付
     */
    internal var googlePlayService: GooglePlayService =
        GooglePlayService(AppContextHolder.application, lifecycleScope)

    companion object {
        private const val FRAGMENT_TAG = "tips_dialog_recharge"

        // Reuses a fragment already registered under FRAGMENT_TAG, so a second call returns the
        // existing dialog with its original callbacks, and the new ones are dropped.
        fun show(
            activity: FragmentActivity,
            onClose: () -> Unit,
            payId: String?,
            paySuccess: () -> Boolean = { false }
        ): RechargeTipsDialog {
            // 检查是否已存在
            var dialog: Fragment? =
                activity.supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)

            // The null check makes the cast on the return line always succeed for a freshly built
            // dialog.
            if (dialog == null) {
                // 如果不存在则创建新实例
                dialog = RechargeTipsDialog(
                    onClose = onClose, payId = payId, paySuccess = paySuccess
                )
            }

            // 使用新的事务来显示 dialog
            if (!activity.isFinishing && !dialog.isAdded) {
                // add() with a tag registers the dialog so later show() calls can find it; nothing
                // is added while the activity is finishing.
                activity.supportFragmentManager.beginTransaction()
                    .add(dialog, FRAGMENT_TAG) // 使用 add 而不是 show
                    .commit()
            }

            return dialog as RechargeTipsDialog
        }
    }

    /**
     * Observing with the fragment itself as owner ties the subscription to the fragment's
     * lifecycle rather than its view, so it survives view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 统一在这里监听 LiveData
        LiveDataBus.default.with("recharge_pay_success", Boolean::class.java).observe(this) {
            onPaySuccessChanged(it)
        }
    }


    /**
     * Inflates from the fragment's own layoutInflater and ignores the container passed in.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RechargeDialogBinding.inflate(layoutInflater)
        return binding.root
    }


    /**
     * Size is applied in onStart because the dialog window exists by then; the window is screen
     * width minus 60dp wide and a fixed 371dp tall.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val context = requireContext()
            // For example, a 1080px-wide screen at density 3 gives 1080 - 180 = 900px.
            val size = context.run {
                (ScreenUtils.instance.getScreenWidth(context) - ScreenUtils.instance.dpToPxInt(
                    context,
                    60f
                )).toInt()
            }
            val height = context.run {
                ScreenUtils.instance.dpToPxInt(context, 371f)
            }
            setLayout(size, height)
        }
    }


    /**
     * Jobs are cancelled before super so no response touches the binding afterwards; the billing
     * service is then shut down and detached from the lifecycle.
     */
    override fun onDestroyView() {
        jobs.forEach {
            it.cancel()
        }
        jobs.clear()
        super.onDestroyView()
        googlePlayService.onDestroy()
        lifecycle.removeObserver(googlePlayService)
    }

    /**
     * 监听 google 支付是否成功
     */
    private fun onPaySuccessChanged(value: Boolean) {
        // Only a true event triggers a wallet refresh; false is ignored.
        if (value) {
            jobs.add(
                launchRequest {
                    refreshWalletBalance()
                }
            )
        }
    }


    internal val rechargeListAdapter: RechargeDiamondV2Adapter by lazy {
        RechargeDiamondV2Adapter()
    }

    /**
     * 充值 - 谷歌支付
     * 启动内购同用流程
     */
    private fun launchBillingFlow(item: RechargeSettingItems) {
        // 获取选中的商品信息
        val skuDetails = item.skuProductDetails

        // Items without loaded product details are ignored silently, so the tap has no visible
        // effect.
        if (skuDetails == null) {
            return
        }

        // The handler only prints errors, so a failure inside the billing flow does not crash the
        // dialog.
        lifecycleScope.launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        ) {
            // Each callback object receives this dialog, and some also receive this coroutine
            // scope, so they can read the dialog's state.
            googlePlayService.onSkuLaunchBillingFlow(requireActivity(), skuDetails, item.rechargeSettingId,
                rechargeError = PayFailureCallback(this@RechargeTipsDialog),
                rechargeOk = PaySuccessCallback(this@RechargeTipsDialog),
                onConsumed = LaunchPurchaseQuery(this@RechargeTipsDialog, this),
                onPurchase = SkuLaunchPurchaseLambda(this@RechargeTipsDialog, this, item))
        }


    }


    /**
     * 展示选择地区Dialog
     */
    private fun showRegionDialog(view: View) {
        // Does nothing when the fragment is detached; the region picker reports back through
        // onRegionSelected.
        activity?.apply {
            val regionDialog = SelectRegionDialog().newInstance()
            regionDialog.setRegionSelectListener(this@RechargeTipsDialog)
            regionDialog.showForced(supportFragmentManager)
        }
    }

    /**
     * Same order as the back key: notify the caller first, then dismiss.
     */
    private fun onCloseClick(view: View) {
        onClose.invoke()
        dismiss()
    }

    private fun openH5Pay() {
        // A null setting id stops the request before the loading state is shown.
        val id = rechargeSettingId ?: return
        // stateViewHelper is created only at the end of onViewCreated, so before that this call
        // shows nothing.
        stateViewHelper?.showLoading()
        jobs.add(
            launchJob {
                val rechargeRef = meService.requestRecharge(payType, id)
                // Only success is reported here; no failure is recorded through trackPayResult on
                // this path.
                NetResponseFactory.adapterUiFromResponseSingle(rechargeRef, onSuccess = {
                    trackPayResult(true, null, null, id, payId)
                })
            }
        )
    }

    /**
     *  记录服务付款信息的返回
     * @param isSuccess Boolean - 是否成功
     * @param message String? - 信息
     * @param code Int? - code码
     * @param settingId String? - 充值配置id
     * @param id String? - 支付id
     */
    internal fun trackPayResult(
        isSuccess: Boolean,
        message: String?,
        code: Int?,
        settingId: String?,
        id: String?
    ) {
        // A success saves only the pay id; a failure saves the code, message and setting id, and a
        // null code is stored as the text "null".
        if (isSuccess) {
            val bundle = Bundle()
            bundle.putString("pay_id", id)
            AppUtils.saveBundle("pay_success", bundle)
        } else {
            val bundle = Bundle()
            bundle.putString("pay_error_code", "$code")
            bundle.putString("pay_error_message", message)
            bundle.putString("recharge_setting_Id", settingId)
            AppUtils.saveBundle("pay_failed", bundle)
        }
    }

// =================================================== 谷歌支付相关 start ============================================================================

    /**
     * 充值 - 谷歌支付 ============== SKU查询结果回调处理
     */
    internal fun querySkuDetails() {
        // Does nothing until a list has been loaded.
        val list = rechargeList ?: return
        // With no selection, the list is shown as loaded, without another SKU query.
        if (selectedRecharge == null || selectedIndex == -1) {
            rechargeListAdapter.setList(list)
            return
        }

        // 已选中商品时重新查询 SKU 详情
        lifecycleScope.launch {
            // If selectedRecharge became null, return@launch leaves before setList, so the adapter
            // keeps its old data.
            googlePlayService.onQuerySkuProductDetailsAsync(
                mRechargeSettingV2Vo = selectedRecharge ?: return@launch,
                onBillingUnavailable = { }
            )?.let {
                // A non-null result replaces the selected entry in place; on null the old entry
                // stays and the list is still shown.
                list[selectedIndex] = it
            }

            rechargeListAdapter.setList(list)
        }
    }
// =================================================== 谷歌支付相关 end ============================================================================


    private val rechargeCountryAdapter: RechargeTagAdapter by lazy {
        RechargeTagAdapter()
    }

    /**
     * Tags come from the app config; for a null config the adapter gets null, and an empty list is
     * passed through unchanged.
     */
    private fun setupTagList() {
        binding.rvTag.adapter = rechargeCountryAdapter
        val tagList = BaseApp.instance.appConfig?.rechargeTags?.apply {
            if (isEmpty()) {
                return@apply
            }
            // 默认选中第一个tag
            for (idx in indices) {
                val tag = get(idx)
                // Only the first tag is marked selected and its id stored, so the first list
                // request uses it.
                if (idx == 0) {
                    selectedTagId = tag.tagId
                    tag.isSelect = true
                } else {
                    tag.isSelect = false
                }
            }
        }
        rechargeCountryAdapter.setList(tagList)
        rechargeCountryAdapter.setOnItemClickListener(::onTagClick)
    }

    /**
     * Fetches options for the tapped tag (a null tagId becomes 0) and moves the selection mark to
     * it; selectedTagId is not updated here.
     */
    private fun onTagClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

        val model = rechargeCountryAdapter.getItem(position)

        requestRechargeList(model.tagId ?: 0)

        // Marks the tapped tag selected and clears every other selected flag, so at most one stays
        // marked.
        val list = rechargeCountryAdapter.data.apply {
            model.isSelect = true
            for (idx in indices) {
                val item = get(idx)
                if (idx != position && item.isSelect) {
                    item.isSelect = false
                }
            }
        }
        rechargeCountryAdapter.setList(list)


    }


    /**
     * The position refers to the tag adapter, so the region picker and the tag strip must share
     * the same order.
     */
    override fun onRegionSelected(tagId: Int, tagName: String, position: Int) {
        selectedTagId = tagId
        val model = rechargeCountryAdapter.getItem(position)
        val list = rechargeCountryAdapter.data.apply {
            if (!model.isSelect) {
                model.isSelect = true

            }
            for (idx in indices) {
                val item = get(idx)
                if (idx != position && item.isSelect) {
                    item.isSelect = false
                }
            }
        }
        rechargeCountryAdapter.setList(list)
        // Scrolls the strip so the picked tag is visible before the new list loads.
        binding.rvTag.smoothScrollToPosition(position)
        requestRechargeList(tagId)
    }

    /**
     * Closes the loading dialog on success; errors are swallowed, so the loading dialog then stays
     * open.
     */
    internal fun refreshWalletBalance() {

        jobs.add(launchRequest {
            val walletRef = meService.requestWallet()

            NetResponseFactory.adapterUiFromResponseSingle(
                walletRef,
                onSuccess = {   // 成功
                    dismissLoadingDialog()
                },
                error = { _, _ -> }
            )
        })
    }

    /**
     * Each response replaces rechargeList with a mutable copy; a null body leaves the list null,
     * and querySkuDetails then does nothing.
     */
    private fun requestRechargeList(tagId: Int?) {
        jobs.add(launchRequest {
            val rechargeRef = meService.requestRechargeSettingsV2(tagId)
            NetResponseFactory.adapterUiFromResponseSingle(rechargeRef, onSuccess = { list ->
                rechargeList = list?.toMutableList()
                querySkuDetails()
            })
        })
    }


    /**
     * The order matters: the list is set up before data requests, and setupTagList runs before
     * requestRechargeList so the first tag id is used.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // The divider lookup is guarded because the resource or view may not exist on every
            // system.
            val divierId = resources.getIdentifier("android:id/titleDivider", null, null)
            val divider = dialog?.findViewById<View>(divierId)
            divider?.setBackgroundColor(Color.TRANSPARENT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        logWithMode("RechargeTipsDialog", "弹窗打开", "GooglePlayService")
        // Disabling outside taps, with the key listener below, leaves the close button and back
        // key as the only ways to close.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setOnKeyListener(this)
        userId = UserManager.default.userId
        setupRecyclerView()
        // Region controls are shown and filled only when AppUtils.isAlwaysEnabled is false and the
        // channel is not "88001"; the click listener below is set either way.
        if (!AppUtils.isAlwaysEnabled && AppUtils.getChannel() != "88001") {
            binding.tvRegion.visibility = View.VISIBLE
            binding.rvTag.visibility = View.VISIBLE
            setupTagList()
        }

        binding.tvRegion.setOnClickListener(::showRegionDialog)
        binding.btnClose.setOnClickListener(::onCloseClick)
        jobs.add(launchRequest {
            // With no payId, the user-info request is skipped; its result is not used here.
            val id = payId ?: return@launchRequest
            val userRef = userService.requestUserInfoByKey(id, true)
            NetResponseFactory.adapterUiFromResponseSingle(userRef, onSuccess = { })
        })

        requestRechargeList(selectedTagId)

        stateViewHelper = StateViewHelper(binding.multiStateView)
    }


    override fun onKey(
        dialog: DialogInterface?,
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // Back calls onClose and dismisses the dialog, returning true so the default back handling
        // does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onClose.invoke()
            dismiss()
            return true
        }
        return false
    }

    fun showLoadingDialog(
        msg: String = resources.getString(R.string.dialog_default_hint)
    ) {
        // Built only once, so later calls do nothing while loadingDialog is set, even after it has
        // been dismissed.
        if (loadingDialog == null) {
            // Fragment 未附加时 requireContext() 会抛出 IllegalStateException，这里捕获以免崩溃
            try {
                loadingDialog = LoadingDialog(requireContext())
                    .setMessage(msg)
                    .setCancelableAll(false)

                if (loadingDialog?.isShowing == false) {
                    loadingDialog?.show()
                }
            } catch (e: IllegalStateException) {
                // 忽略本次 Dialog 显示请求
            }

        }
    }

    /**
     * Only dismisses when the dialog exists and is showing; the instance is kept afterwards.
     */
    fun dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }


}
