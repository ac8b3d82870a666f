/*
 * Combines a phone-number input, a clear button and a country icon and code into one view. The
 * host supplies callbacks through addInvoke or its aliases: onCountry runs when the icon or the
 * code text is tapped. Each edit of the number sends the trimmed text to onBindPhone and a
 * non-empty flag to onChanged, and shows the clear button only while text exists. The shown
 * country starts as the first phone area in the app config and changes when country, setCountry or
 * showCountry is given a non-null value.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.image.ImageSource
import app.log.Logger
import app.ui.binding2.BindPhoneBinding
import com.hoho.base.BaseApp
import com.hoho.base.R
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.model.AppConfigVo

class BindPhoneLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attributeSet, defStyle) {

    private var binding: BindPhoneBinding
    var onCountry: () -> Unit = {}
    var onBindPhone: (String) -> Unit = {}
    var onChanged: (Boolean) -> Unit = {}

    init {
        binding = BindPhoneBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.BindPhone)
        // The string is read before recycle(), so using it after the array is released below is
        // fine. If the layout sets no hint, the binding's own hint is kept.
        val hint: String? = typedArray.getString(R.styleable.BindPhone_hint)
        typedArray.recycle()
        if (null != hint) binding.phoneNumberInput.hint = hint

        binding.phoneNumberInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                dispatchInputChanged()
            }
        })
        setupViews()
    }

    /**
     * Only the changed callback is required; the country and phone callbacks default to doing
     * nothing.
     */
    fun addInvoke(mCountry: () -> Unit = {}, mBindPhone: (String) -> Unit = {}, changed: (Boolean) -> Unit) {
        onCountry = mCountry
        onBindPhone = mBindPhone
        onChanged = changed
    }

    private fun setupViews() {
        binding.closeImage.setOnClickListener(this::handleClearClick)
        binding.countryImage.setOnClickListener(this::handleCountryIconClick)
        binding.hintText.setOnClickListener(this::handleCountryCodeClick)

        // Shows the first configured phone area by default
        BaseApp.instance.appConfig?.phoneAreas?.firstOrNull()?.let {
            // The country shows as its icon URL built from it.icon and its code with a "+" prefix,
            // for example code 86 shown as "+86".
            binding.countryImage.loadImageWithCallback(ImageSource.buildUrl(it.icon))
            binding.hintText.text = "+${it.code}"
        }
    }

    private fun handleClearClick(view: View) {
        clearInput()
    }

    private fun handleCountryIconClick(view: View) {
        onCountry.invoke()
    }

    private fun handleCountryCodeClick(view: View) {
        onCountry.invoke()
    }

    private fun dispatchInputChanged() {
        // The trim means a number typed with spaces around it reaches the callbacks without them.
        val content = binding.phoneNumberInput.text.toString().trim()

        onChanged.invoke(content.isNotEmpty())
        if (content.isNotEmpty()) {
            binding.closeImage.visibility = View.VISIBLE
        } else {
            binding.closeImage.visibility = View.GONE
        }
        // This also runs when the field is emptied, so the host receives "" after a clear.
        onBindPhone.invoke(content)
        Logger.debug("onChanged----->${binding.phoneNumberInput.text.toString().trim()}")
    }

    fun clearInput() {
        // Setting empty text fires afterTextChanged. That hides the clear button and sends false
        // and "" to the callbacks.
        binding.phoneNumberInput.setText("")
    }

    var country: AppConfigVo.PhoneCountryVo? = null
        set(value) { field = value; showCountry(value) }
    /**
     * The property already has a JVM setter named setCountry with this signature, so this function
     * is renamed to setCountryVo on the JVM. Kotlin callers still call it as setCountry.
     */
    @JvmName("setCountryVo") fun setCountry(vo: AppConfigVo.PhoneCountryVo?) { country = vo }
    fun setup(select: () -> Unit, phone: (String) -> Unit, changed: (Boolean) -> Unit) = addInvoke(select, phone, changed)
    fun setListeners(selectListener: () -> Unit, phoneListener: (String) -> Unit, statusChange: (Boolean) -> Unit) = addInvoke(selectListener, phoneListener, statusChange)

    fun showCountry(vo: AppConfigVo.PhoneCountryVo?) {
        vo?.let {
            binding.countryImage.loadImageWithCallback(ImageSource.buildUrl(it.icon))
            binding.hintText.text = "+${it.code}"
        }
    }
}
