/*
 * Serializable data class whose image, name and taskDefId default to null.
 */
package com.hoho.base.model

import java.io.Serializable

data class NewcomerRewardVo(
    val image: String? = null,
    val name: String? = null,
    val taskDefId: String? = null
) : Serializable
