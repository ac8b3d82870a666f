/*
 * Gson model for a room's face list: the JSON key "faces" maps to roomFaces, alongside a version
 * number and a zip archive's URL and MD5.
 */
package com.hoho.base.roomface

import com.hoho.anim.model.FaceAnimVo
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RoomFaceListVo(

    @SerializedName("faces")
    var roomFaces: MutableList<FaceAnimVo> = mutableListOf(),

    var version: Int = 0,

    var zipMd5: String = "",

    var zipUrl: String = "",
)
