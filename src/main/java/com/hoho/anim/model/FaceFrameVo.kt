package com.hoho.anim.model

import java.io.Serializable

/** One frame of a face animation: how long it shows (ms) and its image path(s), comma-separated. */
data class FaceFrameVo(var time: Number, var url: String) : Serializable
