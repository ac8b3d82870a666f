/*
 * Turns gift, halo and face-animation requests into screen points and hands them to drawing
 * callbacks. Each entry point asks a LocationProvider for the Point of a user id or an index.
 * Where a centre is wanted, it shifts that point by half the ResultCounter value. It then stores
 * the points on a GiftAnimVo, or passes them straight to IGiftDraw, HaloDrawer or
 * FaceAnimListener. For a user that cannot be located, the lookup helpers return null when asked
 * for a receiver and the provider's default location otherwise. Halo drawing is routed onto the
 * main thread, while every other entry point runs on the caller's thread.
 */
package com.hoho.anim

import android.content.Context
import android.graphics.Point
import android.net.http.HttpResponseCache
import android.text.TextUtils
import com.android.lib.utils.FileUtils
import com.android.lib.utils.ThreadUtils
import com.hoho.anim.interfaces.FaceAnimListener
import com.hoho.anim.interfaces.GiftDrawListener
import com.hoho.anim.interfaces.HaloDrawer
import com.hoho.anim.interfaces.IGiftDraw
import com.hoho.anim.interfaces.LocationProvider
import com.hoho.anim.interfaces.ResultCounter
import com.hoho.anim.model.FaceAnimVo
import com.hoho.anim.model.FaceResultVo
import gift.GiftAnimVo
import java.io.File
import java.io.IOException

object AnimManager {
    const val TYPE_NONE = -1
    const val TYPE_ONE = 1
    const val TYPE_TWO = 2
    const val TYPE_THREE = 3
    const val TYPE_FOUR = 4

    /**
     * Creates a ".http" folder under the cache directory and installs a platform HTTP response
     * cache there, capped at 1024 * 1024 * 128 = 134,217,728 bytes. An IOException is only
     * printed, so the app goes on without a cache.
     */
    fun installHttpCache(context: Context) {
        try {
            val cacheDir = File(FileUtils.getCacheDirectory(), ".http");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            HttpResponseCache.install(cacheDir, 1024L * 1024 * 128)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Runs action at once when already on the main thread; otherwise it posts action to the main
     * handler, so it runs later and the caller returns first. crossinline is needed because the
     * lambda is used inside the posted Runnable.
     */
    private inline fun doOnMainThread(crossinline action: () -> Unit) {
        if (ThreadUtils.isMainThread()) {
            action()
        } else {
            ThreadUtils.getMainHandler().post { action() }
        }
    }

    /**
     * onGiftDrawn fires for every gift. Only looping gifts go on to get the default location as
     * their base point and reach onGiftPlay.
     */
    fun showGiftAnim(view: GiftDrawListener, giftDraw: IGiftDraw, provider: LocationProvider, giftAnimVo: GiftAnimVo) {
        //普通礼物也有动画回调
        view.onGiftDrawn(giftAnimVo)
        if (!giftAnimVo.isLooping) return
        giftAnimVo.basePoint = provider.defaultLocation
        drawIfVisible(giftDraw, provider, giftAnimVo)
    }

    /**
     * Draws one halo at the location of index 0, passing 100 and the counter value for index 0,
     * with the final flag set to true.
     */
    fun showCenterAnim(view: HaloDrawer, provider: LocationProvider, size: ResultCounter) {
        doOnMainThread {
            val point = provider.getLocationAt(0)
            view.drawHalo(point, 100, size.getCountForIndex(0), true)
        }
    }

    /**
     * Each pair holds an index and the value passed as drawHalo's second argument. The whole loop
     * runs inside a single main-thread action.
     */
    fun showPairAnims(view: HaloDrawer, provider: LocationProvider, size: ResultCounter, pairs: List<Pair<Int, Int>>) {
        doOnMainThread {
            pairs.forEachIndexed { index, pair ->
                // stops at the first index without a location
                val point = getIndexPoint(provider, pair.first, true) ?: return@doOnMainThread
                val ringSize = size.getCountForIndex(pair.first)
                view.drawHalo(point, pair.second, ringSize)
            }
        }
    }

    fun showFaceAnimByUid(view: FaceAnimListener, provider: LocationProvider, uidStr: String?, result: FaceResultVo?, anim: FaceAnimVo?) {
        // A null anim or result, or a null or empty uid, ends the call with no callback.
        if (anim == null || result == null || TextUtils.isEmpty(uidStr)) return
        // toLong throws NumberFormatException on a non-numeric uid, because only emptiness is
        // checked.
        val uid = uidStr!!.toLong()
        // The user is looked up as a receiver, so a user who cannot be located produces no
        // callback.
        val point = getUserPoint(provider, uid, true) ?: return
        view.onFaceShown(point, result, anim)
    }

    fun showCenteredFaceAnimByUid(view: FaceAnimListener, provider: LocationProvider, size: ResultCounter, uidStr: String?, result: FaceResultVo?, anim: FaceAnimVo?) {
        if (anim == null || result == null || TextUtils.isEmpty(uidStr)) return
        val uid = uidStr!!.toLong()
        val point = getUserPoint(provider, uid, true) ?: return
        // move the point to the centre of the user's slot
        point.x += size.getCountForTime(uid) / 2
        point.y += size.getCountForTime(uid) / 2
        view.onFaceShownAtCenter(point, result, anim)
    }

    fun showFaceAnimAt(view: FaceAnimListener, provider: LocationProvider, index: Int?, result: FaceResultVo?, anim: FaceAnimVo?) {
        if (index == null) return
        val point = getIndexPoint(provider, index, true) ?: return
        // result and anim may be null and are passed through unchanged.
        view.onFaceResultChanged(point, result, anim)
    }

    fun drawGiftToPoint(
            view: IGiftDraw,
            provider: LocationProvider,
            size: ResultCounter,
            sendUid: Long,
            receiveUid: Long,
            giftAnimVo: GiftAnimVo
    ) {
        // Nothing happens, not even onGiftEnd, unless the gift has an icon URL.
        if (!TextUtils.isEmpty(giftAnimVo.iconUrl)) {
            // A repeat gift starts from the sender's location, or from the default location when
            // the sender is not found. Any other gift starts from the default location.
            val sendPoint = if (giftAnimVo.isRepeat) getUserPoint(provider, sendUid,false) else provider.defaultLocation
            // receiverPoint is null when the receiver cannot be located, and onGiftEnd is still
            // called with that null.
            val receiverPoint = getUserPoint(provider, receiveUid, true)?.apply {
                x += size.getCountForTime(receiveUid) / 2
                y += size.getCountForTime(receiveUid) / 2
            }
            val basePoint = provider.defaultLocation
            giftAnimVo.sendPoint = sendPoint
            giftAnimVo.receiverPoint = receiverPoint
            giftAnimVo.basePoint = basePoint
            view.onGiftEnd(giftAnimVo)
        }
    }

    fun drawLuckGifts(
            view: IGiftDraw,
            provider: LocationProvider,
            size: ResultCounter,
            sendUid: Long,
            receiverAnims: List<GiftAnimVo>,
            giftAnimVo: GiftAnimVo,
            endAction: (GiftAnimVo) -> Unit = {}
    ) {
        // Exactly one receiver takes the single path. Any other count, including an empty list,
        // takes the multi path, and an empty list there draws nothing.
        if (receiverAnims.size == 1) {
            drawLuckGift(view, provider, size, sendUid, receiverAnims[0], giftAnimVo,endAction)
        } else {
            draMulLuckGift(view, provider, size, sendUid, receiverAnims, giftAnimVo,endAction)
        }
    }

    private fun drawLuckGift(
            view: IGiftDraw,
            lp: LocationProvider,
            counter: ResultCounter,
            sendUid: Long,
            receiverAnim: GiftAnimVo,
            canDrawAnim: GiftAnimVo,
            endAction: (GiftAnimVo) -> Unit = {}
    ) {
        if (TextUtils.isEmpty(canDrawAnim.iconUrl) || TextUtils.isEmpty(receiverAnim.lottieUrl)) return
        // The receiver uid is parsed from receiverAnim.lottieUrl, so a non-numeric value throws
        // NumberFormatException.
        val receiverUid = receiverAnim.lottieUrl!!.toLong()
        // Here the sender is looked up as a receiver, so a repeat fullscreen gift from an
        // unlocated sender gets a null sendPoint. In every other case it gets the default
        // location.
        val sendPoint = if (canDrawAnim.isRepeat && canDrawAnim.isFullscreen) getUserPoint(lp, sendUid,true) else lp.defaultLocation
        val receiverPoint = getUserPoint(lp, receiverUid, true)?.apply {
            x += counter.getCountForTime(receiverUid) / 2
            y += counter.getCountForTime(receiverUid) / 2
        }
        val basePoint = lp.defaultLocation
        canDrawAnim.sendPoint = sendPoint
        // canDrawAnim itself is changed in place. imageUrl carries the sender uid as a string, and
        // nextAnim links the receiver's animation. This single-receiver path does not check layer.
        canDrawAnim.imageUrl = sendUid.toString()
        canDrawAnim.lottieUrl = receiverAnim.lottieUrl
        canDrawAnim.receiverPoint = receiverPoint
        canDrawAnim.basePoint = basePoint
        canDrawAnim.nextAnim = receiverAnim
        view.drawGift(canDrawAnim, endAction)
    }

    private fun drawReceiverGift(
            view: IGiftDraw,
            lp: LocationProvider,
            counter: ResultCounter,
            sendUid: Long,
            receiverAnim: GiftAnimVo,
            canDrawAnim: GiftAnimVo
    ) {
        // Requires a positive layer and a numeric receiver id in lottieUrl. Otherwise the call
        // does nothing.
        if (canDrawAnim.layer > 0 && !TextUtils.isEmpty(receiverAnim.lottieUrl)) {
            val receiverUid = receiverAnim.lottieUrl!!.toLong()
            val sendPoint = if (canDrawAnim.isRepeat && canDrawAnim.isFullscreen) getUserPoint(lp, sendUid,true) else lp.defaultLocation
            val receiverPoint = getUserPoint(lp, receiverUid, true)?.apply {
                x += counter.getCountForTime(receiverUid) / 2
                y += counter.getCountForTime(receiverUid) / 2
            }
            val basePoint = lp.defaultLocation
            canDrawAnim.sendPoint = sendPoint
            canDrawAnim.imageUrl = sendUid.toString()
            canDrawAnim.lottieUrl = receiverAnim.lottieUrl
            canDrawAnim.receiverPoint = receiverPoint
            canDrawAnim.basePoint = basePoint
            canDrawAnim.nextAnim = receiverAnim
            // onGiftStart always fires here. onGiftPlay follows only when the gift is looping.
            view.onGiftStart(canDrawAnim)
            drawIfVisible(view, lp, canDrawAnim)
        }
    }

    fun drawGiftsToReceivers(
            view: IGiftDraw,
            provider: LocationProvider,
            size: ResultCounter,
            sendUid: Long,
            receiverAnims: MutableList<GiftAnimVo>,
            giftAnimVo: GiftAnimVo
    ) {
        if (receiverAnims.size == 1) drawReceiverGift(view, provider, size, sendUid, receiverAnims[0], giftAnimVo)
        else drawReceiverAnims(view, provider, size, sendUid, receiverAnims, giftAnimVo)
    }

    private fun drawReceiverAnims(
            view: IGiftDraw,
            lp: LocationProvider,
            counter: ResultCounter,
            sendUid: Long,
            receiverAnims: MutableList<GiftAnimVo>,
            canDrawAnim: GiftAnimVo
    ) {
        // A layer of zero or below skips every receiver.
        if (canDrawAnim.layer <= 0) return
        val basePoint = lp.defaultLocation
        // Receivers with an empty lottieUrl are skipped. Each other receiver gets a fresh
        // GiftAnimVo. Shared fields come from canDrawAnim, while lottie, front, back, looping and
        // reversed come from the receiver's item.
        receiverAnims.forEachIndexed { index, item ->
            if (!TextUtils.isEmpty(item.lottieUrl)) {
                val receiverUid = item.lottieUrl!!.toLong()
                val receiverPoint = getUserPoint(lp, receiverUid, true)?.apply {
                    x += counter.getCountForTime(receiverUid) / 2
                    y += counter.getCountForTime(receiverUid) / 2
                }
                val temp = GiftAnimVo(canDrawAnim.animType).apply {
                    // The sender is looked up as a sender, so an unlocated sender starts from the
                    // default location.
                    sendPoint = getUserPoint(lp, sendUid, false)
                    imageUrl = sendUid.toString()
                    coverUrl = canDrawAnim.coverUrl
                    sticker = canDrawAnim.sticker
                    lottieUrl = item.lottieUrl
                    frontUrl = item.frontUrl
                    backUrl = item.backUrl
                    this.receiverPoint = receiverPoint
                    this.basePoint = basePoint
                    this.name = canDrawAnim.name
                    this.layer = canDrawAnim.layer
                    this.isRepeat = canDrawAnim.isRepeat
                    this.isFullscreen = canDrawAnim.isFullscreen
                    this.iconUrl = canDrawAnim.iconUrl
                    this.isHidden = canDrawAnim.isHidden
                    this.isLooping = item.isLooping
                    this.isReversed = item.isReversed
                    this.nextAnim = item
                }
                view.onGiftStart(temp)
                // When canDrawAnim is hidden, each receiver only gets onGiftStart. The single
                // shared animation is then played below, at the base point.
                if (!canDrawAnim.isHidden) drawIfVisible(view, lp, temp)
            }
        }
        if (!canDrawAnim.isHidden) return //在这里结束掉
        canDrawAnim.basePoint = basePoint
        drawIfVisible(view, lp, canDrawAnim)
    }

    //多人的时候当前动画就可以不渲染
    private fun draMulLuckGift(
            view: IGiftDraw,
            lp: LocationProvider,
            counter: ResultCounter,
            sendUid: Long,
            receiverAnims: List<GiftAnimVo>,
            canDrawAnim: GiftAnimVo,
            endAction: (GiftAnimVo) -> Unit = {}
    ) {
        // Each receiver with a numeric lottieUrl gets its own copyOf result with its own points,
        // passed to drawGift with the same endAction. A layer of zero or below draws nothing.
        if (canDrawAnim.layer <= 0) return
        val basePoint = lp.defaultLocation
        receiverAnims.forEachIndexed { index, item ->
            if (!TextUtils.isEmpty(item.lottieUrl)) {
                val receiverUid = item.lottieUrl!!.toLong()
                val receiverPoint = getUserPoint(lp, receiverUid, true)?.apply {
                    x += counter.getCountForTime(receiverUid) / 2
                    y += counter.getCountForTime(receiverUid) / 2
                }
                val temp = canDrawAnim.copyOf(canDrawAnim).apply {
                    sendPoint = getUserPoint(lp, sendUid,false)
                    imageUrl = sendUid.toString()
                    lottieUrl = item.lottieUrl
                    this.receiverPoint = receiverPoint
                    this.basePoint = basePoint
                    this.nextAnim = item
                }
                view.drawGift(temp, endAction)
            }
        }
    }

    private fun drawIfVisible(view: IGiftDraw, lp: LocationProvider, vo: GiftAnimVo) {
        // Only looping animations reach onGiftPlay. Others are silently dropped.
        if (!vo.isLooping) return
        view.onGiftPlay(vo)
    }

    //返回点为空表示其处于隐身状态或者无该用户
    private fun getUserPoint(lp: LocationProvider, uid: Long, isReceiver: Boolean): Point? {
        // A receiver lookup returns null so callers can skip the user or leave receiverPoint null.
        var point = lp.getLocation(uid = uid)
        // senders fall back to the default location
        if (point == null) point = if (isReceiver) null else lp.defaultLocation
        return point
    }

    /**
     * Same fallback rule as getUserPoint, keyed by index. Every caller shown passes true, so a
     * missing index yields null.
     */
    private fun getIndexPoint(lp: LocationProvider, index: Int, isReceiver: Boolean): Point? {
        var point = lp.getLocation(index = index)
        if (point == null) point = if (isReceiver) null else lp.defaultLocation
        return point
    }
}
