package com.module.livepull.ui.fragment

/**
 * Ignores the Boolean argument entirely, null included, with no effect.
 */
object CloseLinkMicCallback : (Boolean?) -> Unit { override fun invoke(p0: Boolean?) {} }
