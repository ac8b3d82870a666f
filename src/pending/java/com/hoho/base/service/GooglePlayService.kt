/*
 * Wraps the Play Billing client for one-time and subscription purchases. A suspending wrapper
 * turns the setup listener into a Boolean, and retryConnectionPlay runs it three times on the
 * main-thread scope. A purchase first creates a server recharge order through the user service.
 * Only after a non-null order arrives is the billing screen launched, tagged with the user ID and
 * the order's payId. Pending purchases are queried by type, and each one is consumed on the IO
 * dispatcher, with the consumed hook fired before the per-call result.
 */
package com.hoho.base.service

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.jalvedex.R
import com.hoho.base.ext.logDebug
import com.hoho.base.ext.logWithMode
import com.hoho.base.model.RechargeRespVo
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.ToastUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GooglePlayService {
    /**
     * Set to true only by a successful setup in startConnection.
     */
    private var isConnected: Boolean = false
    private var billingClient: BillingClient? = null
    private var mHandlePurchase: (Purchase) -> Unit = {}
    /**
     * Runs after each consume that returns OK, including consumes started by the purchase queries.
     */
    private var mConsumedPurchase: () -> Unit = {}
    private val meService by lazy { AppRouter.navigateToService(IMeService::class.java) }
    /**
     * MainScope runs on the main dispatcher with a supervisor job, so launched coroutines resume
     * on the main thread and one failing launch does not cancel the others.
     */
    private val serviceScope = MainScope()

    /**
     * 连接谷歌支付，返回是否连接成功
     */
    private suspend fun startConnection(): Boolean = suspendCoroutine { continuation ->
        billingClient?.startConnection(object : BillingClientStateListener {
            // The caller stays suspended until Play reports setup, and only an OK response yields
            // true.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    isConnected = true
                    continuation.resume(true)
                } else {
                    continuation.resume(false)
                }
            }

            // When setup has already resumed the continuation, a second resume throws. It is
            // caught so a later disconnect does not crash.
            override fun onBillingServiceDisconnected() {
                // 已经恢复过的协程再次恢复会抛出异常
                try {
                    continuation.resume(false)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 重试连接，连续3次
     */
    fun retryConnectionPlay() {
        val job = serviceScope.launch(CoroutineExceptionHandler { _, e ->
            logWithMode("谷歌支付", "重连异常" + e.message, "GooglePlayService")
        }) {
            var failCount = 0
            (1..3).asFlow().transform {
                emit(startConnection())
            }.collect { connected ->
                if (!connected) {
                    failCount++
                }
                // For example, results false, true, false leave failCount at 2, so this message is
                // logged only when all three attempts fail.
                if (failCount == 3) {
                    logWithMode("谷歌支付", "3次重试连接失败", "GooglePlayService")
                }
                logDebug("back-->$connected")
            }
        }
    }

    /**
     * 消耗商品
     */
    private fun consumePurchase(purchase: Purchase, onResult: (Boolean) -> Unit) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        serviceScope.launch(CoroutineExceptionHandler { _, e ->
            logWithMode("谷歌支付", "消耗商品异常" + e.message, "GooglePlayService")
        }) {
            // The consume call runs off the main thread, and its result returns to the main
            // thread. With a null client the result is null, so isConsumed becomes false.
            val consumeResult = withContext(Dispatchers.IO) {
                billingClient?.consumePurchase(consumeParams)
            }
            val isConsumed =
                consumeResult?.billingResult?.responseCode == BillingClient.BillingResponseCode.OK
            if (isConsumed) {
                mConsumedPurchase()
            }
            onResult(isConsumed)
        }
    }

    /**
     * 创建订单后调起谷歌支付界面
     */
    fun onSkuLaunchBillingFlow(
        activity: Activity,
        productDetails: ProductDetails,
        userID: String,
        rechargeOk: (RechargeRespVo) -> Unit,
        rechargeError: (Int, String) -> Unit = { _, _ -> }
    ) {
        // The server order must exist before the billing screen opens, and the whole flow is
        // driven from the recharge callbacks.
        meService.recharge(
            productDetails.productId,
            { vo: RechargeRespVo? ->
                if (vo != null) {
                    // rechargeOk runs before the launch, so callers receive the order even if the
                    // billing screen then fails to open.
                    rechargeOk(vo)
                    val productDetailsParamsList = listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .build()
                    )
                    // userID and the order's payId are attached so the resulting purchase can be
                    // matched to the account and order.
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .setObfuscatedAccountId(userID)
                        .setObfuscatedProfileId(vo.payId)
                        .build()
                    val billingResult = billingClient?.launchBillingFlow(activity, billingFlowParams)
                    // A null client gives a null result, which falls into the failure branch and
                    // logs the code as null.
                    if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
                        logWithMode("谷歌支付界面", "调起成功", "GooglePlayService")
                    } else {
                        ToastUtils.showSafely(R.string.google_pay_launch_failed)
                        logWithMode(
                            "谷歌支付界面",
                            "调起失败(${billingResult?.responseCode})",
                            "GooglePlayService"
                        )
                    }
                    logDebug("billingResult-->$billingResult")
                }
            },
            { code: Int?, msg: String? ->
                if (code != null && msg != null) {
                    rechargeError(code, msg)
                }
            }
        )
    }

    /**
     * 查询未消耗的内购订单
     */
    fun onSkuQueryPurchasesAsync() {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        // A non-OK query result is ignored, and an empty list does nothing. Each returned purchase
        // is consumed with a no-op callback.
        billingClient?.queryPurchasesAsync(params) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                purchases.forEach { consumePurchase(it) {} }
            }
        }
    }

    /**
     * 查询订阅订单
     */
    fun onSubQueryPurchasesAsync() {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        // Subscription purchases go through the same consume path as one-time products.
        billingClient?.queryPurchasesAsync(params) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                purchases.forEach { consumePurchase(it) {} }
            }
        }
    }

    fun onDestroy() {
        // Only the purchase hook is reset; mConsumedPurchase and serviceScope are left as they
        // are.
        mHandlePurchase = {}
    }
}
