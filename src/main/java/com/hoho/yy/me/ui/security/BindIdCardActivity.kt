/*
 * Lets the user pick an ID card photo, crop it, upload it and submit the uploaded path, and shows
 * a review status view. initData reads the route argument, renders its status and registers this
 * activity as the upload listener on the view model. A tap on either image view goes through the
 * permission request, the picker (request 201) and the crop screen (request 600, result 601 or
 * 400), then to uploadPhotos. On a successful batch, the remote path for the first local file is
 * stored in idCardPhotoPath, which enables the submit button. Submitting sends that path to the
 * view model, and its success observation switches the screen to status 1.
 */
package com.hoho.yy.me.ui.security

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import com.jalvedex.R
import app.binding3.ProfileCardBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.lib.utils.ResourceUtils
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.loadCornerScaledImageSafe
import com.hoho.base.ui.BaseActivity
import com.hoho.base.ui.CropActivity
import com.hoho.base.ui.camera.MatisseImage
import com.hoho.base.ui.dialog.LoadingDialog
import com.hoho.base.utils.PermissionsUtil
import com.hoho.base.utils.ToastUtils
import com.hoho.lib.upload.exception.UploadException
import com.hoho.yy.me.vm.BindPhoneViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import app.image.ImageSource
import picker.ImagePicker
import upload2.UploadBatchListener
import java.io.File

/**
 * 身份证绑定页面
 */
@Route(path = "/me/setting/BindIdCard")
class BindIdCardActivity :
    BaseViewBindingActivity<ProfileCardBinding>(),
    UploadBatchListener {

    /**
     * Created lazily and scoped to this activity; it is first touched in initViews or initData.
     */
    private val mBindPhoneViewModel: BindPhoneViewModel by lazy {
        ViewModelProviders.of(this)
            .get(BindPhoneViewModel::class.java)
    }

    /**
     * Local paths of the picked or cropped photo. It is cleared before each new pick and each crop
     * result, and after every finished batch; only index 0 is ever passed on.
     */
    private val selectedPhotoPaths = mutableListOf<String>()

    /**
     * Remote path taken from the upload result; it stays null until an upload succeeds, and while
     * it is null the submit click does nothing.
     */
    private var idCardPhotoPath: String? = null
    private var loadingDialog: LoadingDialog? = null

    /**
     * Route argument filled by ARouter injection; 0 means no status was passed, and 1 to 3 pick a
     * status view in updateStatusView.
     */
    @JvmField
    @Autowired(name = "data")
    var data = 0

    override fun usesBindingLayout(): Boolean = true

    override fun createBinding(): ProfileCardBinding {
        return ProfileCardBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // Any success shows status 1 (reviewing) whatever the payload is; errors only show a toast
        // and leave the view unchanged.
        mBindPhoneViewModel.getIdCardStateRef().observe(this) {
            it.dispatchResult(
                onSuccess = {
                    updateStatusView(1)
                },
                onError = { _, message ->
                    // 这里简单的给个toast
                    ToastUtils.showToast("$message")
                }
            )
        }
    }

    override fun initData(bundle: Bundle?) {
        // Must run before data is read below, otherwise data stays at its default of 0.
        ARouter.getInstance().inject(this)
        setViewState(0)
        initTitleBar("")
        // 注册上传回调
        mBindPhoneViewModel.registerUploadCallback(this)
        // With data 0, updateStatusView is skipped, so the views keep the visibility set in the
        // layout.
        if (data != 0) {
            // 更新状态
            updateStatusView(data)
        }
        binding.ivIdCardView.setOnClickListener {

            openCamera()
        }
        binding.avatarImage.setOnClickListener {
            openCamera()
        }
        binding.shapeSecondaryButton.setOnClickListener {
            // The apply block runs only once an upload has set the path; for example, before any
            // upload the click is ignored.
            idCardPhotoPath?.apply {
                mBindPhoneViewModel.requestAccountBindIdCard(this)
            }
        }
        binding.shapePrimaryButton.setOnClickListener {
            // Status 0 falls into the else branch and shows the upload form again, so the user can
            // retry after a rejection; status 3 is the state that makes this button visible.
            updateStatusView(0)
        }
    }

    /**
     * ### 打开相机
     *
     */
    private fun openCamera() {

        PermissionsUtil.requestPhotoPermissions(
            this,
            success = {
                MatisseImage.pickImageFromActivity(this, REQUEST_CODE_PICK_PHOTO)
            },
        )
    }

    /**
     * ### 更新状态
     *
     */
    private fun updateStatusView(status: Int?) {
        // Statuses 1 and 2 differ only in their description text. Status 3 also shows the primary
        // button and the failed badge. Any other value, including 0 and null, shows the upload
        // form.
        when (status) {
            1 -> {
                showProcessingState()
                binding.badgeImage.setBackgroundResource(R.drawable.id_card_status_normal)
                binding.descriptionText.text = ResourceUtils.getString(R.string.id_card_reviewing)
            }

            2 -> {
                showProcessingState()
                binding.badgeImage.setBackgroundResource(R.drawable.id_card_status_normal)
                binding.descriptionText.text = ResourceUtils.getString(R.string.id_card_verified)
            }

            3 -> {

                showProcessingState()
                // Must follow showProcessingState, which hides this button.
                binding.shapePrimaryButton.isVisible = true
                binding.badgeImage.setBackgroundResource(R.drawable.id_card_status_failed)
                binding.descriptionText.text = ResourceUtils.getString(R.string.id_card_rejected)
            }

            else -> {
                binding.titleText.isVisible = true
                binding.group.isVisible = true
                binding.shapePrimaryButton.isVisible = true
                binding.container.isVisible = false
            }
        }
    }

    /**
     * ### 显示处理依据状态
     *
     */
    private fun showProcessingState() {
        // Hides the form parts and shows the status container; each caller then sets its own badge
        // and text.
        binding.titleText.isVisible = false
        binding.group.isVisible = false
        binding.shapePrimaryButton.isVisible = false
        binding.container.isVisible = true
    }

    /**
     * ### 更新提交按钮的状态
     *
     * - 判断界面上的是否满足提交要求, 并且更新+
     */
    private fun updateSubmitButton() {
        // The button is only ever enabled here, never disabled, since nothing in this class resets
        // the path to null.
        if (idCardPhotoPath != null) {
            binding.shapeSecondaryButton.isEnabled = true
        }
    }

    /**
     * ### 显示上传失败
     *
     */
    private fun showUploadFailure() {
        loadingDialog?.apply {
            dismiss()
        }
        ToastUtils.showToastRes(R.string.upload_failed)
    }

    /**
     * ### 上传数据
     *
     */
    private fun uploadPhotos() {
        // 显示进度条
        loadingDialog = LoadingDialog(this)
            .setMessageRes(R.string.uploading)
            .setCancelableAll(false)
        // The dialog cannot be cancelled, so it stays open until onBatchSuccess or
        // showUploadFailure dismisses it.
        loadingDialog?.show()
        // 执行上传
        mBindPhoneViewModel.asyncUploadAsync(selectedPhotoPaths.toList())
    }

    override fun onProgress2(currentLength: Long, totalLength: Long, percent: Float) {
        // Posting through a view runs the dialog update on the main thread, whatever thread
        // reports the progress.
        binding.avatarImage.post {
            updateUploadProgress(percent)
        }
    }

    /**
     * ### 上传文件进度
     *
     * - [percent] 上传进度
     */
    private fun updateUploadProgress(percent: Float) {
        // 取值范围
        val dynamicPercent = percent.coerceAtMost(0.98f)
        // The percent is capped at 0.98 and truncated, so 0.995 shows 98% and 0.456 shows 45%; the
        // dialog never reads 100% before onBatchSuccess dismisses it.
        loadingDialog?.setMessage(
            getString(R.string.upload_progress, "${(dynamicPercent * 100).toInt()}%")
        )
    }

    /**
     * Local files are deleted, the dialog is dismissed and the list is cleared before any check,
     * so these steps run even when the batch partly failed.
     */
    override fun onBatchSuccess(
        localPaths: List<String>?,
        previews: List<String>?,
        result: HashMap<String, String>?,
        isAllSuccess: Boolean,
        key: String?
    ) {
        // 上传结束后删除本地的文件
        localPaths?.forEach {
            deletePhotoFile(it)
        }
        loadingDialog?.dismiss()
        selectedPhotoPaths.clear()
        if (!isAllSuccess) {
            return
        }
        // The result map is looked up by local path, and only the first local path's entry is
        // used.
        if (result == null || localPaths == null || result[localPaths[0]] == null) {
            return
        }
        binding.ivIdCardView.post {
            binding.ivIdCardView.loadCornerScaledImageSafe(
                ImageSource.FACTORY.getImageUrl(result[localPaths[0]]),
                this,
                8,
            )
            // Hides the placeholder image once the uploaded one is shown.
            binding.avatarImage.isVisible = false
            idCardPhotoPath = result[localPaths[0]]
            // 更新提交按钮状态
            updateSubmitButton()
        }
    }

    /**
     * Only the failed file is deleted; selectedPhotoPaths stays as it is until the next pick or
     * crop clears it.
     */
    override fun onBatchError(localPath: String?, e: UploadException?) {
        // 删除临时的图片文件
        deletePhotoFile(localPath)
        // 显示上传失败
        showUploadFailure()
    }

    /**
     * ### 删除拍摄的照片文件
     *
     * - [localPath] 本地的路径
     */
    private fun deletePhotoFile(localPath: String?) {
        localPath?.let {
            // A null path is skipped, and the boolean returned by delete is ignored.
            File(it).delete()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_PICK_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                if (selectedPhotoPaths.isNotEmpty()) {
                    selectedPhotoPaths.clear()
                }

                val photoPath = ImagePicker.getSelectedPaths(data) as ArrayList<String>

                selectedPhotoPaths.addAll(photoPath)
                // The first picked path is passed to the crop screen under the key "data"; its
                // result comes back with request code 600.
                BaseActivity.startForResult(
                    this,
                    CropActivity::class.java,
                    requestCode = 600,
                    args = Bundle().apply { putString("data", selectedPhotoPaths[0]) }
                )
            }
        } else if (requestCode == 600) {
            // 601 means the crop succeeded and carries crop_data, and 400 means it failed; any
            // other result code, such as a cancel, is ignored.
            when (resultCode) {
                601 -> {

                    val imagePath = data?.getStringExtra("crop_data")

                    if (!TextUtils.isEmpty(imagePath)) {
                        // 裁剪成功后弹框上传
                        if (selectedPhotoPaths.isNotEmpty()) {
                            selectedPhotoPaths.clear()
                        }
                        // Replaces the originally picked paths, so only the cropped file is
                        // uploaded.
                        selectedPhotoPaths.add(imagePath!!)
                        uploadPhotos()
                    } else {
                        ToastUtils.showToastRes(R.string.crop_failed)
                    }
                }

                400 -> {
                    ToastUtils.showToastRes(R.string.crop_failed)
                }
            }
        }
    }

    companion object {
        /**
         * Used for the picker only; the crop request uses the literal 600.
         */
        private const val REQUEST_CODE_PICK_PHOTO = 201
    }
}
