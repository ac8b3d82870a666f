/*
 * Builds a greeting from the "key_page_type" argument: type 1 posts text only, type 2 posts text
 * with an uploaded picture, and type 3 records, plays back and posts a voice clip. Pictures and
 * audio are first uploaded through MyPhotoViewModel, which reports back to this fragment as an
 * UploadBatchListener. The upload result either fills mediaUrl or posts the voice greeting through
 * GreetingViewModel. For voice, the record button's status number picks the next action in
 * toggleRecordingState. TimerHandler and the playback code share elapsedSeconds: it counts up
 * while recording and down while playing.
 */
package com.hoho.yy.me.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.core.AppUtils as DisplayUtils
import com.android.lib.utils.FileUtils
import com.hoho.base.ext.addAfterTextChangedListener
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.loadScaledImageSafe
import com.hoho.base.model.AppConfigVo
import com.hoho.base.model.GreetingPostVo
import com.hoho.base.model.UserMediaVo
import com.hoho.base.ui.camera.MatisseImage
import com.hoho.base.ui.dialog.LoadingDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.PermissionsUtil
import com.hoho.base.utils.ToastUtils
import com.hoho.lib.upload.exception.UploadException
import com.hoho.yy.im.component.AudioPlayerManager
import com.hoho.yy.im.util.DurationFormatter
import com.hoho.yy.im.util.ImImageUtil
import com.hoho.yy.im.util.ToastUtil
import com.hoho.yy.me.vm.GreetingViewModel
import com.hoho.yy.me.vm.MyPhotoViewModel
import com.jalvedex.base.base.BaseTitleFragment
import app.chat.ImSdkConfig
import app.binding3.VoiceRecordLayoutBinding
import app.image.ImageSource
import java.lang.ref.WeakReference
import java.util.HashMap
import kotlin.math.roundToInt
import picker.ImagePicker
import res.R
import upload2.UploadBatchListener

/**
 * Clicks come from the picture view, the subtitle, the record button and the left icon; upload
 * callbacks only arrive after initViews registers this fragment with myPhotoViewModel.
 */
class AddGreetingFragment : BaseTitleFragment<VoiceRecordLayoutBinding>(), View.OnClickListener,
    UploadBatchListener {

    companion object {
        /**
         * Passed to the picker and matched again in onActivityResult.
         */
        private const val REQUEST_CODE_PICK_IMAGE = 100

        /**
         * Used only as the denominator of the character counter text.
         */
        private const val MAX_GREETING_LENGTH = 100

        /**
         * Each timer message carries the current second count as a boxed Int in obj.
         */
        private const val MSG_RECORD_TICK = 1

        private const val MSG_PLAYBACK_TICK = 2

        // Updates the timer once a second while recording (counting up) or playing back (counting down).
        class TimerHandler(
            fragment: AddGreetingFragment,
        ) : Handler() {

            /**
             * A weak reference means a pending delayed message does not keep a destroyed fragment
             * alive; such messages are dropped when the reference is cleared.
             */
            private val fragmentRef: WeakReference<AddGreetingFragment> =
                WeakReference(fragment)

            @SuppressLint("SetTextI18n")
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val fragment = fragmentRef.get() ?: return

                // Every sender in this class puts an Int into obj, so this cast holds for both
                // message kinds.
                val currentSeconds = msg.obj as Int
                when (msg.what) {
                    MSG_RECORD_TICK -> {
                        val nextSeconds = currentSeconds + 1
                        fragment.elapsedSeconds = nextSeconds
                        fragment.setTimerText(nextSeconds)

                        // Ticking stops at the SDK timeout; if the timeout were 60, the tick
                        // carrying 59 would show 60 and schedule nothing more.
                        if (nextSeconds >= ImSdkConfig.getInstance().timeout) {
                            return
                        }

                        val nextMessage = Message.obtain()
                        nextMessage.obj = nextSeconds
                        nextMessage.what = MSG_RECORD_TICK
                        sendMessageDelayed(nextMessage, 1000L)
                    }

                    MSG_PLAYBACK_TICK -> {
                        // Counts down but never below zero, and it keeps rescheduling at 0 until
                        // the playback callback or stopPlayback removes it.
                        val nextSeconds = (currentSeconds - 1).coerceAtLeast(0)
                        fragment.elapsedSeconds = nextSeconds
                        fragment.setTimerText(nextSeconds)
                        // The bar fills as time runs out: with max 6 and 4 seconds left, progress
                        // is 2.
                        fragment.binding.progressBar.progress =
                            fragment.binding.progressBar.max - nextSeconds

                        val nextMessage = Message.obtain()
                        nextMessage.obj = nextSeconds
                        nextMessage.what = MSG_PLAYBACK_TICK
                        sendMessageDelayed(nextMessage, 1000L)
                    }
                }
            }
        }
    }

    /**
     * Handler() binds to the looper of the thread building the fragment, so ticks run on that
     * thread.
     */
    private val handler = TimerHandler(this)

    /**
     * Holds seconds recorded while recording and seconds remaining during playback. Zero means
     * idle, which startRecording requires.
     */
    private var elapsedSeconds = 0

    /**
     * Stays -1 until onViewReady reads the argument; -1 matches no branch anywhere.
     */
    private var pageType = -1

    /**
     * Created lazily on first use and scoped to this fragment through ViewModelProviders.
     */
    private val myPhotoViewModel by lazy {
        ViewModelProviders.of(this).get(MyPhotoViewModel::class.java)
    }

    private val greetingViewModel by lazy {
        ViewModelProviders.of(this).get(GreetingViewModel::class.java)
    }

    /**
     * Replaced by each new upload and dismissed on upload error, on a picture result, or on the
     * add result.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Set only by a successful picture upload; submitGreeting type 2 refuses to post without it.
     */
    private var mediaUrl: String? = null

    @SuppressLint("SetTextI18n")
    private fun setWordCount(count: Int) {
        binding.titleText.text = "$count/$MAX_GREETING_LENGTH"
    }

    private fun showUploadError() {
        loadingDialog?.dismiss()
        ToastUtils.showResSafely(R.string.upload_failed)
    }

    private fun openPhotoCamera() {
        // Returns silently when the config disallows photo changes.
        if (!AppConfigVo.isCanUpdatePhoto()) {
            return
        }
        activity?.let { activity ->
            PermissionsUtil.runWithPhotoCameraPermission(activity) {
                MatisseImage.pickImageFromFragment(
                    this,
                    REQUEST_CODE_PICK_IMAGE,
                    8,
                )
            }
        }
    }

    private fun playRecording() {
        val audioPlayerManager = AudioPlayerManager.instance
        val audioPath = audioPlayerManager.getFilePath()
        if (!FileUtils.isPathExists(audioPath)) {
            ToastUtils.showError("文件不存在，播放异常!")
            return
        }

        // Rounds milliseconds to seconds and adds one: 2400 ms gives 2 + 1 = 3, and 2500 ms rounds
        // up to 3, giving 4.
        val totalSeconds =
            (audioPlayerManager.getVoiceLength().toDouble() / 1000.0).roundToInt() + 1
        // A positive count is kept as the remaining time, so the bar starts part way; only zero
        // starts from the full length.
        if (elapsedSeconds <= 0) {
            elapsedSeconds = totalSeconds
        }

        binding.progressBar.max = totalSeconds
        binding.progressBar.progress = totalSeconds - elapsedSeconds

        // The first tick is handled at once and decrements, so the display starts one below the
        // starting count.
        val message = Message.obtain()
        message.obj = elapsedSeconds
        message.what = MSG_PLAYBACK_TICK
        handler.sendMessage(message)
        // Status 3 sends the next tap to toggleRecording for pause and resume.
        binding.recordButton.setRecordStatus(3)

        audioPlayerManager.playback(
            audioPath,
            object : AudioPlayerManager.PlaybackListener {
                // Runs when playback ends; it always clears the countdown and resets
                // elapsedSeconds so the next play starts from full length.
                override fun success(success: Boolean) {
                    // A discard (status 1) stopped this playback; its file is gone.
                    if (binding.recordButton.getRecordStatus() != 1) binding.recordButton.setRecordStatus(5)
                    handler.removeMessages(MSG_PLAYBACK_TICK)
                    elapsedSeconds = 0
                }
            },
        )
    }

    private fun startRecording() {
        // Refuses a new start while a count is still live, for example within 500 ms of
        // scheduleReset.
        if (elapsedSeconds != 0) {
            return
        }

        val audioPlayerManager = AudioPlayerManager.instance
        // A fresh file is created before recording, so getFilePath later points at this take.
        audioPlayerManager.createAudioFile()
        audioPlayerManager.record(
            object : AudioPlayerManager.PlaybackListener {
                override fun success(success: Boolean) {
                    onRecordStopped(success)
                }
            },
        )

        // Sends 0, so the first tick shows 1 second.
        val message = Message.obtain()
        message.obj = elapsedSeconds
        message.what = MSG_RECORD_TICK
        handler.sendMessage(message)
        setRecordingControls(true)

        binding.rightIcon.visibility = View.GONE
        binding.waveView.start()
        binding.recordButton.setRecordStatus(2)
    }

    private fun onRecordingDone(
        success: Boolean,
        durationMs: Int,
    ) {
        // Runs first, so the counter stops in every outcome, including failure. On failure or a
        // too-short take only a toast is shown, and the controls and button status are left as
        // they are.
        scheduleReset()

        if (!success) {
            ToastUtil.showToast(resources.getString(R.string.record_failed))
            return
        }

        // A take of 800 ms, for example, is rejected here.
        if (durationMs < 1000) {
            ToastUtil.showToast(resources.getString(R.string.record_too_short))
            return
        }

        // Status 5 makes the next tap call playRecording.
        setRecordingControls(false)
        binding.recordButton.setRecordStatus(5)
    }

    private fun cancelRecording() {
        // Status 1 is set before stopping, so a later tap falls through to startRecording, and a
        // running playback callback leaves the status alone.
        binding.recordButton.setRecordStatus(1)
        AudioPlayerManager.instance.stopRecord()
        scheduleReset()
        binding.waveView.stop()
    }

    private fun onRecordStopped(success: Boolean) {
        val audioPlayerManager = AudioPlayerManager.instance
        // The recorded length from the manager becomes the duration checked in onRecordingDone.
        val voiceLength = audioPlayerManager.getVoiceLength()
        audioPlayerManager.getFilePath()
        onRecordingDone(success, voiceLength)
    }

    /**
     * Only types 1 and 2 post directly. Type 3 starts an upload, and onBatchSuccess posts the
     * greeting once the voice URL is known.
     */
    fun submitGreeting() {
        when (pageType) {
            1 -> {
                val content = binding.etGreetingText.text.toString()
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showResSafely(R.string.greeting_content_empty)
                    return
                }
                greetingViewModel.requestAddGreeting(
                    GreetingPostVo(
                        1,
                        content,
                    ),
                )
            }

            2 -> {
                val content = binding.etGreetingText.text.toString()
                // Missing text and a missing picture URL both show the same empty-content toast.
                if (TextUtils.isEmpty(content) || TextUtils.isEmpty(mediaUrl)) {
                    ToastUtils.showResSafely(R.string.greeting_content_empty)
                    return
                }
                greetingViewModel.requestAddGreeting(
                    GreetingPostVo(
                        2,
                        content,
                        mediaUrl,
                    ),
                )
            }

            3 -> {
                if (binding.recordButton.isMode()) {
                    return
                }

                val audioPath = AudioPlayerManager.instance.getFilePath()
                // With no recorded file nothing happens and no message is shown.
                if (FileUtils.isPathExists(audioPath)) {
                    loadingDialog =
                        LoadingDialog(requireContext())
                            .setMessageRes(R.string.uploading)
                            .setCancelableAll(false)
                    loadingDialog?.show()
                    myPhotoViewModel.asyncUploadAsync(
                        listOf(audioPath!!),
                        false,
                        "audio",
                    )
                }
            }
        }
    }

    /**
     * UI work is posted with runOnUiThread, so this callback does not assume it runs on the main
     * thread.
     */
    override fun onBatchSuccess(
        tag: List<String>?,
        tag1: List<String>?,
        pathMap: HashMap<String, String>?,
        success: Boolean,
        tag2: String?,
    ) {
        // A failed batch returns with nothing changed.
        if (!success) {
            return
        }

        if (pageType == 2) {
            val mediaList = ArrayList<UserMediaVo>()
            // Keys are local paths, read here for the picture size, and values are uploaded URLs.
            pathMap?.entries?.forEach { entry ->
                val size = ImImageUtil.getPathImageSize(entry.key)
                mediaList.add(
                    UserMediaVo.createPhotoMedia(
                        entry.value,
                        size[0],
                        size[1],
                    ),
                )
            }

            // Only the first entry in the map's iteration order becomes mediaUrl.
            mediaUrl = mediaList[0].url
            activity?.runOnUiThread {
                loadingDialog?.dismiss()
                binding.subtitleText.visibility = View.GONE
                binding.ivGreetingUpload.background = null
                binding.ivGreetingUpload.loadScaledImageSafe(
                    ImageSource.instance(mediaUrl),
                    this,
                    DisplayUtils.dp2px(dp = 4.0f),
                )
            }
            return
        }

        if (pageType == 3) {
            var voiceUrl: String? = null
            // Only the first uploaded file is used as the voice greeting.
            pathMap?.entries?.forEachIndexed { index, entry ->
                if (index == 0) {
                    voiceUrl = entry.value
                }
            }

            if (TextUtils.isEmpty(voiceUrl)) {
                return
            }

            // The duration is read from the manager when the posted block runs, not when the
            // upload finished.
            activity?.runOnUiThread {
                val duration = AudioPlayerManager.instance.getVoiceLength()
                greetingViewModel.requestAddGreeting(
                    GreetingPostVo(
                        3,
                        null,
                        null,
                        voiceUrl,
                        duration,
                    ),
                )
            }
        }
    }

    /**
     * percent is a fraction: 0.437 shows "43%", and 1.0 or more switches back to the plain
     * uploading text.
     */
    override fun onProgress2(
        uploaded: Long,
        total: Long,
        percent: Float,
    ) {
        activity?.runOnUiThread {
            if (percent < 1.0f) {
                loadingDialog?.setMessage(
                    getString(
                        R.string.upload_progress,
                        "${(percent * 100).toInt()}%",
                    ),
                )
            } else {
                loadingDialog?.setMessageRes(R.string.uploading)
            }
        }
    }

    override fun initViews() {
        super.initViews()

        // Registering here is what routes upload results and progress to this fragment.
        myPhotoViewModel.addUploadCallback(this)

        // On success, stopPlayback deletes the audio file and clears the timers, then the activity
        // finishes with result 101. On error the form stays open for another try.
        greetingViewModel.addGreetingResult.observe(this) { result ->
            result.dispatchResult(
                onSuccess = {
                    stopPlayback()
                    loadingDialog?.dismiss()
                    ToastUtils.showResSafely(R.string.add_greeting_success)
                    activity?.setResult(101)
                    activity?.finish()
                },
                onError = { _, _ ->
                    loadingDialog?.dismiss()
                    ToastUtils.showResSafely(R.string.add_greeting_failed)
                },
            )
        }
    }

    override fun onViewReady(
        view: View?,
        savedInstanceState: Bundle?,
    ) {
        super.onViewReady(view, savedInstanceState)

        // With no arguments pageType stays -1. A missing key reads as 0 from Bundle.getInt, and
        // neither value matches a layout branch.
        arguments?.let { arguments ->
            pageType = arguments.getInt("key_page_type")
        }

        setWordCount(0)
        // The counter follows every edit; a null text counts as 0.
        binding.etGreetingText.addAfterTextChangedListener {
            setWordCount(it?.length ?: 0)
        }

        when (pageType) {
            1 -> {
                binding.ivGreetingUpload.visibility = View.GONE
                binding.subtitleText.visibility = View.GONE
            }

            2 -> {
                binding.ivGreetingUpload.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.VISIBLE
                binding.ivGreetingUpload.setOnClickListener(this)
                binding.subtitleText.setOnClickListener(this)
            }

            3 -> {
                // INVISIBLE keeps the text field's space in the layout while the voice controls
                // are shown.
                binding.etGreetingText.visibility = View.INVISIBLE

                binding.titleText.visibility = View.GONE
                binding.ivGreetingUpload.visibility = View.GONE
                binding.subtitleText.visibility = View.GONE
                binding.shapeView.visibility = View.VISIBLE
                binding.shapeLayout.visibility = View.VISIBLE
                binding.recordButton.visibility = View.VISIBLE
                binding.waveView.visibility = View.INVISIBLE
                binding.rightIcon.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE

                binding.recordButton.setOnClickListener(this)
                binding.leftIcon.setOnClickListener(this)
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled pick, is ignored.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            val selectedPaths = ImagePicker.getSelectedPaths(data) as ArrayList<String>
            loadingDialog =
                LoadingDialog(requireContext())
                    .setMessageRes(R.string.uploading)
                    .setCancelableAll(false)
            loadingDialog?.show()
            // Uploads every selected path; the URL arrives in onBatchSuccess.
            myPhotoViewModel.asyncUploadAsync(selectedPaths)
        }
    }

    override fun onClick(view: View?) {
        val viewId = view?.id
        if (viewId == R.id.iv_greeting_upload || viewId == R.id.subtitle_text) {
            openPhotoCamera()
            return
        }

        if (viewId == R.id.record_button) {
            // Without the permission, toggleRecordingState runs after the permission helper's
            // callback; with it, it runs at once.
            if (!AppUtils.hasPermissions(requireContext(), Manifest.permission.RECORD_AUDIO)) {
                PermissionsUtil.runWithRecordAudioPermission(requireActivity()) {
                    toggleRecordingState()
                }
                return
            }

            toggleRecordingState()
            return
        }

        // Discards the take: stops the player, deletes the file, drops every timer message and
        // shows the idle layout.
        if (viewId == R.id.left_icon) {
            stopPlayback()
            resetRecordingUi()
        }
    }

    fun toggleRecordingState() {
        // Status 2, set by startRecording, cancels. Statuses 3 and 4, set during playback, pause
        // or resume. Status 5, set after a good take, plays. Any other status starts a new
        // recording.
        when (binding.recordButton.getRecordStatus()) {
            2 -> cancelRecording()
            4,
            3,
            -> toggleRecording()

            5 -> playRecording()

            else -> startRecording()
        }
    }

    private fun toggleRecording() {
        val audioPlayerManager = AudioPlayerManager.instance
        // Resuming restarts the countdown from elapsedSeconds, which pausing left unchanged.
        if (audioPlayerManager.isPause()) {
            binding.recordButton.setRecordStatus(3)
            val message = Message.obtain()
            message.obj = elapsedSeconds
            message.what = MSG_PLAYBACK_TICK
            handler.sendMessage(message)
            audioPlayerManager.resume()
            return
        }

        binding.recordButton.setRecordStatus(4)
        // Only the countdown stops; elapsedSeconds keeps the remaining time for resume.
        handler.removeMessages(MSG_PLAYBACK_TICK)
        audioPlayerManager.pause()
    }

    private fun stopPlayback() {
        val audioPlayerManager = AudioPlayerManager.instance
        audioPlayerManager.cancel()

        val filePath = audioPlayerManager.getFilePath()
        FileUtils.deleteFileOrDir(filePath)
        // Passing null removes both tick kinds and any other queued work on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    private fun cleanupRecording() {
        val audioPlayerManager = AudioPlayerManager.instance
        audioPlayerManager.cancel()
        val filePath = audioPlayerManager.getFilePath()
        FileUtils.deleteFileOrDir(filePath)
        // A zero delay takes the synchronous branch of scheduleReset, so nothing is posted to the
        // view being torn down.
        scheduleReset(delayMs = 0L)
        binding.waveView.stop()
    }

    private fun resetRecordingUi() {
        elapsedSeconds = 0
        setTimerText(0)
        // This shows the wave and then hides it again. The net result is the initial type 3
        // layout: the right icon is shown, the left icon and bar are hidden, and the next tap
        // starts recording.
        setRecordingControls(true)
        binding.rightIcon.visibility = View.VISIBLE
        binding.waveView.visibility = View.INVISIBLE
        binding.recordButton.setRecordStatus(1)
    }

    /**
     * The delayed reset is posted on timeText, so it runs on the main thread. It removes only
     * recording ticks and leaves playback ticks alone.
     */
    private fun scheduleReset(delayMs: Long = 500L) {
        if (delayMs <= 0L) {
            elapsedSeconds = 0
            handler.removeMessages(MSG_RECORD_TICK)
            return
        }

        binding.timeText.postDelayed({
            elapsedSeconds = 0
            handler.removeMessages(MSG_RECORD_TICK)
        }, delayMs)
    }

    private fun setTimerText(seconds: Int) {
        binding.timeText.text = DurationFormatter.format(seconds)
    }

    /**
     * True shows the wave and hides the left icon and progress bar; false does the reverse.
     */
    private fun setRecordingControls(isRecording: Boolean) {
        binding.waveView.visibility = if (isRecording) View.VISIBLE else View.INVISIBLE
        binding.leftIcon.visibility = if (isRecording) View.GONE else View.VISIBLE
        binding.progressBar.visibility = if (isRecording) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        // Cleanup runs before release, while the manager still reports the file path. The handler
        // is cleared again afterwards because cleanup removes only recording ticks.
        cleanupRecording()
        AudioPlayerManager.instance.release()
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): VoiceRecordLayoutBinding {
        // Passing false leaves attaching the view to the container to the caller.
        return VoiceRecordLayoutBinding.inflate(inflater, container, false)
    }

    override fun onBatchError(
        tag: String?,
        uploadException: UploadException?,
    ) {
        // Any failed upload, picture or audio, dismisses the dialog and shows the failure toast.
        showUploadError()
    }
}
