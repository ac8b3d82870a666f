/*
 * Lets the user enter a name and pick a photo, then submits both as an application request.
 * Tapping the photo asks for photo permissions and opens the picker. The first picked path goes to
 * CropActivity, and the cropped path is uploaded through userViewModel. This activity is the
 * upload callback: it updates a progress dialog and, on success, keeps the photo URL in
 * uploadedPhotoUrl and shows the image. Submitting checks the name and that URL, calls
 * requestLaborUnionInvited, and initViews observes the outcome.
 */
package com.hoho.user.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.loadScaledImageSafe
import com.hoho.base.ext.logDebug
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
import app.image.ImageSource
import picker.ImagePicker
import app.ui.binding4.EditTextBinding
import upload2.UploadBatchListener
import java.io.File

@Route(path = "/user/liveApply")
class LiveApplyActivity : BaseViewBindingActivity<EditTextBinding>(),
    UploadBatchListener {

    companion object {
        //拍照
        private const val REQUEST_CODE_CAMERA = 201
    }

    /**
     * Remote URL of the uploaded photo, set only in onBatchSuccess; submitting is refused while it
     * is null or empty.
     */
    private var uploadedPhotoUrl: String? = null

    /**
     * 等待对话框
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Local paths of the current selection; cleared before each new picker or crop result is
     * stored and after every upload batch ends.
     */
    private val selectedPaths: ArrayList<String> = ArrayList()
    /**
     * Lazy, so the view model is looked up on first use, after the activity exists.
     */
    private val userViewModel by lazy {
        ViewModelProviders.of(this).get(UserViewModel::class.java)
    }

    /**
     * 删除指定路径下的文件
     */
    private fun deleteLocalFile(path: String?) {
        // A null path is ignored and the delete result is not checked.
        path?.let { File(it).delete() }
    }

    /**
     * 关闭上传提示框
     */
    private fun dismissUploadDialog(){
        // Also shows the upload-failed toast, so it belongs to the error path only.
        loadingDialog?.dismiss()
        ToastUtils.showResSafely(R.string.upload_failed)
    }

    /**
     * 开始上传
     */
    private fun startUpload() {
        // A new non-cancelable dialog for every upload, so the user cannot dismiss it while the
        // upload runs.
        loadingDialog = LoadingDialog(this)
            .setMessageRes(R.string.uploading).setCancelableAll(false)
        loadingDialog?.show()
        // Hands over a snapshot list, so later clears of selectedPaths do not change what is being
        // uploaded.
        userViewModel.uploadLocalFiles(selectedPaths.toList())
    }

    /**
     * 选择图片
     */
    private fun selectPhoto() {
        PermissionsUtil.requestPhotoPermissions(this, {
            // The picker opens only from the granted-permission callback; its result comes back in
            // onActivityResult under REQUEST_CODE_CAMERA.
            MatisseImage.pickImageFromActivity(this, REQUEST_CODE_CAMERA)
        })
    }

    /**
     * Dismisses the dialog and clears selectedPaths even when success is false. Only the first
     * file's URL is used, looked up by its local path in successUrlPathMap, and the image load is
     * posted to the UI thread.
     */
    override fun onBatchSuccess(
        fileList: List<String>?,
        urlList: List<String>?,
        successUrlPathMap: HashMap<String, String>?,
        success: Boolean,
        message: String?
    ) {
        logDebug("onUploadFilesSuccess-->")
        loadingDialog?.dismiss()
        selectedPaths.clear()
        if (!success) {
            return
        }
        successUrlPathMap?.let { map ->
            fileList?.let { list ->
                if (list.size > 0) {
                    uploadedPhotoUrl = map.get(list[0])
                    runOnUiThread {
                        binding.PhotoImageView.loadScaledImageSafe(
                            ImageSource.fromUrl(map.get(list[0])),
                            this,
                            8,
                        )
                    }
                }
            }
        }
    }

    /**
     * Deletes the local file that failed, then hides the dialog with a failure toast.
     */
    override fun onBatchError(filePath: String?, exception: UploadException?) {
        logDebug("onUploadFilesFail-->")
        deleteLocalFile(filePath)
        dismissUploadDialog()
    }

    override fun initData(savedInstanceState: Bundle?) {
        setViewState(0)
        showMessageDialog("")
        userViewModel.setUploadCallback(this)
        // The same flag picks the alternate variant of both the tip and the title text.
        val wordContent = if (AppUtils.isAlwaysEnabled()) {
            resources.getString(R.string.apply_tip_alternate)
        } else {
            resources.getString(R.string.apply_tip)
        }
        val invite = if (AppUtils.isAlwaysEnabled()) {
            resources.getString(R.string.apply_contact_alternate)
        } else {
            resources.getString(R.string.ppy_apply_contact)
        }
        val colorString = resources.getString(R.string.apply_tip_tag)
        val href = resources.getString(R.string.apply_tip_tag2)
        // For a tip "Tap here to apply" and a tag "here", start is 4 and end is 8.
        val start = wordContent.indexOf(colorString)
        val end = start + colorString.length
        val hrefStart = wordContent.indexOf(href)
        val hrefEnd = hrefStart + href.length
        // The whole tip is gray first, and then the two tag ranges are set after it so that their
        // darker color is drawn over the gray.
        val ss = SpannableStringBuilder(wordContent)
        ss.setSpan(
            ForegroundColorSpan(Color.parseColor("#979A9E")), 0,
            wordContent.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        ss.setSpan(ForegroundColorSpan(Color.parseColor("#222222")), hrefStart, hrefEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        ss.setSpan(
            ForegroundColorSpan(Color.parseColor("#222222")), start, end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.titleText.text = invite
        binding.footerText.text = ss
        binding.PhotoImageView.setOnClickListener {
            selectPhoto()
        }
        binding.actionText.setOnClickListener {
            // Trimmed, so a name of only spaces counts as empty.
            val name = binding.inputText.text?.toString()?.trim()
            if (name == null || name.isEmpty()) {
                ToastUtils.show(resources.getString(R.string.please_enter_name))
                return@setOnClickListener
            }
            val uphoto = uploadedPhotoUrl
            if (uphoto == null || uphoto.isEmpty()) {
                ToastUtils.show(resources.getString(R.string.please_upload_photo))
                return@setOnClickListener
            }
            // Reached only when both the name and the uploaded URL are non-empty.
            userViewModel.requestLaborUnionInvited(
                RequestInvitedVo(name,uphoto)
            )
        }
    }

    override fun createBinding(): EditTextBinding {
        return EditTextBinding.inflate(layoutInflater)
    }

    override fun onProgress2(currentBytes: Long, totalBytes: Long, percentage: Float) {
        runOnUiThread {
            loadingDialog?.setMessage(
                getString(
                    R.string.uploading_progress,
                    ((Math.min(percentage,0.98f) * 100).toInt().toString() + "%")
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logDebug("resultCode-->"+resultCode)
        logDebug("requestCode-->"+requestCode)
        when (requestCode) {
            // Request code 600 is the crop launched below; result 400 is a failure, and result 601
            // carries the cropped path in "crop_data".
            600 -> when (resultCode) {
                400 -> ToastUtils.showResSafely(R.string.crop_failed)
                601 -> {
                    val localPath = data?.getStringExtra("crop_data")
                    if (!TextUtils.isEmpty(localPath)) {
                        if (selectedPaths.isNotEmpty()) {
                            selectedPaths.clear()
                        }
                        // The non-null assertion holds because isEmpty has already ruled out null.
                        selectedPaths.add(localPath!!)
                        startUpload()
                    } else {
                        ToastUtils.showResSafely(R.string.crop_failed)
                    }
                }
            }
            REQUEST_CODE_CAMERA -> {
                // A cancelled pick returns before the clear, so the previous selection stays.
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                if (selectedPaths.isNotEmpty()) {
                    selectedPaths.clear()
                }
                // All picked paths are stored, but only the first one is sent to cropping.
                val list = ImagePicker.getSelectedPaths(data) as ArrayList<String>
                selectedPaths.addAll(list)
                val cropIntent = Intent(this, CropActivity::class.java)
                Bundle().let {
                    it.putString("data", selectedPaths[0])
                    it.putBoolean("is_circle_dimmed_layer", false)
                    cropIntent.putExtra("activity_bundle_data", it)
                }
                startActivityForResult(cropIntent, 600)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // On success it opens the success screen and closes this one. On failure it hides the
        // loading state and shows the message if there is one.
        userViewModel.laborUnionInvitedState.observe(this){
            it.dispatchResult(
                {
                    startActivity(Intent(this, AnchorSignSuccessActivity::class.java))
                    finish()
                },
                { code, msg ->
                    hideLoading()
                    msg?.let { msg ->
                        ToastUtils.show(msg)
                    }
                }
            )
        }
    }

    override fun usesBindingLayout(): Boolean {
        return true
    }
}
