/*
 * Receives face bubble animation callbacks for first shown, result changed and hidden, each with
 * the screen point plus result and animation data.
 */
package com.hoho.anim.interfaces

import android.graphics.Point
import com.hoho.anim.model.FaceAnimVo
import com.hoho.anim.model.FaceResultVo

interface FaceAnimListener {
    /**
     * 表情动画第一次显示
     */
    fun onFaceShown(loc: Point, faceResult: FaceResultVo, faceAnim: FaceAnimVo)
    /**
     * Defaults to onFaceShown with the same arguments.
     */
    fun onFaceShownAtCenter(loc: Point, faceResult: FaceResultVo, faceAnim: FaceAnimVo) = onFaceShown(loc, faceResult, faceAnim)

    /**
     * 表情结果改变
     */
    fun onFaceResultChanged(loc: Point, faceResult: FaceResultVo?, faceAnim: FaceAnimVo?)

    /**
     * 表情动画隐藏
     */
    fun onFaceHidden(loc: Point, faceResult: FaceResultVo, faceAnim: FaceAnimVo)
}
