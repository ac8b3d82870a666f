package listener

import com.faceunity.core.enumeration.FUAIProcessorEnum
import com.faceunity.nama.listener.FURendererListener

/** Beauty renderer callbacks used by the Aliyun pusher (AliyunPushManager). */
interface ProcessorListener : FURendererListener {
    fun onSizeChanged(width: Double, height: Double)
    fun onProcessorStatus(ai: FUAIProcessorEnum, invokeFPS: Int)
}
