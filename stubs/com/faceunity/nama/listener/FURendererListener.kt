// Stand-in for the FaceUnity renderer listener (com.faceunity.nama.listener), native beauty SDK.
// The app's own listener interfaces (beauty.FaceUnityPrepareListener, beauty.FaceRenderListener,
// listener.ProcessorListener) are the objects handed to FURenderer.k.
package com.faceunity.nama.listener

interface FURendererListener {
    fun onPrepare() {}

    fun onRelease() {}
}
