/*
 * Wraps one page of a list with its paging counters and optional extra data.
 */
package com.hoho.base.other

import androidx.annotation.Keep

@Keep
data class PageResponseVo<out T>(
    val hasNextPage: Boolean,
    val list: T?,
    val nextPage: Int,
    val pageNum: Int,
    val pageSize: Int,
    val pages: Int,
    val size: Int,
    val total: Int,
    val ext: PageResponseExtVo? = null
) {

    /**
     * Copies every constructor value except ext, which the copy leaves null.
     */
    fun cloneNewInstance(): PageResponseVo<T> {
        return PageResponseVo(hasNextPage, list, nextPage, pageNum, pageSize, pages, size, total)
    }

    /**
     * Checks only whether list is null and does not look at hasNextPage.
     */
    fun isNoMoreData(): Boolean {
        return list == null
    }
}
