package com.hoho.yy.im.component

import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import com.hoho.yy.im.util.ImFilePaths
import java.io.File

/**
 * The one voice recorder and player of the app: records AAC files under the IM audio directory
 * and plays a file at a time. Listeners hear the outcome on the main thread.
 */
class AudioPlayerManager private constructor() {

    /** Recording and playback outcomes; each callback has an empty default. */
    interface PlaybackListener {
        fun onPlayStateChanged(playing: Boolean) {}
        fun onPlayComplete(success: Boolean) {}
        fun onRecordFinished(success: Boolean) {}
        fun success(success: Boolean) {}
    }

    companion object {
        val instance: AudioPlayerManager by lazy { AudioPlayerManager() }

        @JvmName("obtainInstance")
        fun getInstance(): AudioPlayerManager = instance

        fun getPlayer(): AudioPlayerManager = instance
    }

    private val handler = Handler(Looper.getMainLooper())
    private var recorder: MediaRecorder? = null
    private var player: MediaPlayer? = null
    private var recordListener: PlaybackListener? = null
    private var playListener: PlaybackListener? = null
    private var filePath: String? = null
    private var recordStart = 0L
    private var recordDuration = 0
    private var paused = false

    val isPlaying: Boolean get() = player?.isPlaying == true || paused

    @JvmName("isPlayingNow")
    fun isPlaying(): Boolean = isPlaying

    fun isPause(): Boolean = paused

    /** A fresh file for the next recording; its path is what getFilePath returns. */
    fun createAudioFile(): String {
        val dir = File(ImFilePaths.getAudioDir())
        if (!dir.exists()) dir.mkdirs()
        filePath = File(dir, "record_${System.currentTimeMillis()}.m4a").path
        return filePath!!
    }

    fun getFilePath(): String? = filePath
    fun getRecordPath(): String? = filePath

    /** Length of the last recording in milliseconds. */
    fun getDuration(): Int = recordDuration
    fun getVoiceLength(): Int = recordDuration

    fun setRecordCallback(listener: PlaybackListener?) {
        recordListener = listener
    }

    fun startRecord() {
        createAudioFile()
        record(recordListener)
    }

    /** Records into the current file (made by createAudioFile, or a new one). */
    fun record(listener: PlaybackListener?) {
        stop()
        recorder?.release()
        recorder = null
        recordListener = listener
        val path = filePath ?: createAudioFile()
        try {
            val r = MediaRecorder()
            recorder = r
            r.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(path)
                prepare()
                start()
            }
            recordStart = System.currentTimeMillis()
        } catch (e: Exception) {
            recorder?.release()
            recorder = null
            finishRecord(false)
        }
    }

    /** Ends the recording and reports it (a recording under one second counts as failed). */
    fun stopRecord() {
        val r = recorder ?: return
        recorder = null
        recordDuration = (System.currentTimeMillis() - recordStart).toInt()
        val ok = try {
            r.stop()
            true
        } catch (e: Exception) {
            false
        }
        r.release()
        finishRecord(ok && recordDuration >= 1000)
    }

    /** Ends the recording without keeping it. */
    fun cancelRecord() {
        val r = recorder ?: return
        recorder = null
        try {
            r.stop()
        } catch (e: Exception) {
        }
        r.release()
        recordDuration = 0
        filePath?.let { File(it).delete() }
        finishRecord(false)
    }

    private fun finishRecord(success: Boolean) {
        val l = recordListener
        handler.post {
            l?.onRecordFinished(success)
            l?.success(success)
        }
    }

    fun play(path: String?, listener: PlaybackListener?) {
        stop()
        playListener = listener
        if (path.isNullOrEmpty() || !File(path).exists()) {
            finishPlay(false)
            return
        }
        try {
            val p = MediaPlayer()
            player = p
            p.apply {
                setDataSource(path)
                setOnCompletionListener { finishPlay(true) }
                setOnErrorListener { _, _, _ -> finishPlay(false); true }
                prepare()
                start()
            }
            listener?.onPlayStateChanged(true)
        } catch (e: Exception) {
            finishPlay(false)
        }
    }

    fun playback(path: String?, listener: PlaybackListener?) = play(path, listener)

    fun pause() {
        if (player?.isPlaying == true) {
            player?.pause()
            paused = true
        }
    }

    fun resume() {
        if (paused) {
            paused = false
            player?.start()
        }
    }

    /** Stops playback; the listener hears it ended unfinished. */
    fun stop() {
        if (player != null) finishPlay(false)
    }

    /** Stops whatever runs, recording or playback. */
    fun cancel() {
        cancelRecord()
        stop()
    }

    private fun finishPlay(success: Boolean) {
        player?.release()
        player = null
        paused = false
        val l = playListener
        playListener = null
        handler.post {
            l?.onPlayStateChanged(false)
            l?.onPlayComplete(success)
            l?.success(success)
        }
    }

    fun release() {
        cancel()
        recordListener = null
    }
}
