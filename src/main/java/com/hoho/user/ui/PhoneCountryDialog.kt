/*
 * A centered dialog at full height that lists the phone areas from the app config in a recycler
 * view. bindViews fills the adapter, sets up the status bar and wires the taps. Tapping the image
 * closes the dialog. Tapping a row passes that row's item to the listener and then dismisses. The
 * listener is cleared both when the view is destroyed and when the dialog is dismissed, so
 * setListener must be called again before an instance is shown again.
 */
package com.hoho.user.ui

import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gyf.immersionbar.ImmersionBar
import com.hoho.base.BaseApp
import com.hoho.base.model.AppConfigVo
import com.hoho.base.ui.dialog.BaseDialog
import app.ui.binding4.ImageListBinding
import user.adapter.PhoneCountryAdapter

class PhoneCountryDialog : BaseDialog<ImageListBinding>() {

    private var listener: PhoneCountryListener? = null

    companion object {
        fun create(): PhoneCountryDialog {
            return PhoneCountryDialog()
        }
        fun newInstance(): PhoneCountryDialog = create()
    }

    private val adapter: PhoneCountryAdapter by lazy { PhoneCountryAdapter() }


    override fun bindViews() {
        // If the app config is null, the list stays empty but the dialog is still set up.
        BaseApp.getInstance().getAppConfig()?.let { vo ->
            adapter.setList(vo.phoneAreas)
        }

        initImmersionBar()
        binding.recyclerView.adapter = adapter
        binding.image.setOnClickListener {
            dismiss()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItem(position)
            // With no listener set, the selection is dropped, but the dialog still closes.
            listener?.onCountrySelected(data)
            dismiss()
        }
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun isBackCancelable(): Boolean {
        return false
    }

    private fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarEnable(false)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ImageListBinding {
        return ImageListBinding.inflate(layoutInflater)
    }

    /**
     * Returns this so the call can be chained after create().
     */
    fun setListener(listener: PhoneCountryListener):PhoneCountryDialog{
        this.listener = listener
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener = null
    }

    interface PhoneCountryListener {
        fun onCountrySelected(country: AppConfigVo.PhoneCountryVo?)
    }
}
