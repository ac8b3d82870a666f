/*
 * A process-wide message bus built on LiveData. One singleton keeps a BusMutableLiveData for each
 * string key and creates it on first request. Callers observe that entry or set values on it.
 * BusMutableLiveData copies the LiveData version into a new lifecycle observer's wrapper by
 * reflection, so values set before it subscribed count as already delivered. postValue goes
 * through a main-thread Handler, and observeForever wraps observers in ObserverWrapper, which
 * drops the callback fired while registering. Values are Any underneath, and the typed overloads
 * only cast them.
 */
package com.hoho.base.bus

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.annotation.MainThread
import androidx.annotation.NonNull
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

/**
 * LiveData + 单例模式 实现消息总线
 *
 */
class LiveDataBus private constructor() {
    /**
     * Entries are never removed, so each key's LiveData lasts as long as the bus.
     */
    private val busMap: ConcurrentHashMap<String, BusMutableLiveData<Any>> = ConcurrentHashMap()

    /**
     * 根据key获取对应的LiveData,不存在则创建
     *
     * @param key
     * @param type
     * @param <T>
     * @return
    </T> */
    fun <T> with(key: String, type: Class<T>): BusMutableLiveData<T> {
        // If two threads race here, putIfAbsent keeps the first instance, so both read the same
        // entry. type is never checked, so the cast below fails only when a value is used.
        if (!busMap.containsKey(key)) {
            busMap.putIfAbsent(key, BusMutableLiveData())
        }
        return busMap[key] as BusMutableLiveData<T>
    }


    /**
     * 根据key获取对应的LiveData,不存在则创建
     *
     * @param key
     * @return
     */
    fun with(key: String): BusMutableLiveData<Any> {
        return with(key, Any::class.java)
    }

    /** with<T>(key): the same entry typed as T. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("withTyped") fun <T> with(key: String, vararg noType: Unit): BusMutableLiveData<T> = with(key, Any::class.java) as BusMutableLiveData<T>


    /**
     * 继承自MutableLiveData的消息总线LiveData
     */
    class BusMutableLiveData<T> : MutableLiveData<T>() {
        // Held weakly so the bus does not keep an owner alive. It is only used to spot a repeat
        // subscription from the same owner.
        private var lastLifecycleOwner: WeakReference<LifecycleOwner>? = null
        // Maps each caller's observer to the ObserverWrapper that is actually registered, so
        // removeObserver can find it.
        private val observerMap: HashMap<Observer<in T>, Observer<in T>> =
            HashMap()
        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * 利用反射更新订阅者版本号
         *
         * @param observer
         */
        @Throws(Exception::class)
        private fun hook(@NonNull observer: Observer<in T>) {
            // 获取 LiveData 中的 mObservers 对象
            val mObserversField = LiveData::class.java.getDeclaredField("mObservers")
            // Reads the private LiveData fields mObservers, mVersion and mLastVersion. If they are
            // absent, the lookup throws and observe catches the exception.
            mObserversField.isAccessible = true
            // 获取到这个成员变量对应的对象（目前的 this 对象是 LiveData，所以这里直接获取）
            val mObserversObject = mObserversField[this]
            // 在使用反射得到这个对象对应的 Class 对象，然后从中后去到 get 方法
            val getMethod = mObserversObject.javaClass.getDeclaredMethod("get", Any::class.java)
            getMethod.isAccessible = true
            // 执行 get 方法，得到 Map.Entry 的对象，这个对象并不是真正存储的 Entry 对象，而是包含了这些对象的对象，所以要再次得到内部包含的内容
            val invokeEntry = getMethod.invoke(mObserversObject, observer)
            var observerWraper: Any? = null
            if (invokeEntry is Map.Entry<*, *>) {
                // 得到存储的数据
                observerWraper = invokeEntry.value
            }
            Objects.requireNonNull(
                observerWraper,
                "Wrapper can not be bull!"
            )
            // mLastVersion is looked up on the wrapper's superclass, because the registered object
            // is a subclass of the class that declares the field.
            val observerWraperClass: Class<*>? = observerWraper!!.javaClass.superclass
            val mLastVersion: Field? = observerWraperClass?.getDeclaredField("mLastVersion")
            // After two setValue calls mVersion is 1. Setting the wrapper's mLastVersion to 1
            // makes LiveData skip that value for this observer until the next set.
            if (mLastVersion != null) {
                mLastVersion.isAccessible = true
                // 获取到 LiveData 的 mVersion 字段
                val mVersionField: Field = LiveData::class.java.getDeclaredField("mVersion")
                mVersionField.isAccessible = true
                // 获取到 LiveData 中 mVersion 的值
                val mVersionValue: Any = mVersionField[this]
                //最后，把值设置给observerWraper的mLastVersion
                mLastVersion[observerWraper] = mVersionValue
            }
        }

        /**
         * 订阅时同步版本号，不接收订阅前发送的消息
         *
         * @param owner
         * @param observer
         */
        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            //同一个lifecycleOwner重复订阅时，先移除之前的订阅者
            val lastLifecycleOwner = this.lastLifecycleOwner
            // A repeat subscription from the same owner first removes all of that owner's
            // observers on this key. A different owner only replaces the reference.
            if (lastLifecycleOwner != null) {
                val lastLifecycleOwner1 = lastLifecycleOwner.get()
                if (lastLifecycleOwner1 != null && lastLifecycleOwner1 == owner) {
                    removeObservers(lastLifecycleOwner1)
                }
            }
            this.lastLifecycleOwner = WeakReference(owner)
            // hook must run after this call, because the wrapper exists in mObservers only once it
            // is registered.
            super.observe(owner, observer)
            // Reflection failures are printed, and the subscription stays registered.
            try {
                hook(observer)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun observeForever(observer: Observer<in T>) {
            // Reusing the stored wrapper means a repeated observeForever with the same observer
            // passes LiveData the same object.
            if (!observerMap.containsKey(observer)) {
                observerMap[observer] = ObserverWrapper(observer)
            }
            val tObserverWrapper: Observer<in T>? = observerMap[observer]
            if (tObserverWrapper != null) {
                super.observeForever(tObserverWrapper)
            } else {
                super.observeForever(observer)
            }
        }

        override fun postValue(value: T) {
            // MutableLiveData.postValue merges pending posts, but here each call queues its own
            // Runnable, so every value reaches setValue in order on the main thread.
            mainHandler.post(PostValueTask(value))
        }

        inner class PostValueTask(private val newValue: T) :
            Runnable {
            override fun run() {
                setValue(newValue)
            }
        }

        override fun removeObserver(observer: Observer<in T>) {
            if (observerMap.containsKey(observer)) {
                // Removes the wrapper if observeForever made one and clears its map entry.
                // Otherwise the observer goes to LiveData directly.
                super.removeObserver(observerMap.remove(observer)!!)
            } else {
                super.removeObserver(observer)
            }
        }

        @MainThread
        fun call() {
            // Delivers null to observers as a signal. setValue asserts the main thread.
            setValue(null)
        }

    }

    /**
     * 包装Observer，忽略observeForever注册时触发的回调
     */
    class ObserverWrapper<T>(private val observer: Observer<T>?) :
        Observer<T> {
        override fun onChanged(o: T) {
            // A null observer makes every callback a no-op.
            if (observer != null) {
                //由observeForever触发的回调不分发
                if (isCallOnObserve) {
                    return
                }
                observer.onChanged(o)
            }
        }

        private val isCallOnObserve: Boolean
            private get() {
                // Scans the current stack for LiveData.observeForever under both package names.
                // Only the immediate dispatch made inside that call is dropped, and each callback
                // pays for capturing a stack trace.
                val stackTrace = Thread.currentThread().stackTrace
                if (stackTrace != null && stackTrace.isNotEmpty()) {
                    for (element in stackTrace) {
                        if ((element.className == "android.arch.lifecycle.LiveData"
                                    || element.className == "androidx.lifecycle.LiveData")
                            && element.methodName == "observeForever"
                        ) {
                            return true
                        }
                    }
                }
                return false
            }
    }

    companion object {
        /**
         * 单例模式获取
         */
        val default: LiveDataBus = SingletonHolder.holder

        /**
         * Renamed because the default property already generates getDefault() on the JVM.
         */
        @JvmName("getDefaultFun")
        fun getDefault(): LiveDataBus = default

        /**
         * 用类对象映射的方式来发送消息
         */
        fun post(key: String, event: BusEvent) {
            // setValue requires the main thread. Other threads can use with(key).postValue.
            default.with(key).setValue(event)
        }


        fun setNull(key: String) {
            // Also main-thread only, since call uses setValue.
            default.with(key).call()
        }


        /**
         * 根据key获取对应的LiveData,不存在则创建
         *
         * @param key
         * @param type
         * @param <T>
         * @return
        </T> */
        fun <T> with(key: String, type: Class<T>): BusMutableLiveData<T> {
            return default.with(key, type)
        }

        /**
         * JVM class initialization creates holder once.
         */
        object SingletonHolder {
            val holder = LiveDataBus()
        }
    }
}
