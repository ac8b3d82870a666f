/*
 * Shows a bottom-anchored input dialog with confirm and cancel buttons and a remaining-character
 * counter, and hands trimmed text to an OnTextListener. Construction sets the window animation,
 * builds the views, then sizes the window and asks for the soft keyboard. Text is submitted
 * through the confirm button or the keyboard's send, done or Enter action. Both run the same
 * checks: text that is too long or empty shows a toast, and otherwise onSubmit is called, the
 * field is cleared and the dialog closes. Every dismissal, including the one a closing keyboard
 * triggers, resets the keyboard height and calls the listener's dismiss.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import com.hoho.base.R
import com.hoho.base.utils.ToastUtils

class NotifyDataDialog(context: Context?, themeResId: Int) : AppCompatDialog(context, themeResId) {
    private var inputEdit: EditText? = null
    private var confirmButton: AppCompatTextView? = null
    private var cancelButton: AppCompatTextView? = null
    private var countText: AppCompatTextView? = null
    private var inputMethodManager: InputMethodManager? = null
    private var keyboardHeight = 0
    private var listener: OnTextListener? = null
    private var rootLayout: RelativeLayout? = null
    /**
     * Shared by addBannedChars and setMaxLength. Each call appends to the list and reapplies the
     * whole list to the field, so earlier filters stay in force.
     */
    private val filters = ArrayList<InputFilter>() // 输入框过滤器

    /**
     * Limit read by the counter and the submit checks. It is enforced while typing only after
     * setMaxLength installs a length filter.
     */
    private var maxLength = 12

    init {
        window?.setWindowAnimations(R.style.dialog_window_animation) // 设置窗口动画
        initViews()
        initWindow()
    }

    private fun initViews() {
        setContentView(R.layout.dialog_notify_data)
        inputEdit = findViewById(R.id.et_input)
        confirmButton = findViewById(R.id.tv_confirm)
        cancelButton = findViewById(R.id.tv_cancel)
        countText = findViewById(R.id.tv_count)
        inputEdit?.requestFocus()
        rootLayout = findViewById(R.id.rl_root)
        confirmButton?.setOnClickListener { v -> onConfirmClick(v)}
        cancelButton?.setOnClickListener { v -> onCancelClick(v) }
        inputEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Shows the characters left, maxLength minus the current length. With a limit of 12
            // and 5 characters it shows 7. Without a length filter, longer text makes it negative,
            // for example -2 for 14 characters.
            override fun afterTextChanged(s: Editable?) {
                // 重新调整剩余文字
                countText!!.text = (maxLength - s?.length!!).toString()
            }
        })
        inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputEdit?.setOnEditorActionListener {
            v, actionId, event -> onEditorAction(v, actionId, event)
        }
        // Detects the keyboard closing. The hidden height is the root view height minus the bottom
        // of the visible frame: a 2000-pixel root with a visible bottom of 1200 stores 800. When a
        // later layout gives 0 or less after a positive value, the keyboard has gone and the
        // dialog closes. Starting from 0 means the keyboard must first be seen open before a close
        // counts.
        rootLayout?.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val r = Rect()
            window?.decorView?.getWindowVisibleDisplayFrame(r)
            val rootInvisibleHeight = window?.decorView?.rootView?.height?.minus(r.bottom)
            if (rootInvisibleHeight != null) {
                if (rootInvisibleHeight <= 0 && keyboardHeight > 0) {
                    // 软键盘关闭
                    dismiss()
                }
                keyboardHeight = rootInvisibleHeight
            }
        }
        // Dismisses on the first back press only and ignores auto-repeat. Returning false leaves
        // the event unconsumed, so the dialog's default key handling still runs.
        setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
                dismiss()
            }
            false
        }
    }

    private fun onConfirmClick(v: View?) {
        // Trimming before the checks means surrounding spaces neither count toward the limit nor
        // make the input non-empty.
        val content = inputEdit!!.text.toString().trim()
        if (content.length > maxLength) {
            ToastUtils.showToastRes(R.string.input_too_long)
            return
        }
        if (!TextUtils.isEmpty(content)) {
            // The listener gets the text before the field is cleared and the dialog dismissed, so
            // onSubmit always runs before the listener's dismiss.
            listener?.onSubmit(content)
            inputMethodManager?.showSoftInput(inputEdit, InputMethodManager.SHOW_FORCED)
            inputMethodManager?.hideSoftInputFromWindow(inputEdit?.windowToken, 0)
            inputEdit?.setText("")
            dismiss()
        } else {
            ToastUtils.showToastRes(R.string.input_empty)
        }
    }

    private fun onCancelClick(v: View?) {
        dismiss()
    }

    /**
     * Runs the same submit path as the confirm button for send, done, or a hardware Enter key-down
     * with no IME action. It returns false in every case, so the field's default editor-action
     * handling still proceeds.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
            (actionId == EditorInfo.IME_NULL && event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
            val content = inputEdit!!.text.toString().trim()
            if (content.length > maxLength) {
                ToastUtils.showToastRes(R.string.input_too_long)
                return false
            }
            if (!TextUtils.isEmpty(content)) {
                listener?.onSubmit(content)
                inputMethodManager?.showSoftInput(inputEdit, InputMethodManager.SHOW_FORCED)
                inputMethodManager?.hideSoftInputFromWindow(inputEdit?.windowToken, 0)
                inputEdit?.setText("")
                dismiss()
            } else {
                ToastUtils.showToastRes(R.string.input_empty)
            }
        }
        return false
    }


    private fun initWindow() {
        window?.setGravity(Gravity.BOTTOM)
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = params
        this.setCancelable(true)
        // Asks for the soft keyboard to show when the window takes focus, alongside the focus
        // requested on the input in initViews.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    /**
     * Resetting keyboardHeight lets the layout listener start fresh the next time the dialog
     * opens. The listener's dismiss runs after every close, whatever caused it.
     */
    override fun dismiss() {
        super.dismiss()
        keyboardHeight = 0
        listener?.dismiss()
    }

    /**
     * 禁止特定文字
     * @param char   禁止的文字
     */
    fun addBannedChars(vararg char: String) {
        val charFilter = CharFilter(char) // 过滤一些特殊字符
        filters.add(charFilter)
        inputEdit?.filters = filters.toTypedArray()
    }

    fun setHint(hintStr: String) {
        inputEdit?.setHint(hintStr)
    }

    override fun show() {
        super.show()
    }


    /**
     * Drops an insertion only when the whole inserted chunk equals one of the banned strings. With
     * "#" banned, typing # is blocked, but pasting "a#" is kept because the chunk is compared as a
     * unit. Any other input is returned unchanged.
     */
    class CharFilter(private val other: Array<out String>) : InputFilter { // 过滤一些特殊字符
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            return if (other.contains(source?.subSequence(start, end)?.toString())) {
                ""
            } else source
            // null全部接收
        }
    }

    /**
     * 设置最大长度
     */
    fun setMaxLength(length: Int) {
        maxLength = length
        // Updates the counter straight away, before any typing.
        countText?.text = length.toString()
        filters.add(InputFilter.LengthFilter(maxLength))
        inputEdit?.filters = filters.toTypedArray()
    }

    /**
     * 设置输入框高度
     */
    fun setInputMinHeight(height: Int) {
        inputEdit?.minHeight = height
    }

    fun setOnTextListener(OnTextListener: OnTextListener) {
        this.listener = OnTextListener
    }

    interface OnTextListener {
        // 提交
        fun onSubmit(text: String)

        fun dismiss()
    }

    fun setText(text: String) {
        inputEdit?.setText(text)
        // Moves the cursor to the end of the new text. The fallback 0 applies when the field is
        // absent.
        inputEdit?.setSelection(inputEdit?.text?.length ?: 0)
    }
}
