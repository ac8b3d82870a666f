/*
 * Gives an activity two reified shortcuts: one fetches a ViewModel of the named type scoped to
 * that activity, the other starts an activity of the named type with a plain explicit intent.
 */
package com.hoho.base.ext

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

/**
 * 获取一个ViewModel实例。
 *
 * 本函数通过ViewModelProviders来创建或获取一个ViewModel实例。
 *
 * @param VM 泛型参数，表示需要获取的ViewModel的具体类型。
 * @return 返回请求的ViewModel实例。
 */
inline fun <reified VM : ViewModel> AppCompatActivity.getViewModel(): VM {
    // Repeated calls with the same type on the same activity return the same instance kept by its
    // ViewModelStore.
    return ViewModelProviders.of(this).get(VM::class.java)
}

/**
 * 启动指定类型的Activity。
 *
 * @param A 指定要启动的Activity的类型。
 */
inline fun <reified A : AppCompatActivity> AppCompatActivity.startActivityOf() {
    startActivity(Intent(this, A::class.java))
}
