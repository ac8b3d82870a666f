package com.android.video.ui

import com.hoho.base.model.GiftTypeVo
import reflection.ParameterizedTypeHolder

/**
 * Subclassing fixes ArrayList<GiftTypeVo> as the superclass type argument, readable at runtime.
 */
class GiftTypeListToken : ParameterizedTypeHolder<ArrayList<GiftTypeVo>>()
