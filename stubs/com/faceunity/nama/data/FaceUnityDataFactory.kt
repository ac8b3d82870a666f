// Stand-in for the FaceUnity beauty data factory (com.faceunity.nama.data), native beauty SDK:
// a() applies the current beauty settings to the renderer, which here only counts the calls.
package com.faceunity.nama.data

class FaceUnityDataFactory(val index: Int) {
    var applied = 0
        private set

    fun a() {
        applied++
    }
}
