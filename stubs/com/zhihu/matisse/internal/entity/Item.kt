// Stands in for Matisse's (com.zhihu.matisse.internal.entity) Item: one media item offered to filters.
package com.zhihu.matisse.internal.entity

import android.net.Uri

class Item(val mimeType: String, val size: Long, private val contentUri: Uri) {
    fun getContentUri(): Uri = contentUri
}
