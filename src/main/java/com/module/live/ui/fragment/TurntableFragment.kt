/*
 * Deprecated fragment that keeps a turntable page URL from its arguments and forwards turntable
 * JSON to a JavaScript bridge. The URL is read in onCreate. onViewReady only returns early on an
 * empty URL, and the first-visible hook does nothing.
 */
package com.module.live.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.jalvedex.R
import com.hoho.base.ui.LiveJsInterface
import com.module.live.dialog.turntable.TurntableDialog
import com.jalvedex.base.base.BaseFragment2

@Deprecated("过期")
class TurntableFragment : BaseFragment2() {
    companion object {
        const val ARG_URL = "url"
        const val JS_INTERFACE_NAME = "androidGuGuJsObj"

        /**
         * A null URL is stored as is, and onViewReady then returns at once.
         */
        fun newInstance(url: String?): TurntableFragment {
            val fragment = TurntableFragment()
            val args = Bundle()
            args.putString(ARG_URL, url)
            fragment.arguments = args
            return fragment
        }
    }

    private var url: String? = null
    private var jsInterface: LiveJsInterface? = null
    private var turntableDialog: TurntableDialog? = null

    /**
     * Keeps the dialog that this fragment works with.
     */
    fun setTurntableDialog(turntableDialog: TurntableDialog) {
        this.turntableDialog = turntableDialog
    }

    fun sendTurntableData(turntableJsonData: String) {
        // Forwards the JSON to the bridge's initPage only when a bridge is set; otherwise the call
        // does nothing.
        jsInterface?.initPage(turntableJsonData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString(ARG_URL)
        }
    }

    override fun getLayoutSource(): Int {
        return R.layout.fragment_turntable
    }

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        // Nothing else is set up after this check, whether or not a URL is present.
        if (TextUtils.isEmpty(url)) {
            return
        }
    }

    override fun onFirstVisible() {
        // empty
    }
}
