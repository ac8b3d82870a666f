/*
 * Renders a list of greetings in three layouts chosen by each item's type: picture, voice and text
 * rows. Every holder binds its own views and then calls applyApplyStyle, which sets the apply
 * label, the applied badge and the delete button from the item's isApply flag. After binding,
 * bindItemViewHolder attaches click handlers that forward apply, delete and voice-play taps to the
 * single OnGreetingActionListener given through setListener. The drawables are built lazily once
 * per adapter and shared by all rows.
 */
package com.hoho.yy.me.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvedex.R
import app.image.ImageSource
import app.recycler.BaseViewHolder2
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.android.lib.utils.ShapeUtils
import com.base.ui.loadmore.LoadMoreAdapter
import com.hoho.base.ext.loadScaledImageSafe
import com.hoho.base.model.GreetingVo
import com.hoho.yy.im.util.DurationFormatter

class GreetingListAdapter(context: Context) :
    LoadMoreAdapter<GreetingVo, BaseViewHolder2<GreetingVo>>(context) {

    private val context: Context = context

    // 控件圆角弧度
    private val radius: Int by lazy {
        // Only picture rows use this value, as the corner radius when loading the image.
        ScreenUtils.dpToPxInt(dp = 4f)
    }

    /**
     * Background of the applied badge (applyStatus): a solid fill with 18dp corners.
     */
    private val applyBg: GradientDrawable by lazy {
        ShapeUtils.createShape(Color.parseColor("#7F50FA"), radius = ScreenUtils.dpToPx(dp = 18f))
    }

    /**
     * Background of the apply label: a white fill, a 0.5dp stroke in the greeting_apply_stroke
     * color and 18dp corners.
     */
    private val applyTvBg: GradientDrawable by lazy {
        ShapeUtils.createShape(
            Color.parseColor("#ffffff"),
            ScreenUtils.dpToPxInt(dp = 0.5f),
            ScreenUtils.dpToPx(dp = 18f),
            ResourceUtils.getColor(R.color.greeting_apply_stroke)
        )
    }

    /**
     * Receives all row taps; while it is null, taps reach no handler.
     */
    private var listener: OnGreetingActionListener? = null

    override fun getItemType(position: Int): Int {
        // A null item falls back to the base class's type instead of reading a type field.
        val vo = getItem(position)
        return vo?.type ?: super.getItemType(position)
    }

    override fun bindItemViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val vo = getItem(position)
        // Holders are matched by their class, not by viewType. Only voice rows get a play handler,
        // and it reports onItemClick only when the item is present.
        if (viewHolder is ApplyViewHolder) {
            viewHolder.bind(vo, position, itemCount)
            bindClickListeners(viewHolder.getApplyText(), viewHolder.getDeleteButton(), vo, position)
        } else if (viewHolder is AudioViewHolder) {
            viewHolder.bind(vo, position, itemCount)
            viewHolder.getPlayButton().setOnClickListener {
                if (vo == null) return@setOnClickListener
                listener?.onItemClick(vo, position)
            }
            bindClickListeners(viewHolder.getApplyButton(), viewHolder.getDeleteButton(), vo, position)
        } else if (viewHolder is TextViewHolder) {
            viewHolder.bind(vo, position, itemCount)
            bindClickListeners(viewHolder.getApplyText(), viewHolder.getDeleteButton(), vo, position)
        }
    }

    fun getListener(): OnGreetingActionListener? {
        return listener
    }

    fun setListener(listener: OnGreetingActionListener?) {
        this.listener = listener
    }

    override fun createItemViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): BaseViewHolder2<GreetingVo> {
        // 2: picture greeting, 3: voice greeting, anything else: text greeting
        when (viewType) {
            2 -> {
                val layout = layoutInflater.inflate(R.layout.greeting_pic_item, viewGroup, false)
                return ApplyViewHolder(layout)
            }

            3 -> {
                val layout = layoutInflater.inflate(R.layout.greeting_voice_item, viewGroup, false)
                return AudioViewHolder(layout)
            }

            else -> {
                val layout = layoutInflater.inflate(R.layout.greeting_text_item, viewGroup, false)
                return TextViewHolder(layout)
            }
        }
    }

    inner class TextViewHolder(itemView: View) : BaseViewHolder2<GreetingVo>(itemView) {
        private val titleText: TextView = itemView.findViewById(R.id.tv_greeting_title)
        private val applyText: TextView = itemView.findViewById(R.id.tv_greeting_apply)
        private val applyStatus: TextView = itemView.findViewById(R.id.iv_greeting_apply)
        private val deleteButton: ImageView = itemView.findViewById(R.id.iv_greeting_delete)

        override fun bind(data: GreetingVo?, position: Int, itemCount: Int) {
            super.bind(data, position, itemCount)
            titleText.text = data?.text

            applyApplyStyle(applyText, applyStatus, data, position, deleteButton)
        }

        fun getDeleteButton(): ImageView = deleteButton

        fun getApplyText(): TextView = applyText
    }

    inner class ApplyViewHolder(itemView: View) : BaseViewHolder2<GreetingVo>(itemView) {
        private val titleText: TextView = itemView.findViewById(R.id.tv_greeting_title)
        private val applyText: TextView = itemView.findViewById(R.id.tv_greeting_apply)
        private val applyStatus: TextView = itemView.findViewById(R.id.iv_greeting_apply)
        private val deleteButton: ImageView = itemView.findViewById(R.id.iv_greeting_delete)
        private val picture: ImageView = itemView.findViewById(R.id.iv_greeting_pic)

        override fun bind(data: GreetingVo?, position: Int, itemCount: Int) {
            super.bind(data, position, itemCount)

            titleText.text = data?.text

            // Loads the picture from data.pic, using the shared 4dp radius for its corners.
            picture.loadScaledImageSafe(
                ImageSource.Factory.create(data?.pic),
                context,
                radius
            )

            applyApplyStyle(applyText, applyStatus, data, position, deleteButton)
        }

        fun getDeleteButton(): ImageView = deleteButton

        fun getApplyText(): TextView = applyText
    }

    inner class AudioViewHolder(itemView: View) : BaseViewHolder2<GreetingVo>(itemView) {
        private val applyButton: TextView = itemView.findViewById(R.id.tv_greeting_apply)
        private val deleteButton: ImageView = itemView.findViewById(R.id.iv_greeting_delete)
        private val applyStatus: TextView = itemView.findViewById(R.id.iv_greeting_apply)
        private val playButton: ImageView = itemView.findViewById(R.id.iv_greeting_audio_play)
        private val progressBar: ProgressBar = itemView.findViewById(R.id.record_progress)
        private val timeText: TextView = itemView.findViewById(R.id.tv_record_time)

        override fun bind(data: GreetingVo?, position: Int, itemCount: Int) {
            super.bind(data, position, itemCount)
            playButton.tag = data

            // The duration is in milliseconds and is rounded to whole seconds. For example, 2600
            // ms gives 2.6, which rounds to 3 and becomes the progress bar's maximum.
            val duration = Math.round((data?.duration?.toFloat() ?: 0f) / 1000)
            progressBar.max = duration

            // Shows the time left. With a duration of 3 and a playProgress of 1, the text is
            // DurationFormatter.format(2). A null item gives format(0).
            timeText.text = DurationFormatter.format(duration - (data?.playProgress ?: 0))
            playButton.setImageResource(
                if (data?.isPlaying == true) R.drawable.ic_greeting_audio_pause
                else R.drawable.ic_greeting_audio_play
            )
            // The bar fills only while the item is playing; otherwise its progress is set to 0.
            progressBar.progress = if (data?.isPlaying == true) data.playProgress else 0

            applyApplyStyle(applyButton, applyStatus, data, position, deleteButton)
        }

        fun getDeleteButton(): ImageView = deleteButton

        fun getPlayButton(): ImageView = playButton

        fun getApplyButton(): TextView = applyButton
    }

    private fun bindClickListeners(
        applyText: TextView,
        deleteButton: ImageView,
        data: GreetingVo?,
        position: Int
    ) {
        // With a null item, no click handlers are installed for this row here.
        if (data == null) return
        applyText.setOnClickListener {
            listener?.onApplyClick(data, position)
        }
        deleteButton.setOnClickListener {
            listener?.onDeleteClick(data, position)
        }
    }

    private fun applyApplyStyle(
        applyText: TextView,
        applyStatus: TextView,
        data: GreetingVo?,
        position: Int,
        deleteButton: ImageView?
    ) {
        applyText.background = applyTvBg
        applyStatus.background = applyBg
        // When isApply is true, the badge is shown and the apply label becomes INVISIBLE, which
        // keeps its space. When it is false, the label is shown and the badge is removed. A null
        // isApply, or a null item, hides both and leaves delete enabled through the else branch.
        applyStatus.visibility = if (data?.isApply == true) TextView.VISIBLE else TextView.GONE
        applyText.visibility = if (data?.isApply == false) TextView.VISIBLE else TextView.INVISIBLE
        // Applied greetings cannot be deleted, so the button is disabled and shows the disabled
        // icon.
        if (data?.isApply == true) {
            deleteButton?.isEnabled = false
            deleteButton?.setImageResource(R.drawable.ic_greeting_delete_disabled)
        } else {
            deleteButton?.isEnabled = true
            deleteButton?.setImageResource(R.drawable.ic_greeting_delete)
        }
    }

    /**
     * Each callback receives the item and the adapter position captured at bind time. onItemClick
     * fires only from a voice row's play button.
     */
    interface OnGreetingActionListener {
        fun onApplyClick(data: GreetingVo, position: Int)

        fun onDeleteClick(data: GreetingVo, position: Int)

        fun onItemClick(data: GreetingVo, position: Int)
    }
}
