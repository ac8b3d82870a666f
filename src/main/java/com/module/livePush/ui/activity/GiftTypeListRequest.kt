package com.module.livePush.ui.activity

import com.hoho.base.model.GiftTypeVo
import reflect.TypeCapture

import java.util.ArrayList

/**
 * The list type is fixed as this subclass's generic supertype, which the JVM keeps at runtime.
 */
class GiftTypeListRequest : TypeCapture<ArrayList<GiftTypeVo>>()
