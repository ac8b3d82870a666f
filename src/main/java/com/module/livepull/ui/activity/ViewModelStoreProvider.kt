package com.module.livepull.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Reads the store at call time, not at construction.
        return activity.viewModelStore
    }
}
