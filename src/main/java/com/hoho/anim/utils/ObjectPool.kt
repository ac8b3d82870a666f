/*
 * Reuses instances through a fixed-capacity pool and calls create() whenever the pool is empty.
 */
package com.hoho.anim.utils

import androidx.core.util.Pools

abstract class ObjectPool<T>@JvmOverloads constructor(size: Int = 30) {
    private val pool = Pools.SimplePool<T>(size)

    open fun acquire(): T {
        return pool.acquire() ?: create()
    }
    
    fun clear(){
    }
    abstract fun create(): T
    
    
    fun release(e:T?) {
        if (e == null) return
        pool.release(e)
    }
}
