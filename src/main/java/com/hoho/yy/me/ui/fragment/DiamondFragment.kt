/*
 * Runs a diamond store screen that loads the wallet balance, recharge settings for a region tag
 * and subscription items through MeViewModel, and shows them in three lists. Recharge items whose
 * payType equals defaultPayType go through GooglePlayService billing, and a consumed purchase
 * posts a bus message and refreshes the balance. Other pay types are posted to the server, and the
 * returned payData is opened as an H5 page. Region changes, from the tag list or
 * SelectRegionDialog, request settings again, and notifyPayResult saves each payment outcome as a
 * cached bundle. rechargeSettingList, selectedIndex and selectedSetting are read together by
 * showSelectedRecharge and must stay consistent.
 */
package com.hoho.yy.me.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvedex.R
import com.hoho.base.BaseApp
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.dispatchResultWithClientError
import com.hoho.base.ext.logError
import com.hoho.base.ext.logWithMode
import com.hoho.base.manager.AfEventManager
import com.hoho.base.model.RechargeRespVo
import com.hoho.base.model.RechargeSettingItems
import com.hoho.base.model.RechargeSettingV2Vo
import com.hoho.base.model.SubscriptionVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppConstants
import com.hoho.base.other.AppRouter
import com.hoho.base.service.GooglePlayService
import com.hoho.base.ui.adapter.RechargeDiamondV2Adapter
import com.hoho.base.ui.adapter.RechargeTagAdapter
import com.hoho.base.ui.adapter.SubscriptionAdapter
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.ui.widget.dialog.MessageDialog
import com.hoho.base.ui.widget.dialog.SelectRegionDialog
import com.hoho.base.ui.widget.dialog.ShieldingTipDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ClickUtils
import com.hoho.base.utils.SpUtils
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.me.vm.MeViewModel
import com.jalvedex.base.base.BaseTitleFragment
import app.binding3.ScrollPageBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.log2.Logger

/**
 * 钻石商城
 */
class DiamondFragment : BaseTitleFragment<ScrollPageBinding>(),
    SelectRegionDialog.RegionSelectListener {

    /** 看是否是绑定账号进入钻石商城 */
    private var isBindPhone: Boolean? = false

    /** 用户ID */
    private var userId: String? = null
    /**
     * Stays null until onViewReady builds it from a non-null context; every use goes through a
     * safe call, so billing and SKU queries are skipped while it is null.
     */
    private var googlePlayService: GooglePlayService? = null
    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so its LiveData lives as
     * long as the fragment.
     */
    private val meViewModel by lazy { ViewModelProviders.of(this)[MeViewModel::class.java] }
    private val subscriptionAdapter by lazy { SubscriptionAdapter() }
    private val rechargeListAdapter by lazy { RechargeDiamondV2Adapter() }
    private val rechargeCountryAdapter by lazy { RechargeTagAdapter() }
    /**
     * Holds the latest non-empty list from getRechargeSettingsLive; showSelectedRecharge may
     * overwrite one element in place with the SKU-enriched setting.
     */
    private var rechargeSettingList: List<RechargeSettingV2Vo>? = null

    /** 存储当前选中的充值阈值 */
    private var selectedSetting: RechargeSettingV2Vo? = null

    /** 用户是否已绑定账号 */
    private var isBind = false

    /** 当前充值项的支付方式 */
    private var payType: Int = 3

    /** 默认走GooglePlay支付 */
    private val defaultPayType: Int = 3

    /** 当前选中的阈值索引，初始化为无效值 */
    private var selectedIndex: Int = -1

    /** 充值设置Id */
    private var rechargeSettingId: String? = ""

    /** 充值标签Id */
    private var rechargeTagId: Int? = null

    /**
     * Inflates without attaching to the container, leaving attachment to the caller.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ScrollPageBinding {
        return ScrollPageBinding.inflate(inflater, container, false)
    }

    /**
     * Starts the wallet, recharge-setting and subscription requests; their results arrive only
     * through the observers that initObserve registers, and rechargeTagId is passed as it stands,
     * possibly null.
     */
    override fun initViews() {
        // 初始化钱包余额
        meViewModel.loadWalletBalance()
        // 初始化充值列表
        initRechargeListView()
        // 初始化订阅列表
        initSubscriptionListView()
        //按国家加载充值阈值
        meViewModel.getRechargeSettingV2(rechargeTagId)
        //按国家加载充值订阅
        meViewModel.getSubscription(3,4)
        // isBind keeps its initial false until onViewReady reads it from UserManager, so the
        // prompt is shown whenever that value is false when this runs.
        if (!isBind) {
            activity?.also { activity ->
                val dialog =
                    TipDialog.newInstance().setContent("You have not bound any account and cannot recharge. Do you want to go to bind?")
                        .setConfirmButton("Bind it", onConfirm = onConfirm@{
                            (isBindPhone)?.let {
                                // isBindPhone is a nullable Boolean, so the let runs for false as
                                // well as true and the route receives the flag taken from the
                                // arguments.
                                AppRouter.openAccountBound(it)
                            }
                            return@onConfirm false
                        })
                dialog.showDialog(activity.supportFragmentManager)
            }
        }
    }

    /**
     * 初始化视图，在视图准备好后调用。
     */
    override fun onViewReady(contentView: View?, savedInstanceState: Bundle?) {

        // getBoolean returns false when the key is absent; newInstance is what writes this key.
        arguments?.let {
            isBindPhone = it.getBoolean(IS_BIND_PHONE_KEY)
        }

        // 初始化谷歌支付服务
        context?.let {
            // The service gets the fragment's lifecycleScope, so coroutines it launches are
            // cancelled when the fragment is destroyed.
            googlePlayService = GooglePlayService(it, lifecycleScope)
        }

        // Registering the service as a lifecycle observer lets it follow this fragment's
        // lifecycle; onDestroy removes it again.
        googlePlayService?.also { lifecycle.addObserver(it) }

        // 检查用户是否绑定
        isBind = UserManager.default.userVo?.isBind() ?: false

        // 获取用户ID
        userId = UserManager.default.userId

        // 设置布局的边距
        setLayoutMargin(binding.stateView)


        // 默认隐藏
        binding.regionLayout.isVisible = false
        // 隐藏遮罩图片
        binding.coverImage.isVisible = false

        // 如果不是总是启用且渠道ID不为88001，启用选择国家
        if (!AppUtils.isAlwaysEnabled()
            && AppUtils.getChannel() != "88001") {
            // The region text, the tag list and initRechargeTags are enabled only in this branch;
            // with channel "88001" all three stay hidden and rechargeTagId stays null unless a
            // region is picked.
            binding.infoText.isVisible = true
            binding.listTwo.isVisible = true
            // 初始化充值标签
            initRechargeTags()
        }
        // Listeners and observers are attached after the views are set up, so callbacks never see
        // hidden views in an unprepared state.
        initClickListeners()
        initObserve()
    }

    /**
     * 当区域被选中时调用的回调。
     *
     * @param regionId 被选中的区域ID。
     * @param region 被选中的区域名称。
     * @param index 被选中区域的索引。
     */
    override fun onRegionSelected(regionId: Int, region: String, index: Int) {
        // 更新选中的充值标签ID
        rechargeTagId = regionId
        // 获取被选中的充值标签实体
        val rechargeTag = rechargeCountryAdapter.getItem(index)!!
        // data is the adapter's own list; it is changed in place and then passed back to setList
        // so the adapter redraws.
        val dataList = rechargeCountryAdapter.data

        // 更新选中的标签状态
        if (!rechargeTag.isSelect) {
            rechargeTag.isSelect = true
        }

        // 遍历数据列表，将所有非选中标签的状态重置为未选中
        for (position in dataList.indices) {
            if (position != index && dataList[position].isSelect) {
                dataList[position].isSelect = false
            }
        }

        // 更新适配器数据
        rechargeCountryAdapter.setList(dataList)
        // 滚动到选中的标签位置
        binding.listTwo.smoothScrollToPosition(index)
        // 重新请求充值设置数据
        meViewModel.getRechargeSettingV2(rechargeTagId)
    }

    /**
     * The observer is removed before super.onDestroy so the service receives no further lifecycle
     * events from this fragment.
     */
    override fun onDestroy() {
        googlePlayService?.also { lifecycle.removeObserver(it) }
        super.onDestroy()
    }

    /**
     * 初始化观察者，监听充值设置和钱包余额的变化，以及支付结果的传递。
     */
    private fun initObserve() {
        // 观察充值设置的变化
        meViewModel.getRechargeSettingsLive().observe(this) { resource ->

            // 处理成功的响应
            resource.dispatchResultWithClientError({ result ->

                if (result.isNullOrEmpty()) return@dispatchResultWithClientError
                // 保存充值设置列表
                rechargeSettingList = result
                // 重置选中索引
                selectedIndex = -1
                // Clearing the selection first stops a setting from an older list from surviving
                // when the new list has no default-pay item.
                selectedSetting = null
                // The loop does not stop at the first match, so the last item with defaultPayType
                // wins; payTypes [3, 1, 3] give selectedIndex 2. With no match the index stays -1
                // and showSelectedRecharge lists items without a SKU query.
                result.forEachIndexed { index, item ->
                    // 查找与默认支付类型匹配的充值设置
                    if (item.payType == defaultPayType) {
                        selectedIndex = index
                        selectedSetting = item
                    }
                }
                // 显示选中的充值设置
                showSelectedRecharge()
            })
        }

        // 监听充值成功的消息，并刷新钱包余额
        LiveDataBus.default.with("recharge_pay_success", Boolean::class.java)
            .observe(this) {
            // Each recharge-success event on the bus triggers a fresh wallet request, and the
            // wallet observer then updates titleText.
            meViewModel.loadWalletBalance() // 刷新钱包余额
        }

        // 监听充值成功的消息，触发刷新逻辑
        LiveDataBus.default.with("recharge_pay_success", Boolean::class.java).observe(this) {
            meViewModel.loadWalletBalance() // 刷新钱包余额
        }

        // 观察充值结果的变化
        meViewModel.getRechargeResult().observe(this) { resource ->
            resource.dispatchResultWithClientError(
                { rechargeResp ->
                    rechargeResp?.let {
                        // 检查充值响应是否包含有效的支付数据
                        if (it.payId != null) {
                            // Only responses that carry a payId are forwarded; handlePayResponse
                            // then decides by payType whether to open a page.
                            handlePayResponse(it) // 处理支付响应
                        }
                    }
                },
                { code, msg ->
                    multiStateView?.viewState = 0
                    // Resetting the state to 0 ends the loading state set by the recharge click,
                    // which otherwise blocks further item clicks. The failure is recorded against
                    // the rechargeSettingId of the last clicked item.
                    msg?.let {
                        // 如果响应失败，显示错误消息
                        ToastUtils.showSafely(it)
                    }
                    // 支付失败，更新支付结果
                    notifyPayResult(false, msg, code, rechargeSettingId, null)
                }
            )
        }

        // 观察钱包余额的变化
        meViewModel.getWallet().observe(this) { resource ->
            resource.dispatchResultWithClientError({ wallet ->
                // 刷新状态视图，显示钱包余额（0：内容状态）
                multiStateView?.viewState = 0
                // With a null wallet or null diamond, Kotlin's nullable toString writes the text
                // "null".
                binding.titleText.text = wallet?.diamond.toString()
            }, { _, _ ->
                // 请求失败时显示对应状态
                showStateView(3)
            })
        }

        // A response with null items returns early; otherwise the items go to setSubscriptionData,
        // which asks Google Play for product details.
        meViewModel.getSubscriptionItem().observe(this) { resource ->
            resource.dispatchResultWithClientError({ it ->
                setSubscriptionData(it?.items ?: return@dispatchResultWithClientError)
            })
        }
    }

    /**
     * 初始化充值列表视图
     */
    private fun initRechargeListView() {
        // 设置 RecyclerView 的布局管理器和适配器
        with(binding.listOne) {
            if (context != null) {
                layoutManager = LinearLayoutManager(context)
                adapter = rechargeListAdapter
            }
        }

        // 设置默认的充值项高亮状态
        rechargeListAdapter.setHighlighted(false)
        // 设置充值项点击事件监听器
        rechargeListAdapter.setRechargeListener(createRechargeListener())
    }

    /**
     * 初始化订阅列表视图
     */
    private fun initSubscriptionListView() {
        // The layout manager and adapter are set only when the fragment has a context; the click
        // listener is attached either way.
        context?.let { validContext ->
            // 设置 RecyclerView 的布局管理器和适配器
            with(binding.listThree) {
                layoutManager = LinearLayoutManager(validContext)
                adapter = subscriptionAdapter
            }
        }


        // Gates run in order: the login and bind check, clearing the cached bundle, logging the
        // event, rejecting an already subscribed item, and requiring product details. Only then
        // does the subscribe flow start.
        subscriptionAdapter.setOnItemClickListener { _, _, position ->
            activity?.let { activity ->
                if (UserManager.default.isSkipLoginBind(activity)) {
                    return@setOnItemClickListener
                }
            }
            AppUtils.removeCachedBundle("subscription_button")

            AfEventManager.instance.logEvent2(AfEventManager.wakeSubscriptionEvent,HashMap<String, String>())

            val item = subscriptionAdapter.getItem(position)!!
            if (item.subscription) {
                ToastUtils.showSafely(resources.getString(R.string.already_subscribed))
                return@setOnItemClickListener
            }

            // Items without product details, which only querySubscriptionDetails supplies, are
            // ignored without any message.
            val pd = item.mProductDetails ?: return@setOnItemClickListener
            googlePlayService?.launchSubscribeFlow(requireActivity(), pd) { purchase ->
                lifecycleScope.launch {
                    // The purchase is acknowledged in a coroutine, and only a true result posts
                    // the store success event, refreshes the balance and reloads subscriptions so
                    // the item shows as subscribed.
                    googlePlayService?.acknowledgePurchase(purchase) {
                        //投递成功信息
                        if (it) {
                            LiveDataBus.default.with("STORE_GOOGLE_PLAY_SUCCESS").postValue(true)
                            //更新钱包余额
                            meViewModel.loadWalletBalance()
                            //订阅列表更新为已订阅
                            meViewModel.getSubscription(3,4)
                            //埋点
                            try {
                                // Exceptions from purchase logging are caught and dropped so the
                                // bind prompt below still runs.
                                AfEventManager.instance.logPurchase(item.price, AfEventManager.subscribeContentType, item.relSsId)
                            }catch (e:Exception){

                            }
                            //弹窗提醒绑定
                            if (!isBind) {
                                // After a successful subscription, unbound users are asked to
                                // bind.
                                promptBindPhone()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 创建充值监听器。
     */
    private fun createRechargeListener(): RechargeDiamondV2Adapter.RechargeDiamondListener {
        // Each item click passes three gates before payment: the login and bind check, a
        // double-click window of 2000 ms on listOne, and a loading state of 1, which marks a
        // server payment in progress.
        return object : RechargeDiamondV2Adapter.RechargeDiamondListener {
            override fun onRechargeItemSelected(
                item: RechargeSettingItems,
                position: Int,
                rechargeId: Int
            ) {
                activity?.let { activity ->
                    if (UserManager.default.isSkipLoginBind(activity)) {
                        return
                    }
                }
                // 防止双击触发
                if (ClickUtils.isFastDoubleClick(binding.listOne, 2000L)) {
                    return
                }
                // 如果正在支付（1：加载状态），则不处理点击事件
                if (multiStateView?.viewState == 1) {
                    return
                }
                // 记录点击的充值项信息
                Logger.logDebug("$position:::$rechargeId", TAG)
                AppUtils.removeCachedBundle("recharge_wallet")
                AfEventManager.instance.logEvent2("af_wake_recharge",HashMap<String, String>())
                // Both values are kept in fields because the recharge-result error handler and the
                // billing failure callback read rechargeSettingId later.
                rechargeSettingId = item.rechargeSettingId
                payType = item.payType
                // 判断支付类型是否为默认支付类型
                if (payType == defaultPayType) {

                    // The default pay type runs the Google Play flow directly, without touching
                    // the loading state.
                    selectRecharge(item)
                } else {
                    // 开始支付流程
                    multiStateView?.viewState = 1
                    // 请求充值设置，进入支付
                    rechargeSettingId?.let {
                        // Other pay types set the loading state and post the order; the answer
                        // reaches the getRechargeResult observer, which calls handlePayResponse.
                        meViewModel.postRecharge(payType, it)
                    }
                }
            }

            /**
             * Retrying from the empty state reruns the SKU query for the current selection and
             * logs the retry.
             */
            override fun onEmptyStateRetry() {
                showSelectedRecharge() // 重新查询 SKU
                logError("谷歌支付", "钻石商城重试查询SKU")
            }
        }
    }


    /**
     * Shows a toast and stops when the item has no Google product details. Otherwise it starts the
     * billing flow with four callbacks: failure, success, a query of existing purchases, and
     * consumption of a purchase. The failure callback reads the rechargeSettingId field, which the
     * click listener set from this same item just before.
     */
    private fun selectRecharge(item:RechargeSettingItems){
        if (item.skuProductDetails == null) {
            ToastUtils.showResSafely(R.string.product_not_found)
        }
        // 开始支付流程
        val skuProductDetails = item.skuProductDetails
        skuProductDetails ?: return

        // The exception handler logs launch failures under the GooglePlayService mode instead of
        // letting them crash the scope.
        lifecycleScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                logWithMode("谷歌支付","启动谷歌支付异常"+throwable.message,"GooglePlayService")
            }
        ) {
            googlePlayService?.onSkuLaunchBillingFlow(
                requireActivity(), skuProductDetails, item.rechargeSettingId,
                {error,errorMsg->
                    // 支付失败，更新支付结果
                    notifyPayResult(false, errorMsg, error, rechargeSettingId, null)
                },{
                    // 支付成功，更新支付结果
                    notifyPayResult(true, null, null, null, it.payId)

                },{
                    // The purchase query runs in its own coroutine with a separate handler, so its
                    // failure is logged apart from the billing launch.
                    lifecycleScope.launch(
                        CoroutineExceptionHandler { _, throwable ->
                            logWithMode("谷歌支付","onSkuQueryPurchasesAsync 异常"+throwable.message,"GooglePlayService")
                        }
                    ) {
                        //启动支付结果
                        googlePlayService?.queryPurchasesAsync()
                    }

                },{
                    //消耗SKU商品
                    lifecycleScope.launch(
                        CoroutineExceptionHandler { _, throwable ->
                            logWithMode("谷歌支付","消耗SKU商品异常"+throwable.message,"GooglePlayService")
                        }
                    ) {
                        // After the purchase is consumed, ok being true posts the store success
                        // event, refreshes the wallet and logs the purchase.
                        googlePlayService?.consumePurchase(it){ ok ->
                            if(ok){
                                //投递成功信息
                                LiveDataBus.default.with("STORE_GOOGLE_PLAY_SUCCESS").postValue(true)
                                //更新钱包余额
                                meViewModel.loadWalletBalance()
                                //埋点
                               try {
                                   // payAmount is converted to text for the purchase event; any
                                   // exception from logging is caught and dropped.
                                   AfEventManager.instance.logPurchase(item.payAmount.toString(), AfEventManager.payContentType, item.iapId)
                               }catch (e:Exception){

                               }
                            }
                        }

                    }

                })
        }
    }

    /**
     * coverImage is hidden in onViewReady, so its listener takes effect only once that image is
     * made visible.
     */
    private fun initClickListeners() {
        binding.coverImage.setOnClickListener { onShieldingTipClick() }
        binding.infoText.setOnClickListener { onSelectRegionClick() }
    }

    private fun onShieldingTipClick() {
        activity?.let { activity ->
            ShieldingTipDialog.create()
                .setTitle(resources.getString(R.string.state))
                .setContent(resources.getString(R.string.subscription_tip))
                .showDialog(activity.supportFragmentManager)
        }
    }

    /**
     * The fragment registers itself as the dialog's listener, so a choice arrives in
     * onRegionSelected.
     */
    private fun onSelectRegionClick() {
        activity?.let { activity ->
            val dialog = SelectRegionDialog().setup()
            dialog.setRegionSelectListener(this)
            dialog.showDialog(activity.supportFragmentManager)
        }
    }

    private fun handlePayResponse(rechargeResp: RechargeRespVo) {

        // The condition holds for a null payType or any value other than defaultPayType. Those
        // responses end the loading state and open payData as H5, while a response with
        // defaultPayType does nothing here.
        if (rechargeResp.payType?.equals(defaultPayType) != true) {
            multiStateView?.viewState = 0
            val payData = rechargeResp.payData
            // 启动去支付界面
            AppRouter.openH5(payData)
        }
    }

    /**
     * 记录支付结果的统一方法。
     * 如果支付成功，保存支付 ID 到 Bundle 中。
     * 如果支付失败，记录错误码、错误信息和充值设置 ID。
     *
     * @param isSuccess 是否支付成功。
     * @param errorMessage 错误信息（如果支付失败）。
     * @param errorCode 错误码（如果支付失败）。
     * @param rechargeSettingId 充值设置 ID（如果支付失败）。
     * @param payId 支付 ID（如果支付成功）。
     */
    private fun notifyPayResult(
        isSuccess: Boolean,
        errorMessage: String?,
        errorCode: Int?,
        rechargeSettingId: String?,
        payId: String?
    ) {
        // A success saves only pay_id under "pay_success". A failure saves the code, message and
        // setting id under "pay_failed"; a null errorCode becomes the text "null" through
        // toString.
        Bundle().apply {
            if (isSuccess) {
                putString("pay_id", payId) // 支付成功时保存支付 ID
                AppUtils.saveBundle("pay_success", this)
            } else {
                putString("pay_error_code", errorCode.toString()) // 支付失败时保存错误码
                putString("pay_error_message", errorMessage) // 保存错误信息
                putString("recharge_setting_Id", rechargeSettingId) // 保存充值设置id
                AppUtils.saveBundle("pay_failed", this)
            }
        }
    }


    private fun showSelectedRecharge() {
        // 确保充值设置不为空
        rechargeSettingList ?: return
        // The snapshot lets the coroutine detect, by reference, a newer list that arrived while
        // the SKU query was suspended.
        val list = rechargeSettingList!!

        // 如果存在有效的选中设置，则先查询其 SKU 再更新列表
        if (selectedSetting != null && selectedIndex != -1) {
            // 启动协程以查询 SKU
            val index = selectedIndex
            // The index is copied before the coroutine starts so the replacement uses the
            // selection that existed at launch.
            lifecycleScope.launch {
                // 获取选中的充值设置
                val item = selectedSetting ?: return@launch

                // 查询 SKU，并在成功后更新选中的充值设置项
                googlePlayService?.querySkuProductDetails(item){ success->
                    rechargeListAdapter.setEmpty(success)
                }?.let { result ->
                    (list as MutableList<RechargeSettingV2Vo>)[index] = result
                }
                // If rechargeSettingList was replaced during the query, the stale list is not
                // shown; the newer response's own call handles display.
                if (rechargeSettingList !== list) return@launch
                rechargeListAdapter.setList(list)
            }

        } else {
            // 如果列表中没有选中的充值设置，直接更新适配器数据
            rechargeListAdapter.setList(list)
        }
    }

    /**
     * 初始化充值标签适配器
     */
    private fun initRechargeTags() {
        // The first configured tag becomes selected and supplies rechargeTagId, and every later
        // tag is cleared; for tags [A, B, C] only A stays selected. setList receives the config
        // list directly, which may be null or empty.
        binding.listTwo.adapter = rechargeCountryAdapter

        // 获取请求标签列表
        val appConfigVo = BaseApp.getInstance().appConfig
        val rechargeTags = appConfigVo?.rechargeTags
        if (rechargeTags.isNullOrEmpty().not()) {
            val rechargeTag = rechargeTags!![0]
            rechargeTagId = rechargeTag.tagId
            rechargeTag.isSelect = true

            // 设置其他标签为未选中状态
            for (i in 1 until rechargeTags.size) {
                rechargeTags[i].isSelect = false
            }
        }

        // 更新适配器数据
        rechargeCountryAdapter.setList(rechargeTags)

        // 设置项点击事件监听器
        rechargeCountryAdapter.setOnItemClickListener { _, _, position ->
            // 获取被点击的充值标签项
            val rechargeTag = rechargeCountryAdapter.getItem(position)!!

            // 请求充值设置
            meViewModel.getRechargeSettingV2(rechargeTag.tagId ?: 0)

            // 更新适配器数据
            val dataList = rechargeCountryAdapter.data

            // A tag click requests settings with tagId, or 0 when it is null, but leaves
            // rechargeTagId unchanged, unlike onRegionSelected.
            if (!rechargeTag.isSelect) {
                rechargeTag.isSelect = true
            }

            // 将其他标签设置为未选中状态
            for (i in dataList.indices) {
                if (i != position && dataList[i].isSelect) {
                    dataList[i].isSelect = false
                }
            }

            rechargeCountryAdapter.setList(dataList)
        }
    }

    /**
     * 设置订阅信息
     */
    private fun setSubscriptionData(it: List<SubscriptionVo>) {
        //底层需要查询google
        lifecycleScope.launch {
            // A null service or an empty result leaves the subscription adapter as it was.
            val list = googlePlayService?.querySubscriptionDetails(it)

            if (!list.isNullOrEmpty()) {
                subscriptionAdapter.setNewInstance(list)
            }
        }
    }

    /**
     * 弹出绑定手机号码的提示框
     */
    private fun promptBindPhone() {
        // Only the left button has an action: it stores is_bind as false, marks the intro as shown
        // and opens the main screen.
        activity?.let { activity ->
            MessageDialog(activity).setContent(resources.getString(R.string.bind_tip_content))
                .setTitleText(resources.getString(R.string.bind_tip_title))
                .setRightButton(resources.getString(R.string.bind_tip_cancel))
                .setLeftButton(resources.getString(R.string.bind_tip_confirm)) {
                    // 更新状态并进入应用
                    SpUtils.putBoolean("is_bind", false)
                    AppConstants.isIntroShown = true
                    AppRouter.openMain()
                }
                .show()
        }
    }

    /**
     * newInstance stores the bind flag under the same key that onViewReady reads back.
     */
    companion object {
        private const val IS_BIND_PHONE_KEY = "isBindPhone"
        /**
         * Used as the log tag for the item-click debug line.
         */
        const val TAG = "DiamondFragment"

        fun newInstance(isBindPhone: Boolean) = DiamondFragment().also {
            it.arguments = Bundle().apply {
                putBoolean(IS_BIND_PHONE_KEY, isBindPhone)
            }
        }
    }
}
