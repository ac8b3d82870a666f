/*
 * Shows live-room notice messages as one line of text. For the follow code it fills a string
 * resource with a user name. The name comes from the data field when that field is present;
 * otherwise it is cut from the raw text by removing a known trailing phrase. Every other code, and
 * any failure, shows the raw text.
 */
package app.liveroom

import android.view.View
import android.widget.TextView
import com.hoho.base.BaseApp
import com.module.live.model.LiveMsgVo
import app.channel.R

class AboutViewHolder(view: View) : LiveMsgViewHolder(view) {

    private val tvAbout = itemView.findViewById<TextView>(R.id.Ks)


    override fun bind(msg: LiveMsgVo?, index: Int) {
        if (msg != null) {
            if (msg.code == LiveMsgVo.MSG_TYPE_GZ) {
                tvAbout.text = msg.msg

                try {
                    if (msg.data != null) {
                        tvAbout.text =
                            BaseApp.getInstance().topActivity?.resources?.getString(R.string.gf, msg.data as String)

                    } else if (msg.msg != null && msg.msg!!.contains("Follow the Live")) {
                        // Drops the last 15 characters, the length of the English phrase, so "Tom
                        // Follow the Live" (19 characters) yields "Tom ".
                        val userName = msg.msg!!.substring(0, msg.msg!!.length - 15)
                        tvAbout.text =
                            BaseApp.getInstance().topActivity?.resources?.getString(R.string.gf, userName)
                    } else if (msg.msg != null && msg.msg!!.contains("Ikuti Siaran Langsung")) {
                        // Drops the 21 characters of the Indonesian phrase in the same way.
                        val userName = msg.msg!!.substring(0, msg.msg!!.length - 21)
                        tvAbout.text =
                            BaseApp.getInstance().topActivity?.resources?.getString(R.string.gf, userName)
                    } else {
                        tvAbout.text = msg.msg
                    }
                } catch (e: Exception) {
                    tvAbout.text = msg.msg
                }

            } else {
                tvAbout.text = msg.msg
            }
        }
    }
}
