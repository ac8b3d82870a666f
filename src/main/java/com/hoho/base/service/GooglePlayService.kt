/*
 * Wraps the Play Billing client for one lifecycle owner. onCreate builds the client with this
 * object as its purchase listener and starts connecting. A successful setup sets `connected` and
 * sweeps leftover purchases: in-app items are verified with the server and then consumed, and
 * unacknowledged subscriptions are verified and then acknowledged. Callers query product details
 * to fill in prices, then launch a billing flow, and the outcome arrives in onPurchasesUpdated,
 * which forwards the first purchase to the callback stored at launch. Setup failures start backoff
 * retries, and onDestroy cancels every tracked coroutine and drops the context and scope.
 */
package com.hoho.base.service

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.android.lib.utils.ResourceUtils
import com.jalvedex.R
import com.hoho.base.ext.logDebug
import com.hoho.base.ext.logWithMode
import com.hoho.base.ext.toDataString
import com.hoho.base.ext.toKeyValueString
import com.hoho.base.model.GooglePayResultVo
import com.hoho.base.model.RechargeRespVo
import com.hoho.base.model.RechargeSettingV2Vo
import com.hoho.base.model.SubscriptionVo
import com.hoho.base.model.UserManager
import com.hoho.base.ui.NetResponseFactory
import com.hoho.base.utils.ToastUtils
import com.hoho.net.ApiResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.pow
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.transform

/**
 * Both constructor values are nullable because onDestroy sets them to null. After that, every
 * `lifecycleScope?.launch` here does nothing and no new client can be built.
 */
class GooglePlayService(
    private var context: Context?,
    private var lifecycleScope: LifecycleCoroutineScope?
) : LifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Set by onSkuLaunchBillingFlow and launchSubscribeFlow just before a flow starts, so only the
     * most recent launcher receives onPurchasesUpdated results. It is reset to a no-op in
     * onDestroy.
     */
    private var mHandlePurchase: (Purchase) -> Unit = {}
    /**
     * Holds every coroutine launched by this class so that onDestroy can cancel them together.
     */
    private val jobs: MutableList<Job> = mutableListOf()
    /**
     * Stays null until onCreate runs, and also stays null if the context was already null. Every
     * billing call goes through `?.` and silently does nothing while it is null.
     */
    private var billingClient: BillingClient? = null
    /**
     * The service is resolved on the first server call, which is a recharge request or a purchase
     * verification.
     */
    private val meService: IMeService by lazy {
        com.hoho.base.other.AppRouter.navigateToService(IMeService::class.java)
    }

    /**
     * Invoked only for ITEM_ALREADY_OWNED in onPurchasesUpdated. It is set only by
     * onSkuLaunchBillingFlow, so subscription launches leave the previous value in place.
     */
    private var mConsumedPurchase: () -> Unit = {}

    // 标志变量，表示是否已经连接到服务
    private var connected = false
    /**
     * Returns at once when already connected. Otherwise it starts a new connection with its own
     * anonymous listener, not `this`, so a success here sets no flag by itself and does not run
     * the purchase sweep in onBillingSetupFinished. It suspends until setup reports back and
     * yields true only for an OK response code.
     */
    private suspend fun waitUntilConnected(): Boolean {
        if (connected) {
            return true
        }
        return suspendCoroutine { continuation ->
            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    continuation.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                }

                override fun onBillingServiceDisconnected() {
                    continuation.resume(false)
                }
            })
        }
    }

    /**
     * Schedules four reconnect checks with exponential backoff. Counts 0..3 give delays of 500,
     * 1000, 2000 and 4000 ms, and the delays run one after another, so the checks fire about 0.5,
     * 1.5, 3.5 and 7.5 s after the call.
     */
    private fun retryConnectionPlay() {
        val job = lifecycleScope?.launch(CoroutineExceptionHandler { _, throwable ->
            logDebug("retryConnectionPlay-->$throwable")
        }) {
            var retryCount = 1
            (0..3).asFlow().transform { count ->
                // 指数退避, 发送retry事件
                delay(2.0.pow(count).toLong() * 500)
                // Emits true only while still disconnected. Once any attempt has set `connected`,
                // the remaining checks launch nothing.
                emit(!connected)
            }.collect { isRetry ->
                if (isRetry) {
                    retryCount++
                    jobs.add(launch {
                        // Each attempt runs as a child coroutine, so it can overlap the next
                        // delay. A successful attempt sets the flag, but it does not re-query
                        // pending purchases.
                        connected = waitUntilConnected()
                    })
                }
            }
        }
        // Only the outer job is tracked here. Cancelling it in onDestroy also cancels the child
        // attempts.
        job?.let {
            jobs.add(it)
        }
    }

    /**
     * Receives the result of the connection started in onCreate, because that call passes `this`
     * as the listener.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The BillingClient is ready. You can query purchases here.
            // Set the connected flag to true
            connected = true
            // Both sweeps run in one coroutine, in-app purchases first and then subscriptions.
            // Each purchase waits for its server verification before the next one starts.
            val job = lifecycleScope?.launch(CoroutineExceptionHandler { _, throwable ->
                logDebug("onBillingSetupFinished-->${throwable}")
            }) {
                onSkuQueryPurchasesAsync()
                onSubQueryPurchasesAsync()
            }
            job?.let {
                jobs.add(it)
            }
        } else {
            // 连接失败, 进行重连
            logWithMode("谷歌支付", "连接失败code(${billingResult.responseCode})", TAG)
            // A failed setup leaves `connected` as it was and starts the backoff schedule.
            retryConnectionPlay()
        }
    }

    override fun onBillingServiceDisconnected() {
        //如果连接失败, 则进行重连操作
        logWithMode("谷歌支付", "onBillingServiceDisconnected", TAG)
        // Uses the same backoff schedule as a failed setup.
        retryConnectionPlay()
    }

    /**
     * Play calls this after any launchBillingFlow. Results are routed only through the callbacks
     * stored at launch, so a launcher that has been replaced never hears about its purchase.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        when {
            // An OK code with a null list does not match this branch and falls through to the
            // final logging branch.
            responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                //purchases尽管是集合，但返回的通常是list[0]
                toDataString("谷歌支付监听").logWithMode("支付成功", "$purchases", TAG)
                ToastUtils.showResSafely(R.string.pay_success)
                // With an OK code and an empty list, the success toast still shows but no purchase
                // is forwarded. Otherwise only the first element reaches the stored handler.
                if (purchases.isNotEmpty()) {
                    val purchase = purchases[0]
                    mHandlePurchase(purchase)
                }
            }

            responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                ToastUtils.showResSafely(R.string.pay_cancel)
                logWithMode("谷歌支付监听", "支付取消", TAG)
            }

            // The product is still owned from an earlier unconsumed purchase. The stored callback
            // lets the SKU caller run its own consumption pass.
            responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                logWithMode("谷歌支付监听", "出现未消耗订单查询消耗", TAG)
                mConsumedPurchase()
            }

            else -> {
                toKeyValueString("谷歌支付监听", "未支付").logWithMode("responseCode", "$responseCode", TAG)
            }
        }
    }

    /**
     * 消耗购买订单
     * @param purchase Purchase
     * @param purchaseResult 消耗结果回调
     */
    suspend fun consumePurchase(purchase: Purchase, purchaseResult: (Boolean) -> Unit) {
        // Server verification must succeed before the purchase is consumed on Play. A consumed
        // in-app purchase no longer appears in queryPurchasesAsync, so consuming first would leave
        // onSkuQueryPurchasesAsync nothing to retry.
        logWithMode("谷歌支付", "准备消耗商品$purchase", TAG)
        val response: ApiResult<GooglePayResultVo> = meService.requestGooglePay(
            purchase.products.firstOrNull(), purchase.orderId, purchase.purchaseToken, purchase.accountIdentifiers?.obfuscatedAccountId
        )
        when (response) {
            is ApiResult.Loading -> {}
            is ApiResult.Success -> {
                // Play consumption happens only when the response body is present and its
                // `success` flag is true.
                response.data?.takeIf {
                    it.success
                }?.let {
                    logWithMode("谷歌支付", "服务端消耗完成", TAG)
                    val consume = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    // Runs the suspending consumePurchase extension on the IO dispatcher. With a
                    // null client the result is null.
                    val consumeResult = withContext(Dispatchers.IO) {
                        billingClient?.consumePurchase(consume)
                    }
                    logWithMode(
                        "谷歌支付",
                        "谷歌消耗购买结果:responseCode=${consumeResult?.billingResult?.responseCode}:debugMessage=${consumeResult?.billingResult?.debugMessage}",
                        TAG
                    )
                    // The callback gets true only for an OK consume code. A null client or any
                    // other code reports false.
                    if (consumeResult?.billingResult?.responseCode == BillingClient.BillingResponseCode.OK
                    ) {
                        logWithMode("谷歌支付", "谷歌消耗完成", TAG)
                        purchaseResult(true)
                    } else {
                        toKeyValueString("商品", "$purchase")
                            .logWithMode("谷歌支付", "谷歌消耗失败（${consumeResult?.billingResult?.responseCode}）", TAG)
                        purchaseResult(false)
                    }
                    logDebug("consumeResult-->${consumeResult}")
                }
            }

            is ApiResult.Error -> {
                // Both server-side failure branches report false without touching Play, so the
                // purchase stays unconsumed and a later sweep picks it up again.
                logWithMode("谷歌支付", "服务端消耗失败code${response.code}=msg${response.msg}", TAG)
                purchaseResult(false)
            }

            is ApiResult.ClientFailure -> {
                logWithMode("谷歌支付", "服务端消耗失败APP端错误", TAG)
                purchaseResult(false)
            }
        }
    }

    /**
     * 查询内购商品详情并回填价格
     * @param mRechargeSettingV2Vo RechargeSettingV2Vo
     * @param onBillingUnavailable 未连接时回调true, 否则回调false
     * @return RechargeSettingV2Vo
     */
    suspend fun onQuerySkuProductDetailsAsync(
        mRechargeSettingV2Vo: RechargeSettingV2Vo, onBillingUnavailable: (Boolean) -> Unit
    ): RechargeSettingV2Vo {
        // When disconnected, the callback gets true, a toast is shown and the model is returned
        // unchanged. When connected, the callback gets false before the query starts.
        if (!connected) {
            onBillingUnavailable(true)
            logWithMode(
                "谷歌支付查询谷歌SKU",
                "${ResourceUtils.getFormattedString(R.string.billing_not_connected)}",
                TAG
            )
            ToastUtils.showResSafely(R.string.billing_not_connected)
            return mRechargeSettingV2Vo
        } else {
            onBillingUnavailable(false)
        }
        // A null or empty item list skips the query entirely and the same object is returned as
        // is.
        mRechargeSettingV2Vo.items?.takeIf {
            it.isNotEmpty()
        }?.let { settingItems ->
            val productList = mutableListOf<QueryProductDetailsParams.Product>()
            // Each item becomes an INAPP product keyed by its iapId, and all of them go into one
            // request.
            settingItems.forEach {
                productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it.iapId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            }
            val params: QueryProductDetailsParams.Builder = QueryProductDetailsParams.newBuilder()
            params.setProductList(productList)
            // leverage queryProductDetails Kotlin extension function
            val skuDetailsResult = withContext(Dispatchers.IO) {
                billingClient?.queryProductDetails(params.build())
            }
            // The model is filled in place. For example, if Play returns details only for iapId
            // "a", then the item with "a" gets its price and details, while an item with "b" keeps
            // whatever it held before. Several items sharing one iapId all receive the same
            // details.
            skuDetailsResult?.productDetailsList?.takeIf {
                it.isNotEmpty()
            }?.run {
                forEach {
                    for (items in settingItems) {
                        if (it.productId == items.iapId) {
                            // Takes the price from the one-time offer. It becomes null if Play
                            // returns no such offer for the product.
                            items.price = it.oneTimePurchaseOfferDetails?.formattedPrice
                            items.skuProductDetails = it
                        }
                    }
                }
            } ?: run {
                // This log runs only when Play returned a null or empty details list. Partial
                // matches are not logged.
                logWithMode(
                    "未能查询到商品", "responseCode:${skuDetailsResult?.billingResult?.responseCode}", TAG
                )
            }
        }
        // Returns the same instance that was passed in, whether or not any price was filled.
        return mRechargeSettingV2Vo
    }

    //订阅商品查询价格
    suspend fun onQuerySubProductDetailsAsync(items: List<SubscriptionVo>): List<SubscriptionVo>? {
        // A null return means either disconnected or no details from Play, while an empty input
        // comes back as the same empty list.
        if (!connected) {
            logWithMode(
                "谷歌支付订阅商品查询价格",
                "${ResourceUtils.getFormattedString(R.string.billing_not_connected)}",
                TAG
            )
            ToastUtils.showResSafely(R.string.billing_not_connected)
            return null
        }
        if (items.isEmpty()) {
            return items
        }
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        // Each subscription is looked up by its relSsId as a SUBS product in one batched request.
        items.forEach {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it.relSsId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )

        }
        val params: QueryProductDetailsParams.Builder = QueryProductDetailsParams.newBuilder()
        params.setProductList(productList)
        // leverage queryProductDetails Kotlin extension function
        val skuDetailsResult = withContext(Dispatchers.IO) {
            billingClient?.queryProductDetails(params.build())
        }
        // When Play returns no details at all, the method returns null rather than the unfilled
        // list. Unmatched items in a non-empty result keep their old values.
        skuDetailsResult?.productDetailsList?.takeIf {
            it.isNotEmpty()
        }?.run {
            forEach {
                for (item in items) {
                    if (it.productId == item.relSsId) {
                        // The string template always produces a non-null String, so a missing
                        // one-time offer ends up as text instead of null.
                        item.price = "${it.oneTimePurchaseOfferDetails?.formattedPrice}"
                        item.mProductDetails = it
                    }
                }
            }
        } ?: return null
        return items
    }

    suspend fun onSkuLaunchBillingFlow(
        activity: Activity,
        productDetails: ProductDetails,
        rechargeSettingId: String,
        rechargeError: (Int, String) -> Unit = { _, _ -> },
        rechargeOk: (RechargeRespVo) -> Unit,
        onConsumed: () -> Unit,
        onPurchase: (Purchase) -> Unit,
    ) {
        // A missing user id becomes an empty string, which fails the blank check and aborts with a
        // pay-failed toast.
        val userID = UserManager.getDefault().getUserId() ?: ""
        if (userID.isBlank() || userID.isEmpty()) {
            logWithMode("点击商品", "userID Null", TAG)
            ToastUtils.showResSafely(R.string.pay_failed)
            return
        }
        if (!connected) {
            logWithMode(
                "谷歌支付拉起SKU支付",
                "${ResourceUtils.getFormattedString(R.string.billing_not_connected)}",
                TAG
            )
            ToastUtils.showResSafely(R.string.billing_not_connected)
            return
        }
        logWithMode("点击商品", "${productDetails.productId}", TAG)
        // Both callbacks are replaced before the server request, so they stay replaced even when
        // order creation fails.
        mHandlePurchase = onPurchase
        mConsumedPurchase = onConsumed
        // The order request runs on IO. Its result then goes to the adapter below, which picks the
        // success or error lambda.
        val response = withContext(Dispatchers.IO) {
            meService.requestRecharge(3, rechargeSettingId)
        }
        NetResponseFactory.adapterUiFromResponseSingleWithClientError(
            response,
            {
                // rechargeOk fires before the Play flow starts, so the caller sees the server
                // order even if the launch fails.
                rechargeOk(it)
                val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productDetailsParams))
                    .setObfuscatedAccountId(userID)
                    .build()
                // A launch failure is only logged here. There is no toast, unlike
                // launchSubscribeFlow. Purchase results arrive later in onPurchasesUpdated.
                val billingResult = billingClient?.launchBillingFlow(activity, billingFlowParams)
                if (billingResult?.responseCode != BillingClient.BillingResponseCode.OK) {
                    logWithMode("谷歌支付", "支付失败code=${billingResult?.responseCode}", TAG)
                }
            },
            { code, msg ->
                rechargeError(code ?: -1, msg.orEmpty())
            }
        )
    }

    /**
     * Builds the client with this object as the purchase listener and with pending purchases
     * enabled. A freshly built client is not ready, so the connection starts at once, and its
     * outcome comes back in onBillingSetupFinished.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Create a new instance of the BillingClient
        billingClient = context?.let {
            BillingClient.newBuilder(it)
                .setListener(this)
                .enablePendingPurchases()
                .build()
        }

        // If the BillingClient is not ready, start the connection process
        if (billingClient?.isReady == false) {
            billingClient?.startConnection(this)
            logWithMode("准备连接", "谷歌支付服务", TAG)
        }
    }

    /**
     * The context and scope are cleared only when a client exists. The jobs are cancelled either
     * way. mConsumedPurchase is not reset.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        logDebug("billingClient-->onDestroy-->")
        mHandlePurchase = {}
        billingClient?.let {
            context = null
            it.endConnection()
            lifecycleScope = null
            logWithMode("界面销毁", "关闭谷歌支付服务", TAG)
        }
        jobs.forEach {
            it.cancel()
        }
        jobs.clear()
    }

    /**
     * 商品消耗查询
     */
    suspend fun onSkuQueryPurchasesAsync() {
        // Runs at setup time and through the queryPurchasesAsync alias, and finishes in-app
        // purchases that were paid but never consumed.
        val queryParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP) // Set the product type to in-app purchases
        // Use the queryPurchasesAsync method to retrieve the user's purchases
        val result = billingClient?.queryPurchasesAsync(queryParams.build())
        logWithMode("谷歌商品消耗待处理的交易", "$result", TAG)
        // Keep only the purchases in the purchased state
        result?.purchasesList?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }?.takeUnless {
            it.isEmpty()
        }?.let { purchaseList ->
            logWithMode("谷歌支付", "提取购买SKU商品消耗", TAG)
            purchaseList.forEach { purchase ->
                consumePurchase(purchase) { }
            }
        }
    }

    /**
     * 拉起订阅支付
     * @param activity Activity
     * @param productDetails ProductDetails
     * @param handlePurchase 购买成功回调
     */
    fun launchSubscribeFlow(activity: Activity, productDetails: ProductDetails, handlePurchase: (Purchase) -> Unit) {
        // Applies the same user id and connection guards as SKU launches, but makes no server
        // order request before the flow.
        val userID = UserManager.getDefault().getUserId() ?: ""
        if (userID.isBlank() || userID.isEmpty()) {
            logWithMode("点击商品", "userID Null", TAG)
            ToastUtils.showResSafely(R.string.pay_failed)
            return
        }
        if (!connected) {
            logWithMode(
                "谷歌支付订阅",
                "${ResourceUtils.getFormattedString(R.string.billing_not_connected)}",
                TAG
            )
            ToastUtils.showResSafely(R.string.billing_not_connected)
            return
        }
        // Only the purchase handler is replaced here. The owned-item callback keeps its last SKU
        // value.
        mHandlePurchase = handlePurchase
        // When the product has no subscription offers, nothing is launched and no message is
        // shown. Otherwise the first offer's token is used.
        productDetails.subscriptionOfferDetails?.let { offerDetailsList ->
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerDetailsList[0].offerToken)
                    .build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setObfuscatedAccountId(userID)
                .build()

            // Launch the billing flow
            val billingResult = billingClient?.launchBillingFlow(activity, billingFlowParams)
            //回调见onPurchasesUpdated
            if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
                // Success here means only that the Play sheet opened. The purchase outcome comes
                // back through onPurchasesUpdated.
                logWithMode("谷歌支付订阅界面", "调起成功", TAG)
            } else {
                // Handle error
                ToastUtils.showResSafely(R.string.pay_failed)
                logWithMode("谷歌支付订阅界面", "调起失败(${billingResult?.responseCode})", TAG)
            }
        }
    }

    /**
     * 订阅商品消耗查询
     */
    suspend fun onSubQueryPurchasesAsync() { // Set the product type to subscriptions
        // Queries owned subscriptions so that paid but unacknowledged ones can be verified and
        // acknowledged.
        val queryParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)

        // Use the queryPurchasesAsync method to retrieve the user's purchases
        val result = billingClient?.queryPurchasesAsync(queryParams.build())
        logWithMode("谷歌订阅消耗待处理的交易", "$result", TAG)
        // Already acknowledged subscriptions are filtered out, so they are not sent to the server
        // again on every setup.
        result?.purchasesList?.filter {
            it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged
        }?.takeUnless {
            it.isEmpty()
        }?.let { purchaseList ->
            logWithMode("谷歌支付", "提取购买订阅商品消耗", TAG)
            purchaseList.forEach { purchase ->
                subConsumePurchase(purchase) { }
            }
        }
    }

    /**
     * Looks up a single SUBS product by the given id and returns its first details entry. It
     * returns null when disconnected or when Play returns nothing. Unlike the other queries, it
     * fills no model.
     */
    suspend fun onVipQuerySubProductDetailsAsync(msg_id: String): ProductDetails? {
        if (!connected) {
            logWithMode(
                "谷歌支付",
                "${ResourceUtils.getFormattedString(R.string.billing_not_connected)}",
                TAG
            )
            ToastUtils.showResSafely(R.string.billing_not_connected)
            return null
        }
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(msg_id)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        val params: QueryProductDetailsParams.Builder = QueryProductDetailsParams.newBuilder()
        params.setProductList(productList)
        // leverage queryProductDetails Kotlin extension function
        val skuDetailsResult = withContext(Dispatchers.IO) {
            billingClient?.queryProductDetails(params.build())
        }
        return skuDetailsResult?.productDetailsList?.firstOrNull()
    }

    /**
     * 服务端校验后确认订阅订单
     * @param purchase Purchase
     * @param purchaseResult 服务端校验失败时回调false
     */
    suspend fun subConsumePurchase(purchase: Purchase, purchaseResult: (Boolean) -> Unit) {
        // The server is verified first with the same fields as consumePurchase. Subscriptions are
        // acknowledged on Play, not consumed.
        logWithMode("谷歌支付", "准备消耗订阅商品$purchase", TAG)
        val response: ApiResult<GooglePayResultVo> = meService.requestGooglePay(
            purchase.products.firstOrNull(), purchase.orderId, purchase.purchaseToken, purchase.accountIdentifiers?.obfuscatedAccountId
        )
        when (response) {
            is ApiResult.Loading -> {}
            is ApiResult.Success -> {
                // On this path the result callback is not invoked at all. Per the doc above, it
                // reports only server-side failures.
                response.data?.takeIf {
                    it.success
                }?.let {
                    logWithMode("谷歌支付", "服务端消耗完成", TAG)
                    // The state is checked again because callers other than the filtered sweep can
                    // pass any purchase in.
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        logWithMode(
                            "谷歌支付",
                            "purchaseState=${purchase.purchaseState}:isAcknowledged=${purchase.isAcknowledged}",
                            TAG
                        )
                        val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        // Uses the listener form of acknowledgePurchase, so this function returns
                        // before Play answers, and the outcome is only logged.
                        billingClient?.acknowledgePurchase(acknowledgeParams) { billingResult: BillingResult ->
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                logWithMode("谷歌支付", "订阅消耗完成", TAG)
                            } else {
                                logWithMode("谷歌支付", "订阅消耗失败code=" + billingResult.responseCode, TAG)
                            }
                        }
                    }
                }
            }

            is ApiResult.Error -> {
                logWithMode(
                    "谷歌支付", "服务端消耗失败code${response.code}:msg=${response.msg}", TAG
                )
                // Both failure branches report false and leave the subscription unacknowledged, so
                // the next setup sweep retries it.
                purchaseResult(false)
            }

            is ApiResult.ClientFailure -> {
                logWithMode("谷歌支付", "服务端消耗失败APP端错误", TAG)
                purchaseResult(false)
            }
        }
    }

    companion object {
        /**
         * Passed as the tag to every logWithMode call in this class.
         */
        const val TAG = "GooglePlayService"
    }


    /** The names the diamond mall calls these by. */
    suspend fun acknowledgePurchase(purchase: Purchase, purchaseResult: (Boolean) -> Unit) = subConsumePurchase(purchase, purchaseResult)
    /**
     * Both of these forward unchanged. The acknowledgePurchase alias above goes to
     * subConsumePurchase, so server verification still comes before the Play acknowledgement.
     */
    suspend fun queryPurchasesAsync() = onSkuQueryPurchasesAsync()
    suspend fun querySkuProductDetails(item: RechargeSettingV2Vo, onBillingUnavailable: (Boolean) -> Unit) = onQuerySkuProductDetailsAsync(item, onBillingUnavailable)
    suspend fun querySubscriptionDetails(items: List<SubscriptionVo>) = onQuerySubProductDetailsAsync(items)
}
