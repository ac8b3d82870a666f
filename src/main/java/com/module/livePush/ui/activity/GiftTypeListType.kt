/*
 * Subclassing TypeToken keeps the ArrayList<GiftTypeVo> element type at runtime for Gson
 * deserialization.
 */
package com.module.livePush.ui.activity

import com.hoho.base.model.GiftTypeVo
import com.google.gson.reflect.TypeToken

class GiftTypeListType : TypeToken<ArrayList<GiftTypeVo>>()
