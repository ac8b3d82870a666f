/*
 * Pairs a numeric location id with its name, nested inside FaceBookVo.
 */
package com.hoho.base.model

data class FaceBooLocation(
    val id: Long,
    val name: String
)
