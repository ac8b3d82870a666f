/*
 * Holds a single user level value as a mutable string.
 */
package com.hoho.base.model

data class LevelVo (
    var level:String
)
