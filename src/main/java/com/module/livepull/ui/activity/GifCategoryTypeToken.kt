package com.module.livepull.ui.activity

import com.hoho.base.model.GiftTypeVo
import reflect.JsonTypeToken

/**
 * Subclassing keeps the full generic list type that clearGifCache passes to fromJson.
 */
internal class GifCategoryTypeToken : JsonTypeToken<ArrayList<GiftTypeVo>>()
