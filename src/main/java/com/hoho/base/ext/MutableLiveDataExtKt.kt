package com.hoho.base.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.android.lib.utils.ThreadUtils

fun <T> MutableLiveData<T>.safeObserve(owner: LifecycleOwner, onChange: (T) -> Unit) {
    // Only Exception is caught, so Errors still escape. A caught exception is swallowed and the
    // observer stays registered. The field is looked up on the LiveData class that declares it.
    this.observe(owner, Observer { value ->
        try {
            onChange(value)
        } catch (e: Exception) {
            // 捕获回调中的异常，并通过反射将 LiveData 的 mDispatchingValue 重置为 false
            val field = LiveData::class.java.getDeclaredField("mDispatchingValue")
            field.isAccessible = true
            field.setBoolean(this, false)
        }
    })
}

/**
 * 在主线程中设置LiveData的值。
 *
 * 利用ThreadUtils判断当前线程是否为主线程：是则直接 setValue，否则 postValue。
 *
 * @param data 要设置给LiveData的新值。
 */
fun <T> MutableLiveData<T>.setValueOnMainThread(data: T) {
    // postValue delivers later, and several posts made before then keep only the last value.
    if (ThreadUtils.isMainThread) {
        setValue(data)
    } else {
        postValue(data)
    }
}
