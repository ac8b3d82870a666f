package com.android.video.ui

import com.hoho.base.model.GiftVo
import reflection.ParameterizedTypeHolder

/**
 * Subclassing fixes ArrayList<GiftVo> as the superclass type argument, readable at runtime.
 */
class GiftListToken : ParameterizedTypeHolder<ArrayList<GiftVo>>()
