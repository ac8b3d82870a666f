/*
 * Gson type token for reading a JSON array as an ArrayList of GiftTypeVo.
 */
package com.android.video.ui

import com.hoho.base.model.GiftTypeVo
import com.google.gson.reflect.TypeToken

class GiftTypeListToken : TypeToken<ArrayList<GiftTypeVo>>()
