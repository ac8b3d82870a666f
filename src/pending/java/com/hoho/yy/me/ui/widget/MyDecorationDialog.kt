/*
 * Shows a preview of one owned decoration (an avatar frame or a mount) and lets the user put it on
 * or take it off. setDecorationVo supplies the item, and bindViews draws the preview and the
 * button state from it. A button click sends useDecorate to the view model. The observer
 * registered in initData handles the result: it flips isUse on the item, restyles the button,
 * updates the cached user's mount fields for type 2, posts a store refresh event, reports the new
 * state through success and closes the dialog. Client errors only show a toast.
 */
package com.hoho.yy.me.ui.widget

import android.graphics.Color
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
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.bus.StoreEvent
import com.hoho.base.model.MyDecorationVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.service.IUserService
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.utils.ToastUtils
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.yy.me.vm.MeViewModel

/**
 * success receives the in-use state that holds after a successful request, and runs just before
 * the dialog dismisses itself.
 */
class MyDecorationDialog(
    var success: (isUse: Boolean) -> Unit = {}
) : BaseDialog<AvatarPanelBinding>() {

    private val meViewModel: MeViewModel by lazy {
        ViewModelProviders.of(this).get(MeViewModel::class.java)
    }

    private val userService by lazy {
        AppRouter.navigateToService(IUserService::class.java)
    }

    // This is the caller's own object, and initData flips its isUse in place, so the caller sees
    // the new state without reloading.
    private var decorationVo: MyDecorationVo? = null

    // Returns this so it can be chained after create(). The views are drawn from the value present
    // when bindViews runs, so a later call doesn't redraw them.
    fun setDecorationVo(vo: MyDecorationVo?): MyDecorationDialog {
        decorationVo = vo
        return this
    }

    override fun initData() {
        // Observing with the dialog as owner stops delivery once the dialog's lifecycle ends.
        meViewModel.getMyDecorationsResult().observe(this) { it ->
            it.dispatchResultWithClientErrorDefaults(onSuccess = { onSuccess ->
                LiveDataBus.post(StoreEvent.REFRESH_DATA, StoreEvent())
                decorationVo?.isUse = decorationVo?.isUse != true
                if (decorationVo?.isUse == true) {
                    // Reaching this branch means isUse has just been flipped to true. A null isUse
                    // also lands here, because `null != true` is true.
                    binding.tvUse.setText("In use")
                    binding.tvUse.setTextColor(Color.parseColor("#6A6E74"))
                    binding.tvUse.m().c(Color.parseColor("#EEEEEE"))
                        .x(AppUtils.instance.dpToPxRounded(22f)).a()
                    // For a mount, the decoration's images are copied into the cached user, and a
                    // null specialEffects is stored as 0.
                    if (decorationVo?.decorateType == 2) {
                        UserManager.default.userVo?.apply {
                            this.mount = decorationVo?.icon
                            this.mountAnimationEffect = decorationVo?.effectsImage
                            this.mountBackground = decorationVo?.background
                            this.mountSpecialEffects = decorationVo?.specialEffects ?: 0
                        }
                    }
                    // The callback runs before dismiss(), while the dialog still exists.
                    success.invoke(true)
                } else {
                    binding.tvUse.setText("Use")
                    binding.tvUse.setTextColor(Color.WHITE)
                    binding.tvUse.m().c(Color.parseColor("#7F50FA"))
                        .x(AppUtils.instance.dpToPxRounded(22f)).a()
                    // Taking a mount (decorateType 2) off empties the cached mount strings.
                    // mountSpecialEffects is reset to 0.
                    if (decorationVo?.decorateType == 2) UserManager.default.userVo?.apply {
                        this.mount = ""
                        this.mountAnimationEffect = ""
                        this.mountBackground = ""
                        this.mountSpecialEffects = 0
                    }
                    // Reports false after an item has been taken off.
                    success.invoke(false)
                }
                dismiss()
            }, onClientError = { _, message ->
                ToastUtils.showSafely(message.toString())
            })
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AvatarPanelBinding {
        // Inflates without attaching; the dialog base attaches the root itself.
        return AvatarPanelBinding.inflateWithParent(inflater, container, false)
    }

    override fun bindViews() {
        binding.tvUse.setOnClickListener(this)
        binding.hiddenView.visibility = View.GONE
        // type 1 is shown as an avatar frame, anything else as a mount
        if(decorationVo?.decorateType == 1) {
            // A non-empty effects image is loaded as the animated frame. Otherwise the static icon
            // goes into the separate PNG frame view.
            if (decorationVo?.effectsImage?.isNotEmpty()==true){
                binding.ivFrame.loadImageWithCallback(ImageSource.fromCachedUrl(decorationVo?.effectsImage),
                    clearsAfterDetached = false)
            } else {
                binding.ivPngFrame.loadAdjustedImage(ImageSource.fromCachedUrl(decorationVo?.icon))
            }
            // The user's portrait is drawn under the frame, with -1 passed for both width and
            // height.
            binding.ivAvatar.loadCircleImageSafe(ImageSource.fromCachedUrl(UserManager.default.userVo?.portrait),
                width = -1, height = -1)
        } else {
            binding.mountContainer.visibility = View.VISIBLE
            // specialEffects 2 selects the effects image for the mount. Any other value, null
            // included, shows the plain icon stretched with FIT_XY.
            if(decorationVo?.specialEffects == 2) {
                binding.ivMount.loadImageWithCallback(ImageSource.fromCachedUrl(decorationVo?.effectsImage),
                    clearsAfterDetached = false)
            } else {
                binding.ivMount.loadAdjustedImage(ImageSource.fromCachedUrl(decorationVo?.icon),
                    scaleType = ImageView.ScaleType.FIT_XY, width = -1, height = -1)
            }
            binding.tvNickName.setText(UserManager.default.userVo?.nickName)
        }

        // The button has three looks: in use (grey, "In use"), expired (grey, but still "Use"),
        // and available (white text on purple).
        if (decorationVo?.isUse == true) {
            binding.tvUse.setText("In use")
            binding.tvUse.setTextColor(Color.parseColor("#6A6E74"))
            binding.tvUse.m().c(Color.parseColor("#EEEEEE"))
                .x(AppUtils.instance.dpToPxRounded(22f)).a()
        } else {
            if (decorationVo?.isExpire == true) {
                binding.tvUse.setText("Use")
                binding.tvUse.setTextColor(Color.parseColor("#6A6E74"))
                binding.tvUse.m().c(Color.parseColor("#EEEEEE"))
                    .x(AppUtils.instance.dpToPxRounded(22f)).a()
            } else {
                binding.tvUse.setText("Use")
                binding.tvUse.setTextColor(Color.WHITE)
                binding.tvUse.m().c(Color.parseColor("#7F50FA"))
                    .x(AppUtils.instance.dpToPxRounded(22f)).a()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.t8 -> dismiss()

            R.id.Yq -> {
                // An expired item sends no request; the user gets a toast and the dialog closes.
                if (decorationVo?.isExpire == true) {
                    ToastUtils.showResSafely(R.string.q9)
                    dismiss()
                } else {
                    // When the item is in use, a null id is sent to take it off. Otherwise its
                    // decorateUserId is sent to put it on, and the reply is handled by the
                    // observer in initData.
                    if (decorationVo?.isUse == true) {
                        meViewModel.useDecorate(decorationVo?.decorateType, null)
                    } else {
                        meViewModel.useDecorate(decorationVo?.decorateType, decorationVo?.decorateUserId)
                    }
                }
            }
        }
    }

    override fun getGravity() = Gravity.CENTER

    companion object {
        /**
         * Only sets the callback; the decoration still has to be passed through setDecorationVo.
         */
        fun create(
            success: (isUse: Boolean) -> Unit = {}
        ) = MyDecorationDialog(success)
    }
}
