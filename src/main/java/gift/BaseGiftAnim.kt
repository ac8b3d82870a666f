/*
 * Holds the send, receive and start points plus the duration for a gift animation; every point
 * starts null and duration is 1000.
 */
package gift

import android.graphics.Point

open class BaseGiftAnim(open val animType: Int) {
    /**
     * 送出源
     */
    var sendPoint: Point? = null

    /**
     * 赠送/接受者
     */
    var receiverPoint: Point? = null

    /**
     * 演示播放起始位置
     */
    var basePoint: Point? = null

    /**
     * 动画时间
     */
    var duration = 1000L
}
