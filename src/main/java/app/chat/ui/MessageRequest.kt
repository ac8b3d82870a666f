/*
 * Wraps a message string that defaults to empty; the companion builds a new Body on each call.
 */
package app.chat.ui

import com.hoho.yy.im.chat.model.Body

class MessageRequest(val message: String = "")
{
    companion object
    {
        fun createBody(): Body = Body()
    }
}
