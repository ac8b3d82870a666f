/*
 * Shows a bottom-anchored, fixed-height dialog that embeds a web page in its fragment container.
 * The caller passes the page URL through newInstance, and setupViews reads it back to build an
 * H5Fragment that also carries the user's access token. Tapping the cover image closes the dialog.
 */
package com.module.live.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.AppUtils
import com.jalvedex.R
import app.ui.binding5.CoverBinding
import com.hoho.base.model.UserManager
import com.hoho.base.ui.BaseFragment
import com.hoho.base.ui.H5Fragment
import com.hoho.base.ui.dialog.BaseDialog

class AnchorBannerDialog2 : BaseDialog<CoverBinding>() {

    /**
     * The embedded page. The null check in setupViews means it is created and added to
     * fragment_container at most once per dialog instance.
     */
    var h5Fragment: H5Fragment? = null
    var url:String? = null


    override fun setupViews() {
        super.setupViews()
        url = arguments?.getString(ARG_URL)

        // If no URL argument was given, no fragment is added and the container stays empty.
        if (url != null) {
            if (h5Fragment == null){
                // The page gets the URL under "data" and the current user's access token under
                // "token".
                h5Fragment = BaseFragment.newInstanceWithArgs(H5Fragment::class.java, Bundle().apply {
                    putString("data",url)
                    putString("token",UserManager.getDefault().accessToken)
                })

                h5Fragment?.let {
                    childFragmentManager
                        .beginTransaction()
                        .replace(R.id.fragment_container, it)
                        .commit()

                }
            }
        }
    }


    override fun bindViews() {
        binding.coverImage.setOnClickListener {
            dismiss()
        }

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CoverBinding {
        return CoverBinding.inflate(layoutInflater)
    }

    override fun getDialogHeight(): Int {
        // 529 dp converted to a whole number of pixels, so the dialog has the same physical height
        // on screens of any density.
        return AppUtils.instance.dpToPxRounded(529f)
    }


    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isFullScreen(): Boolean = true

    companion object {
        // Bundle args keys
        private const val ARG_URL = "ANCHOR_BANNER_INFO_URL"
        // Factory method to create the dialog with the URL argument
        fun newInstance(data: String) = AnchorBannerDialog2().apply {
            arguments = Bundle().apply {
                // The String is stored as a Serializable, and setupViews reads it back with
                // getString under the same key.
                putSerializable(ARG_URL, data)
            }
        }
    }




}
