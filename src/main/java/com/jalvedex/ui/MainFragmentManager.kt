/*
 * Switches between fragments in one container by tag, showing one and hiding the rest. Each
 * fragment it adds is kept in fragments, and hideOthers and restoreVisible act only on that list.
 * A shown fragment gets a max lifecycle of RESUMED, while a hidden one is capped at STARTED. Every
 * show or hide is a separate committed transaction.
 */
package com.jalvedex.ui

import android.annotation.SuppressLint

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle

import com.hoho.base.ext.logDebug

class MainFragmentManager(fmManager: FragmentManager) {
    private var fmManager: FragmentManager = fmManager
    val logTag = "AppFragmentManager"
    var fragments = mutableListOf<Fragment>()


    /**
     * 显示fragment
     */
    private fun resumeFragment(fragment: Fragment) {
        newTransaction()
                .show(fragment)
                .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                .commit()
    }

    /**
     * 添加 显示 fragment
     */
    @SuppressLint("CommitTransaction")
    fun addOrShow(@IdRes viewId: Int, tag: String, fragmentData: () -> Fragment) {
        // An existing fragment with this tag is reused, so fragmentData is called only the first
        // time a tag is seen.
        val showFragment = fmManager.findFragmentByTag(tag)
        if (showFragment == null) {
            //获取数据
            val newFragment = fragmentData()
            // The new fragment is not yet in the list, so every tracked fragment is hidden.
            hideOthers(newFragment)
            //添加
            newTransaction()
                    .add(viewId, newFragment, tag)
                    .setMaxLifecycle(newFragment, Lifecycle.State.RESUMED)
                    .commit()
            //是否已经添加
            if (fragments.contains(newFragment).not()) {
                fragments.add(newFragment)
                logDebug("[containsNo]:$newFragment")
            }
        } else {
            hideOthers(showFragment)
            resumeFragment(showFragment)
        }
    }

    /**
     * 新的事务
     */
    fun newTransaction(): FragmentTransaction {
        return fmManager.beginTransaction()
    }

    /**
     * 隐藏当前可见的fragment
     */
    fun restoreVisible() {
        fragments.forEach {
            if (it.isVisible) {
                // Capping at STARTED pauses the hidden fragment while it stays attached.
                newTransaction().hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED).commit()
            }
        }
    }

    /**
     * 隐藏其他
     */
    fun hideOthers(mFragment: Fragment) {
        fragments.forEach {
            if (it != mFragment) {
                logDebug("[onHide]:$it")
                newTransaction()
                        .hide(it)
                        .setMaxLifecycle(it, Lifecycle.State.STARTED)
                        .commit()
            }
        }
    }

}
