/*
 * Immutable game-state holder pairing a game flag with recommended countries and optional
 * first-recharge activity flag and icon, defaulting to false and null.
 */
package com.hoho.base.model

import java.util.ArrayList

data class MainGameSate(val game: Boolean,
                        val recommendCountries: ArrayList<RecommendCountriesVo>,
                        val firstRechargeActivity: Boolean? = false,
                        val firstRechargeActivityIcon: String? = null)
