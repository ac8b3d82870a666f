/*
 * Carries the topic list returned by the hot recommendation request.
 */
package com.hoho.home.module

import com.hoho.base.model.TopicVo

data class HotRecommendVo(
    val topic: List<TopicVo>,
)
