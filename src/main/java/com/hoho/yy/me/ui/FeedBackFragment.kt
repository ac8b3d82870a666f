/*
 * Collects a feedback form (one of three type tabs, a content text, a contact text and up to three
 * picked photos) and sends it through MeViewModel. Submit is enabled only when the trimmed content
 * is non-empty and a type is chosen. With photos, submit first uploads their local paths through
 * ReportViewModel, which reports back to this fragment through onProgress2, onBatchSuccess and
 * onBatchError. A successful batch becomes a JSON array of url, width and height that is passed to
 * submitFeedback. Without photos, submitFeedback runs at once. The result LiveData from
 * MeViewModel then goes to onUploadStateChanged, which reopens submission and, on success, opens
 * the success screen and finishes the host activity.
 */
package com.hoho.yy.me.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.hoho.base.ext.dispatchResult
import com.hoho.base.model.MediaInfoVo
import com.hoho.base.model.ReportPhotoVo
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.camera.MatisseImage
import com.hoho.base.ui.dialog.LoadingDialog
import com.hoho.base.utils.GsonUtils
import com.hoho.base.utils.PermissionsUtil
import com.hoho.base.utils.ToastUtils
import com.hoho.lib.upload.exception.UploadException
import com.hoho.net.ApiResult
import com.hoho.yy.im.util.ImImageUtil
import com.hoho.yy.me.ui.adapter.ReportPhotoAdapter2
import com.hoho.yy.me.vm.MeViewModel
import com.hoho.yy.me.vm.ReportViewModel
import com.jalvedex.base.base.BaseTitleFragment
import app.binding3.EditRecyclerLinearBinding
import decoration.ShadowConfig
import java.util.HashMap
import picker.PhotoPicker
import resource.R
import upload2.UploadBatchListener

class FeedBackFragment : BaseTitleFragment<EditRecyclerLinearBinding>(), UploadBatchListener,
    View.OnClickListener {
    companion object {
        /**
         * onActivityResult compares against this code to pick out results from the image picker.
         */
        const val REQUEST_CODE_SELECT_IMAGE = 101

        fun create() = newInstance()
        fun newInstance(): FeedBackFragment {
            return FeedBackFragment()
        }
    }

    private lateinit var selectImageAdapter: ReportPhotoAdapter2
    private var loadingDialog: LoadingDialog? = null
    /**
     * Stays null until a batch upload succeeds, and is replaced by a new list on each success.
     */
    private var mediaList: MutableList<MediaInfoVo>? = null

    /**
     * Zero means no tab is chosen, and updateSubmitButton keeps submit disabled while it stays
     * zero; the tabs set 1, 2 or 3.
     */
    private var reportType: Int = 0
    /**
     * Photos shown by the adapter, in order; its size sets how many more the picker may return (3
     * minus size).
     */
    private val photoList = mutableListOf<ReportPhotoVo>()

    private val reportViewModel by lazy {
        ViewModelProviders.of(this)[ReportViewModel::class.java]
    }
    private val meViewModel by lazy {
        ViewModelProviders.of(this)[MeViewModel::class.java]
    }

    /**
     * Cleared by submitFeedback before the request, and set back to true only inside the first two
     * handlers in onUploadStateChanged.
     */
    var canSubmit: Boolean = true

    /**
     * Returns without submitting when no media was collected; otherwise Gson turns the list into a
     * JSON tree, so the view model gets an array of objects with url, width and height.
     */
    private fun submitMediaInfo() {
        if (mediaList.isNullOrEmpty()) return
        val gson = GsonUtils.getGson()
        val data = JsonParser().parse(
            gson?.toJson(this.mediaList)
        ).asJsonArray
        submitFeedback(data)
    }

    /**
     * The parameter shadows the photoList field; it stays null for a text-only submission.
     */
    fun submitFeedback(photoList : JsonArray? = null) {
        if (canSubmit) {
            // Cleared before the call, so repeated taps are dropped until a result arrives.
            canSubmit = false
            meViewModel.feedback(
                binding.contactEdit.text.toString(),
                reportType,
                binding.contentEdit.text.toString(),
                photoList
            )
        }

    }

    /**
     * Appends to the existing photos instead of replacing them, then hands the whole list to the
     * adapter and fully redraws it.
     */
    private fun addSelectedPhotos(pathList: ArrayList<String>) {
        pathList.forEach { item ->
            photoList.add(ReportPhotoVo().apply {
                path = item
            })
        }
        selectImageAdapter.setPhotos(photoList)
        selectImageAdapter.notifyDataSetChanged()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): EditRecyclerLinearBinding {
        return EditRecyclerLinearBinding.inflate(inflater, container, false)
    }

    /**
     * Gives all three tabs the unselected look, so the tab highlighted right after is the only one
     * that looks chosen.
     */
    private fun resetTabStyles() {
        binding.typeOne.shape()
            .strokeWidth(ScreenUtils.dpToPxDefault(dp = 0.5f))
            .cornerRadius(ScreenUtils.dpToPxDefault(dp = 8f))
            .strokeColor(ResourceUtils.getColor(R.color.tab_stroke))
            .textColor(ResourceUtils.getColor(R.color.tab_text))
            .solidColor(ResourceUtils.getColor(R.color.tab_background)).build()

        binding.typeTwo.shape()
            .strokeWidth(ScreenUtils.dpToPxDefault(dp = 0.5f))
            .cornerRadius(ScreenUtils.dpToPxDefault(dp = 8f))
            .strokeColor(ResourceUtils.getColor(R.color.tab_stroke))
            .textColor(ResourceUtils.getColor(R.color.tab_text))
            .solidColor(ResourceUtils.getColor(R.color.tab_background)).build()

        binding.typeThree.shape()
            .strokeWidth(ScreenUtils.dpToPxDefault(dp = 0.5f))
            .cornerRadius(ScreenUtils.dpToPxDefault(dp = 8f))
            .strokeColor(ResourceUtils.getColor(R.color.tab_stroke))
            .textColor(ResourceUtils.getColor(R.color.tab_text))
            .solidColor(ResourceUtils.getColor(R.color.tab_background)).build()
    }

    private fun updateSubmitButton() {
        // Trimmed, so whitespace-only text counts as 0; null text also gives 0.
        val contentLength = binding.contentEdit.text?.toString()?.trim()?.length ?: 0

        // Both checks must pass: content "hi" with reportType 0 still leaves submit disabled.
        if (contentLength <= 0 || reportType == 0) {
            binding.submit.shape()
                .solidColor(ResourceUtils.getColor(R.color.button_disabled))
                .cornerRadius(ScreenUtils.dpToPxDefault(dp = 24f)).build()
            binding.submit.isEnabled = false
            binding.submit.isClickable = false
        } else {
            binding.submit.shape()
                .solidColor(ResourceUtils.getColor(R.color.theme_primary))
                .cornerRadius(ScreenUtils.dpToPxDefault(dp = 24f)).build()
            binding.submit.isEnabled = true
            binding.submit.isClickable = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored.
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == REQUEST_CODE_SELECT_IMAGE) {
            // Cast because addSelectedPhotos takes an ArrayList.
            val paths = PhotoPicker.getSelectedPaths(data) as ArrayList<String>
            if (paths.isEmpty()) return
            addSelectedPhotos(paths)
        }
    }

    private fun updateUploadProgress(progress: Float) {
        // Progress shown is capped at 98%
        val value = if (progress <= 0.98f) progress else 0.98f
        loadingDialog?.setMessage(
            getString(
                R.string.upload_progress,
                "${(value * 100).toInt()}%"
            )
        )
    }

    private fun dismissLoadingAndToast() {
        loadingDialog?.dismiss()
        ToastUtils.showResSafely(R.string.upload_failed)
    }

    /**
     * The first lambda reopens submission, closes both dialogs, opens the success screen and
     * finishes the activity. The second reopens submission and shows the upload-failed toast.
     */
    private fun onUploadStateChanged(result: ApiResult<Any>) {
        result.dispatchResult({
            canSubmit = true
            hideLoading()
            loadingDialog?.dismiss()
            AppRouter.openFeedbackSuccess()
            activity?.finish()
        }, { _, _ ->
            canSubmit = true
            hideLoading()
            dismissLoadingAndToast()
        }, {
            dismissDialog()
        })
    }

    override fun onProgress2(
        complete: Long,
        total: Long,
        percent: Float
    ) {
        // Posting onto the view's queue runs the dialog update on the main thread, whatever thread
        // delivers the callback.
        binding.submit.post { updateUploadProgress(percent) }
    }

    override fun onBatchSuccess(
        keys: List<String>?,
        networkIds: List<String>?,
        urls: java.util.HashMap<String, String>?,
        isSuccess: Boolean,
        tag: String?
    ) {
        // A batch that reports failure is ignored here.
        if (!isSuccess) return
        mediaList = mutableListOf()
        // Each key is a local path, used to read the image size, and each value is the uploaded
        // URL; the order follows HashMap iteration, not photoList.
        urls?.forEach { (fp, url) ->
            val item = MediaInfoVo().apply {
                this.url = url
            }
            // Index 0 is stored as width and index 1 as height.
            val size = ImImageUtil.getPathImageSize(fp)
            item.width = size[0]
            item.height = size[1]
            mediaList?.add(item)
        }
        binding.submit.apply {
            // Posted so the feedback request starts from the main thread.
            post { submitMediaInfo() }
        }
    }

    override fun onBatchError(
        tag: String?,
        ex: UploadException?
    ) {
        // canSubmit needs no reset here, because with photos it is only cleared once
        // submitFeedback runs after a successful batch.
        dismissLoadingAndToast()
    }

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        binding.typeOne.setOnClickListener(this)
        binding.typeTwo.setOnClickListener(this)
        binding.typeThree.setOnClickListener(this)
        binding.submit.setOnClickListener(this)

        // Starts disabled, matching what updateSubmitButton shows for empty content and reportType
        // 0.
        binding.submit.isClickable = false
        binding.submit.isEnabled = false
        binding.list.apply {
            // Photos are laid out in four columns with 10dp spacing.
            layoutManager = GridLayoutManager(this@FeedBackFragment.context, 4)
            val space = ScreenUtils.dpToPxDefault(dp = 10f)
            addItemDecoration(ShadowConfig(4, space, false))
        }
        selectImageAdapter = ReportPhotoAdapter2(requireContext())
        binding.list.adapter = selectImageAdapter
        // Registers this fragment to receive the batch progress, success and error callbacks.
        reportViewModel.addUploadCallback(this)
        selectImageAdapter.addListener = (object : ReportPhotoAdapter2.OnAddClickListener {
            override fun onClick() {
                activity?.let {
                    PermissionsUtil.requestStoragePermissions(it, {
                        // The picker limit is 3 minus the current count: with two photos already
                        // chosen, only one more can be picked.
                        MatisseImage.pickImageFromFragment(
                            this@FeedBackFragment,
                            REQUEST_CODE_SELECT_IMAGE,
                            3 - photoList.size
                        )
                    })
                }
            }
        })
        selectImageAdapter.deleteListener = (object : ReportPhotoAdapter2.OnPhotoDeleteListener {
            override fun onDelete(position: Int) {
                // Removes the photo from the field list first, so later uploads and the picker
                // limit see the new count.
                photoList.removeAt(position)
                selectImageAdapter.setPhotos(photoList)
                selectImageAdapter.notifyItemRemoved(position)
                selectImageAdapter.notifyDataSetChanged()
            }
        })
        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter shows the raw, untrimmed length out of 1500.
                binding.countText.text = "${s?.length ?: 0}/1500"
            }

            override fun afterTextChanged(s: Editable?) {
                // Re-checks the submit state after every edit.
                updateSubmitButton()
            }
        })

        // Observed with the fragment as lifecycle owner; every feedback result passes through
        // onUploadStateChanged.
        meViewModel.getActionResult().observe(this) { result ->
            onUploadStateChanged(result)
        }

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Each tab branch resets all tabs, fills this one with the primary color, records its
            // type number and re-checks the submit state.
            R.id.type_one -> {
                resetTabStyles()
                binding.typeOne.shape()
                    .cornerRadius(ScreenUtils.dpToPxDefault(dp = 8f))
                    .solidColor(ResourceUtils.getColor(R.color.theme_primary))
                    .textColor(ResourceUtils.getColor(R.color.tab_background))
                    .build()
                reportType = 1
                updateSubmitButton()
            }

            R.id.type_two -> {
                resetTabStyles()
                binding.typeTwo.shape()
                    .cornerRadius(ScreenUtils.dpToPxDefault(dp = 8f))
                    .solidColor(ResourceUtils.getColor(R.color.theme_primary))
                    .textColor(ResourceUtils.getColor(R.color.tab_background))
                    .build()
                reportType = 2
                updateSubmitButton()
            }

            R.id.type_three -> {
                resetTabStyles()
                binding.typeThree.shape()
                    .cornerRadius(ScreenUtils.dpToPxDefault(dp = 8f))
                    .solidColor(ResourceUtils.getColor(R.color.theme_primary))
                    .textColor(ResourceUtils.getColor(R.color.tab_background))
                    .build()
                reportType = 3
                updateSubmitButton()
            }

            R.id.submit -> {
                // With photos, only the upload starts here; the feedback is sent later from
                // onBatchSuccess.
                if (photoList.size > 0) {
                    loadingDialog =
                        LoadingDialog(requireContext()).setMessageRes(R.string.submitting)
                            .setCancelableAll(false)
                    loadingDialog?.show()
                    // Photos without a path are dropped before upload.
                    val imagePaths = photoList.mapNotNull { it.path }

                    imagePaths.let {
                        reportViewModel.asyncUploadAsync(it.toMutableList())
                    }
                } else {
                    // Without photos, the text-only feedback is sent at once.
                    submitFeedback()
                }
            }
        }
    }
}
