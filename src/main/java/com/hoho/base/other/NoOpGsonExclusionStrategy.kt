/*
 * A Gson exclusion strategy that skips no field and no class, so serialization behaves as if no
 * strategy were set. The class is open, so a subclass can override either method to filter.
 */
package com.hoho.base.other

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

/**
 * Gson 序列化时用来过滤字段，不需要特殊过滤时用作占位实现
 */
open class NoOpGsonExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes?): Boolean {
        return false
    }

    override fun shouldSkipClass(c: Class<*>?): Boolean {
        return false
    }
}
