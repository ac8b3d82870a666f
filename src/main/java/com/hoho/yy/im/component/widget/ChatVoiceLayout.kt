/*
 * Shows a recording strip with a wave animation and an elapsed-count label, driving the recorder
 * through the AudioPlayerManager singleton. startRecording starts the recorder and a
 * self-rescheduling handler message that bumps the shared duration field once per second until
 * ImSdkConfig's timeout. postTick later zeroes that field and drops pending ticks. When the
 * manager reports the recording finished, the file path and the manager's own duration go to the
 * RecordCompleteListener, and a toast is shown for a failure or a short take.
 */
package com.hoho.yy.im.component.widget

import app.binding.VoiceWaveBinding
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.log.Logger
import com.android.lib.utils.FileUtils
import com.hoho.yy.im.R
import com.hoho.yy.im.component.AudioPlayerManager
import com.hoho.yy.im.util.DurationFormatter
import com.hoho.yy.im.util.ToastUtil
import java.lang.ref.WeakReference
import app.chat.ImSdkConfig

class ChatVoiceLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    interface RecordCompleteListener {
        fun onRecordComplete(filePath: String?, duration: Int, success: Boolean)
    }
    private val TAG = ChatVoiceLayout::class.java.simpleName
    /**
     * Tick count; a non-zero value means a count is running, and it blocks startRecording.
     */
    private var duration = 0
    private var recordListener: RecordCompleteListener? = null
    private val handler: Handler = WeakLayoutHandler(this)
    lateinit var binding: VoiceWaveBinding

    init {
        binding = VoiceWaveBinding.inflate(LayoutInflater.from(context), this)
        orientation = HORIZONTAL
    }

    /**
     * Reads duration and path from the manager, not from this view's tick counter, before
     * notifying the listener.
     */
    private fun notifyRecordComplete(success: Boolean) {
        val duration = AudioPlayerManager.getInstance().getDuration()
        val filePath = AudioPlayerManager.getInstance().getRecordPath()
        Logger.info("recordComplete[$success] duration:$duration, $filePath", TAG)
        recordListener?.onRecordComplete(filePath, duration, success)
        showRecordResult(success, duration)
    }

    /**
     * By default waits 500 ms before zeroing duration and removing queued ticks. During that
     * window ticks can still arrive and startRecording is ignored. A delay of 0 or less resets at
     * once.
     */
    private fun postTick(delay: Long = 500L) {
        if (delay <= 0L) {
            duration = 0
            handler.removeMessages(Companion.MSG_DURATION)
        } else {
            postDelayed({
                duration = 0
                handler.removeMessages(Companion.MSG_DURATION)
            }, delay)
        }
    }

    private fun showRecordResult(success: Boolean, duration: Int) {
        postTick()
        if (!success) {
            ToastUtil.showToast(context.resources.getString(R.string.voice_record_failed))
            return
        }
        // This toast comes after the listener has already been called; a duration of 999 shows it
        // and 1000 does not.
        if (duration < 1000) {
            ToastUtil.showToast(context.resources.getString(R.string.voice_record_too_short))
        }
    }

    private fun setDuration(sec: Int) {
        binding.hintView.text = DurationFormatter.format(sec)
    }

    /**
     * Cancels the manager's take and deletes the file at the path the manager reports.
     */
    fun cancelRecording() {
        AudioPlayerManager.getInstance().cancelRecord()
        val pathname = AudioPlayerManager.getInstance().getRecordPath()
        FileUtils.deleteFileOrDir(pathname)
        postTick()
        binding.waveView.stopWave()
    }

    fun startRecording() {
        if (duration == 0) {
            AudioPlayerManager.getInstance().startRecord()
            AudioPlayerManager.getInstance().setRecordCallback(object : AudioPlayerManager.PlaybackListener {
                override fun onRecordFinished(success: Boolean) {
                    notifyRecordComplete(success)
                }
            })
            // The first tick is posted with no delay, so the label shows 1 immediately and 2 a
            // second later.
            handler.sendMessage(Message.obtain().apply {
                obj = duration
                what = MSG_DURATION
            })
            binding.waveView.startWave()
        }
    }

    fun pauseRecording() {
        AudioPlayerManager.getInstance().stopRecord()
        postTick()
        binding.waveView.stopWave()
    }

    /******************** Life Cycle ********************/
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelRecording()
        AudioPlayerManager.getInstance().release()
        // Clears the counter at once instead of after the 500 ms delay queued by cancelRecording.
        postTick(0L)
    }
    /******************** End ********************/

    fun setChatVoiceHandler(handler: RecordCompleteListener) {
        recordListener = handler
    }

    companion object {
        private const val MSG_DURATION = 1
        /**
         * Holds the view only weakly, so queued ticks do not keep it reachable; once it is
         * collected, the next tick is dropped and the chain ends. Handler() binds to the Looper of
         * the thread that constructs the view.
         */
        class WeakLayoutHandler(layout: ChatVoiceLayout) : Handler() {
            private val layoutRef = WeakReference(layout)
            @SuppressLint("SetTextI18n")
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what != MSG_DURATION) return
                val layout: ChatVoiceLayout = layoutRef.get() ?: return
                var duration = (msg.obj as Int) + 1
                layout.duration = duration
                layout.setDuration(duration)
                // No further tick is queued once the count reaches the timeout; for example, with
                // a timeout of 60 the label stops at 60.
                if(duration >= ImSdkConfig.getInstance().timeout) return
                val message = Message.obtain()
                message.obj = duration
                message.what = MSG_DURATION
                sendMessageDelayed(message, 1000L)
            }
        }
    }
}
