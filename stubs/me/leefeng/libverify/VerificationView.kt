// Stands in for VerificationView (me.leefeng.libverify): a numeric input of COUNT digits. The listener hears
// every change with the code typed so far and whether all COUNT digits are in. n()/j() are the callers' short
// names for showing/hiding the soft keyboard.
package me.leefeng.libverify

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText

class VerificationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    private var listener: ((String, Boolean) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(COUNT))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString().orEmpty()
                listener?.invoke(code, code.length == COUNT)
            }
        })
    }

    fun setListener(listener: (String, Boolean) -> Unit) {
        this.listener = listener
    }

    fun setData(code: String) {
        setText(code.take(COUNT))
    }

    fun n(show: Boolean) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) {
            requestFocus()
            imm.showSoftInput(this, 0)
        } else imm.hideSoftInputFromWindow(windowToken, 0)
    }

    fun j() = n(false)

    companion object {
        const val COUNT = 4
    }
}
