/*
 * Subclass capturing ArrayList<GiftTypeVo> as a full generic type, so Gson can build list elements
 * of that class.
 */
package com.module.livepull.ui.activity

import com.hoho.base.model.GiftTypeVo
import com.google.gson.reflect.TypeToken

internal class GifCategoryTypeToken : TypeToken<ArrayList<GiftTypeVo>>()
