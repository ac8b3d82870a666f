/*
 * A password entry widget that inflates its own input layout, shows the styled hint in two places
 * and lets the user toggle between masked and plain text. Every text change trims the input and
 * passes it to the single onPass callback with isValid set to whether anything remains. The same
 * callback slot is filled by addPassBack, setListener or setOnTextChanged, and the last call wins.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import com.hoho.base.R
import app.ui.binding2.PasswordInputBinding

class BindPhonePassLayout : FrameLayout {
    private val binding: PasswordInputBinding
    /**
     * Tracks the toggle state; the click handler flips it, and it starts false, which matches the
     * masked icon state.
     */
    var showPassWord: Boolean = false
    /**
     * Defaults to a no-op so the text watcher can call it before any listener is set.
     */
    var onPass: (pass: String, isValid: Boolean) -> Unit = { _, _ -> }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Attaches the inflated layout directly to this FrameLayout, so no addView call is needed.
        binding = PasswordInputBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.BindPhonePass
            )
        // Null when the attribute is absent, which leaves both hint views empty.
        val hint = typedArray.getString(R.styleable.BindPhonePass_hint)
        typedArray.recycle()
        binding.passwordInput.hint = hint
        // The same hint text doubles as the tip label, which is only shown while the field has
        // content.
        binding.minTipText.text = hint
        binding.showPasswordIcon.apply {
            setOnClickListener {
                // 切换 showPassWord 状态
                showPassWord = !showPassWord
                // 根据 showPassWord 状态设置 EditText 的 TransformationMethod
                val transformationMethod = if (showPassWord) {
                    HideReturnsTransformationMethod.getInstance()
                } else {
                    PasswordTransformationMethod.getInstance()
                }
                binding.passwordInput.transformationMethod = transformationMethod
                // 设置图标显示
                this.setImageResource(
                    if (showPassWord)
                        R.drawable.ic_password_show
                    else
                        R.drawable.ic_password_hide
                )
            }
        }
        // Runs after each edit. With "  ab " it calls onPass("ab", true) and shows the tip; with "
        // " it calls onPass("", false) and hides it with GONE.
        binding.passwordInput.doAfterTextChanged {
            // 校验密码有效性并回调
            val pass = binding.passwordInput.text.toString().trim()
            onPass(pass, pass.isNotEmpty())
            if (pass.isNotEmpty()) {
                binding.minTipText.visibility = View.VISIBLE
            } else {
                binding.minTipText.visibility = View.GONE
            }
        }
    }

    /**
     * Replaces rather than adds a listener; calling it with no argument resets to the no-op.
     */
    fun addPassBack(mPass: (pass: String, isValid: Boolean) -> Unit = { _, _ -> }) {
        onPass = mPass
    }

    /**
     * Both aliases route to addPassBack, so they overwrite each other's callback.
     */
    fun setListener(listener: (pass: String, isValid: Boolean) -> Unit) = addPassBack(listener)
    fun setOnTextChanged(listener: (pass: String, isValid: Boolean) -> Unit) = addPassBack(listener)
}
