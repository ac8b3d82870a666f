/*
 * Hosts an H5Fragment in a bottom sheet that loads a given URL along with the current user's
 * access token. newInstance stores the URL and a full-screen flag. applyWindowLayout reads the
 * flag to size the window and the content layout. onViewCreated builds the child fragment's
 * arguments and puts the fragment into web_container. Without a URL argument, the container stays
 * empty.
 */
package com.module.live.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.binding5.ShapeContainerBinding
import com.android.lib.utils.ScreenUtils
import com.hoho.base.R as BaseR
import com.hoho.base.model.UserManager
import com.hoho.base.ui.H5Fragment
import com.hoho.base.ui.dialog.BaseDialog
import res.R

class WebDialog : BaseDialog<ShapeContainerBinding>() {
    /**
     * The window gravity is set to bottom in applyWindowLayout instead.
     */
    override fun getGravity(): Int = 0

    override fun bindViews() {

    }

    companion object {
        private const val URL_KEY = "url"
        private const val FULL_SCREEN_KEY = "full_screen"
        fun newInstance(url: String, fullScreen: Boolean): WebDialog {
            return WebDialog().apply {
                val args = Bundle()
                args.putString(URL_KEY, url)
                args.putBoolean(FULL_SCREEN_KEY, fullScreen)
                this.arguments = args
            }
        }
    }

    /**
     * With no dimming, the sheet slides in through BottomDialogAnimation at full width, and a tap
     * outside cancels it.
     */
    override fun applyWindowLayout() {
        dialog?.window?.attributes?.let { attr ->
            attr.gravity = Gravity.BOTTOM
            attr.dimAmount = 0f
            attr.windowAnimations = BaseR.style.BottomDialogAnimation
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            var contentParams: LinearLayout.LayoutParams
            arguments?.let {
                // In full screen, both the window height and the content layout are MATCH_PARENT
                // (-1).
                if (it.getBoolean(FULL_SCREEN_KEY)) {
                    attr.height = ViewGroup.LayoutParams.MATCH_PARENT
                    contentParams = LinearLayout.LayoutParams(-1, -1)
                } else {
                    val screenHeight = ScreenUtils.instance.getScreenHeight(context)
                    // The content height is the screen height divided by 1.6, for example 1920 /
                    // 1.6 = 1200 px, and the window height is left unchanged here.
                    val contentHeight = (screenHeight / 1.6).toInt()
                    contentParams = LinearLayout.LayoutParams(-1, contentHeight)
                }
                binding.contentLayout?.layoutParams = contentParams
            }
            // The edited attributes are assigned back to the window so that the new gravity and
            // size take effect.
            dialog?.window?.let { window ->
                window.attributes = attr
            }
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ShapeContainerBinding = ShapeContainerBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            it.getString(URL_KEY)?.let { url ->
                val fragmentArgs = Bundle()
                // The URL goes under data, and the token is read from UserManager at the moment
                // the fragment is created.
                fragmentArgs.putString("data", url)
                fragmentArgs.putString("token", UserManager.getDefault().accessToken)
                fragmentArgs.putBoolean("data_1", false)
                val fragment = H5Fragment.newInstance(fragmentArgs)
                showFragment(fragment)
            }

        }
    }

    /**
     * This replaces whatever web_container holds in the child fragment manager. commit is
     * asynchronous, so the fragment is attached after this method returns.
     */
    private fun showFragment(fragment: H5Fragment?, tag: String? = null) {
        if (fragment == null) {
            return
        }
        val tra = childFragmentManager.beginTransaction()
        tra.replace(R.id.web_container, fragment, tag).commit()
    }

}
