// Stand-in for the FaceUnity renderer (com.faceunity.nama.FURenderer; members keep the shrunk
// names the app calls), a native beauty engine that cannot load on a JVM. It keeps the settings it
// is given; the engine is never loaded, so J() is false and frames pass through unprocessed.
package com.faceunity.nama

import com.faceunity.core.enumeration.CameraFacingEnum
import com.faceunity.core.enumeration.FUInputTextureEnum
import com.faceunity.core.enumeration.FUTransformMatrixEnum
import com.faceunity.nama.listener.FURendererListener

class FURenderer private constructor() {
    var markFps = false
    var inputBufferMatrix = FUTransformMatrixEnum.CCROT0
    var inputTextureMatrix = FUTransformMatrixEnum.CCROT0
    var outputMatrix = FUTransformMatrixEnum.CCROT0
    var inputOrientation = 0
    var deviceOrientation = 0
    var cameraFacing = CameraFacingEnum.CAMERA_FRONT
    var inputTextureType = FUInputTextureEnum.FU_ADM_FLAG_COMMON_TEXTURE
    private var listener: FURendererListener? = null

    /** FPS marking on or off. */
    fun w(enable: Boolean) { markFps = enable }

    fun r(matrix: FUTransformMatrixEnum) { inputBufferMatrix = matrix }

    fun u(matrix: FUTransformMatrixEnum) { inputTextureMatrix = matrix }

    fun x(matrix: FUTransformMatrixEnum) { outputMatrix = matrix }

    fun t(orientation: Int) { inputOrientation = orientation }

    fun p(orientation: Int) { deviceOrientation = orientation }

    fun o(facing: CameraFacingEnum) { cameraFacing = facing }

    fun v(type: FUInputTextureEnum) { inputTextureType = type }

    /** Prepares the renderer: the listener hears onPrepare. */
    fun k(listener: FURendererListener?) {
        this.listener = listener
        listener?.onPrepare()
    }

    /** Releases the renderer: the listener hears onRelease. */
    fun m() {
        val l = listener
        listener = null
        l?.onRelease()
    }

    /** Whether the native beauty engine is loaded: never here. */
    fun J(): Boolean = false

    /** Draws one texture input; with no engine the input texture comes back. */
    fun j(img: ByteArray?, texId: Int, width: Int, height: Int): Int = texId

    /** Draws one texture input; with no engine the input texture comes back. */
    fun I(texId: Int, width: Int, height: Int): Int = texId

    companion object {
        private val instance by lazy { FURenderer() }

        @JvmStatic
        fun F(): FURenderer = instance
    }
}
