/*
 * Describes one gift animation: what to play (lottie folder, front/back effects, frames, images),
 * how to stack it and play it, how combos are counted, and a chained follow-up in nextAnim. It is
 * a data class whose constructor holds only animType, so equals, hashCode and toString look at
 * animType alone. Two instances with different titles or counts still compare equal.
 */
package gift

/**
 * 礼物动画的Bean类
 */
data class GiftAnimVo(override val animType: Int = -1) : BaseGiftAnim(animType) {
    /**
     * 动画名（保留）
     */
    var name: String? = null

    /**
     * icon图（保留）
     */
    var iconUrl: String? = null

    /**
     * 标题文字
     */
    var title: String? = null

    /**
     * 堆叠层级，数字越大越高
     */
    var layer: Int = 1

    /**
     * 动效始终循环（lottie）
     */
    var isLooping = false

    /**
     * 动效倒放（lottie）
     */
    var isReversed = false

    /**
     * 动效播放速度（lottie，1/2）
     */
    var speed: Int = 1

    /**
     * 同样的人送出同样的礼物连击时的处理模式，2、3 需要多重计数
     */
    var mode: Int = 1

    /**
     * 礼物计数
     */
    var count = 0

    var coverUrl: String? = null

    /**
     * 抽帧动画图片
     */
    var sticker: String? = null

    /**
     * 静态图
     */
    var imageUrl: String? = null

    /**
     * 默认重播
     */
    var isRepeat = false

    /**
     * 最佳动效
     */
    var frontUrl: String? = null

    /**
     * 次要动效
     */
    var backUrl: String? = null

    /**
     * LOTTIE 专用文件夹
     */
    var lottieUrl: String? = null

    var isHidden = false

    /**
     * 全屏播放结束动画不隐藏
     */
    var isFullscreen = false

    /**
     * 下一个动画，可添加
     */
    var nextAnim: GiftAnimVo? = null

    /**
     * The default mode 1 gives false; only modes 2 and 3 give true.
     */
    fun needMultiCounter(): Boolean {
        return mode == 2 || mode == 3
    }

    fun isDoubleSpeed(): Boolean {
        return this.speed == 2
    }

    /**
     * Reads only srcGiftAnim, never this. The copy keeps a duration of 1000, null points, and
     * default coverUrl, sticker, imageUrl, isHidden and nextAnim.
     */
    fun copyOf(srcGiftAnim: GiftAnimVo): GiftAnimVo {
        val dstVo = GiftAnimVo(srcGiftAnim.animType)
        dstVo.title = srcGiftAnim.title
        dstVo.count = srcGiftAnim.count
        dstVo.layer = srcGiftAnim.layer
        dstVo.speed = srcGiftAnim.speed
        dstVo.mode = srcGiftAnim.mode
        dstVo.name = srcGiftAnim.name
        dstVo.iconUrl = srcGiftAnim.iconUrl
        dstVo.isRepeat = srcGiftAnim.isRepeat
        dstVo.isFullscreen = srcGiftAnim.isFullscreen
        dstVo.frontUrl = srcGiftAnim.frontUrl
        dstVo.lottieUrl = srcGiftAnim.lottieUrl
        dstVo.backUrl = srcGiftAnim.backUrl
        dstVo.isLooping = srcGiftAnim.isLooping
        dstVo.isReversed = srcGiftAnim.isReversed
        return dstVo
    }
}
