/*
 * Gives result counts per time or per index; both default to zero.
 */
package com.hoho.anim.interfaces

interface ResultCounter {
    fun getCountForTime(resultIndex:Long):Int{return 0}
    fun getCountForIndex(index:Int):Int{return 0}
}
