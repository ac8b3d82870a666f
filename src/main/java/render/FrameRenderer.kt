/*
 * Every method has a default body, so implementers override only what they need. By default
 * prepare returns 0 and onTouchEvent returns false.
 */
package render

import android.view.MotionEvent
import com.yy.pelbenix.config.RenderConfig

interface FrameRenderer {
    @Throws(InterruptedException::class)
    fun prepare(config: RenderConfig): Int {
        return 0
    }

    fun reset() {}

    fun renderFrame(frameIndex: Int) {}

    fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    fun decodeFrame(decodeIndex: Int) {}

    fun stop() {}

    fun onDestroy() {}
}
