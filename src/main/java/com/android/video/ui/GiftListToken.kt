/*
 * Gson type token for reading a JSON array as an ArrayList of GiftVo.
 */
package com.android.video.ui

import com.hoho.base.model.GiftVo
import com.google.gson.reflect.TypeToken

class GiftListToken : TypeToken<ArrayList<GiftVo>>()
