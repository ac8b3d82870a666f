package beauty

import com.faceunity.core.enumeration.FUAIProcessorEnum
import com.faceunity.nama.listener.FURendererListener

/** Beauty renderer callbacks used by the TRTC pusher (LivePushTRTCService). */
interface FaceRenderListener : FURendererListener {
    fun onTrackStatusChanged(type: FUAIProcessorEnum, count: Int)
    fun onRenderInfo(fps: Double, renderTime: Double)
}
