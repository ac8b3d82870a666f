/*
 * Wraps a LivePushAction and forwards its calls through Kotlin delegation. As a lifecycle
 * observer, it ties pushing to the host's lifecycle: ON_PAUSE pauses the stream and ON_RESUME
 * starts pushing again. The annotated handlers run only once the delegate is added as an observer
 * to a Lifecycle. The ON_STOP and ON_DESTROY handlers do nothing.
 */
package com.module.livePush.service

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class LivePushDelegate(private val livePush: LivePushAction) : LivePushAction by livePush,LifecycleObserver {

    /*
    * 在 activit 销毁 如果这个动态代理类是被实例化则加载入该方法
    * */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onViewDestroy() {
    }

    /*
    * 在 activit 到后台 如果这个动态代理类是被实例化则加载入该方法
    * */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onViewStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onViewPause() {
        // This calls the wrapped object directly, so its pauseStream runs even though this class's
        // own pauseStream override does not forward.
        livePush.pauseStream()
    }

    /** Pushes again after a pause. */
    fun resume() = livePush.startPush()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onViewResume() {
        livePush.startPush()
    }

    // 使用接口的默认实现，不转发给 livePush
    override fun initPush() {
        super.initPush()
    }

    // 使用接口的默认实现，不转发给 livePush
    override fun pauseStream() {
        super.pauseStream()
    }

    // 先执行接口的默认实现，再转发给 livePush
    override fun attachFragmentManager(fragmentManager: FragmentManager) {
        super.attachFragmentManager(fragmentManager)
        livePush.attachFragmentManager(fragmentManager)
    }

    override fun onDestroy() {
        livePush.onDestroy()
    }
}
