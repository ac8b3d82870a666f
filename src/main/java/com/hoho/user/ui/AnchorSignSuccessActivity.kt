/*
 * Shows the outcome of an anchor sign-up. When a LaborVo arrives through routing, the screen shows
 * its reject reason, and a click either routes back to the step named by rejectType or, with no
 * data, asks UserViewModel to sync the invited code. The sync result is observed in initViews
 * through invitedCodeState: loading shows a spinner, an error shows its message, and success posts
 * "anchor_register_success" on LiveDataBus before routing by status and rejectType. Leaving by
 * back posts the same bus flag.
 */
package com.hoho.user.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.log2.Logger
import app.ui.binding4.ImageTextBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hoho.base.BaseApp
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.dispatchResult
import com.hoho.base.model.LaborVo
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.MmkvStore
import com.hoho.base.utils.ToastUtils
import com.hoho.user.R
import com.hoho.user.vm.UserViewModel
import com.jalvedex.base.base.BaseViewBindingActivity

@Route(path = "/user/anchor/success")
class AnchorSignSuccessActivity : BaseViewBindingActivity<ImageTextBinding>(), View.OnClickListener {

    /**
     * ARouter.inject fills this from the "Anchor_Success_Data" extra. When it is null the screen
     * was opened with no reject data, and onClick takes the sync path instead.
     */
    @JvmField
    @Autowired(name = "Anchor_Success_Data")
    var laborVo: LaborVo? = null
    /**
     * Created on first use and scoped to this activity, so initViews and onClick share one
     * instance and its invitedCodeState.
     */
    private val userViewModel by lazy { ViewModelProviders.of(this).get(UserViewModel::class.java) }

    override fun initData(savedInstanceState: Bundle?) {
        showContent()
        initTitleBar("")
        // Injection must run before showRejectReason, which reads laborVo; the content and title
        // setup above does not depend on it.
        ARouter.getInstance().inject(this)
        binding.imageMediaTextList.setOnClickListener(this)
        showRejectReason()
    }

    override fun createBinding(): ImageTextBinding {
        return ImageTextBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        // The flag is posted before finishing, so bus listeners learn the flow ended even when the
        // user leaves without a new status.
        LiveDataBus.getDefault().with("anchor_register_success").value = true
        finish()
        super.onBackPressed()
    }

    override fun onClick(v: View) {
        if (v.id==R.id.button){
            laborVo?.let {
                // rejectType picks the step to redo: 4 restarts from the referral code, 2 from
                // personal data, 1 from photos with the record, and 3 from the photo screen
                // without it. Any other value does nothing, and the screen stays open.
                when(it.rejectType){
                    4 -> {
                        //直接返回推荐码重新注册
                        AppRouter.openAnchorCode()
                        finish()
                    }
                    2 -> {
                        //返回填写个人信息
                        AppRouter.openAnchorData(laborVo!!)
                        finish()
                    }
                    1 -> {
                        //返回直接拍照
                        AppRouter.openAnchorPicWithLabor(laborVo!!)
                        finish()
                    }
                    3 -> {
                        //返回拍视频
                        AppRouter.openAnchorPic()
                        finish()
                    }

                }
            }?:let {
                //获取最新状态
                userViewModel.syncInvitedCode()
            }
        }
    }

    /**
     * With a null laborVo the layout's own texts stay; otherwise the reject title and the record's
     * reason replace them.
     */
    private fun showRejectReason() {
        laborVo?.let {
            binding.imageMediaText.text = resources.getString(R.string.reject_title)
            binding.subtitleText.text = it.rejectReason
        }
    }

    override fun initViews() {
        userViewModel.invitedCodeState.observe(this) {
            Logger.log("-------$it---", "CodeLiveData")
            it.dispatchResult(
                onLoading = {
                    showLoading()
                },
                onSuccess = {vo->
                    dismissLoading()
                    LiveDataBus.getDefault().with("anchor_register_success").value = true
                    when(vo?.status){
                        0 ->{
                            ToastUtils.showSafely("Waiting for background audit")
                        }
                        2 ->{
                            when(vo?.rejectType){
                                // Each rejected case calls BaseApp.finishActivities before
                                // routing, and opens this screen again carrying vo. rejectType 0
                                // is handled as passed, and the flow restarts from code entry.
                                1,
                                2,
                                3 ->{
                                    BaseApp.getInstance().finishActivities()
                                    AppRouter.openAnchorSuccessWithLabor(vo)
                                }
                                4 ->{
                                    BaseApp.getInstance().finishActivities()
                                    AppRouter.openAnchorSuccessWithLabor(vo)
                                }
                                0 ->{
                                    ToastUtils.showSafely("Reject Pass")
                                    BaseApp.getInstance().finishActivities()
                                    AppRouter.openAnchorCode()
                                }
                            }


                        }
                        1 ->{
                            // userType is saved as 5 before main opens and this screen closes.
                            MmkvStore.putInt("userType",5)
                            AppRouter.openMain()
                            finish()

                        }
                    }
                },
                onError = {errorCode,errorMsg ->
                    dismissLoading()
                    errorMsg?.let {
                        ToastUtils.showSafely(it)
                    }
                }
            )
        }

    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun isStatusBarDark(): Boolean {
        return true
    }
}
