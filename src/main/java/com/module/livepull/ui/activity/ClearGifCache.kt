/*
 * Reads a JSON list of gift categories saved under "GifCategory", blanks that entry, then blanks
 * the two per-category entries keyed by each categoryId. A stored value that fails to parse throws
 * before anything is written, so every entry then stays as it was.
 */
package com.module.livepull.ui.activity

import com.hoho.base.model.GiftTypeVo
import com.hoho.base.utils.SpUtils
import com.hoho.base.utils.GsonUtils

internal fun clearGifCache() {
    val hisStr = SpUtils.getString("GifCategory")
    if (hisStr.isNotEmpty()) {
        val hisList: ArrayList<GiftTypeVo>?
        try {
            val type = GifCategoryTypeToken().type
            hisList =
                GsonUtils.gson.fromJson(
                    hisStr,
                    type,
                ) as ArrayList<GiftTypeVo>?
            SpUtils.putString("GifCategory", "")
            // For example, categoryId 5 clears "GiftsByTypeId5" and "GifCategoryCache5"; a null
            // list parsed from the JSON skips this loop.
            hisList?.forEach {
                SpUtils.putString(
                    "GiftsByTypeId" + "${it.categoryId}",
                    ""
                )
                SpUtils.putString(
                    "GifCategoryCache" + "${it.categoryId}",
                    ""
                )
            }
        } catch (e: Exception) {
        }
    }
}
