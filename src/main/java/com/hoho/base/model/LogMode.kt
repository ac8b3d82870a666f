package com.hoho.base.model

/** One key/value field of a remote log line (see LogExt.logWithMode). */
data class LogMode<K, V>(val key: K, val value: V) {
    override fun toString(): String = "[$key:$value]"
}
