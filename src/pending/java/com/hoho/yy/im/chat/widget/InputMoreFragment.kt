/*
 * Hosts an ImInputMoreLayout inside a fragment. It forwards the picked item's Uri to an ImCallback
 * when an image or file pick request returns. Actions must be given through setActions before
 * onViewCreated, because only onViewCreated passes them to the layout.
 */
package com.hoho.yy.im.chat.widget

import app.chat.ui.InputMoreAction
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hoho.yy.im.R
import com.hoho.yy.im.callback.ImCallback

class InputMoreFragment : ChatFragmentBase() {
    var inputMoreLayout: ImInputMoreLayout? = null
    private var rootView: View? = null
    private var selectCallback: ImCallback? = null
    private val actions: MutableList<InputMoreAction> = ArrayList()

    fun setActions(actions: List<InputMoreAction>) {
        this.actions.clear()
        this.actions.addAll(actions)
    }

    fun setCallback(callback: ImCallback) {
        this.selectCallback = callback
    }

    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i, i2, intent)
        if (i == REQUEST_PICK_IMAGE || i == REQUEST_PICK_FILE) {
            // -1 is Activity.RESULT_OK. Any other result returns without calling the callback, and
            // a missing intent or Uri is passed on as null.
            if (i2 != -1) {
                return
            }
            val data = intent?.getData()
            selectCallback?.onSuccess(data)
        }
    }

    public override fun onCreateView(layoutInflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = layoutInflater?.inflate(R.layout.input_more_fragment, container, false)
        this.rootView = inflate
        this.inputMoreLayout = inflate?.findViewById(R.id.input_more_layout)
        return this.rootView
    }

    public override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes this fragment's own list object, so later setActions calls change the same list
        // the layout received.
        inputMoreLayout?.init(this.actions)
    }

    companion object InputMoreCompanion {
        const val REQUEST_PICK_IMAGE = 1011
        const val REQUEST_PICK_FILE = 1012
    }
}
