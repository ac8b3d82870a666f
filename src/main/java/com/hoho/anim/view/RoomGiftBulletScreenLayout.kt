/*
 * Shows incoming gifts in three vertically stacked GiftBulletScreenView lanes that share one
 * queue. addGiftAnim appends to the queue and offers the head item to each lane, with start delays
 * of 0, 50 and 100 ms. A lane's start callback removes its item from the queue and marks the lane
 * busy. The end callback resets the lane and pulls the next head item. Detaching clears the queue
 * and the busy flags.
 */
package com.hoho.anim.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import gift.GiftAnimVo

/**
 * 房间页面接收礼物的布局
 */
class RoomGiftBulletScreenLayout : LinearLayout {

    companion object {
        private const val TAG = "RoomGiftBulletScreenLayout"
        /**
         * These ids are the only link between a lane view and its busy flag in setPausedFor and
         * startItemAnim.
         */
        private const val ID_TOP = 1000
        private const val ID_MIDDLE = 1001
        private const val ID_BOTTOM = 1002
    }

    private var layoutHeight = 0

    // 顶部
    private var topView : GiftBulletScreenView? = null
    // 中间
    private var middleView : GiftBulletScreenView? = null
    // 下面
    private var bottomView : GiftBulletScreenView? = null

    /**
     * A true flag means that lane is playing and must not take another item.
     */
    private var topPaused = false
    private var middlePaused = false
    private var bottomPaused = false

    // 礼物列表
    private val giftAnimList = java.util.ArrayList<GiftAnimVo>()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    private fun initViews() {
        orientation = VERTICAL
        topView = GiftBulletScreenView(context).apply { id = ID_TOP }
        addView(topView)

        middleView = GiftBulletScreenView(context).apply { id = ID_MIDDLE }
        addView(middleView)

        bottomView = GiftBulletScreenView(context).apply { id = ID_BOTTOM }
        addView(bottomView)

        // The top lane is pushed down by one item height, and the layout is four item heights
        // tall; with a 40 px item that gives a 40 px margin and 160 px height.
        val params = topView!!.layoutParams as LinearLayout.LayoutParams
        params.topMargin = topView!!.giftItemHeight

        layoutHeight = topView!!.giftItemHeight * 4
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, layoutHeight)
    }

    /**
     * A view whose id is none of the three lane ids changes no flag.
     */
    private fun setPausedFor(view: GiftBulletScreenView, paused: Boolean) {
        when (view.id) {
            ID_TOP -> {
                topPaused = paused
            }
            ID_MIDDLE -> {
                middlePaused = paused
            }
            ID_BOTTOM -> {
                bottomPaused = paused
            }
        }
    }

    private fun startNextAnims() {
        // Each lane that isn't busy is handed the current head of the queue; an item leaves the
        // queue only when a lane's start callback runs.
        if (giftAnimList.isNotEmpty() && topView != null)
            startItemAnim(topView!!, giftAnimList[0])
        if (giftAnimList.isNotEmpty() && middleView != null)
            startItemAnim(middleView!!, giftAnimList[0], 50L)
        if (giftAnimList.isNotEmpty() && bottomView != null)
            startItemAnim(bottomView!!, giftAnimList[0], 100L)
    }

    private fun startItemAnim(view: GiftBulletScreenView, anim: GiftAnimVo, delay: Long = 0L) {
        // A busy lane ignores the request, and its own end callback later picks up queued items.
        if (view.id == ID_TOP && topPaused) return
        if (view.id == ID_MIDDLE && middlePaused) return
        if (view.id == ID_BOTTOM && bottomPaused) return
        view.setData(anim)
        view.startAnim(
            delay,
            3000L,
            //  开始动画的回调
            { giftAnimVo ->
                val list = giftAnimList
                if (!list.isEmpty()) {
                    // remove drops the first equal element and does nothing if that item is
                    // already gone.
                    list.remove(giftAnimVo)
                }
                setPausedFor(view, true)
            },
            //  结束动画的回调
            {
                // Restores opacity and vertical offset and shifts the lane one item width to the
                // left before it can take the next item.
                view.translationY = 0f
                view.alpha = 1f
                view.translationX = -1f * view.giftItemWidth
                setPausedFor(view, false)
                view.tag = null
                // 开始动画
                val list = giftAnimList
                // Only this lane continues with the queue head, without delay; other idle lanes
                // wait for the next addGiftAnim.
                if (!list.isEmpty()) {
                    val giftAnimVo = list[0]
                    startItemAnim(view, giftAnimVo, 0L)
                }
            }
        )
    }

    /**
     * 添加一条礼物数据
     * @param giftAnimVo GiftAnimVo 礼物数据
     */
    fun addGiftAnim(giftAnimVo: GiftAnimVo) {
        giftAnimList.add(giftAnimVo)
        startNextAnims()
    }

    /**
     * 获取子项的高度
     * @return Int 子项的高度
     */
    val childItemHeight get() = topView?.giftItemHeight ?: 0

    /**
     * Resetting the flags and queue means nothing queued before detach is shown afterwards.
     */
    override fun onDetachedFromWindow() {
        topPaused = false
        middlePaused = false
        bottomPaused = false
        if (!giftAnimList.isEmpty()) {
            giftAnimList.clear()
        }
        super.onDetachedFromWindow()
    }
}
