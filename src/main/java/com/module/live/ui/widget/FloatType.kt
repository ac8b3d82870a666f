package com.module.live.ui.widget

/** The background a gift float row last showed, by the gift's diamond tier or kind. */
enum class FloatType { FLOAT_NULL, FLOAT_50, FLOAT_100, FLOAT_200, FLOAT_500, FLOAT_MAGIC, FLOAT_JACKPOT }
