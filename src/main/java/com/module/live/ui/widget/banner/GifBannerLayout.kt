/*
 * Shows a paging banner of diamond-win notices built from incoming IM gift messages, and saves the
 * shown list for later reuse. applyBanner registers a GifBannerImEventListener with ImSdkImpl and
 * sets up the BannerViewPager with BannerAdapter. The listener turns matching gift messages into
 * GifBannerVo items. It inserts each item straight into the pager, or queues it in mGifDataTem
 * while isPause is true until showTemData or onResume moves the queue in. When this layout is
 * added as a lifecycle observer, its callbacks toggle isPause, and onDestroy writes the pager data
 * to MmkvStore under live_gif_key, where cacheGifMsgList reads it back.
 */
package com.module.live.ui.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.base.ui.shape.ShapeImageView
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.model.GifBannerVo
import com.hoho.base.utils.GsonUtils
import com.hoho.base.utils.MmkvStore
import com.hoho.yy.im.ImSdkImpl
import com.hoho.yy.im.callback.ImEventListener
import com.hoho.yy.im.chat.model.ImCustomerVo
import com.module.live.model.LiveMsgGiftListVo
import com.tencent.imsdk.v2.V2TIMMessage
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import app.image.ImageSource
import app.log2.Logger
import res.R
import java.lang.ref.WeakReference
import org.json.JSONObject

class GifBannerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * Set by applyBanner and cleared by releaseListener. The listener holds this layout only
     * through a WeakReference, so its registration with ImSdkImpl does not keep the layout
     * reachable.
     */
    var mImEventListener: GifBannerImEventListener? = null
    private var viewPager: BannerViewPager<GifBannerVo>? = null
    //应用在后台时，暂存消息
    var mGifDataTem: MutableList<GifBannerVo> = mutableListOf()
    /**
     * Read by the IM listener to choose between queueing into mGifDataTem and inserting into the
     * pager. onPause and pauseBanner set it to true; onResume and showTemData set it to false.
     */
    var isPause = false

    /**
     * Serializes the pager's current list to JSON under live_gif_key. A null JSON result leaves
     * the earlier cache untouched, and any exception is swallowed so onDestroy carries on.
     */
    private fun saveGifCache() {
        try {
            viewPager?.let { pager ->
                val data = pager.data
                val mmkvData = GsonUtils.toJsonStr(data)
                if (mmkvData != null) {
                    MmkvStore.putString("live_gif_key", mmkvData)
                }
            }
        } catch (e: Exception) {
        }
    }

    init {
        initView(context)
    }

   private fun initView(context: Context){
        // Inflates into this FrameLayout itself. If banner_view_pager is absent, viewPager stays
        // null and every later pager call is skipped through the safe calls.
        inflate(context, R.layout.layout_gif_banner, this);
        viewPager = findViewById(R.id.banner_view_pager);
    }

    /**
     * 设置自动轮播
     */
    fun applyBanner(
        lifecycleRegistry: Lifecycle,
        autoPlayInterval: Int = 1800,
        interval: Int = 8,
        onPageClick: (Int, List<GifBannerVo>, GifBannerVo) -> Unit = { _, _, _ -> }
    ) {
        // A second call replaces mImEventListener without unregistering the first listener, so
        // releaseListener would then remove only the newest registration.
        mImEventListener = GifBannerImEventListener(this)
        mImEventListener?.let {
            ImSdkImpl.addListener(it)
        }

        /**
         * 关联页面生命周期
         */
        //banner 自动轮播
        viewPager?.apply {
            setAdapter(BannerAdapter())
            D0(false)
            W(true)
            C0(1500)
            m0(autoPlayInterval)
            l0(interval)
            q0(1)
            setLifecycleRegistry(lifecycleRegistry)
            // Reads the pager data at click time, so the callback gets the item that is currently
            // at pos. pos must be a valid index into that list.
            setOnPageClickListener { view, pos ->
                this@GifBannerLayout.viewPager.let { pager ->
                    val dataList = pager?.data
                    val item = dataList?.get(pos)
                    if (dataList !=null && item !=null){
                        onPageClick(pos,dataList, item)
                    }
                }
            }
            l()
        }

    }

     fun releaseListener(){
        // Calling this again, or before applyBanner, does nothing because the field is already
        // null.
        mImEventListener?.let {
            ImSdkImpl.removeListener(it)
        }
        mImEventListener = null
    }

    /**
     * Reads back what saveGifCache stored. GifBannerListType gives Gson the element type, so it
     * builds GifBannerVo objects. A missing or empty value, a null Gson instance, or a parse
     * exception all yield null.
     */
    val cacheGifMsgList: List<GifBannerVo>?
        get() {
            try {
                val mmkvData = MmkvStore.getString("live_gif_key")
                if (mmkvData.isNullOrEmpty()) {
                    return null
                }
                GsonUtils.getGson()?.let {
                    return it.fromJson<ArrayList<GifBannerVo>>(mmkvData, GifBannerListType().type)
                }
            } catch (e: Exception) {
            }
            return null
        }

     fun addTemData(data: GifBannerVo?) {
        // Null input is ignored. Later items go to index 0, so the queue is newest first. For
        // example, with 20 queued, a 21st item goes in at index 0 and the oldest item, now at
        // index 20, is dropped, leaving 20.
        data?.let {
            if (mGifDataTem.isNotEmpty()) {
                /**
                 * 插入到头部，超过20条时删除最后一条
                 */
                mGifDataTem?.add(0, data)
                if (mGifDataTem.size > 20) {
                    mGifDataTem.removeAt(mGifDataTem.size - 1)
                }
            } else {
                mGifDataTem?.add(data)
            }
        }
    }

    /**
     * 新送礼消息插入、超过20条替换从尾部删除
     */
     fun insertGifBanner(data: GifBannerVo?) {
        // Below 20 pager items, the new item is handed to the pager's A at index 0. At 20 or more,
        // the last item is removed and a non-null new item is put at index 0 of the same list,
        // which is then passed to M. For example, 20 items stay 20, with the newest first.
        if (visibility == View.GONE) {
            visibility = View.VISIBLE
        }
        viewPager?.let { pager ->
            val dataList = pager.data
            if (dataList.size < 20) {
                data?.let {
                    pager.A(0, it)
                }
            } else {
                dataList.removeAt(dataList.size - 1)
                data?.let {
                    dataList.add(0, it)
                    viewPager?.M(dataList)
                }
            }
        }
    }

     fun showTemData() {
        // Clearing isPause makes the listener insert new messages directly again. The existing
        // pager data is cleared only when it holds more than 20 items: 25 old items would be
        // dropped, but 12 would be kept alongside the queued ones.
        isPause = false
        viewPager?.F0()
        if (!mGifDataTem.isNullOrEmpty()) {
            if (visibility == View.GONE) {
                visibility = View.VISIBLE
            }
            viewPager?.let { pager ->
                val mutable = pager.data
                if (mutable.size > 20) {
                    mutable.clear()
                }
                // The queue is emptied only after it has been handed to the pager, and only on
                // this path and in onResume.
                pager.f(mGifDataTem)
                mGifDataTem?.clear()
            }
        }
    }

    fun pauseBanner() {
        // Same effect as onPause but without logging, for callers that pause without a lifecycle
        // event.
        isPause = true
        viewPager?.G0()
    }

    /****************************** 生命周期绑定 */
    /**
     * 设置数据
     */
     fun replaceData(data: List<GifBannerVo>) {
        // When viewPager is null, nothing happens, and the visibility change is skipped too.
        viewPager?.let { pager ->
            if (visibility == View.GONE) {
                visibility = View.VISIBLE
            }
            pager.M(data)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Saves before releasing, so cacheGifMsgList can restore the last shown list later.
        // Unregistering afterwards stops further messages from reaching this layout.
        saveGifCache()
        Logger.logDebug("""LiveListGifBannerLayout---onDestroy--------------->""", TAG);
        releaseListener()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        isPause = true
        viewPager?.G0();
        Logger.logDebug("""LiveListGifBannerLayout--onPause--------------->""");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Log.e(TAG, "mGifDataTem.size----------" + mGifDataTem.size)
        isPause = false
        // Unlike showTemData, this always clears the current pager items before adding the queue,
        // so after resume the banner shows only the messages received while paused. With an empty
        // queue, the pager data is left as it was.
        if (!mGifDataTem.isNullOrEmpty()) {
            if (visibility == View.GONE) {
                visibility = View.VISIBLE
            }
            viewPager?.let { pager ->
                val mutable = pager.data
                mutable.clear()
                pager.f(mGifDataTem)
                mGifDataTem?.clear()
            }
        }
        Logger.logDebug("""LiveListGifBannerLayout---onResume--------------->""", TAG)
    }

    /**
     * 送礼消息listener
     */
    companion object {

        const val TAG = "GifBannerLayout"

        class GifBannerImEventListener(layout: GifBannerLayout) : ImEventListener() {


            var layoutRef: WeakReference<GifBannerLayout>? = WeakReference(layout)
            override fun onNewMessages(msgType: Int, timMsg: V2TIMMessage) {

                Logger.logDebug("""onNewMessages----------------->$msgType""", TAG)
                // Null once the layout has been collected. In that case both the queue path and
                // the insert path are skipped, and the message is only parsed and logged.
                val layout: GifBannerLayout? = layoutRef?.get()
                // Only gift float messages are parsed; every other type is logged and ignored.
                if (msgType == ImCustomerVo.CUSTOM_GIFT_FLOAT) {
                    try {
                        // Decodes the custom element bytes as UTF-8 JSON and maps only its body
                        // object onto LiveMsgGiftListVo. Any failure while parsing is caught and
                        // logged below.
                        val timMsgBodyStr =
                            timMsg.customElem.data.toString(Charsets.UTF_8)
                        val jsonObject =
                            JSONObject(timMsgBodyStr).optJSONObject("body")
                        val msgBodyStr = jsonObject.toString()
                        val giftListVo =
                            GsonUtils.fromJson(msgBodyStr, LiveMsgGiftListVo::class.java);
                        giftListVo.list?.forEach { giftMsg ->
                            Logger.logDebug("forEach --onNewMessages-----" + giftMsg.present?.isStreamer, TAG)
                            // Only entries marked as streamer gifts with presentType 2 become
                            // banner items. Each item carries the room id, the sender's portrait
                            // and a tip, for example "Win 500 Diamonds" for a totalWinDiamond of
                            // 500.
                            if (giftMsg.present?.isStreamer == true && giftMsg.present?.presentType == 2) {

                                if (giftMsg.present?.presentType == 2) {

                                    val giftContent =
                                        "Win ${giftMsg.present?.totalWinDiamond} Diamonds"
                                    val data: GifBannerVo? =
                                        GifBannerVo(
                                            1,
                                            giftMsg.room?.roomId,
                                            giftContent,
                                            giftMsg.formUser?.portrait
                                        )
                                    // 暂停时先暂存，恢复后再展示
                                    layout.let {
                                        if (it != null && it.isPause) {
                                            it.addTemData(data)
                                            Log.e(TAG,"addTemData--->")
                                            // This skips only the current entry, so later gifts in
                                            // the same message are still checked and queued.
                                            return@forEach
                                        }
                                    }
                                // Reached only when the layout is missing or not paused.
                                layout?.insertGifBanner(data)
                                }
                            }
                        }


                    } catch (e: Exception) {
                        Logger.logDebug("""Exception-------------->$e""",TAG);
                    }
                }
            }
        }
    }

    /**
     * Every page uses item_gif_banner. The portrait loads as a circle image, with
     * ic_default_portrait as both placeholder and error image, and tv_tip receives the item's tip.
     * A null holder or a missing view id skips that part.
     */
    inner class BannerAdapter : BaseBannerAdapter<GifBannerVo>() {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_gif_banner
        }

        override fun bindData(
            holder: BaseViewHolder<GifBannerVo>?, data: GifBannerVo?, position: Int, pageSize: Int
        ) {
            holder?.itemView
                ?.findViewById<ShapeImageView>(R.id.iv_portrait)
                ?.let {
                    it.loadCircleImage(
                        ImageSource.create(data?.portrait),
                        placeholderRes = R.drawable.ic_default_portrait,
                        errorRes = R.drawable.ic_default_portrait,
                    )
                }
            holder?.itemView
                ?.findViewById<TextView>(R.id.tv_tip)
                ?.let {
                    it.text = data?.tip
                }

        }
    }
}
