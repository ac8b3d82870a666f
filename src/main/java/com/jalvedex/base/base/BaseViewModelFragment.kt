/*
 * Gives fragments a view model whose class is their first generic argument, obtained from a
 * ViewModelProvider scoped to the fragment and assigned before super.onCreate runs.
 */
package com.jalvedex.base.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

open abstract class BaseViewModelFragment<VM: ViewModel>:BaseFragment2() {
    lateinit var viewModel: VM
    // The view model class is the first type argument of the concrete subclass
    open fun <VM : ViewModel> createViewModel(): VM {
        // Throws ClassCastException unless the runtime class directly extends this one with a
        // concrete class argument.
        val type: Class<VM> = (this@BaseViewModelFragment.javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<VM>
        return ViewModelProvider(this)[type]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = createViewModel()
        super.onCreate(savedInstanceState)
    }
}
