package com.module.livepull.ui.activity

import com.module.livepull.adapter.LiveHomeStubAdapter

/**
 * Each call builds a new adapter; nothing is cached here.
 */
internal object LiveHomeStubAdapterFactory : () -> LiveHomeStubAdapter {
    override fun invoke(): LiveHomeStubAdapter {
        return LiveHomeStubAdapter()
    }
}
