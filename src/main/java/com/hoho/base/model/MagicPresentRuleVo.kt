/*
 * Holds the magic present list, which defaults to null rather than an empty list.
 */
package com.hoho.base.model

import java.util.ArrayList

data class MagicPresentRuleVo(val magicPresentList: ArrayList<MagicPresentVo>? = null)
