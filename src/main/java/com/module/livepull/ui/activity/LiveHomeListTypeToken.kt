package com.module.livepull.ui.activity

import com.module.live.model.LiveHomeVo
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the List<LiveHomeVo> type argument, which erasure would otherwise drop.
 */
class LiveHomeListTypeToken : TypeToken<List<LiveHomeVo>>()
