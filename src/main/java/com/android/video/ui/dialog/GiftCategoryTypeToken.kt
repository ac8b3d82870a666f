/*
 * Carries the generic list type Gson needs to parse cached gift categories.
 */
package com.android.video.ui.dialog

import com.hoho.base.model.GiftTypeVo
import java.util.ArrayList
import com.google.gson.reflect.TypeToken

class GiftCategoryTypeToken : TypeToken<ArrayList<GiftTypeVo>>()
