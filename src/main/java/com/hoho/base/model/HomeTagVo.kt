/*
 * Tag entry whose name, id and disabled flag stay mutable after creation.
 */
package com.hoho.base.model

data class HomeTagVo(
    var name: String,
    var tagId: String,
    var isDisabled: Boolean
)
