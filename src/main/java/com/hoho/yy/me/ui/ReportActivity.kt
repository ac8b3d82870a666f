/*
 * Runs a report screen where the user picks one reason from a string-array list, types a
 * description and, unless complaintGroup is 5, attaches photos. Submitting validates the input.
 * For group 5 it sends the report at once with null media. For other groups it shows a loading
 * dialog and uploads the photo paths through ReportViewModel, which calls back into this activity
 * as an UploadBatchListener; a successful batch is turned into MediaInfoVo JSON and then reported.
 * A successful report posts true on the "COMPLAINT_RESPONSE_HOME" bus channel and finishes.
 * initViews reads the lateinit reportTypeAdapter, so initData must have created it first, or the
 * access throws.
 */
package com.hoho.yy.me.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.UI.R
import app.binding3.SearchBinding
import app.matisse.PickerResult
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.google.gson.Gson
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.addAfterTextChangedListener
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.model.MediaInfoVo
import com.hoho.base.model.ReportPhotoVo
import com.hoho.base.model.ReportTypeVo
import com.hoho.base.ui.camera.MatisseImage
import com.hoho.base.ui.dialog.LoadingDialog
import com.hoho.base.utils.PermissionsUtil
import com.hoho.base.utils.ToastUtils
import com.hoho.lib.upload.exception.UploadException
import com.hoho.yy.im.util.ImImageUtil
import com.hoho.yy.me.ui.adapter.ReportPhotoAdapter
import com.hoho.yy.me.ui.adapter.ReportTypeAdapter
import com.hoho.yy.me.vm.ReportViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import app.grid.GridSpacingDecoration
import upload2.UploadBatchListener

@Route(path = "/me/report/page")
class ReportActivity : BaseViewBindingActivity<SearchBinding>(), UploadBatchListener {

    /**
     * Filled from the route's extras by ARouter.inject in initData and passed unchanged to every
     * report call.
     */
    @JvmField
    @Autowired
    var businessDataId: String = ""

    @JvmField
    @Autowired
    var toUserId: String = ""

    /**
     * A value of 5 selects the text-only path: the photo grid is hidden and no upload runs. Any
     * other value requires at least one photo.
     */
    @JvmField
    @Autowired
    var complaintGroup: Int = 0

    private lateinit var reportTypeAdapter: ReportTypeAdapter
    private val emptyText: String = ""
    /**
     * Scoped to this activity and created on first access.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(ReportViewModel::class.java)
    }
    /**
     * The list of picked photos that every change goes through. The adapter is handed it again
     * after each add or delete, and its size limits how many more the picker may return.
     */
    private val photoList: ArrayList<ReportPhotoVo> = arrayListOf()
    private lateinit var reportPhotoAdapter: ReportPhotoAdapter

    /**
     * Created only on the photo path, so on group 5 it stays null and the ?. calls on it do
     * nothing.
     */
    private var loadingDialog: LoadingDialog? = null


    /**
     * Builds one unselected entry per string in report_list. It also registers this activity for
     * upload callbacks, which onBatchSuccess, onBatchError and onProgress2 depend on.
     */
    override fun initViews() {
        super.initViews()
        val datas: ArrayList<ReportTypeVo> = arrayListOf()
        val report = resources.getStringArray(R.array.report_list)
        report.forEach {
            datas.add(ReportTypeVo(it, false))
        }
        reportTypeAdapter.setNewData(datas)
        viewModel.addUploadCallback(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Injection has to happen before complaintGroup is read below; otherwise the default 0
        // picks the photo layout.
        ARouter.getInstance().inject(this)
        showContent()
        setToolbarTitle(
            ResourceUtils.instance.getFormattedString(R.string.report_title)
        )
        // group 5 is reported without photos
        if (complaintGroup == 5) {
            binding.resultList.visibility = View.GONE
            binding.emptyText.visibility = View.GONE
        } else {
            binding.resultList.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
        }

        binding.historyList.layoutManager = LinearLayoutManager(this)
        reportTypeAdapter = ReportTypeAdapter()
        binding.historyList.adapter = reportTypeAdapter
        (binding.historyList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        reportTypeAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as ReportTypeVo
            // This gives single choice. Clearing first means the toggle always sets the clicked
            // item to true, so tapping the item that is already selected keeps it selected rather
            // than clearing it.
            clearTypeSelection()
            item.isSelect = !item.isSelect
            reportTypeAdapter.notifyDataSetChanged()
        }

        binding.resultList.layoutManager = GridLayoutManager(this, 4)
        binding.resultList.addItemDecoration(
            GridSpacingDecoration(4, ScreenUtils.instance.dpToPxInt(dp = 10f), isIncludeEdge = false)
        )
        reportPhotoAdapter = ReportPhotoAdapter(this)
        binding.resultList.adapter = reportPhotoAdapter
        reportPhotoAdapter.addClickListener = (object : ReportPhotoAdapter.OnAddClickListener {
            override fun onClick() {
                PermissionsUtil.requestPhotoPermissions(this@ReportActivity) {
                    // The picker limit is whatever is left of eight: with 3 photos already picked,
                    // it allows 5 more.
                    MatisseImage.pickImageFromActivity(this@ReportActivity, REQUEST_CODE_PICK_PHOTO, 8 - photoList.size)
                }

            }
        })
        reportPhotoAdapter.deleteClickListener = (object : ReportPhotoAdapter.OnDeleteClickListener {
            override fun onDelete(position: Int) {
                // The position comes from the adapter and indexes photoList directly, so the two
                // must stay in the same order.
                photoList.removeAt(position)
                reportPhotoAdapter.setPhotoList(photoList)
                reportPhotoAdapter.notifyItemRemoved(position)
                reportPhotoAdapter.notifyDataSetChanged()
            }
        })

        binding.actionButton.setOnClickListener { view ->
            onSubmitClick(view)
        }

        viewModel.getReportLiveData().observe(this, Observer { result ->
            result.dispatchResultWithDefaults({
                loadingDialog?.dismiss()
                LiveDataBus.getDefault().with("COMPLAINT_RESPONSE_HOME").value = true
                finish()
            }, { _, _ ->
                hideUploadDialog()
            })
        })

        binding.searchInput.addAfterTextChangedListener {
            // Shows the current text length against 200, for example "37/200".
            binding.hintText.text = "${it?.length}/200"
        }
    }

    private fun clearTypeSelection() {
        // Changes the items in place without notifying the adapter, so the caller must refresh the
        // list.
        reportTypeAdapter.data.forEach {
            it.isSelect = false
        }
    }

    private var mediaInfoList: ArrayList<MediaInfoVo>? = null

    /**
     * Returns at once unless the whole batch succeeded. Each success entry maps a key to a value:
     * the value is stored as the url, and the key is used as a local image path to read the size.
     */
    override fun onBatchSuccess(batch: List<String>?, result: List<String>?, success: HashMap<String, String>?, batchSuccess: Boolean, batchTask: String?) {
        if (!batchSuccess) {
            return
        }
        mediaInfoList = ArrayList()
        if (success != null) {
            for ((key, value) in success) {
                val m = MediaInfoVo()
                m.url = value
                val pathImageSize = ImImageUtil.getPathImageSize(key)
                // getPathImageSize returns width at index 0 and height at index 1.
                m.width = pathImageSize[0]
                m.height = pathImageSize[1]
                mediaInfoList?.add(m)
            }
        }
        // Posting to a view runs submitComplaint on the UI thread.
        binding.actionButton.post {
            submitComplaint()
        }
    }

    override fun onBatchError(batchError: String?, uploadException: UploadException?) {
        hideUploadDialog()
    }

    override fun onProgress2(currentBytes: Long, totalBytes: Long, progress: Float) {
        // Posted so the dialog text is changed on the UI thread.
        binding.actionButton.post { updateUploadProgress(progress) }
    }

    /**
     * The checks run in order: a reason, then non-empty text, then photos unless the group is 5.
     * Only the first failing check shows its toast.
     */
    private fun onSubmitClick(view: View) {
        if (!hasSelectedType()) {
            ToastUtils.showResSafely(app.UI.R.string.report_error_tip1)
            return
        }
        if (TextUtils.isEmpty(binding.searchInput.getText())) {
            ToastUtils.showResSafely(app.UI.R.string.report_error_tip)
            return
        }
        if (complaintGroup != 5) {
            if (photoList.size == 0) {
                ToastUtils.showResSafely(app.UI.R.string.report_error_tip0)
                return
            }
            loadingDialog = LoadingDialog(this)
                .setMessageRes(app.UI.R.string.commit_wait_info)
                .setCancelableAll(false)
            loadingDialog?.show()
            val images: ArrayList<String> = arrayListOf()
            images.clear()
            // Photos without a path are skipped, so fewer paths than photos may be uploaded.
            photoList.forEach {
                if (it.path != null) {
                    images.add(it.path!!)
                }
            }
            viewModel.asyncUploadAsync(images.toMutableList())
        } else {
            val content = binding.searchInput.getText().toString()
            // Group 5 reports with null media and shows no loading dialog.
            viewModel.report(businessDataId, complaintGroup, null, content, getSelectedReportTitle(), toUserId)
        }
    }

    /**
     * Returns the title of the first selected entry, or "" when none is selected; onSubmitClick
     * has already checked that one is.
     */
    private fun getSelectedReportTitle(): String {
        reportTypeAdapter.data.forEach { r ->
            if (r.isSelect) {
                return r.title
            }
        }
        return ""
    }

    /**
     * Returns true if any entry is selected.
     */
    private fun hasSelectedType(): Boolean {
        var select = false
        reportTypeAdapter.data.forEach {
            if (it.isSelect) {
                select = it.isSelect
            }
        }
        return select
    }

    private fun addPhotos(images: ArrayList<String>) {
        images.forEach {
            val photoBean = ReportPhotoVo()
            photoBean.path = it
            photoList.add(photoBean)
        }
        reportPhotoAdapter.setPhotoList(photoList)
        reportPhotoAdapter.notifyDataSetChanged()
    }

    private fun submitComplaint() {
        val content = binding.searchInput.getText().toString()
        // With a null success map the list is empty, and nothing is reported.
        if (mediaInfoList.isNullOrEmpty()) {
            return
        }
        // Gson turns mediaInfoList into a JSON array of url, width and height, which is sent as
        // the media argument.
        val json = Gson().toJson(mediaInfoList)
        viewModel.report(
            businessDataId,
            complaintGroup,
            json,
            content,
            getSelectedReportTitle(),
            toUserId
        )
    }

    private fun updateUploadProgress(progress: Float) {
        // Progress is capped at 98%: 0.5 shows "50%", while 0.99 and 1.0 both show "98%".
        loadingDialog?.setMessage(getString(R.string.gift_loading_dialog_info,
            ((if (progress <= 0.98f) progress else 0.98f) * 100).toInt().toString() + "%"
        ))
    }

    /**
     * Shared by upload errors and report failures.
     */
    private fun hideUploadDialog() {
        loadingDialog?.dismiss()
        ToastUtils.showResSafely(R.string.commit_error_info)
    }

    override fun createBinding(): SearchBinding {
        return SearchBinding.inflate(layoutInflater)
    }

    override fun usesBindingLayout(): Boolean {
        return true
    }

    companion object {
        const val REQUEST_CODE_PICK_PHOTO = 101
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == REQUEST_CODE_PICK_PHOTO) {
            // Nothing is added if the picker was cancelled or returned no paths.
            val images = PickerResult.getSelectedPaths(data) as ArrayList<String>
            if (images.isEmpty()) return
            addPhotos(images)
        }
    }

}
