/*
 * Shows a rounded voice-record button whose icon, label and background follow a single status
 * code. Assigning recordStatus applies the look for that code, and the explicit setter, the getter
 * and isRecording all go through that property. The view is a horizontal LinearLayout holding the
 * inflated binding. The two background shapes are built once and reused.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.android.lib.utils.ScreenUtils
import com.android.lib.utils.ShapeUtils
import com.hoho.base.R
import app.ui.binding2.VoiceRecordBinding

class VoiceRecordButton @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attributes, defStyle) {
    /**
     * Declared before the backgrounds, which read it while the object initializes.
     */
    private var cornerRadius = ScreenUtils.dpToPx(dp = 20f)

    /**
     * Created before the init block below, which needs it when it first sets the status.
     */
    val binding = VoiceRecordBinding.inflate(LayoutInflater.from(context),this)


    companion object {
        // FINISH and ERROR share the same look.
        const val STATUS_IDLE = 1
        const val STATUS_RECORDING = 2
        const val STATUS_CANCEL = 3
        const val STATUS_FINISH = 4
        const val STATUS_ERROR = 5

    }

    private var idleBackground: Drawable = ShapeUtils.createShape(
        Color.parseColor("#4D76FF"),
        radius = cornerRadius
    )

    private var recordingBackground: Drawable = ShapeUtils.createShape(
        Color.parseColor("#FF4861"),
        radius = cornerRadius
    )

    /**
     * Starts at -1, which no status uses, so the equality check does not skip the assignment in
     * init. The label is hidden first and shown again only for idle and recording. Any other value
     * is still stored, with the label hidden and the icon and background left as they were.
     */
    var recordStatus = -1
        set(value) {
            if (field == value) return
            field = value
            binding.voiceText.visibility = GONE
            when (value) {
                STATUS_IDLE -> {
                    binding.voiceText.visibility = VISIBLE
                    binding.voiceIcon.setImageResource(R.drawable.ic_voice_record_idle)
                    binding.voiceText.setText(R.string.voice_record_idle)
                    background = idleBackground
                }

                STATUS_RECORDING -> {
                    binding.voiceText.visibility = VISIBLE
                    binding.voiceIcon.setImageResource(R.drawable.ic_voice_recording)
                    binding.voiceText.setText(R.string.voice_recording)
                    background = recordingBackground
                }

                STATUS_CANCEL -> {
                    binding.voiceIcon.setImageResource(R.drawable.ic_voice_record_cancel)
                    background = idleBackground
                }

                STATUS_FINISH, STATUS_ERROR -> {
                    binding.voiceIcon.setImageResource(R.drawable.ic_voice_record_finish)
                    background = idleBackground
                }

                else -> {}
            }
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        // Runs after the binding and backgrounds exist, so the setter can reach them.
        recordStatus = STATUS_IDLE
    }

    val isRecording get() = recordStatus == STATUS_RECORDING
    fun isMode() = isRecording
    /**
     * The JvmName renames avoid a JVM signature clash with the accessors the recordStatus property
     * already generates.
     */
    @JvmName("setRecordStatusValue") fun setRecordStatus(status: Int) { recordStatus = status }
    @JvmName("getRecordStatusValue") fun getRecordStatus() = recordStatus

}
