/*
 * Shows a centered dialog that previews one store decoration and lets the user apply it. A caller
 * gets an instance from create, sets the decoration and source with withDecorate or
 * withIndexDecorate, and must do so before the views are bound, since bindViews reads the
 * decoration to pick a preview. The use button sends the request through meViewModel. The observer
 * that initData registers then handles the result.
 */
package com.hoho.yy.me.ui.widget

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import com.jalvedex.R
import app.binding3.AvatarPanelBinding
import app.core.AppUtils
import app.image.ImageSource
import com.common.core.utils.ScreenUtils
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.bus.StoreEvent
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.UserManager
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.me.vm.MeViewModel

class StoreBuyDialog(
    var success: () -> Unit = {}
) : BaseDialog<AvatarPanelBinding>() {

    // Created lazily with this dialog as scope, on first access from initData or a click.
    private val meViewModel: MeViewModel by lazy {
        ViewModelProviders.of(this).get(MeViewModel::class.java)
    }

    private var decoration: DecorateVo? = null
    private var source: String? = null
    private var index = 0

    companion object {

        fun create(
            success: () -> Unit = {}
        ): StoreBuyDialog {
            return StoreBuyDialog(success)
        }
    }

    override fun getDialogWidth(): Int {
        // Leaves a 64dp margin in total; for example, on a 1080px-wide screen at density 3 this
        // gives 1080 - 192 = 888px.
        return ScreenUtils.getScreenWidth() - AppUtils.dpToPxRounded(64f)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initData() {
        // Observed with the dialog as lifecycle owner, so the result of useDecorate triggered from
        // onClick arrives here.
        meViewModel.getMyDecorationsResult().observe(this) { apiResult ->
            apiResult.dispatchResultWithClientErrorDefaults(
                onSuccess = {
                    ToastUtils.showMessage("Successfully used")
                    LiveDataBus.post(StoreEvent.REFRESH_DATA, StoreEvent())
                    decoration?.let {
                        // Only type 2 copies its four mount fields onto the cached user record;
                        // other types just toast, post the refresh event and dismiss.
                        if (it.decorateType == 2) {
                            UserManager.default.userVo?.mount = it.icon
                            UserManager.default.userVo?.mountAnimationEffect = it.effectsImage
                            UserManager.default.userVo?.mountBackground = it.background
                            UserManager.default.userVo?.mountSpecialEffects = it.specialEffects
                        }
                    }
                    this@StoreBuyDialog.dismiss()
                },
                onError = { _, message ->
                    ToastUtils.showMessage(message.toString())
                }
            )
        }
    }

    override fun bindViews() {
        binding.shapeTextB.setOnClickListener(this)
        binding.shapeTextA.setOnClickListener(this)

        // Type 1 is drawn as a frame over the user's round portrait. The animated effectsImage is
        // preferred, and the static icon is used when it is null or empty.
        if (decoration?.decorateType == 1) {
            if (decoration?.effectsImage?.isNotEmpty() == true) {
                binding.ivFrame.loadImageWithCallback(
                    ImageSource.fromCachedUrl(decoration?.effectsImage),
                    clearsAfterStop = false
                )
            } else {
                binding.ivPngFrame.loadAdjustedImage(
                    ImageSource.fromCachedUrl(
                        decoration?.icon
                    )
                )
            }
            val user = UserManager.default.userVo
            binding.ivAvatar.loadCircleImage(
                ImageSource.fromCachedUrl(user?.portrait),
                width = -1,
                height = -1
            )
        } else if(decoration?.specialEffects == 2){
            binding.ivMount.loadImageWithCallback(
                ImageSource.fromCachedUrl(decoration?.effectsImage),
                clearsAfterStop = false
            )
        } else {
            binding.ivMount.loadAdjustedImage(
                ImageSource.fromCachedUrl(
                    decoration?.icon
                ),
                scaleType = ImageView.ScaleType.FIT_XY,
                width = -1,
                height = -1
            )
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AvatarPanelBinding {
        return AvatarPanelBinding.inflate(
            inflater,
            container,
            false
        )
    }

    // Returns this so the call can be chained after create.
    fun withIndexDecorate(
        index: Int,
        decoration: DecorateVo?,
        source: String?
    ): StoreBuyDialog {
        this.decoration = decoration
        this.index = index
        this.source = source
        return this
    }

    // Leaves index at its current value, which is 0 unless withIndexDecorate set it.
    fun withDecorate(
        decoration: DecorateVo?,
        source: String?
    ): StoreBuyDialog {
        this.decoration = decoration
        this.source = source
        return this
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.closeButton -> {
                // Close and back both post true under this bus key before dismissing.
                LiveDataBus.default.with<Any>("STORE_PENDANT_BUY_SUCCESS")
                    .postValue(true)
                dismiss()
            }
            R.id.backButton -> {
                LiveDataBus.default.with<Any>("STORE_PENDANT_BUY_SUCCESS")
                    .postValue(true)
                dismiss()
                // Back also finishes the host activity; activity is null once detached, so the
                // call is skipped then.
                activity?.finish()
            }
            R.id.useButton -> {
                // The type may be null if no decoration was set; the outcome is handled only by
                // the observer in initData.
                meViewModel.useDecorate(decoration?.decorateType, source)
            }
        }
    }

}
