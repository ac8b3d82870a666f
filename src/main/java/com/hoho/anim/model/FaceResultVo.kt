package com.hoho.anim.model

import java.io.Serializable

/** Result of one face (emoji) animation: the result image indices and whether it is a special result. */
data class FaceResultVo(var resultIndices: MutableList<Int> = mutableListOf(), var isEspeciallyFace: Boolean = false) : Serializable
