/*
 * Shows a bottom-anchored dialog of four options. Choosing the first, second or third option opens
 * AddGreetingActivity with that page type, and any choice closes the dialog. bindViews wires every
 * option to the one shared onClick. The companion show reuses a fragment already registered under
 * its tag rather than creating a second one.
 */
package com.hoho.yy.me.ui.dialog

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.jalvedex.R
import app.binding3.ShapeButtonsBinding
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.yy.me.ui.AddGreetingActivity

class AddGreetingDialog : BaseDialog<ShapeButtonsBinding>(), View.OnClickListener {
    override fun bindViews() {
        binding.option2.setOnClickListener(this)
        binding.option3.setOnClickListener(this)
        binding.option4.setOnClickListener(this)
        binding.option1.setOnClickListener(this)
    }

    override fun getWindowAnimRes(): Int {
        return R.style.dialog_anim
    }


    /**
     * Option views map to page types 1 to 3. option4 and any other id give -1, which skips the
     * launch, so that click only dismisses. The type is passed as the "key_page_type" extra with
     * request code 100.
     */
    override fun onClick(v: View) {
        val type =  when (v.id) {
            R.id.option1 -> 1
            R.id.option2 -> 2
            R.id.option3 -> 3
            else -> -1
        }
        if (type != -1) {
            val intent = Intent(activity, AddGreetingActivity::class.java)
            intent.putExtra("key_page_type", type)
            startActivityForResult(intent, 100)
        }

        dismiss()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ShapeButtonsBinding {
        return ShapeButtonsBinding.inflate(inflater,container,false)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    companion object {
        private const val ADD_GREETING_TAG = "add_greeting_dialog"

        fun show(activity: FragmentActivity): AddGreetingDialog{
            val dialog = activity.supportFragmentManager.findFragmentByTag(ADD_GREETING_TAG) ?: AddGreetingDialog()
            // The dialog is added only while the activity is not finishing and the fragment is not
            // already added, so repeated calls do not stack copies. commitAllowingStateLoss lets
            // the add go through even after state has been saved.
            if (!activity.isFinishing && !dialog.isAdded) {
                activity.supportFragmentManager
                    .beginTransaction()
                    .add(dialog, ADD_GREETING_TAG)
                    .commitAllowingStateLoss()
            }
            return dialog as AddGreetingDialog
        }
    }
}
