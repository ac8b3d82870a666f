/*
 * Switches what a container shows in one committed transaction. Every visible fragment is hidden
 * and capped at STARTED. The fragment with the given tag is then reused, or created once through
 * the factory and added, and is shown and allowed to reach RESUMED.
 */
package com.hoho.base.ext

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

fun FragmentManager.replaceFragment(@IdRes containerId: Int, tag: String, fragmentData: () -> Fragment) {
    beginTransaction().apply {
        fragments.forEach {
            if (it.isVisible) {
                setMaxLifecycle(it, Lifecycle.State.STARTED)
                hide(it)
            }
        }
        // The factory only runs when no fragment carries this tag yet.
        val fragment = findFragmentByTag(tag)
        if (fragment == null) {
            val newFragment = fragmentData.invoke()
            add(containerId, newFragment, tag)
            setMaxLifecycle(newFragment, Lifecycle.State.RESUMED)
            show(newFragment)
        } else {
            setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            show(fragment)
        }
    }.commit()
}
