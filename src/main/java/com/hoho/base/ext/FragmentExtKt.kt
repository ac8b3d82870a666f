package com.hoho.base.ext

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * 创建并返回一个Fragment实例。
 *
 * 本函数通过Context来实例化一个指定类型的Fragment。
 * 它允许传递一个Bundle来初始化Fragment的参数。
 *
 * @param F 泛型参数，继承自Fragment，指定要创建的Fragment类型。
 * @param bundle 可选参数，用于设置Fragment的初始参数。默认为null，表示不设置参数。
 * @return 返回创建的Fragment实例。
 */
inline fun <reified F : Fragment> Context.createFragment(bundle: Bundle? = null): F {
    // Fragment.instantiate needs a public no-argument constructor on F. A null bundle leaves the
    // arguments unset.
    return Fragment.instantiate(this, F::class.java.name, bundle) as F
}

/**
 * 创建并实例化一个Fragment，并将指定的参数传递给该Fragment。
 *
 * 本函数通过接收一个可变数量的字符串对作为参数，然后将这些参数转换为一个Bundle对象，
 * 最后使用这些参数来实例化一个Fragment。
 *
 * @param F 基于Fragment，泛型参数，指定要创建的Fragment类型。
 * @param args 一个可变数量的字符串对参数，用于初始化Fragment。每个字符串对包含一个键和一个值。
 * @return 返回创建的Fragment实例。
 */
inline fun <reified F : Fragment> Context.createFragmentWithArgs(vararg args: Pair<String, String>): F {
    // An empty args list still attaches an empty Bundle. Repeated keys keep the last value, and
    // only String values can be passed.
    val bundle = Bundle()
    for (pair in args) {
        bundle.putString(pair.first, pair.second)
    }
    return Fragment.instantiate(this, F::class.java.name, bundle) as F
}
