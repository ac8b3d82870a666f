package com.module.livepull.ui.fragment

/**
 * Discards code and message the same way, with no side effect.
 */
object NoOpErrorCallbackB : (Int?, String?) -> Unit { override fun invoke(code: Int?, msg: String?) {} }
