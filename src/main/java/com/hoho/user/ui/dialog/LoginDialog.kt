/*
 * Centered login dialog with two buttons from user_dialog_login. Cancel only dismisses the dialog.
 * The third-party button clears a cached bundle and forwards to the ThirdPartyLoginListener
 * without dismissing, so closing is left to whoever set the listener.
 */
package com.hoho.user.ui.dialog

import android.view.Gravity
import android.view.View
import com.base.ui.shape.ShapeTextView
import com.common.core.utils.ScreenUtils
import com.hoho.base.ui.dialog.BaseDialog2
import com.hoho.base.utils.AppUtils
import com.jalvedex.R
import app.core.AppUtils as DensityUtils

class LoginDialog : BaseDialog2() {

    companion object{
        fun newInstance():LoginDialog{
            return LoginDialog()
        }
    }

    /**
     * Null until setListener is called; a third-party tap before then only clears the cached
     * bundle.
     */
    private var listener: ThirdPartyLoginListener? = null

    override fun getWindowWidth(): Int {
        // Subtracts 32 dp in pixels from the screen width: a 1080 px screen at density 3 gives
        // 1080 - 96 = 984 px.
        return ScreenUtils.getScreenWidth() - DensityUtils.instance.dpToPxRounded(32f)
    }

    override fun getContentSource(): Int {
        return R.layout.user_dialog_login
    }
    override fun initView(view: View?) {
        view?.findViewById<ShapeTextView>(R.id.tv_login_third_party)?.setOnClickListener {
            onThirdPartyLoginClick(it)
        }
        view?.findViewById<ShapeTextView>(R.id.tv_cancel)?.setOnClickListener {
            onCancelClick(it)
        }
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    private fun onCancelClick(view: View){
        dismiss()
    }

    private fun onThirdPartyLoginClick(view: View){
        AppUtils.removeCachedBundle("Login_third_party")
        listener?.onThirdPartyLogin()
    }

    fun setListener(listener: ThirdPartyLoginListener){
        this.listener = listener
    }

    interface ThirdPartyLoginListener{
        fun onThirdPartyLogin()
    }
}
