/*
 * Wraps a Google Play BillingClient for subscriptions: it launches the purchase screen, routes
 * purchase results to caller callbacks, and acknowledges completed purchases. The callback
 * properties are shared state. launchBillingFlow stores handleConsumed and mPlayFailed, which the
 * client's listener later calls through onPurchasesUpdated. queryPurchases stores mPurchasesSku
 * and starts the connection, and a disconnect calls mConnectionFailed. endConnection resets every
 * callback to a no-op and ends the client's connection.
 */
package com.hoho.base.utils

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.hoho.base.ext.logDebug
import com.hoho.base.ext.logWithTag
import com.hoho.base.model.UserManager
import java.util.ArrayList
import app.log2.Logger

class SubscriptionUtils {

    companion object {
        /**
         * Codes passed to mPlayFailed: STATE_CANCELLED when the user cancels, STATE_ERROR for any
         * other non-success result.
         */
        const val STATE_PAYING = 1
        const val STATE_ERROR = 2
        const val STATE_CANCELLED = 3

    }

    /**
     * This listener is registered when billingClient is built, so the result of every launched
     * flow reaches onPurchasesUpdated.
     */
    private val purchasesUpdatedListener: PurchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        onPurchasesUpdated(billingResult, purchases)
    }

    var billingClient: BillingClient = BillingClient.newBuilder(AppContextHolder.application)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases()
        .build()

    var mQuerySkuSuccess: (List<SkuDetails>) -> Unit = {}

    var mQuerySkuFailed: () -> Unit = {}

    var mPurchasesSku: (List<Purchase>) -> Unit = {}

    var handleConsumed: (Purchase) -> Unit = {}

    var mConnectionFailed: () -> Unit = {}

    /**
     * Holds the playFailed argument of the latest launchBillingFlow call.
     */
    var mPlayFailed: (state: Int) -> Unit = {}

    private fun onConsumeResult(
        consumeOK: () -> Unit,
        consumeFailed: () -> Unit,
        it: BillingResult
    ) {
        // The acknowledgement's response code picks exactly one of the two callbacks.
        if (it.responseCode == BillingClient.BillingResponseCode.OK) {
            logDebug("consumeAsync----订阅订单---->消费完成---->", "GooglePlay", true)
            consumeOK()
        } else {
            logDebug("consumeAsync----订阅订单---->消费失败---->", "GooglePlay", true)
            consumeFailed()
        }
    }

    /**
     * Branch order matters. A response of OK with a null list fails the first test and falls to
     * else, reporting STATE_ERROR. Only USER_CANCELED maps to STATE_CANCELLED.
     */
    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Logger.log("billingResult responseCode : ${billingResult.responseCode}")
        val responseCode = billingResult.responseCode
        when {
            responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                logDebug("purchaseUpdateListener---订阅订单----->支付成功---$purchases", "GooglePlay", true)
                // Each purchase goes to the handler stored by the most recent launchBillingFlow,
                // one call per purchase.
                for (purchase in purchases) {
                    handleConsumed(purchase)
                }
            }
            billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                logDebug("purchaseUpdateListener----订阅订单---->支付取消", "GooglePlay", true)
                mPlayFailed(STATE_CANCELLED)
            }
            else -> {
                logDebug("purchaseUpdateListener----订阅订单---->支付未知原因--code--$responseCode")
                mPlayFailed(STATE_ERROR)
            }
        }
    }

    fun logMessage(method: String, msg: String) {
        logDebug("订阅订单--$method----->$msg", "GooglePlay", true)
    }

    fun consumeAsync(
        mPurchase: Purchase,
        consumeOK: () -> Unit = {},
        consumeFailed: () -> Unit = {}
    ) {
        // Only purchases in the PURCHASED state (1) that are not yet acknowledged go further. A
        // pending purchase returns here without calling either callback.
        if (mPurchase.purchaseState != 1 || mPurchase.isAcknowledged) {
            return
        }

        var consumeParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(mPurchase.purchaseToken)// 补获取的参数
            .build()
        // The result arrives asynchronously, so consumeOK or consumeFailed runs later, not before
        // this method returns.
        billingClient.acknowledgePurchase(consumeParams) { billingResult ->
            onConsumeResult(consumeOK, consumeFailed, billingResult)
        }
    }

    /**
     * 清理订阅回调，关闭订阅连接，回收资源
     */
    fun endConnection() {
        // The callbacks are cleared before the connection ends, so any late result invokes only
        // no-ops.
        handleConsumed = {}
        mQuerySkuSuccess = {}
        mQuerySkuFailed = {}
        mPurchasesSku = {}
        mConnectionFailed = {}
        mPlayFailed = {}
        billingClient.endConnection()
    }

    fun getSku(
        skuIds: ArrayList<String>,
        flag: Boolean = true,
        QuerySkuSuccess: (List<SkuDetails>) -> Unit = {},
        QuerySkuFailed: () -> Unit = {},
        mPurchasesSku: (List<Purchase>) -> Unit = {},
        mConnectionFailed: () -> Unit = {}
    ) {
        // Currently performs no query.
    }

    fun launchBillingFlow(
        act: Activity,
        skuDetails: SkuDetails,
        userId: String,
        mHandleConsumed: (Purchase) -> Unit,
        playFailed: (state: Int) -> Unit = {},
    ) {
        // The logged-in user's id is used instead of the passed one
        val launchUserId = UserManager.getDefault().getUserId().orEmpty()
        // A missing user id shows a toast and returns before any callback is stored, so playFailed
        // is never called in this case.
        if (launchUserId.isBlank() || launchUserId.isEmpty()) {
            logWithTag("LaunchSubUserIDNull", "YSE")
            ToastUtils.showToast("Google Pay Startup failed")
            return
        }
        // The logged-in user's id is attached as the account id, tying the purchase to that user.
        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .setObfuscatedAccountId(launchUserId)
            .build()

        // These are stored before launching because the outcome arrives later through the
        // listener. They replace the callbacks of any earlier flow.
        handleConsumed = mHandleConsumed
        mPlayFailed = playFailed

        // This result only says whether the purchase screen opened. A failure here is only logged
        // and triggers no callback.
        val billingResult: BillingResult = billingClient.launchBillingFlow(act, flowParams)

        // Handle the result.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            logDebug("launchBillingFlow----订阅订单---->支付界面启动完成---$skuDetails", "GooglePlay", true)
        } else {
            logDebug("launchBillingFlow---订阅订单----->支付界面启动失败", "GooglePlay", true)
        }
    }

    fun queryPurchases(
        purchasesSku: (List<Purchase>) -> Unit = {},
        purchasesEmpty: () -> Unit = {}
    ) {
        mPurchasesSku = purchasesSku
        // The connection listener stays active after setup. Each disconnect calls whatever
        // mConnectionFailed currently holds, which is a no-op by default.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
            }

            override fun onBillingServiceDisconnected() {
                logDebug("APP启动检查--Connection----订阅订单----->失败", "GooglePlay", true)
                mConnectionFailed()
            }
        })
    }
}
