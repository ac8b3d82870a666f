/*
 * Builds a chat input bar that switches between text entry and voice recording, inflating its
 * views through VoiceInputBinding and acting as its own click listener and text watcher. Every
 * visual switch goes through applyInputState, which sets visibilities, stores inputState and
 * reports it to the OnChatInputListener. Text edits, clicks and toggleState all feed into
 * applyInputState. Recording is handed to the embedded ChatVoiceLayout, and the bar is 49dp tall
 * while recording and 98dp otherwise. The host must call setOnChatInputListener before any state
 * change or send event can reach it.
 */
package com.hoho.yy.im.component.widget

import app.binding.VoiceInputBinding
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.log.Logger
import com.android.lib.utils.ScreenUtils
import com.hoho.yy.im.R
import com.hoho.yy.im.component.face.FaceHelper
import t9.PermissionRequestListener

class ChatInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, TextWatcher {

    //input : 主要用于获取权限
    interface OnChatInputListener {
        fun onSendText(msg: String)
        fun onCameraClick()
        fun onAlbumClick()
        fun onGiftClick()
        fun onMoreClick()
        fun canExpand(): Boolean
        fun checkPermission(block: () -> Unit = {})
        fun onStateChanged(state: Int)
    }

    lateinit var binding: VoiceInputBinding

    private var inputListener: OnChatInputListener? = null
    private var permissionListener: PermissionRequestListener? = null

    /**
     * Trimmed text from before the latest edit; afterTextChanged compares against it to skip
     * re-applying emoji when the trimmed string did not change.
     */
    private var lastText: String? = null
    /**
     * Set by afterTextChanged; sendText refuses to send while it is false.
     */
    private var hasText = false
    private var lineCount = 0
    private val TAG = ChatInputLayout::class.java.simpleName

    // 初始值，尚未切换过任何状态
    // 状态: -1/0/2 输入框, 1 录音中, 3 收起输入按钮
    private var inputState = -100

    /**
     * Registers the listeners, then applies state -1 so the bar starts in text mode; inputListener
     * is still null at this point, so this first state is not reported.
     */
    init {
        binding = VoiceInputBinding.inflate(LayoutInflater.from(context), this)
        binding.closeIcon.setOnClickListener(this)
        binding.playIcon.setOnClickListener(this)
        binding.waveIcon.setOnClickListener(this)
        binding.chatMessageInput.addTextChangedListener(this)
        binding.emojiButton.setOnClickListener(this)
        binding.addButton.setOnClickListener(this)
        binding.sendButton.setOnClickListener(this)
        binding.keyboardButton.setOnClickListener(this)
        // Only the key-down of Enter sends and is consumed; the key-up is passed on by returning
        // false.
        binding.chatMessageInput.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                sendText()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        applyInputState(-1)
    }

    /**
     * Treats a null context or an SDK below M (API 23, before runtime permissions) as granted;
     * otherwise the answer comes from ContextCompat.
     */
    private fun checkPermission(context: Context?, permission: String) : Boolean {
        Logger.info("checkPermission permission:$permission|sdk:${Build.VERSION.SDK_INT}", TAG)
        val granted = context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        return granted
    }

    /**
     * Sends the trimmed text only when it is non-blank; clearing the field afterwards fires
     * afterTextChanged, which returns the bar to state -1.
     */
    private fun sendText() {
        if (!hasText) return
        val msg = binding.chatMessageInput.text.toString().trim()
        if (msg.isEmpty()) return
        inputListener?.onSendText(msg)
        binding.chatMessageInput.setText("")
    }

    /******************** Public Method ********************/
    fun resetLayout() {
        // Returns to text mode, discards any recording and restores the 98dp height used outside
        // recording.
        applyInputState(-1)
        binding.voiceLayout.cancelRecording()
        layoutParams = layoutParams.apply {
            height = ScreenUtils.dpToPxInt(dp = 98f)
        }
    }

    /**
     * States -1, 0 and 2 share one layout, with icons chosen by whether the trimmed text is empty.
     * Empty text shows closeIcon and turns cancelIcon to 0°; non-empty text shows playIcon and
     * turns cancelIcon to 45°. Any other value changes no view but is still stored and reported.
     */
    fun applyInputState(state: Int) {
        when (state) {
            -1, 0, 2 -> {
                val empty = binding.chatMessageInput.text.trim().isEmpty()
                binding.chatMessageInput.visibility = View.VISIBLE
                binding.micIcon.visibility = View.VISIBLE
                binding.playIcon.visibility = if (empty) View.INVISIBLE else View.VISIBLE
                binding.voiceLayout.visibility = View.INVISIBLE
                binding.waveIcon.visibility = View.INVISIBLE
                binding.closeIcon.visibility = if (empty) View.VISIBLE else View.INVISIBLE
                updateRotation(empty)
            }
            // Recording layout: the text field is hidden and the wave and voice views are shown.
            1 -> {
                binding.closeIcon.visibility = View.INVISIBLE
                binding.chatMessageInput.visibility = View.INVISIBLE
                binding.micIcon.visibility = View.INVISIBLE
                binding.voiceLayout.visibility = View.VISIBLE
                binding.waveIcon.visibility = View.VISIBLE
                binding.playIcon.visibility = View.VISIBLE
            }
            // Collapsed layout: the text field and closeIcon are visible, playIcon is hidden, and
            // cancelIcon is set to 45° whatever the text.
            3 -> {
                binding.closeIcon.visibility = View.VISIBLE
                binding.chatMessageInput.visibility = View.VISIBLE
                binding.micIcon.visibility = View.VISIBLE
                binding.voiceLayout.visibility = View.INVISIBLE
                binding.waveIcon.visibility = View.INVISIBLE
                binding.playIcon.visibility = View.INVISIBLE
                updateRotation(false)
            }
        }
        inputState = state
        inputListener?.onStateChanged(state)
    }

    /**
     * true puts cancelIcon at 0° and false at 45°; the checks skip setting a rotation the icon
     * already has.
     */
    fun updateRotation(isAdd: Boolean) {
        if (isAdd) {
            if (binding.cancelIcon.rotation != 0f) {
                // 反转45度
                binding.cancelIcon.rotation = 0f
            }
        } else {
            if (binding.cancelIcon.rotation != 45f) {
                // 顺时针旋转45度
                binding.cancelIcon.rotation = 45f
            }
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        lastText = sequence.toString().trim()
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Empty trimmed text moves the bar to state -1, so whitespace-only input counts as empty.
     * Otherwise the bar moves to state 0, emoji are applied and cancelIcon stays at 45°.
     */
    override fun afterTextChanged(editable: Editable?) {
        val text = editable.toString().trim()
        if (TextUtils.isEmpty(text)) {
            hasText = false
            applyInputState(-1)
        } else {
            hasText = true
            applyInputState(0)
            if (binding.chatMessageInput.lineCount != lineCount) {
                lineCount = binding.chatMessageInput.lineCount
            }
            // Example: an old text of "hi" and a new text of "hi " both trim to "hi", so emoji
            // formatting is skipped.
            if (!TextUtils.equals(lastText, text)) {
                FaceHelper.applyEmojiText(binding.chatMessageInput, text, true)
            }
            updateRotation(false)
        }
    }

    /**
     * Only hides the button; passing false leaves keyboardButton's current visibility as it is.
     */
    fun hideExtraButton(hide: Boolean) {
        if (hide) {
            binding.keyboardButton.visibility = View.GONE
        }
    }

    fun setHelpVisible(visible: Boolean?) {
        // A null argument is treated as false, which gives GONE.
        binding.sendButton.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    /**
     * From state 0, empty text collapses to 3, while non-empty text is cleared and the resulting
     * afterTextChanged applies -1. From 3 the bar returns to -1. Every other state, including -1,
     * 1 and the initial -100, goes to 3.
     */
    fun toggleState() {
        when (inputState) {
            0 -> {
                if (binding.chatMessageInput.text.trim().isEmpty()) {
                    applyInputState(3)
                } else {
                    updateRotation(true)
                    binding.chatMessageInput.setText("")
                }
            }
            3 -> {
                applyInputState(-1)
            }
            else -> {
                applyInputState(3)
            }
        }
    }

    fun getChatMessageInput(): EditText {
        return binding.chatMessageInput
    }

    fun getCurrentInputState(): Int {
        return inputState
    }
    /******************** End ********************/

    override fun onClick(view: View?) {
        when (view?.id) {
            // While recording (state 1), this stops the recording and shrinks the bar back to
            // 98dp; in any other state it acts as send.
            R.id.more_action -> {
                if (inputState == 1) {
                    applyInputState(-1)
                    binding.voiceLayout.pauseRecording()
                    layoutParams = layoutParams.apply {
                        height = ScreenUtils.dpToPxInt(dp = 98f)
                    }
                } else {
                    sendText()
                }
            }
            R.id.attach_icon -> {
                inputListener?.checkPermission { // 只有可扩展时才进入录制或键盘改变
                    // State is read when the block runs, not at click time, so a tap while already
                    // recording does nothing.
                    if (inputState == 1) {
                        return@checkPermission
                    }
                    if (inputListener?.canExpand() == false) {
                        return@checkPermission
                    }
                    applyInputState(1)
                    binding.voiceLayout.startRecording()
                    // Recording shrinks the bar to 49dp; resetLayout and the more_action stop
                    // branch restore 98dp.
                    layoutParams = layoutParams.apply {
                        height = ScreenUtils.dpToPxInt(dp = 49f)
                    }
                }
            }
            R.id.wave_icon -> {
                // Unlike the more_action stop branch, this discards the recording through
                // cancelRecording.
                resetLayout()
            }
            R.id.keyboard_button -> {
                inputListener?.onMoreClick()
            }
            R.id.emoji_button -> {
                inputListener?.onGiftClick()
            }
            R.id.add_button -> {
              inputListener?.onAlbumClick()
            }
            R.id.send_button -> {
              inputListener?.onCameraClick()
            }
        }
    }

    fun setChatVoiceHandler(handler: ChatVoiceLayout.RecordCompleteListener) {
        binding.voiceLayout?.setChatVoiceHandler(handler)
    }

    fun setOnChatInputListener(l: OnChatInputListener) {
        this.inputListener = l
    }

    fun setOnPermissionRequestListener(l: PermissionRequestListener) {
        this.permissionListener = l
    }
}
