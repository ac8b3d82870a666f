/*
 * Tracks the selected item position and page. The page starts at 1 and the position at 0.
 */
package com.hoho.base.model

data class GiftPageSelectVo(var selectPos: Int = 0, var selectPage: Int = 1)
