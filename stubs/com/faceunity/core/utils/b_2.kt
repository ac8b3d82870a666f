// Stand-in for a FaceUnity beauty SDK helper (com.faceunity.core.utils, shrunk name b_2), a native
// renderer that cannot load on a JVM: j turns a camera/device rotation into the 0-359 orientation.
package com.faceunity.core.utils

class b_2 {
    companion object d {
        fun j(rotation: Int): Int = ((rotation % 360) + 360) % 360
    }
}
