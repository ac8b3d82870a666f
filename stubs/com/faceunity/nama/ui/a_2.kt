// Stand-in for the FaceUnity beauty panel (com.faceunity.nama.ui, shrunk name a_2; members keep the
// names the app calls), native beauty SDK UI: an empty dialog holding the data factory it is given.
package com.faceunity.nama.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.faceunity.nama.data.FaceUnityDataFactory

class a_2 : DialogFragment() {
    var data: FaceUnityDataFactory? = null
        private set

    fun V3(data: FaceUnityDataFactory?): a_2 {
        this.data = data
        return this
    }

    fun i3(fm: FragmentManager) {
        show(fm, "FaceUnityBeautyPanel")
    }

    companion object {
        @JvmStatic
        fun Y3(): a_2 = a_2()
    }
}
