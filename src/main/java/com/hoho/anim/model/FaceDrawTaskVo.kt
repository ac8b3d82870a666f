package com.hoho.anim.model

import java.io.Serializable

/** A face animation drawing task for one sender: its frames and the frame now shown. */
class FaceDrawTaskVo(
    var current: Int,
    var frames: MutableList<FaceFrameVo>,
    var sender: MyPoint,
    var faceAnimVo: FaceAnimVo?,
    var faceResultVo: FaceResultVo?
) : Serializable {
    var keepLast = false

    companion object {
        const val FACE_DRAW = "face_draw"
        const val bundleKey = FACE_DRAW
    }
}
