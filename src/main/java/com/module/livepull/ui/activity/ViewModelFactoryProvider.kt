package com.module.livepull.ui.activity

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // A null application means the activity is not attached, which throws
        // IllegalArgumentException instead.
        return ViewModelProvider.AndroidViewModelFactory.getInstance(
            this.activity.application
                ?: throw IllegalArgumentException("ViewModel can be accessed only when Activity is attached")
        )
    }
}
