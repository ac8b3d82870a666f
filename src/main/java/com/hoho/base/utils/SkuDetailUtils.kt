/*
 * Wraps a Google Play BillingClient for one-time purchases: it builds the client with a
 * purchase-result listener, starts connections, opens the purchase screen and consumes purchase
 * tokens. Callers pass their callbacks to getSku, launchBillingFlow and queryPurchases, which keep
 * them in mutable fields; the listeners later read those fields to deliver results.
 * launchBillingFlow must store its callbacks before the purchase screen opens, because the outcome
 * arrives only through purchasesUpdatedListener. endConnection resets every callback field to a
 * no-op or null and then closes the client.
 */
package com.hoho.base.utils

import app.utils.AppUtils as UtilsCore
import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.hoho.base.ext.logDebug
import com.hoho.base.ext.logEvent
import com.hoho.base.ext.logWithMode
import com.hoho.base.ext.toDataString
import com.hoho.base.ext.toKeyValueString
import com.hoho.base.model.UserManager
import app.log2.Logger

class SkuDetailUtils {
    companion object {
        /**
         * Tag passed to every logWithMode call so these billing logs can be grouped.
         */
        const val PLATFORM_TAG = "GooglePlay"
        const val CODE_CANCELED = 1
        const val CODE_UNPURCHASED = 2
        const val CODE_CANCEL_OR_PLAY_FAILED = 3
    }

    /**
     * Built once in init and shared by all connection, launch and consume calls on this instance.
     */
    var billingClient: BillingClient
    private var querySkuSuccessListener: ((List<SkuDetails>) -> Unit)? = null
    var mQuerySkuFailed: () -> Unit = {}
    private var purchasesSkuListener: ((List<Purchase>) -> Unit)? = null
    /**
     * Called once for each purchase in a successful result from purchasesUpdatedListener;
     * launchBillingFlow replaces it each time it runs.
     */
    var handleConsumed: (Purchase) -> Unit = {}
    var mConnectionFailed: () -> Unit = {}
    /**
     * Receives CODE_CANCEL_OR_PLAY_FAILED or CODE_UNPURCHASED from purchasesUpdatedListener.
     */
    private var mPlayFailed: (Int) -> Unit = {}

    private fun handleConsumeResult(
        consumeOK: () -> Unit,
        consumeFailed: () -> Unit,
        billingResult: BillingResult,
        purchaseToken: String
    ) {
        logDebug(this, "billingResult---->${billingResult.responseCode}--purchaseToken---->${purchaseToken}")
        // Code 0 is the billing library's OK result; any other code is reported as a failure, with
        // the code included in the log.
        when (billingResult.responseCode) {
            // OK
            0 -> {
                logWithMode(this, "谷歌商品消费", "完成", PLATFORM_TAG)
                consumeOK.invoke()
            }
            else -> {
                logWithMode(this.toKeyValueString("responseCode", billingResult.responseCode.toString()), "谷歌商品消费", "失败", PLATFORM_TAG)
                consumeFailed.invoke()
            }
        }
    }

    // 支付结束的回调
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            val responseCode = billingResult.responseCode
            // Success needs both code 0 and a non-null list, so an OK result with null purchases
            // goes to the else branch. For example, code 1 (user canceled) reports 3
            // (CODE_CANCEL_OR_PLAY_FAILED) rather than CODE_CANCELED, and code 7 reports 2.
            when {
                // OK
                responseCode == 0 && purchases != null -> {
                    logWithMode(this.toDataString("谷歌支付监听"), "支付成功", purchases.toString(), PLATFORM_TAG)
                    purchases.forEach {
                        handleConsumed.invoke(it)
                    }
                }
                // USER_CANCELED
                responseCode == 1 -> {
                    logWithMode(this, "谷歌支付监听", "支付取消", PLATFORM_TAG)
                    mPlayFailed.invoke(CODE_CANCEL_OR_PLAY_FAILED)
                }
                else -> {
                    logWithMode(this.toKeyValueString("谷歌支付监听", "未支付"), "responseCode",
                        responseCode.toString(), PLATFORM_TAG)
                    mPlayFailed.invoke(CODE_UNPURCHASED)
                }
            }
        }

    init {
        // purchasesUpdatedListener is declared above this block, so it is already initialized when
        // passed here; moving init above that declaration would register a null listener.
        billingClient = BillingClient.newBuilder(UtilsCore.getContext()).setListener(purchasesUpdatedListener).enablePendingPurchases()
            .build()
    }

    fun logMessage(method: String, message: String) {
        logWithMode(this, method, message, PLATFORM_TAG)
    }

    /**
     * 消费购买
     *
     * @param purchaseToken
     */
    fun consumeAsync(
        purchaseToken: String,
        consumeOK: () -> Unit = {},
        consumeFailed: () -> Unit = {},
    ) {
        val params = ConsumeParams
            .newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        // The result callback supplies its own token, which handleConsumeResult only logs.
        billingClient.consumeAsync(params) { billingResult, purchaseToken ->
            handleConsumeResult(consumeOK, consumeFailed, billingResult, purchaseToken)
        }
    }

    /**
     * 关闭连接
     */
    fun endConnection() {
        // Clearing the callbacks first stops late billing results from reaching a screen that has
        // already been released.
        handleConsumed = {}
        querySkuSuccessListener = null
        mQuerySkuFailed = {}
        purchasesSkuListener = null
        mConnectionFailed = {}
        mPlayFailed = {  }
        billingClient.endConnection()
    }

    /**
     * 查询商品信息
     */
    fun getSku(
        skuIds: ArrayList<String>,
        inApp: Boolean = true,
        skuType: String,
        QuerySkuSuccess: (List<SkuDetails>) -> Unit = {},
        QuerySkuFailed: () -> Unit = {},
        mPurchasesSku: (List<Purchase>) -> Unit = {},
        mConnectionFailed: () -> Unit = {}
    ) {
        // 查询Sku 成功回调
        querySkuSuccessListener = QuerySkuSuccess
        // 查询Sku 失败回调
        mQuerySkuFailed = QuerySkuFailed
        // 查询购买 成功
        purchasesSkuListener = mPurchasesSku
        // 连接失败
        this.mConnectionFailed = mConnectionFailed
        // 开始连接
        billingClient.startConnection(BillingServiceListener(mConnectionFailed))
    }

    /**
     * This is a nested class rather than an inner one, so it cannot read the outer fields; the
     * failure callback is passed in through the constructor.
     */
    class BillingServiceListener(private val connectionFailed: () -> Unit) : BillingClientStateListener {
        override fun onBillingServiceDisconnected() {
            logWithMode(
                this, "谷歌支付服务连接错误", "onBillingServiceDisconnected",
                PLATFORM_TAG
            )
            // Fires on every disconnect reported for that connection attempt, not only the first
            // one.
            connectionFailed.invoke()
            Logger.log("onBillingServiceDisconnected")
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
        }
    }


    /**
     * 启动支付界面
     */
    fun launchBillingFlow(
        act: Activity,
        skuDetails: SkuDetails,
        payId: String,
        mHandleConsumed: (purchase: Purchase) -> Unit,
        playFailed: (Int) -> Unit
    ) {
        var userId = UserManager.getDefault().getUserId(); //获取当前用户id
        // A null id is treated as empty, so the single blank check below rejects both null and
        // whitespace-only ids.
        if (userId == null) userId = ""
        if (userId.isBlank() || userId.isEmpty()) {
            logEvent(this, "LaunchSkuUserIDNull", "YSE")
            ToastUtils.showToast("Google Pay Startup failed")
            // Returning here leaves the callbacks from any earlier launch in place, and playFailed
            // is not called.
            return
        }
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .setObfuscatedAccountId(userId)
            .setObfuscatedProfileId(payId)
            .build()
        // These callbacks must be set before launching, because the purchase outcome arrives later
        // through purchasesUpdatedListener.
        handleConsumed = mHandleConsumed
        mPlayFailed = playFailed
        val msg = billingClient.launchBillingFlow(act, billingFlowParams)
        // A failed launch is only logged here, and playFailed is not invoked for it.
        if (msg.responseCode == 0) {
            logWithMode(this.toKeyValueString("SKU", skuDetails.sku.toString()),
                "支付界面启动", "成功", PLATFORM_TAG)
        } else {
            logWithMode(this.toKeyValueString("responseCode", msg.responseCode.toString()),
                "支付界面启动", "失败", PLATFORM_TAG)
        }
    }

    /**
     * 查询所有的已购商品
     */
    fun queryPurchases(
        purchasesSku: (List<Purchase>) -> Unit = {},
        purchasesEmpty: () -> Unit = {}
    ) {
        // Saved for later use; this method itself only starts a connection.
        purchasesSkuListener = purchasesSku

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
            }

            override fun onBillingServiceDisconnected() {
                logDebug(this, "APP启动检查--Connection-------->失败", PLATFORM_TAG, true)
                // This reads the field set by the last getSku call, so it is a no-op if getSku was
                // never called or endConnection has already run.
                mConnectionFailed.invoke()
            }
        })

    }
}
