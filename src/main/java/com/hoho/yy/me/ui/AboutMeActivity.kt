/*
 * Lets the user edit a signature. The screen is prefilled from the launching intent and shows a
 * live "length/100" counter. Saving trims the text and sends it as an UpdateUserVo through
 * MeViewModel. initData observes that view model's update result: on success it shows a toast,
 * sets RESULT_OK and closes the screen, and on error it shows the message. The observer and the
 * save action share the same lazily created view model.
 */
package com.hoho.yy.me.ui

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProviders
import app.binding3.EditInputBinding
import com.jalvedex.R
import com.hoho.base.ext.addAfterTextChangedListener
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.model.UpdateUserVo
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.me.vm.MeViewModel
import com.jalvedex.base.base.BaseViewBindingActivity

class AboutMeActivity : BaseViewBindingActivity<EditInputBinding>() {

    /**
     * Scoped to this activity, so the observer and saveSignature reach the same instance.
     */
    private val meViewModel: MeViewModel by lazy {
        ViewModelProviders.of(this)[MeViewModel::class.java]
    }

    override fun createBinding(): EditInputBinding {
        return EditInputBinding.inflate(layoutInflater)
    }

    override fun usesBindingLayout(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        setViewState(0)

        setupTitleBar("About Me")
            .setRightText(resources.getString(R.string.save))
            .setRightTextSize(16)
            .setRightTextColor(Color.parseColor("#7F50FA"))
            .setRightTextClickListener {
                saveSignature()
            }

        // The signature sits under "signature" inside the "activity_bundle_data" bundle. If the
        // bundle is missing or the value is empty, the field and the counter stay untouched.
        val bundle = intent.getBundleExtra("activity_bundle_data")
        val signature = bundle?.getString("signature")
        if (!TextUtils.isEmpty(signature)) {
            binding.svName.setText(signature)
            // For example, "hello" shows "5/100".
            binding.title.text = "${signature?.length}/100"
            // Puts the cursor after the prefilled text.
            binding.svName.setSelection(binding.svName.length())
        }

        // Keeps the character counter in step with the input.
        binding.svName.addAfterTextChangedListener {
            binding.title.text = "${it?.length}/100"
        }
    }

    override fun initData() {
        super.initData()
        // Bound to this activity's lifecycle, so results are only delivered while the screen is
        // active.
        meViewModel.getUpdateUserResult().observe(this) { result ->
            result.dispatchResultWithDefaults(onSuccess = {
                ToastUtils.showResSafely(R.string.update_success)
                setResult(Activity.RESULT_OK, null)
                finish()
            }, onError = { _, message ->
                ToastUtils.show(message)
            })
        }
    }

    fun saveSignature() {
        // Because of the trim, input that is only whitespace counts as empty and nothing is sent.
        val signature = binding.svName.text.toString().trim()
        if (TextUtils.isEmpty(signature)) {
            return
        }
        meViewModel.requestUpdateUser(
            UpdateUserVo(signature = signature)
        )
    }
}
