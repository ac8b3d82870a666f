/*
 * A bottom-anchored, undimmed text-entry dialog that focuses its field, raises the soft keyboard
 * after a short delay and streams the field's text to a StickerInputListener. Each edit calls
 * onInputChanged with isDismiss false, and closing the dialog sends one final call with the
 * current text and isDismiss true. setInitialText and setListener should be called before
 * bindViews runs, because initialText is read only there. Pressing the keyboard's done action
 * inserts a newline instead of finishing input.
 */
package com.module.livePush.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ui.binding6.InputFieldBinding
import com.hoho.base.ui.dialog.BaseDialog

class LiveStickerInputDialog : BaseDialog<InputFieldBinding>() {

    interface StickerInputListener {
        /**
         * 输入框内容变化回调
         * @param text 当前输入内容
         * @param isDismiss 是否在弹窗关闭时触发
         */
        fun onInputChanged(text: String?, isDismiss: Boolean)
    }

    companion object {
        fun newInstance() = LiveStickerInputDialog()
    }

    /**
     * Every callback goes through a null-safe call, so with no listener set, edits and the dismiss
     * report are dropped.
     */
    private var listener: StickerInputListener? = null
    private var initialText: String? = null

    fun setInitialText(text: String?) {
        this.initialText = text
    }

    fun setListener(listener: StickerInputListener?) {
        this.listener = listener
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): InputFieldBinding {
        return InputFieldBinding.inflate(layoutInflater)
    }

    override fun getDimAmount(): Float = 0f

    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * ADJUST_RESIZE shrinks the window so the bottom-gravity field sits above the keyboard, and
     * ALWAYS_VISIBLE asks for the keyboard when the window gets focus.
     */
    override fun applyWindowLayout() {
        super.applyWindowLayout()

        dialog?.window?.apply {
            setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            )
        }
    }

    override fun bindViews() {
        binding.etStickerInput.apply {
            isCursorVisible = true
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }

        // When the fragment has no activity, no keyboard call is scheduled. Otherwise, after 500
        // ms, toggleKeyboard acts only if the activity reports a focused view and an active input
        // method.
        activity?.let { act ->
            binding.etStickerInput.postDelayed({ postShowKeyboard(act) }, 500L)
        }
        binding.etStickerInput.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    listener?.onInputChanged(s.toString(), false)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }

        binding.etStickerInput.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
        binding.messageView.setOnClickListener(::onCloseClick)

        // The text is set after the TextWatcher is attached, so a non-empty initial text fires
        // onInputChanged(text, false) once. The cursor then moves to the end.
        initialText?.let { text ->
            if (text.isNotEmpty()) {
                binding.etStickerInput.text = Editable.Factory.getInstance().newEditable(text)
                binding.etStickerInput.setSelection(text.length)
            }
        }
    }

    private fun postShowKeyboard(activity: FragmentActivity) {
        toggleKeyboard(activity)
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the done action so its default handling does not run. Other
        // actions return false and keep their default behaviour.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.etStickerInput.append("\n")
            return true
        }
        return false
    }

    /** 点击关闭弹窗 */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * toggleSoftInput flips the keyboard's visibility, so calling it while the keyboard is already
     * showing hides it rather than showing it again.
     */
    private fun toggleKeyboard(activity: Activity?) {
        activity?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            val isActive = (imm?.isActive == true)
            val hasFocus = it.currentFocus
            if (isActive && hasFocus != null) {
                imm?.toggleSoftInput(0, InputMethodManager.SHOW_FORCED)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The final text is reported before super.onDismiss, while the binding is still available.
        listener?.onInputChanged(binding.etStickerInput.text.toString(), true)
        super.onDismiss(dialog)
    }
}
