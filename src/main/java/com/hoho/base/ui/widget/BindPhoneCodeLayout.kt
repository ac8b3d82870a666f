/*
 * Binds a "Get" code button and a verification-code input into one view. The host registers three
 * callbacks through addClickDown or one of its aliases, and each edit of the input reports both
 * whether trimmed text exists and the trimmed text itself. Tapping the button only calls the
 * host's click callback; the 60-second countdown runs only when startCountDown, onCodeSent or
 * startCountdown is called. The countDown and showInputCode flags are shared by the click handler,
 * startCountDown and the timer's onFinish, which resets both, so cancelling or detaching returns
 * the button to its idle look.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.hoho.base.R
import com.hoho.base.utils.DimenUtils
import com.hoho.base.utils.ToastUtils
import app.ui.binding2.VerifyCodeBinding2

class BindPhoneCodeLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attributeSet, defStyle) {

    private var binding: VerifyCodeBinding2? = null

    var onClickDown: () -> Unit = {}
    var onChanged: (Boolean) -> Unit = {}
    var onChangedNumber: (String) -> Unit = {}
    var countDown: Boolean = false
    var showInputCode: Boolean = false
    var size: Int = 0

    /**
     * Ticks once per second for 60 seconds and shows the remaining whole seconds on the button.
     */
    private val countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // For example, a tick at 59000 ms gives resId 59 and length 2, so msg is "59 S" and
            // the span covers indexes 2 to 4. That shrinks only " S" to the size set in init.
            val resId = millisUntilFinished / 1000L
            val length = resId.toString().length
            val msg = "$resId S"
            val span = SpannableStringBuilder(msg)
            span.setSpan(AbsoluteSizeSpan(size), length, msg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding?.sendCode?.text = span
        }

        // Also runs when cancelCountDown calls it directly, so any stop restores the idle text,
        // background and colour.
        override fun onFinish() {
            binding?.sendCode?.text = "Get"
            binding?.sendCode?.setBackgroundResource(R.drawable.bg_send_code_normal)
            binding?.sendCode?.setTextColor(Color.WHITE)
            countDown = false
            showInputCode = false
        }
    }

    init {
        binding = VerifyCodeBinding2.inflateWithParent(LayoutInflater.from(context), this, true)
        // The span size in onTick reads this value, so it must be set before any countdown starts.
        size = DimenUtils.sp2px(context, 8f)

        binding?.inputCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                dispatchInputChanged()
            }
        })
        setupClickListener()
    }

    private fun setupClickListener() {
        binding?.sendCode?.setOnClickListener(this::handleClick)
    }


    private fun handleClick(view: View) {
        // While a countdown is active, the click shows a toast instead of asking the host to send
        // another code.
        if (!countDown) {
            onClickDown.invoke()
        } else {
            ToastUtils.showMessage("Wait a moment")
        }
    }

    private fun dispatchInputChanged() {
        // Whitespace-only input counts as empty, so a host that enables a confirm button on this
        // flag ignores blank entries.
        onChanged.invoke(binding?.inputCode?.text.toString().trim().isNotEmpty())
        onChangedNumber.invoke(binding?.inputCode?.text.toString().trim())
    }

    fun addClickDown(clickDown: () -> Unit, changed: (Boolean) -> Unit, changedNumber: (String) -> Unit = {}) {
        onClickDown = clickDown
        onChanged = changed
        onChangedNumber = changedNumber
    }

    /**
     * Each of these aliases replaces all three callbacks that addClickDown stores.
     */
    fun setup(clickDown: () -> Unit, changed: (Boolean) -> Unit, changedNumber: (String) -> Unit) = addClickDown(clickDown, changed, changedNumber)
    fun setListener(clickDown: () -> Unit, changed: (Boolean) -> Unit, changedNumber: (String) -> Unit) = addClickDown(clickDown, changed, changedNumber)
    fun setListeners(sendCodeListener: () -> Unit, statusChangeListener: (Boolean) -> Unit, codeListener: (String) -> Unit) = addClickDown(sendCodeListener, statusChangeListener, codeListener)
    fun setCallbacks(onSetExecuter: () -> Unit, onSetConfirmBtnEnable: (Boolean) -> Unit, onSetPhone: (String) -> Unit) = addClickDown(onSetExecuter, onSetConfirmBtnEnable, onSetPhone)
    /**
     * onCodeSent and startCountdown start the countdown, while stopCountdown and release stop it
     * and reset the button.
     */
    fun onCodeSent() = startCountDown()
    fun startCountdown() = startCountDown()
    fun stopCountdown() = cancelCountDown()
    fun release() = cancelCountDown()

    fun cancelCountDown() {
        // cancel() alone does not run onFinish, so the call below is what clears the flags and the
        // counting style.
        countDownTimer.cancel()
        countDownTimer.onFinish()
    }

    fun startCountDown() {
        if (!countDown) {
            // Toggles the input state; the timer only starts when it becomes shown
            showInputCode = !showInputCode
            // onFinish always sets showInputCode to false, so after a finished or cancelled
            // countdown this flip yields true and the timer starts.
            if (showInputCode) {
                binding?.sendCode?.setBackgroundResource(R.drawable.bg_send_code_counting)
                binding?.sendCode?.setTextColor(Color.parseColor("#979A9E"))
                countDown = true
                binding?.inputCode?.hint = ""
                countDownTimer.start()
            }
        } else {
            ToastUtils.showMessage("Wait a moment")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the ticks from writing to a view that is no longer shown.
        cancelCountDown()
    }
}
