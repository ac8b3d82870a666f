/*
 * Gives activities a view model whose class is their first generic argument, obtained from
 * ViewModelProvider and scoped to the activity.
 */
package com.jalvedex.base.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.hoho.base.ui.BaseViewModel
import java.lang.reflect.ParameterizedType

abstract class BaseViewModelActivity<VM: BaseViewModel> : BaseActivity() {
    lateinit var viewModel: VM

    /**
     * Assigned before super.onCreate so that code run from it can already use viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = createViewModel()
        super.onCreate(savedInstanceState)
    }

    // The view model class is the first type argument of the concrete subclass
    open fun <VM : ViewModel> createViewModel(): VM {
        // Throws ClassCastException unless the runtime class directly extends this one with a
        // concrete class argument.
        val type: Class<VM> = (this@BaseViewModelActivity.javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<VM>
        return ViewModelProvider(this@BaseViewModelActivity)[type]
    }
}
