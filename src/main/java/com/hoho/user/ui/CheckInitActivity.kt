/*
 * Acts as a translucent check screen that loads the user's anchor record, plays a loading
 * animation meanwhile, and routes to the next screen from the record's status. initViews and
 * onReload call loadInvitedCode, and the invitedCodeState observer shows the success or error view
 * before passing the record to handleLaborStatus. A guild invitation answer is sent with
 * putInvitedCode. The choice field tells the putInvitedCodeState observer which answer was sent.
 * The back key is consumed, so the user leaves only through a route.
 */
package com.hoho.user.ui

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import app.ui.binding4.ImageTextBinding2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.lib.utils.ResourceUtils
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.handleResult
import com.hoho.base.model.LaborVo
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.widget.dialog.MessageDialog
import com.hoho.base.utils.MmkvStore
import com.hoho.base.utils.SpannableBuilder
import com.hoho.base.utils.ToastUtils
import com.hoho.user.R
import com.hoho.user.vm.UserViewModel
import com.jalvedex.base.base.BaseViewBindingActivity

@Route(path = "/user/check/init")
class CheckInitActivity : BaseViewBindingActivity<ImageTextBinding2>() {

    private val userViewModel by lazy { ViewModelProviders.of(this).get(UserViewModel::class.java) }
    /**
     * Stays 0 until a dialog button is pressed; a putInvitedCode result with choice 0 only
     * dismisses loading.
     */
    private var choice: Int = 0

    /**
     * Injected from the "data" extra. SCENE_CHECK sends a user with status -1 straight to the live
     * apply screen instead of code entry.
     */
    @JvmField
    @Autowired(name = "data")
    var sceneType: Int = SCENE_DEFAULT//0默认、

    /**
     * A null record or an unlisted status matches no branch, so nothing routes and this screen
     * stays open. Example: status 2, liveRoomCoverStatus 0 and rejectType 4 fall to the else
     * branch and open the sign result with the record.
     */
    private fun handleLaborStatus(laborVo: LaborVo?) {
        when (laborVo?.status) {
            -1 -> {
                if (sceneType == SCENE_CHECK) {
                    //直接开播
                    AppRouter.openLiveApply()
                    finish()
                } else {
                    //进入流程
                    AppRouter.openAnchorCode()
                    finish()
                }
            }
            0 -> {
                // Type 3 waits for the dialog answer instead of finishing; any type other than 1
                // or 3 leaves the screen open.
                when (laborVo.type) {
                    3 -> {
                        //弹窗，是否加入工会
                        showGuildInvite(laborVo)
                    }
                    1 -> {
                        ToastUtils.showSafely("Waiting for background audit")
                        AppRouter.openAnchorSuccess()
                        finish()
                    }
                }
            }
            2 -> {
                // Cover status -1 or 2 is checked before rejectType, so a cover problem takes
                // precedence over any other reject reason.
                when (laborVo.liveRoomCoverStatus) {
                    -1, 2 -> {
                        AppRouter.openLiveNoPass(laborVo)
                        finish()
                    }
                    else -> {
                        when (laborVo.rejectType) {
                            1,
                            2,
                            3 -> {
                                AppRouter.openAnchorSuccessWithLabor(laborVo)
                                finish()
                            }
                            4 -> {
                                AppRouter.openAnchorSuccessWithLabor(laborVo)
                                finish()
                            }
                            0 -> {
                                ToastUtils.showSafely("Reject Pass")
                                AppRouter.openAnchorCode()
                                finish()
                            }
                            else -> {

                            }
                        }
                    }
                }
            }
            1 -> {
                AppRouter.openMain()
                finish()
            }
        }
    }

    private fun showGuildInvite(laborVo: LaborVo?) {
        var sp =
            SpannableBuilder.append("You have received an invitation from\n").append("${laborVo?.laborUnionName}")
                .appendColor(ResourceUtils.getColor(R.color.guild_name_color)).append("Guild. Do you want\n")
                .append("to join the Guild").build()
        // Each button only sends its answer through putInvitedCode; routing waits for that
        // request's result.
        MessageDialog(this).setTitleText("The guild invite").setContent(sp.toString())
            .setLeftButton("Let me think") { onThinkLater(it) }
            .setRightButton("Agree") { onAcceptInvite(it) }
            .show()
    }

    private fun onThinkLater(view: View) {
        // choice lets the putInvitedCode result tell the answers apart. With 2, the result
        // dismisses loading and closes the screen.
        choice = 2
        userViewModel.putInvitedCode(2)
    }

    /**
     * choice is set before the request, so the result observer reads the answer that request
     * belongs to.
     */
    private fun onAcceptInvite(view: View) {
        choice = 1
        userViewModel.putInvitedCode(1)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Injection runs first, so sceneType holds the routed value before any result reaches
        // handleLaborStatus.
        ARouter.getInstance().inject(this)
        //打开动画
        updateLoadingAnimation(true)
        // On success the content view is shown before routing. On error the error view is shown,
        // and onReload asks again from there.
        userViewModel.invitedCodeState.observe(this) {
            it.handleResult(
                onSuccess = {
                    showSuccessView()
                    handleLaborStatus(it)
                }, onError = { errorCode, errorMsg ->
                    showErrorView()
                    errorMsg?.let {
                        ToastUtils.showSafely(it)
                    }
                }
            )
        }
        userViewModel.putInvitedCodeState.observe(this) {
            it.dispatchResult(
                onSuccess = {
                    dismissLoading()
                    if (choice == 1) {
                        // On acceptance, userType 5 is stored before main opens.
                        MmkvStore.putInt("userType", 5)
                        AppRouter.openMain()
                        finish()
                    } else if (choice == 2) {
                        finish()
                    }
                }, onError = { errorCode, errorMsg ->
                    dismissLoading()
                    errorMsg?.let {
                        ToastUtils.showSafely(it)
                    }
                }, onLoading = {
                    showLoading()
                }
            )
        }
    }

    override fun isTranslucent(): Boolean {
        return true
    }

    override fun initViews() {
        userViewModel.loadInvitedCode()
    }

    /**
     * A retry reloads the record; the observers registered in initData stay attached and handle
     * the new result.
     */
    override fun onReload() {
        super.onReload()
        userViewModel.loadInvitedCode()
    }

    override fun createBinding() = ImageTextBinding2.inflate(layoutInflater)

    private var loadingAnimation: AnimationDrawable? = null

    /**
     * A running animation is stopped before restarting, and only an AnimationDrawable in the image
     * is kept for later stopping. Passing false hides the image and stops the kept animation.
     */
    private fun updateLoadingAnimation(isLoading: Boolean) {
        binding.image.isVisible = isLoading
        if (isLoading) {
            if (loadingAnimation?.isRunning == true) {
                loadingAnimation?.stop()
            }
            val animation = binding.image.drawable
            if (animation is AnimationDrawable) {
                loadingAnimation = animation
                animation.start()
            }
        } else {
            if (loadingAnimation?.isRunning == true) {
                loadingAnimation?.stop()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only a back key down is consumed, returning true so the default back handling does not
        // close the screen; other keys go to the default handler.
        return if (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        //关闭动画
        updateLoadingAnimation(false)
        super.onDestroy()

    }

    /**
     * SCENE_DEFAULT and SCENE_CHECK are the values compared with sceneType.
     */
    companion object {
        const val SCENE_KEY = "scene"
        const val SCENE_DEFAULT = 0
        const val SCENE_CHECK = 1

    }

}
