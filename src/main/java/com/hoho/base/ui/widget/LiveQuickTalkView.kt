/*
 * Shows a list of quick-talk phrases and hands the tapped phrase to a caller-supplied callback.
 * setQuickTalks fills the adapter and stores the callback. A tap goes through onItemClick, which
 * passes on the phrase at that position and clears a cached bundle. Detaching from the window
 * resets the callback to a no-op.
 */
package com.hoho.base.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding2.QuickTalkListBinding
import com.base.ui.shape.ShapeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.R
import com.hoho.base.ext.setFaceText
import com.hoho.base.utils.AppUtils
import kotlin.jvm.JvmOverloads

class LiveQuickTalkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Stays a no-op until setQuickTalks supplies a callback, so taps before then send nothing.
     */
    private var sendQuickTalk: ((String) -> Unit) = {}

    inner class QuickTalkAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_live_room_quick_talk) {
        @SuppressLint("SuspiciousIndentation")
        override fun convert(holder: BaseViewHolder, item: String) {
            (holder.getView<View>(R.id.tvTalk) as ShapeTextView).setFaceText(item)
        }
    }

    private val mAdapter by lazy { QuickTalkAdapter() }

    init {
        // Inflating with this view as root attaches the layout directly to it before binding.
        val binding = QuickTalkListBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_quick_talk_list, this)
        )
        setupRecycler(binding)
    }

    private fun setupRecycler(binding: QuickTalkListBinding) {
        binding.quickTalkList.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        sendQuickTalk(mAdapter.getItem(position))
        // Runs on every tap, after the callback.
        AppUtils.removeCachedBundle("live_room_quick_speech_click")
    }

    fun setQuickTalks(list: List<String>, sendTalk: (String) -> Unit = {}) {
        mAdapter.setList(list)
        // Replaced on each call, and leaving out sendTalk installs a no-op.
        sendQuickTalk = sendTalk
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the caller's lambda so it is not held after detach. Call setQuickTalks again after
        // reattaching to send phrases again.
        sendQuickTalk = {}
    }

}
