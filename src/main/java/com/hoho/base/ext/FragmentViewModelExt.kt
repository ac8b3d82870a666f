/*
 * Typed ViewModel lookups for a fragment, where the reified type picks the class and the
 * provider's owner sets the sharing scope. The fragment form gives the fragment its own instance,
 * while the activity forms return the instance shared across that activity.
 */
package com.hoho.base.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

inline fun <reified VM : ViewModel> Fragment.fragmentViewModel(): VM {
    val viewModelProvider = ViewModelProviders.of(this)
    // get returns the existing instance for this class in the scope, or creates one on first
    // request.
    return viewModelProvider.get(VM::class.java)
}

inline fun <reified VM : ViewModel> Fragment.appCompatActivityViewModel(activity: AppCompatActivity): VM {
    val viewModelProvider = ViewModelProviders.of(activity)
    return viewModelProvider.get(VM::class.java)
}

inline fun <reified VM : ViewModel> Fragment.fragmentActivityViewModel(activity: FragmentActivity): VM {
    val viewModelProvider = ViewModelProviders.of(activity)
    return viewModelProvider.get(VM::class.java)
}
