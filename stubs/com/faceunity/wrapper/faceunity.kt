// Stand-in for the FaceUnity native wrapper (com.faceunity.wrapper), which cannot load on a JVM:
// the cache calls are accepted and do nothing, as there is no native cache.
package com.faceunity.wrapper

object faceunity {
    @JvmStatic
    fun fuClearCacheResource() {
    }

    @JvmStatic
    fun fuOnCameraChange() {
    }
}
