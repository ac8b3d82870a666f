/*
 * A horizontal row with a text field and a right-hand action label, with helpers to configure
 * both. The label's visibility, text, enabled state and click callback are set separately. The
 * field supports hint, length limit, numeric input and showing or hiding the soft keyboard.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.android.lib.utils.KeyBoardUtils
import app.ui.binding2.CommonInputBinding

class CommonInputView : LinearLayout {

    private val binding: CommonInputBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = CommonInputBinding.inflate(LayoutInflater.from(context), this)
        // Set after inflation so the inflated children are laid out side by side.
        orientation = HORIZONTAL
    }

    private fun invokeClick(callback: (() -> Unit)?, view: View) {
        callback?.invoke()
    }

    fun setActionVisible(visible: Boolean, onClick: (() -> Unit)?) {
        // INVISIBLE keeps the label's space, so the field's width does not jump.
        binding.tvCommonRight?.visibility = if (visible) VISIBLE else INVISIBLE
        // Hiding the label does not remove a click listener set earlier.
        if (visible) {
            binding.tvCommonRight?.setOnClickListener { view ->
                invokeClick(onClick, view)
            }
        }
    }

    fun setText(txt: String) {
        binding.tvCommonRight?.text = txt
    }

    fun setTextEnable(isEnable: Boolean) {
        binding.tvCommonRight?.apply {
            // Disabling also makes the label unclickable, so an attached action cannot fire.
            isClickable = isEnable
            isEnabled = isEnable
        }
    }

    fun setHintText(hintStr: String) {
        binding.etCommonInput?.hint = hintStr
    }

    /**
     * Returns the current text, not the EditText itself.
     */
    fun getEditText() = binding.etCommonInput.text.toString()

    fun showKeyboard() {
        // The field is made focusable first because requestFocus has no effect on a view that
        // cannot take focus.
        binding.etCommonInput.isFocusable = true
        binding.etCommonInput.isFocusableInTouchMode = true
        binding.etCommonInput.requestFocus()
        KeyBoardUtils.showSoftInput(binding.etCommonInput)
    }

    fun hideKeyboard() {
        KeyBoardUtils.hideSoftInput(binding.etCommonInput)
    }

    fun setMaxLength(max: Int = 6) {
        // Replaces all existing filters with this single length filter; the default cap is 6
        // characters.
        binding.etCommonInput.filters = arrayOf(InputFilter.LengthFilter(max))
    }

    fun setNumericInput() {
        // Replaces the whole input type, so any flags set earlier are dropped.
        binding.etCommonInput.inputType = InputType.TYPE_CLASS_NUMBER
    }
}
