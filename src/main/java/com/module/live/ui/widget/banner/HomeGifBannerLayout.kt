/*
 * A ViewFlipper that cycles through gift-win items, with one child view per entry in mDataList, in
 * the same order. On construction it reads its animation and interval attributes, restores the
 * last saved list from key-value storage, rebuilds the children and starts flipping. addGift
 * appends new gifts, keeps the banner to at most 20 items, and calls showView once on the first
 * gift. When the view is detached, the current list is serialized back to storage so the next
 * instance can restore it.
 */
package com.module.live.ui.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.ViewFlipper
import com.jalvedex.R
import app.image.ImageSource
import app.log.Logger
import com.google.gson.reflect.TypeToken
import com.base.ui.shape.ShapeImageView
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.utils.GsonUtils
import com.module.live.model.LiveMsgGiftVo

class HomeGifBannerLayout @kotlin.jvm.JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
) : ViewFlipper(context, attrs) {
    /**
     * When false, the animations keep the durations from their resource files and animDuration is
     * ignored.
     */
    private var durationEnabled = false
    /**
     * Milliseconds between flips. It defaults to 2000 unless the flipInterval attribute sets
     * another value.
     */
    private var flipInterval: Int = 2000

    /**
     * Must stay index-aligned with the child views, because addGift removes index 0 from both and
     * appends to both.
     */
    var mDataList: MutableList<LiveMsgGiftVo> = mutableListOf()

    var itemClick: (giftVo: LiveMsgGiftVo) -> Unit = {}

    /**
     * One-shot flag. The first addGift call clears it and calls showView, and later calls skip
     * that step.
     */
    var show = true

    var showView: () -> Unit = {}

    private var animDuration = 500

    init {
        // Attributes are applied first so the flip interval and animations are in place before
        // startBanner runs on a restored list.
        applyAttributes(attrs)
        // Only a non-null restored list triggers the rebuild and start. With no cache, the flipper
        // stays stopped until startBanner is called.
        getCacheGifMsgList()?.also {
            mDataList.clear()
            mDataList.addAll(it)
            rebuildViews(it)
            startBanner()
        }
    }

    private fun saveGifCache() {
        // Serialization or storage errors are swallowed, so a failed save only means nothing is
        // restored next time.
        try {
            GsonUtils.toJson2(mDataList)?.also {
                com.hoho.base.utils.MmkvStore.putString("live_gif_key", it)
            }
        } catch (_: Exception) {
        }

    }

    private fun rebuildViews(list: List<LiveMsgGiftVo>) {
        // Clears the existing children so the views match the list exactly, one per entry, in list
        // order.
        removeAllViews()
        list.forEach { vo ->
            addView(createGiftView(vo))
        }
    }

    /**
     * Returns null when the key is missing or empty, when no Gson instance is available, or when
     * parsing throws. The TypeToken gives Gson the generic ArrayList element type.
     */
    private fun getCacheGifMsgList(): List<LiveMsgGiftVo>? {
        try {
            com.hoho.base.utils.MmkvStore.getString("live_gif_key")?.also {
                if (it.isNotEmpty()) {
                    GsonUtils.getGson()?.also { gson ->
                        return gson.fromJson(it, object : TypeToken<ArrayList<LiveMsgGiftVo>>() {}.type)
                    }
                }
            }
        } catch (e: Exception) {
        }
        return null
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeGifBannerLayout)
        animDuration = typedArray.getInt(R.styleable.HomeGifBannerLayout_animDuration, animDuration)
        durationEnabled = typedArray.getBoolean(R.styleable.HomeGifBannerLayout_durationEnabled, false)
        flipInterval = typedArray.getInt(R.styleable.HomeGifBannerLayout_flipInterval, flipInterval)
        typedArray.recycle()

        setFlipInterval(flipInterval)

        val inAnim =
            AnimationUtils.loadAnimation(context, R.anim.gif_banner_in)
        val outAnim =
            AnimationUtils.loadAnimation(context, R.anim.gif_banner_out)

        // Only in this case do the animations take the animDuration attribute, which defaults to
        // 500 milliseconds.
        if (durationEnabled) {
            inAnim.duration = animDuration.toLong()
            outAnim.duration = animDuration.toLong()
        }

        inAnimation = inAnim
        outAnimation = outAnim
    }

    private fun createGiftView(vo: LiveMsgGiftVo): View {
        val inflate = inflate(context, R.layout.item_gif_banner, null)
        val avatarView = inflate.findViewById<ShapeImageView>(R.id.mLiveGifAvatar)
        val timesView = inflate.findViewById<TextView>(R.id.mLiveGifTimes)

        avatarView?.loadCircleImage(
            ImageSource.url(vo.formUser?.portrait),
            placeholderRes = R.drawable.default_avatar,
            errorRes = R.drawable.default_avatar
        )
        // For example, multiple 2 and count 10 shows "Win 20 Times".
        timesView?.text = "Win ${vo.present!!.multiple * vo.present!!.count} Times"
        // The tag carries the gift, so a click reports the entry this view was built for, whatever
        // its current index.
        inflate.tag = vo
        inflate.setOnClickListener { view: View ->
            val clickedGift = view.tag as LiveMsgGiftVo
            itemClick(clickedGift)
            Logger.debug(clickedGift.toString())
        }
        return inflate
    }

    fun addGift(vo: LiveMsgGiftVo?) {
        if (show) {
            show = false
            showView()
        }
        if (visibility == View.GONE) {
            visibility = View.VISIBLE
        }
        // Keeps at most 20 items. At 20 children, the oldest entry at index 0 is removed from both
        // the list and the views before the new one is appended, so the 21st gift takes the 1st
        // one's place.
        if (childCount < 20) {
            vo?.also {
                mDataList.add(it)
                addView(createGiftView(it))
            }
        } else {
            mDataList.removeAt(0)
            removeViewAt(0)
            vo?.also {
                mDataList.add(mDataList.size, it)
                addView(createGiftView(it))
            }
        }
    }

    fun startBanner() {
        // The isFlipping checks make repeated start or stop calls do nothing.
        if (!isFlipping) {
            startFlipping()
        }
    }

    fun stopBanner() {
        if (isFlipping) {
            stopFlipping()
        }
    }

    override fun onDetachedFromWindow() {
        // Saving on detach lets the next banner instance restore these items in its init block.
        saveGifCache()
        super.onDetachedFromWindow()
    }
}
