package com.module.livepull.ui.fragment

// No-op callback ((Int) -> Unit)

object SuperJackpotV2Callback : (Int) -> Unit { override fun invoke(p0: Int) {} }
