package beauty

import com.faceunity.core.enumeration.FUAIProcessorEnum
import com.faceunity.nama.listener.FURendererListener

/** Beauty renderer callbacks used by the LiteAV pusher (TxLivePushService). */
interface FaceUnityPrepareListener : FURendererListener {
    fun onSizeChanged(width: Double, height: Double)
    fun onAiProcessorChanged(type: FUAIProcessorEnum, count: Int)
}
