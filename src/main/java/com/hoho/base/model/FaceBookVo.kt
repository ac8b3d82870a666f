/*
 * Immutable profile record; birthday and gender are plain strings, location is nested.
 */
package com.hoho.base.model

data class FaceBookVo(
    val id: Long,
    val name: String,
    val email: String,
    val birthday: String,
    val gender: String,
    val location: FaceBooLocation
)
