/*
 * Shows a bottom-anchored, undimmed two-button dialog in which the second button asks the PK view
 * model for the top rank and the first button simply closes the dialog. The result is observed
 * from initData and reported through three caller-supplied lambdas: mLoading(true) while loading;
 * mLoading(false) and then mBack on success; mError on either error path. Every outcome except
 * loading also dismisses the dialog.
 */
package com.module.live.dialog.pk

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.hoho.base.ext.dispatchResultWithClientError
import com.hoho.base.ui.dialog.BaseDialog
import com.module.live.vm.LivePkViewModel
import app.ui.binding5.DualTextBinding

class PKOutDialog : BaseDialog<DualTextBinding>() {
    /**
     * Built lazily, so the observer in initData and the click handler in bindViews share one
     * instance.
     */
    private val mPkViewModel by lazy { LivePkViewModel() }
    var mBack: () -> Unit = {}

    var mLoading: (Boolean) -> Unit = {}
    /**
     * The message comes first and the code second, the reverse of the dispatcher's (code, message)
     * order.
     */
    var mError: (String?, Int?) -> Unit = { _, _ -> }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDimAmount(): Float {
        return 0.0f
    }

    override fun initData() {
        super.initData()
        // This dialog is the lifecycle owner, so updates stop once it is destroyed.
        mPkViewModel.getTopRank().observe(this) {
            dispatchResultWithClientError(
                it,
                onSuccess = { result ->
                    mLoading.invoke(false)
                    mBack.invoke()
                    dismiss()
                },
                onError = { code, message ->
                    mError.invoke(message, code)
                    dismiss()
                },
                onClientError = { code, message ->
                    mError.invoke(message, code)
                    dismiss()
                },
                onLoading = {
                    mLoading.invoke(true)
                }
            )
        }

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DualTextBinding {
        return DualTextBinding.inflate(layoutInflater)
    }

    override fun bindViews() {

        binding.secondText.setOnClickListener {
            mPkViewModel.requestTopRank()
        }
        binding.firstText.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 绑定回调
     *
     * @param back 成功回调
     * @param loading 加载状态回调
     * @param error 失败回调
     */
    fun setCallbacks(
        back: () -> Unit,
        loading: (Boolean) -> Unit,
        error: (String?, Int?) -> Unit,
    ): PKOutDialog {
        // Returns this so the call can be chained after create().
        mBack = back
        mLoading = loading
        mError = error
        return this
    }

    companion object {
        fun create(): PKOutDialog = PKOutDialog()
    }

    /**
     * The callbacks are reset to no-ops so the destroyed dialog no longer holds the caller's
     * lambdas.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 销毁时重置回调
        mBack = {}
        mLoading = { }
        mError = { _, _ -> }
    }
}
