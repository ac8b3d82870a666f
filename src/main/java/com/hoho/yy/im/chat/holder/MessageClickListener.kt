package com.hoho.yy.im.chat.holder

import app.message.MessageVo
import container.MessageContainer

/**
 * Draws a custom (type 128) message into its row each time the row is bound. The adapter calls
 * onClick; drawers written against the names drawMessage or onCustomDraw override those instead,
 * which onClick reaches.
 */
interface MessageClickListener {
    fun onClick(container: MessageContainer, holder: HtmlTextHolder, msg: MessageVo?) = drawMessage(container, holder, msg)
    fun drawMessage(parent: MessageContainer, holder: HtmlTextHolder, msg: MessageVo?) = onCustomDraw(parent, holder, msg)
    fun onCustomDraw(container: MessageContainer, root: HtmlTextHolder, message: MessageVo?) {}
}
