/*
 * Wraps MutableLiveData with one pending slot per key: setValue fills every slot, an observer
 * fires only on a filled slot and then empties it, and registering empties the slot, so older
 * values are not redelivered.
 */
package com.hoho.base.utils

import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * 避免了 LiveData 粘性的老问题：观察者只会收到注册之后设置的数据，
 * 同一个 key 每次数据只回调一次。
 */
class FleetingLiveData<T> : androidx.lifecycle.MutableLiveData<T> {

    companion object {
        private const val TAG = "FleetingLiveData"
        /**
         * Empty-slot marker; it is a fresh object, so no set value equals it.
         */
        private val PLACEHOLDER = Any()
    }

    constructor() : super()

    constructor(value: T) : super(value)

    private val observers = ArrayMap<String, Any?>()

    fun observeFleeting(owner: LifecycleOwner, key: String = owner::class.simpleName ?: "", observer: (T) -> Unit) {
        // Observers under one key share a slot, so only the first of them to fire consumes each
        // value.
        observers[key] = PLACEHOLDER
        super.observe(owner) { t ->
            // 只回调该 key 注册之后设置、且尚未消费的数据
            val pending = observers[key]
            if (pending != PLACEHOLDER && t != null) {
                @Suppress("UNCHECKED_CAST")
                observer(pending as T)
                observers[key] = PLACEHOLDER
            }
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        observeFleeting(
            owner,
            key = "${owner::class.simpleName}@${System.identityHashCode(owner)}#${System.identityHashCode(observer)}",
            observer = { observer.onChanged(it) }
        )
    }

    public override fun setValue(t: T) {
        for (mutableEntry in observers) {
            mutableEntry.setValue(t)
        }
        super.setValue(t)
    }

}
