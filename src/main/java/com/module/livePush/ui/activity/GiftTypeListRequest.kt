/*
 * A Gson TypeToken subclass that keeps the full ArrayList<GiftTypeVo> generic type at runtime.
 */
package com.module.livePush.ui.activity

import com.hoho.base.model.GiftTypeVo
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class GiftTypeListRequest : TypeToken<ArrayList<GiftTypeVo>>()
