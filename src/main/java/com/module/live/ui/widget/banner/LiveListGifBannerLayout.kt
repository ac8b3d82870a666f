/*
 * A frame around a HomeGifBannerLayout that feeds it gift messages arriving from the IM SDK.
 * applyBanner registers the message listener, passes the click callback and a first-gift
 * visibility hook to the banner, and sets the initial visibility based on whether the banner
 * restored any cached items. The listener parses custom gift-float messages and forwards only
 * streamer gifts of present type 2. unregisterListener removes the registered listener, and
 * startBanner and stopBanner pass through to the inner banner.
 */
package com.module.live.ui.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.jalvedex.R
import app.log2.Logger
import com.hoho.base.utils.GsonUtils
import com.hoho.yy.im.ImSdkImpl
import com.hoho.yy.im.callback.ImEventListener
import com.hoho.yy.im.chat.model.ImCustomerVo
import com.module.live.model.LiveMsgGiftListVo
import com.module.live.model.LiveMsgGiftVo
import com.tencent.imsdk.v2.V2TIMMessage
import java.lang.ref.WeakReference
import org.json.JSONObject

class LiveListGifBannerLayout @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    var yDown: Float? = null
    var yMove: Float? = null
    private var banner: HomeGifBannerLayout? = null
    /**
     * Kept so unregisterListener can remove the same instance that applyBanner registered.
     */
    var mImEventListener: GifBannerImEventListener? = null

    var isIntercept: Boolean = true


    init {
        initView(context)
    }

    private fun initView(context: Context) {
        inflate(context, R.layout.layout_live_list_gif_banner, this)
        // The banner may already hold cached items at this point, since its own init restores
        // them.
        banner = findViewById(R.id.mHomeGifBanner)
    }

    fun applyBanner(itemClick: (vo: LiveMsgGiftVo) -> Unit = {}) {
        mImEventListener = GifBannerImEventListener(this).also {
            ImSdkImpl.registerListener(it)
        }

        // The banner calls this on its first addGift, so a hidden wrapper appears when the first
        // gift arrives.
        banner?.showView = {
            visibility = View.VISIBLE
        }
        banner?.itemClick = itemClick

        // Visible when the banner restored cached items, and hidden otherwise until a gift
        // arrives.
        if (banner?.mDataList?.size != 0) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    companion object {
        class GifBannerImEventListener(layout: LiveListGifBannerLayout) : ImEventListener() {
            /**
             * A weak reference, so the registered listener does not hold the view. Once the view
             * is cleared, parsed gifts are dropped.
             */
            var layoutRef: WeakReference<LiveListGifBannerLayout>? = WeakReference(layout)
            override fun onNewMessages(type: Int, timMsg: V2TIMMessage) {
                // Only gift float messages are handled.
                if (type == ImCustomerVo.CUSTOM_GIFT_FLOAT) {
                    val bannerLayout = layoutRef?.get()
                    // Any failure, such as a missing body or malformed JSON, discards the whole
                    // message without logging.
                    try {
                        // The custom element's bytes are decoded with the platform default
                        // charset, and the JSON "body" object is then handed to Gson as a
                        // LiveMsgGiftListVo.
                        val elem = String(timMsg.customElem.data)
                        val body = JSONObject(elem).optJSONObject("body").toString()
                        val msgGiftListVo = GsonUtils.fromJson(body, LiveMsgGiftListVo::class.java)
                        msgGiftListVo.list?.forEach { vo ->
                            Logger.logDebug(
                                "LiveListGifBannerLayout--onNewMessages-----${vo.present?.isStreamer}",
                                "addMsg"
                            )
                            vo.present?.also {
                                // Gifts that are not from a streamer, or whose presentType is not
                                // 2, are only logged.
                                if (it.isStreamer && it.presentType == 2 && bannerLayout != null) {
                                    bannerLayout.banner?.addGift(vo)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    fun unregisterListener() {
        mImEventListener?.also {
            ImSdkImpl.removeListener(it)
        }
    }

    fun startBanner() {
        banner?.startBanner()
    }

    fun stopBanner() {
        banner?.stopBanner()
    }


    /**
     * These handlers only log. They run only if this view is added as an observer of a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        Logger.logDebug("LiveListGifBannerLayout--onPause--------------->")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Logger.logDebug("LiveListGifBannerLayout---onResume--------------->")
    }
}
