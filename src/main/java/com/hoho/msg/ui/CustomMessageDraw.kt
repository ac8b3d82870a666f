/*
 * Adapts the chat message drawing callback by passing each message, its container and its holder
 * to MsgCustomHelper together with the stored activity. As a lifecycle observer it drops that
 * activity reference on ON_DESTROY, once it is registered with a lifecycle.
 */
package com.hoho.msg.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.message.MessageVo
import com.hoho.base.other.MsgCustomHelper
import com.hoho.yy.im.chat.holder.HtmlTextHolder
import container.MessageContainer
import com.hoho.yy.im.chat.holder.MessageClickListener as MessageDrawer

class CustomMessageDraw : MessageDrawer, LifecycleObserver {

    /**
     * Holds a FragmentActivity despite its name; it is null until assigned and again after
     * release.
     */
    var fragment: FragmentActivity? = null

    override fun drawMessage(
        parent: MessageContainer,
        holder: HtmlTextHolder,
        msg: MessageVo?
    ) {
        MsgCustomHelper.bindMessage(fragment, parent, msg, holder)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release() {
        fragment = null
    }
}
