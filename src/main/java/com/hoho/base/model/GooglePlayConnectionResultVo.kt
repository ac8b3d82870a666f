/*
 * Reports a connection outcome: isOK defaults to false, but disconnected must always be passed.
 */
package com.hoho.base.model

data class GooglePlayConnectionResultVo constructor(
    val isOK: Boolean = false,
    val disconnected: Boolean, //是否是 GP异常断开
)
