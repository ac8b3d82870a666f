/*
 * This screen is shown after a live application was rejected, and lets the user re-enter an
 * invitation code, replace the room cover and resubmit both. The routed `labor` record fills the
 * initial views and decides whether its existing cover can be reused. A new cover goes from the
 * photo picker to the crop screen, and the cropped file is then uploaded through the view model.
 * The upload callbacks close the loading dialog and set `coverUrl`. The action button checks both
 * inputs, sends the request, and `initData` observes the result to open the success screen or show
 * the error.
 */
package com.hoho.user.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.loadScaledImageSafe
import com.hoho.base.ext.logDebug
import com.hoho.base.model.LaborVo
import com.hoho.base.model.RequestInvitedVo
import com.hoho.base.ui.CropActivity
import com.hoho.base.ui.camera.MatisseImage
import com.hoho.base.ui.dialog.LoadingDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.PermissionsUtil
import com.hoho.base.utils.ToastUtils
import com.hoho.lib.upload.exception.UploadException
import com.hoho.user.R
import com.hoho.user.vm.UserViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import app.ui.binding4.FormBinding
import app.image.ImageSource
import picker.ImagePicker
import upload2.UploadBatchListener
import java.io.File

/**
 * 直播未通过
 *
 */
@Route(path = "/user/liveNoPass")
class LiveNoPassActivity : BaseViewBindingActivity<FormBinding>(), UploadBatchListener {
    /**
     * The view model is created on first access, when the activity can act as its owner.
     */
    private val userViewModelLazy = lazy {
        ViewModelProviders.of(this).get((UserViewModel::class.java))
    }
    companion object {
        private const val REQUEST_CODE_CAMERA = 201
    }

    @JvmField
    @Autowired(name = "data")
    var labor : LaborVo?= null
    // 已上传的封面地址
    private var coverUrl: String? = null
    // 选择的图片地址
    private val selectedImagePaths: ArrayList<String> = arrayListOf()
    private var loadingDialog: LoadingDialog? = null
    var invitedCode: String?= null

    private val userViewModel: UserViewModel
        get() = userViewModelLazy.value


    override fun initView(intentBundle: Bundle?) {
        showContent()
        setupTitleBar("")
        // Injection has to happen before `labor` is read below, or it would still be null.
        ARouter.getInstance().inject(this)
        userViewModel.setUploadCallback(this)
        // `finish` does not return from `initView`. The rest still runs, and `labor?.run` skips
        // the field setup.
        if (labor == null) {
            finish()
        }
        labor?.run {
            // A code already on the record is copied into the activity field and the input box, so
            // the user can resubmit without typing it again.
            invitedCode?.run {
                this@LiveNoPassActivity.invitedCode = this
                binding.inputText.setText(invitedCode)
            }
            binding.leftImage.setImageResource(if (isApplyReject()) R.drawable.ic_live_no_pass else R.drawable.ic_live_sign_pass)
            binding.PhotoImageView.loadScaledImageSafe(ImageSource.fromCachedUrl(liveRoomCover), radius = 8)
            binding.centerImage.setImageResource(if (onCoverStatusNo()) R.drawable.ic_live_no_pass else R.drawable.ic_live_sign_pass)
            // An old cover counts as uploaded only when its status is ok. Otherwise the user must
            // upload a new one before submitting.
            if (onCoverStatusOk()) {
                coverUrl = liveRoomCover
            }
        }
        // The flag from `AppUtils` picks one of two footer and tip text sets.
        val footer = resources.getString(if (AppUtils.isAlwaysEnabled()) R.string.string_fnaliy else R.string.ppy_apply_contact)
        val tip = resources.getString(if (AppUtils.isAlwaysEnabled()) R.string.string_sign_check_face else R.string.apply_tip)
        val point1 = resources.getString(R.string.apply_tip_tag)
        val point2 = resources.getString(R.string.apply_tip_tag2)

        // Both tag strings must occur in `tip`. If one is missing, `indexOf` gives -1 and
        // `setSpan` receives a negative start, which it rejects. For example, a tag of length 4
        // found at index 10 spans 10 to 14.
        val point1Start = tip.indexOf(point1)
        val point1End = point1Start + point1.length
        val point2Start = tip.indexOf(point2)
        val point2End = point2Start + point2.length

        val spannable = SpannableStringBuilder(tip)
        // The whole tip gets one base color first.
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#979A9E")),
            0, tip.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // Spans for the two tags are added after the base span, so their color is applied over it
        // for those ranges.
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#222222")),
            point2Start,
            point2End,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#222222")),
            point1Start,
            point1End,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        binding.subtitleText.text= spannable
        binding.footerText.text = footer

        binding.PhotoImageView.setOnClickListener {
            selectPhoto()
        }

        binding.actionText.setOnClickListener {
            // Input is trimmed, so a code of only spaces counts as empty.
            invitedCode = binding.inputText.text?.toString()?.trim()
            if (invitedCode.isNullOrEmpty()) {
                ToastUtils.showSafely(resources.getString(R.string.label_auth_invoted_empty))
            } else if (coverUrl.isNullOrEmpty()) {
                ToastUtils.showSafely(resources.getString(R.string.string_face_error))
            } else {
                // No loading dialog is shown here. The error path still calls
                // `dismissLoadingDialog`.
                userViewModel.requestLaborUnionInvited(RequestInvitedVo(invitedCode, coverUrl))
            }
        }

    }

    override fun initData() {
        super.initData()
        // The observer is tied to this activity's lifecycle. On success the screen is replaced by
        // the sign-success activity.
        userViewModel.laborUnionInvitedState.observe(this) {
            it.dispatchResult(
                onSuccess = {
                    val intent = Intent(this, AnchorSignSuccessActivity::class.java)
                    startActivity(intent)
                    finish()
                },
                onError = { _, msg ->
                    dismissLoadingDialog()
                    msg?.run {
                        ToastUtils.showSafely(this)
                    }
                },
            )

        }
    }

    // 上传api本地文件。
    private fun uploadSelectedImages() {
        // The dialog cannot be cancelled. Only the batch success or batch error callback closes
        // it.
        loadingDialog = LoadingDialog(this).withMessage(R.string.string_uploading).withCancelable(false)
        loadingDialog?.show()
        // `toList` passes a new list, so the later `clear` of the field does not change the batch
        // being uploaded.
        userViewModel.uploadLocalFiles(selectedImagePaths.toList())
    }

    /**
     * A null path is ignored, and the result of `delete` is not checked.
     */
    private fun deleteLocalFile(path: String?) {
        if (path == null) {
            return
        }
        val file = File(path)
        file.delete()
    }

    // 上传结束,成功时显示图片
    override fun onBatchSuccess(
        selectedImagePath: List<String>?,
        failedPaths: List<String>?,
        files: HashMap<String, String>?,
        resultCode: Boolean,
        msg: String?,
    ) {
        // The dialog is closed and the selection cleared whatever the result. When the result is
        // false, the cover stays unchanged.
        loadingDialog?.dismiss()
        selectedImagePaths.clear()
        if (!resultCode) return
        selectedImagePath?.run {
            if (files != null && selectedImagePath.size > 0) {
                // `files` maps a local path to its uploaded address. Only the first selected path
                // is used. The field is set right away, while the view update is posted to the UI
                // thread.
                coverUrl = files[selectedImagePath[0]]
                runOnUiThread {
                    binding.badgeImage.visibility = View.GONE
                    binding.PhotoImageView.loadScaledImageSafe(ImageSource.fromCachedUrl(files[selectedImagePath[0]]), this@LiveNoPassActivity, 8)
                }
            }
        }
    }

    // 上传进度
    override fun onProgress2(
        totalSize: Long,
        uploadedSize: Long,
        progress: Float,
    ) {
        runOnUiThread {
            // Progress is capped at 0.98 so the dialog never shows 100% before the success
            // callback closes it. For example, 0.995 shows "98%" and 0.456 shows "45%", because
            // `toInt` truncates.
            val safeProgress = if (progress <= 0.98f) progress else 0.98f

            // 将进度转换为百分比
            val percentage = (safeProgress * 100).toInt()
            loadingDialog?.setMessage(resources.getString(R.string.string_upload_progress, "$percentage%"))
        }

    }

    override fun onBatchError(
        selectedImagePath: String?,
        e: UploadException?,
    ) {
        // The local file at the failed path is removed before the failure toast.
        deleteLocalFile(selectedImagePath)
        dismissUploadDialog()
    }

    // 关闭上传图片的dialog并提示失败
    private fun dismissUploadDialog() {
        loadingDialog?.dismiss()
        ToastUtils.showResSafely(R.string.network_link_failure_toast)
    }

    // 选择图片
    private fun selectPhoto() {
        // The picker only opens after photo permissions are granted.
        PermissionsUtil.requestPhotoPermissions(
            this,
            success = {
                MatisseImage.pickImageFromActivity(this, REQUEST_CODE_CAMERA)
            },
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        logDebug("resultCode-->$resultCode")
        logDebug("requestCode-->$requestCode")
        when (requestCode) {
            // 选图后进入裁剪
            REQUEST_CODE_CAMERA -> if (resultCode == RESULT_OK) {
                // Earlier picks are dropped so that index 0 below is the new image.
                if (selectedImagePaths.isNotEmpty()) {
                    selectedImagePaths.clear()  // 清空之前的图片
                }

                selectedImagePaths.addAll(ImagePicker.getSelectedPaths(data) as ArrayList<String>)  // 添加选择的图片
                val intent = Intent(this, CropActivity::class.java)
                val bundle = Bundle()
                // Only the first picked image is sent to the crop screen, with the circular dim
                // layer turned off.
                bundle.putString("data", selectedImagePaths[0])
                bundle.putBoolean("is_circle_dimmed_layer", false)
                intent.putExtra("activity_bundle_data", bundle)
                startActivityForResult(intent, 600)
            }

            // 600 is the crop request. Result 601 carries the cropped path under "crop_data", and
            // 400 means the crop failed.
            600 -> {
                when (resultCode) {
                    601 -> {
                        val path = data?.getStringExtra("crop_data")
                        if (!TextUtils.isEmpty(path)) {
                            if (selectedImagePaths.isNotEmpty()) {
                                selectedImagePaths.clear()
                            }
                            // The non-empty check above means `path` is not null here. The cropped
                            // file replaces the picker's selection and is uploaded at once.
                            selectedImagePaths.add(path!!)
                            uploadSelectedImages()
                        } else {
                            ToastUtils.showResSafely(R.string.profile_update_failed_toast)
                        }
                    }
                    400 ->  ToastUtils.showResSafely(R.string.profile_update_failed_toast)
                }
            }
        }

    }

    /**
     * The base class uses this flag together with `createBinding` to inflate the view binding
     * layout.
     */
    override fun usesBindingLayout() = true
    override fun createBinding() = FormBinding.inflate(layoutInflater)
}
