/*
 * Pairs an optional image path with a layoutType that picks between image and add items.
 */
package com.hoho.base.model

data class ReportPhotoVo(var path: String? = null) {
    var layoutType = 0

    companion object {
        const val LAYOUT_IMAGE_ITEM = 100
        const val LAYOUT_ADD_ITEM = 101
    }
}
