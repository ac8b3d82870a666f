package com.module.livepull.ui.fragment

import com.module.live.manager.LiveViewStubHolder

/**
 * Creates a new LiveViewStubHolder on every call; nothing is cached.
 */
object ViewStubManagerProvider : () -> LiveViewStubHolder { override fun invoke(): LiveViewStubHolder = LiveViewStubHolder() }
