/*
 * Pairs a gift category id, zero when omitted, with its name.
 */
package com.hoho.base.model

data class GiftTypeVo(var categoryId:Int = 0, var name:String){
}
