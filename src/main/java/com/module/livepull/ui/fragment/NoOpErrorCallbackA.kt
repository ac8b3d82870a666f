package com.module.livepull.ui.fragment

/**
 * Ignores both code and message, so errors routed here leave no trace.
 */
object NoOpErrorCallbackA : (Int?, String?) -> Unit { override fun invoke(code: Int?, msg: String?) {} }
