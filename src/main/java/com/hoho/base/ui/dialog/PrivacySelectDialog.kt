/*
 * Shows a bottom-anchored, full-screen dialog that offers a public or a private choice plus
 * cancel. The caller passes two callbacks and may preset the mode with setPrivateMode. bindViews
 * uses that mode to choose selected or unselected label strings, and onClick runs the matching
 * callback before dismissing.
 */
package com.hoho.base.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.PrivacyBinding
import com.jalvedex.R

class PrivacySelectDialog(
    var publicClick:() -> Unit = {},
    var privateClick:() -> Unit = {},
) : BaseDialog<PrivacyBinding>() {

    companion object{
        var publicMode = 1
        var privateMode = 2
        fun create(publicClick:() -> Unit = {},
                            privateClick:() -> Unit = {}): PrivacySelectDialog {
            return PrivacySelectDialog(publicClick, privateClick)
        }
    }

    /**
     * 1 is public,2 is private
     */
    private var selectedMode = publicMode

    // Any selectedMode other than publicMode, and not only privateMode, marks the private option
    // as selected.
    override fun bindViews() {
        if (selectedMode == publicMode){
            binding.publicText.text = resources.getString(R.string.privacy_public_selected)
            binding.lock.text = resources.getString(R.string.privacy_private_unselected)
        }else{
            binding.publicText.text = resources.getString(R.string.privacy_public_unselected)
            binding.lock.text = resources.getString(R.string.privacy_private_selected)
        }
        binding.publicText.setOnClickListener(this)
        binding.lock.setOnClickListener(this)
        binding.cancel.setOnClickListener(this)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PrivacyBinding = PrivacyBinding.inflate(layoutInflater)

    // Returns this for chaining. bindViews reads selectedMode, so the mode only changes the labels
    // if it is set before bindViews runs.
    fun setPrivateMode(mode:Int):PrivacySelectDialog{
        selectedMode = mode
        return this
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    // Ids other than the three listed are ignored, and each callback runs before dismiss.
    override fun onClick(v: View) {
        when(v.id){
            R.id.tv_public->
                {
                    publicClick()
                    dismiss()
                }
            R.id.tv_lock->{
                privateClick()
                dismiss()
            }
            R.id.tv_cancel -> {
                dismiss()
            }
        }
    }
}
