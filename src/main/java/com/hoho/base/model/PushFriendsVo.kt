/*
 * Holds one mutable isSelect flag that can be changed in place.
 */
package com.hoho.base.model

data class PushFriendsVo(var isSelect:Boolean)
