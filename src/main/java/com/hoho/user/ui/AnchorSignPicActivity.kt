/*
 * The action button opens the Matisse picker, and onActivityResult uploads only the first picked
 * path through UserViewModel. This activity is registered as the upload callback and receives the
 * result. A successful batch stores the URL in photoUrl, shows the image and enables the footer
 * button. submit then either passes the URL on to the profile step or sends it again with the
 * invite code. The resend path handles postInvitedCodeState exactly as AnchorSignCodeActivity
 * does.
 */
package com.hoho.user.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.ui.binding4.LayoutShapeBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.hoho.base.ext.dispatchResult
import com.hoho.base.model.LaborVo
import com.hoho.base.ui.camera.MatisseImage
import com.hoho.base.utils.ToastUtils
import com.hoho.lib.upload.exception.UploadException
import com.hoho.user.vm.UserViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import com.zhihu.matisse.Matisse
import upload2.UploadBatchListener
import androidx.lifecycle.ViewModelProvider

/**
 * Anchor sign-up, photo step: the applicant picks a photo and it is uploaded. A new applicant goes on
 * to the profile step (AnchorSignDataActivity) with the uploaded photo; an applicant whose photo was
 * rejected (rejectType 1, laborVo given) sends it again with the invite code and goes to the review
 * screen.
 */
@Route(path = "/user/anchor/pic")
class AnchorSignPicActivity : BaseViewBindingActivity<LayoutShapeBinding>(), UploadBatchListener {

    companion object {
        private const val REQUEST_CODE_PHOTO = 201
    }

    /**
     * Filled by ARouter.inject in initData from the extra named Anchor_Success_Data; it stays null
     * for a new applicant.
     */
    @JvmField
    @Autowired(name = "Anchor_Success_Data")
    var laborVo: LaborVo? = null

    /**
     * Set only by a fully successful upload; while it is null, submit does nothing.
     */
    private var photoUrl: String? = null

    private val userViewModel by lazy { ViewModelProvider(this).get(UserViewModel::class.java) }

    override fun createBinding() = LayoutShapeBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        showContent()
        initTitle("")
        // inject must run before laborVo is read on the next line.
        ARouter.getInstance().inject(this)
        laborVo?.rejectReason?.let { binding.subtitleText.text = it }
        // Registered before any pick can start an upload, so onBatchSuccess and onBatchError reach
        // this screen.
        userViewModel.setUploadCallback(this)
        binding.actionButton.setOnClickListener { MatisseImage.pickImageFromActivity(this, REQUEST_CODE_PHOTO) }
        // Stays disabled until a photo has been uploaded.
        binding.footerButton.isEnabled = false
        binding.footerButton.setOnClickListener { submit() }
    }

    override fun initViews() {
        userViewModel.postInvitedCodeState.observe(this) {
            it.dispatchResult({
                dismissLoading()
                launch(this, AnchorSignSuccessActivity::class.java)
                finish()
            }, { _, msg ->
                dismissLoading()
                msg?.let { m -> ToastUtils.show(m) }
            })
        }
    }

    private fun submit() {
        val url = photoUrl ?: return
        // The branch depends only on invitedCode, not on rejectType. A null laborVo or a null code
        // counts as a new applicant, whose URL is passed on as photoPath.
        val code = laborVo?.invitedCode
        if (code == null) {
            launch(this, AnchorSignDataActivity::class.java, Bundle().apply { putString("photoPath", url) })
            finish()
        } else {
            showDialog()
            userViewModel.postInvitedCode(code, url)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, cancelled picks and missing data are ignored.
        if (requestCode != REQUEST_CODE_PHOTO || resultCode != Activity.RESULT_OK || data == null) return
        val paths = Matisse.obtainPathResult(data)
        if (paths.isEmpty()) return
        showDialog()
        // Only one photo is uploaded even if several were picked.
        userViewModel.uploadLocalFiles(paths.take(1))
    }

    /**
     * Wrapped in runOnUiThread, so the views are touched on the main thread whichever thread the
     * uploader calls from.
     */
    override fun onBatchSuccess(
        urls: List<String>?,
        keys: List<String>?,
        extras: HashMap<String, String>?,
        allUploaded: Boolean,
        message: String?
    ) = runOnUiThread {
        dismissLoading()
        // Same reading as LiveApplyActivity: the map takes the first picked path to its uploaded URL.
        val url = urls?.firstOrNull()?.let { extras?.get(it) }
        // A partial batch, or a first key with no entry in extras, counts as failure. The footer
        // button state and any earlier photoUrl are then left as they were.
        if (!allUploaded || url == null) {
            ToastUtils.showResSafely(com.hoho.user.R.string.upload_failed)
            return@runOnUiThread
        }
        photoUrl = url
        Glide.with(this).load(url).into(binding.icon)
        binding.footerButton.isEnabled = true
    }

    /**
     * Upload progress is not shown.
     */
    override fun onProgress2(uploadedSize: Long, totalSize: Long, percent: Float) = Unit

    /**
     * An error on any file closes the dialog and shows a toast; photoUrl is not changed, so an
     * earlier upload can still be submitted.
     */
    override fun onBatchError(filePath: String?, error: UploadException?) = runOnUiThread {
        dismissLoading()
        ToastUtils.showResSafely(com.hoho.user.R.string.upload_failed)
    }
}
