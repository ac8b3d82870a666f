package com.android.video.ui.dialog

import com.hoho.base.model.GiftTypeVo
import java.util.ArrayList
import w7.a_2

/**
 * Supplies the ArrayList<GiftTypeVo> type for parsing cached categories from JSON.
 */
class GiftCategoryTypeToken : a_2<ArrayList<GiftTypeVo>>()
