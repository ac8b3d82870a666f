/*
 * Provides the shared behaviour for fragments that show a user's photos or videos in a two-column
 * paged grid and let the owner upload new items. Pages come from MeViewModel.requestUserMedias and
 * are observed in observerRequest, which feeds a LoadMoreAdapter and advances page only after a
 * successful load. Uploading runs in two stages: MyPhotoViewModel sends the picked files to
 * storage and reports back through the UploadListener and UploadBatchListener callbacks, then the
 * resulting URLs are wrapped in an UploadUserMediaBodyVo and registered with
 * MeViewModel.requestUploadMedias, whose result triggers refreshData. In photo mode, BlurManager
 * produces blurred copies that are uploaded alongside the originals, and the fields
 * clearBeforeAdd, selectedPaths, localVideoPath, serverUrl and uploadedUrl carry state from the
 * first stage to the batch callback. Subclasses supply getMediaType, where 2 selects the video
 * path, and refreshData.
 */
package com.hoho.yy.me.ui

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvedex.R
import app.ui.binding2.RecyclerListBinding2
import com.android.lib.utils.FileUtils
import com.android.lib.utils.ResourceUtils
import com.base.ui.loadmore.LoadMoreAdapter
import com.common.core.utils.AppDirectories
import com.hoho.base.ext.dispatchPageResponseSingle
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.manager.BlurManager
import com.hoho.base.model.AppConfigVo
import com.hoho.base.model.UploadUserMediaBodyVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.UserMediaVo
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.ui.camera.MatisseImage
import com.hoho.base.ui.dialog.LoadingDialog
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.base.utils.PermissionsUtil
import com.hoho.base.utils.RecyclerViewHelper
import com.hoho.base.utils.ToastUtils
import com.hoho.lib.upload.exception.UploadException
import com.hoho.yy.im.util.ImImageUtil
import com.hoho.yy.me.vm.MeViewModel
import com.hoho.yy.me.vm.MyPhotoViewModel
import com.jalvedex.base.base.BaseTitleFragment
import picker.PickerResult
import app.recycler.BaseViewHolder2
import upload2.UploadBatchListener
import upload2.UploadListener

abstract class CenterBaseMediaFragment :
    BaseTitleFragment<RecyclerListBinding2>(), UploadListener, UploadBatchListener {

    /**
     * Read from the "id_key" fragment argument in initView. It is passed as-is to the media
     * request and may stay null when no argument is set.
     */
    private var userId: String? = null
    private var isSelf = false
    private var photoMode = false

    /**
     * The next page to request, starting at 1. The page observer increments it only after a
     * successful non-empty load, so a failed request retries the same page.
     */
    private var page = 1

    val meViewModel: MeViewModel by lazy {
        ViewModelProviders.of(this).get(MeViewModel::class.java)
    }
    private val myPhotoViewModel: MyPhotoViewModel by lazy {
        ViewModelProviders.of(this).get(MyPhotoViewModel::class.java)
    }
    private var loadingDialog: LoadingDialog? = null

    /**
     * Selects which branch of onBatchSuccess runs in photo mode. It is true for a batch of picked
     * photos and false for the blurred snapshot batch that follows a video upload.
     */
    private var clearBeforeAdd = true

    /**
     * Holds the blurred paths followed by the original paths of the current photo batch.
     * onBatchSuccess indexes into it by position, so this order must match the upload order.
     */
    private var selectedPaths: MutableList<String> = mutableListOf()

    private var selectedIndex = -1

    /**
     * These three fields are written by onUploadSuccess in photo mode and read later by
     * onBatchSuccess, once the snapshot blur batch finishes.
     */
    private var localVideoPath: String? = null
    private var serverUrl: String? = null
    private var uploadedUrl: String? = null

    fun getUserId3(): String? = userId

    fun isSelf(): Boolean = isSelf

    fun isPhotoMode(): Boolean = photoMode

    fun getPage(): Int = page

    fun getSelectedIndex(): Int = selectedIndex

    private val blurManager: BlurManager by lazy() { BlurManager() }

    abstract fun getMediaType():Int
    abstract fun refreshData()

    fun setPage(page: Int) {
        this.page = page
    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun setSelf(self: Boolean) {
        isSelf = self
    }

    fun setPhotoMode(photoMode: Boolean) {
        this.photoMode = photoMode
    }

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): RecyclerListBinding2 {
        return RecyclerListBinding2.inflate(inflater, parent, false)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        RecyclerViewHelper.setup(binding.list)
        binding.list.layoutManager = LinearLayoutManager(context)
        arguments?.let {
            userId = it.getString("id_key")
        }
        // The comparison with the logged-in user's id decides whether the first page gets the
        // add-item tile and whether an empty result shows content or the empty state.
        isSelf = userId == UserManager.Companion.getDefault().userId
        // This grid with two columns replaces the linear manager set above, so it is the layout
        // that takes effect.
        binding.list.layoutManager = GridLayoutManager(context,2)
        // The fragment registers itself for both single-file and batch upload callbacks, so every
        // upload outcome arrives through the override methods below.
        myPhotoViewModel.addUploadCallback(this)
        myPhotoViewModel.addCallBack(this)

        // This step closes the upload cycle. Once the media records are saved, the list reloads
        // and the progress dialog closes; on failure, the dialog closes and a toast is shown
        // instead.
        meViewModel.getUploadMediasResult().observe(this) {
            it.dispatchResultWithDefaults(onSuccess = {
                refreshData()
                loadingDialog?.dismiss()
            }, onError = { e, _ ->
                showUploadFailed()
            })
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        meViewModel.requestUserMedias(userId, getMediaType(), page)
    }

    /**
     * Called when a page request fails. On the first page it shows the full-screen failure state;
     * on later pages it only marks the adapter's load-more footer as failed.
     */
    private fun finishLoadMore(loadMoreAdapter: LoadMoreAdapter<VideoDetailVo, *>) {
        if (page == 1) {
            showLoadFailed()
        } else {
            loadMoreAdapter.loadMoreFailed()
        }
    }

    /**
     * The call does nothing when the app config disallows photo updates or when the fragment has
     * no activity. Video types open the video picker with REQUEST_CAMERA_PHOTO, so those results
     * are handled by handleVideoSelected.
     */
    fun showUploadPhotoDialog(position: Int) {
        if (!AppConfigVo.isCanUpdatePhoto()) return
        val activity = this.activity
        if (activity != null) {
            PermissionsUtil.requestPhotoPermissions(activity) {
                if (getMediaType() == 2) {
                    MatisseImage.pickVideoFromFragment(this, REQUEST_CAMERA_PHOTO)
                } else {
                    MatisseImage.pickImageFromFragment(this, REQUEST_PICK_PHOTO, 9)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any cancelled or failed picker result is ignored, and no loading dialog is shown.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_PICK_PHOTO -> {
                val paths = PickerResult.getSelectedPaths(data) as ArrayList<String>
                if (paths.isEmpty()) return
                loadingDialog = LoadingDialog(requireContext())
                    .setMessageRes(R.string.uploading)
                    .setCancelableAll(false)
                loadingDialog?.show()
                // In photo mode, each picked image is first blurred, and the blurred copies plus
                // the originals go up as one batch. For example, three picks become a six-path
                // batch stored in selectedPaths.
                if (photoMode) {
                    blurManager.blur(context, paths, { blurred -> val allPaths = blurred.toMutableList()
                        allPaths.addAll(paths)
                        selectedPaths.clear()
                        selectedPaths.addAll(allPaths)
                        clearBeforeAdd = true
                        myPhotoViewModel.asyncUploadAsync(allPaths)
                    })
                } else {
                    myPhotoViewModel.asyncUploadAsync(paths)
                }
            }

            // The list refreshes only when the result intent carries a "data" extra set to true. A
            // null intent or a missing or false extra returns early.
            REQUEST_PICK_VIDEO,REQUEST_PICK_MEDIA -> {
                val isOriginalSize = let {
                    if(data != null) !data.getBooleanExtra("data",false) else true
                }
                if (isOriginalSize) return
                refreshData()
            }

            REQUEST_CAMERA_PHOTO -> {
                handleVideoSelected(data)

            }
        }
    }

    /**
     * This method checks the first picked video before uploading it. Duration comes from the
     * file's metadata in milliseconds, and size comes from FileUtils; an empty selection is
     * reported as an upload failure.
     */
    private fun handleVideoSelected(data: Intent?) {
        val paths = PickerResult.getSelectedPaths(data) as ArrayList<String>
        if (paths.isEmpty()) {
            showUploadFailed()
            return
        }
        val videoPath = paths[0]
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(videoPath)
        val duration =retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
        retriever.release()
        val fileSize = FileUtils.getFileSizeByPath(videoPath)

        // The limits are checked in order: more than 60000 ms is rejected as too long, then more
        // than 104857600 bytes is rejected as too large. A video of 45 s at 120 MB fails the
        // second check. A missing duration skips the first check.
        if (duration != null && duration > 1000 * 60) {
            ToastUtils.showResSafely(R.string.video_too_long)
        } else if (fileSize > 100 * 1024 * 1024) {
            ToastUtils.showResSafely(R.string.video_too_large)
        } else {
            loadingDialog = LoadingDialog(requireContext())
                .setMessageRes(R.string.uploading)
                .setCancelableAll(false)
            loadingDialog?.show()
            myPhotoViewModel.asyncUploadFileAsync(videoPath,"video")
        }
    }

    /**
     * Batch progress arrives through this callback and single-file progress through onProgress.
     * Both are posted to the list view so the dialog is updated on the UI thread.
     */
    override fun onProgress2(current: Long, total: Long, progress: Float) {
        binding.list.post { showPhotoProgress(progress, this) }
    }

    override fun onProgress(current: Long, total: Long, progress: Float) {
        binding.list.post { showVideoProgress(progress, this) }
    }

    /**
     * An empty local path ends the callback with no further action. In photo mode, a snapshot URL
     * derived from the video's server URL is blurred and uploaded as a batch with clearBeforeAdd
     * false, and the media record is built later in onBatchSuccess. Otherwise, the record is
     * registered right away.
     */
    override fun onUploadSuccess(localPath: String?, serverUrl: String, size: Long) {
        if(TextUtils.isEmpty(localPath)) return
        if(photoMode) {
            uploadedUrl = NumberFormatUtils.appendVideoSnapshotParams(serverUrl)
            localVideoPath = localPath
            this.serverUrl = serverUrl
            blurManager.blur(context, arrayListOf(uploadedUrl.toString()), { paths ->
                clearBeforeAdd = false
                myPhotoViewModel.asyncUploadAsync(paths)
                },true
            )
        } else {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(localPath)
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()
            retriever.release()
            val videoUrl = NumberFormatUtils.appendVideoSnapshotParams(serverUrl)
            val totalList = ArrayList<UserMediaVo>()
            // Both dimensions must be readable from the local file. If either is missing, the
            // upload is reported as failed and no record is sent.
            if(width != null && height != null){
                totalList.add(UserMediaVo.createVideoMedia(videoUrl,serverUrl,width,height,photoMode))
                binding.list.post { postVideoUpload(this,totalList) }
            } else {
                binding.list.post { showUploadFailed() }
            }
        }
    }

    override fun onUploadError(errorMsg: UploadException?) {
        showUploadFailed()
    }

    override fun onBatchSuccess(
        succeedList: List<String>?,
        failedList: List<String>?,
        successMap: HashMap<String, String>?,
        isResult: Boolean,
        resultMsg: String?
    ) {
        // A batch that reports a false result is ignored here.
        if(!isResult) return
        if(photoMode) {
            if(clearBeforeAdd) {
                val totalList = ArrayList<UserMediaVo>()
                val descriptions = mutableListOf<String?>()
                // The first size minus getTotal() entries of selectedPaths are looked up as
                // descriptions, and the entries from index getTotal() onward are the photos. For
                // example, with six paths and getTotal() at 3, indices 0–2 give descriptions and
                // indices 3–5 give photos, paired by i.
                for(i in 0..<selectedPaths.size - blurManager.getTotal()){
                    descriptions.add(successMap?.get(selectedPaths[i]))
                }
                for (i in 0..<selectedPaths.size - blurManager.getTotal()) {
                    val path = selectedPaths[blurManager.getTotal() + i]
                    // A photo is skipped when either its own upload or its paired description
                    // upload is missing from successMap.
                    val remotePath = successMap?.get(path) ?: continue
                    val description = descriptions[i] ?: continue
                    // The first two entries of the returned size array are passed as the image
                    // dimensions.
                    val size = ImImageUtil.getPathImageSize(path)
                    totalList.add(
                        UserMediaVo.createPhotoMedia(remotePath, size[0], size[1],photoMode,description)
                    )
                }
                binding.list.post { postPhotoUpload(this,totalList) }
                // The blur working directory is cleared only after the photo list has been built
                // from the local paths.
                AppDirectories.deleteRecursively(AppDirectories.getSubDirPath(BlurManager.getSubDir()))
            } else {
                // Each uploaded blurred snapshot becomes a separate video record. It reuses the
                // dimensions of localVideoPath and the URLs saved in onUploadSuccess, with the
                // snapshot's remote URL as the final argument.
                successMap?.forEach { entry ->
                    val retriever = MediaMetadataRetriever()
                    retriever.setDataSource(localVideoPath)
                    val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()
                    val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()
                    retriever.release()
                    val totalList = ArrayList<UserMediaVo>()
                    if(width != null && height != null) {
                            totalList.add(
                                UserMediaVo.createVideoMedia(
                                    uploadedUrl.toString(),
                                    serverUrl.toString(),
                                    width,
                                    height,
                                    photoMode,
                                    entry.value
                                )
                            )
                            binding.list.post { postVideoUploadAsync(this, totalList) }
                    }
                }
                // Clear BlurManager's working directory
                AppDirectories.deleteRecursively(AppDirectories.getSubDirPath(BlurManager.getSubDir()))
            }
        } else {
            // When not in photo mode, every successful upload becomes a photo record. Dimensions
            // are read from the local key, and the remote value is used as the URL.
            val totalList = ArrayList<UserMediaVo>()
            successMap?.forEach { entry ->
                val size = ImImageUtil.getPathImageSize(entry.key)
                totalList.add(
                    UserMediaVo.createPhotoMedia(entry.value, size[0], size[1],photoMode)
                )
            }
            binding.list.post { postPhotoUploadAsync(this, totalList) }
        }
    }

    override fun onBatchError(
        errorMsg: String?,
        errorMsgList: UploadException?
    ) {
        showUploadFailed()
    }

    /**
     * This is an alias for observerRequest. Call only one of the two per adapter, because each
     * call adds another observer.
     */
    fun observeLoadState(loadMoreAdapter: LoadMoreAdapter<VideoDetailVo, *>) = observerRequest(loadMoreAdapter)
    fun observerRequest(loadMoreAdapter: LoadMoreAdapter<VideoDetailVo, *>) {
        meViewModel.getUserMediasState().observe(this) { result ->
            result.dispatchPageResponseSingle(
                onSuccess = success@{ pageVo ->
                    val isEmpty = pageVo?.list.isNullOrEmpty()
                    // Later pages append to the list. An empty later page ends load-more without
                    // advancing page. A page flagged with no next page also ends load-more, while
                    // any other page re-enables load-more.
                    if (page > 1) {
                        if (isEmpty) {
                            loadMoreAdapter.finishLoad()
                            return@success
                        } else {
                            loadMoreAdapter.addItems(pageVo?.list)
                            if (pageVo?.hasNextPage == false) loadMoreAdapter.finishLoad() else loadMoreAdapter
                                .loadMoreComplete()
                        }
                    } else {
                        // For the owner, the first page always starts with the add-item
                        // placeholder. An empty result leaves only that tile and returns before
                        // page is incremented.
                        if (isSelf) {
                            showContent()
                            val newList = arrayListOf<VideoDetailVo>().also { list ->
                                list.add(VideoDetailVo.addItemVo())
                            }
                            if (isEmpty) {
                                loadMoreAdapter.setItems(newList)
                                return@success
                            } else {
                                newList.addAll(pageVo?.list ?: arrayListOf())
                                loadMoreAdapter.setItems(newList)
                            }
                        } else if (isEmpty) {
                            showEmpty()
                            return@success
                        } else {
                            showContent()
                            loadMoreAdapter.setItems(pageVo?.list)
                        }
                    }
                    // 已成功，递增页码
                    page += 1
                },
                onError = { code, msg ->
                    // 加载错误，允许重试
                    finishLoadMore(loadMoreAdapter)
                },
                onClientError = { _, _ ->
                    showError()
                }
            )
        }
    }

    /**
     * Dismisses any open loading dialog and picks the failure message by media type, so both photo
     * and video failures end here.
     */
    private fun showUploadFailed() {
        loadingDialog?.dismiss()
        ToastUtils.showResSafely(if (getMediaType() == 2) R.string.upload_video_failed else R.string.upload_photo_failed)
    }

    companion object {
        /**
         * These request codes route picker results in onActivityResult. REQUEST_CAMERA_PHOTO is
         * the code used for the video picker.
         */
        const val REQUEST_CAMERA_PHOTO = 99
        const val REQUEST_PICK_PHOTO = 100
        const val REQUEST_PICK_VIDEO = 101
        const val REQUEST_PICK_MEDIA = 102

        /**
         * All four post helpers build the same request body from the fragment's media type and the
         * given list. The saved result is observed in initView.
         */
        private fun postVideoUpload(fragment: CenterBaseMediaFragment, videoList:ArrayList<UserMediaVo>) {
            val videoVo = UploadUserMediaBodyVo(type =fragment.getMediaType(), items = videoList)
            fragment.meViewModel.requestUploadMedias(videoVo)
        }
        private fun postPhotoUpload(fragment: CenterBaseMediaFragment, photoList:ArrayList<UserMediaVo>) {
            val photoVo = UploadUserMediaBodyVo(type = fragment.getMediaType(), items = photoList)
            fragment.meViewModel.requestUploadMedias(photoVo)
        }
        /**
         * Shows a whole-number percentage while progress is below 1.0, truncated by toInt; 0.456
         * displays as 45%. At 1.0 or more it falls back to the plain uploading message.
         */
        private fun showVideoProgress(progress: Float,fragment: CenterBaseMediaFragment){
            val dialog = fragment.loadingDialog
            if (progress < 1.0f) {
                dialog?.setMessage(fragment.getString(R.string.uploading_progress, "${(progress * 100).toInt()}%"))
            } else {
                dialog?.setMessageRes(R.string.uploading)
            }
        }
        /**
         * Same logic as showVideoProgress, but the text is formatted through ResourceUtils instead
         * of the fragment's getString.
         */
        private fun showPhotoProgress(progress: Float,fragment: CenterBaseMediaFragment){
            val dialog = fragment.loadingDialog
            if (progress < 1.0f) {
                dialog?.setMessage(ResourceUtils.getFormattedString(R.string.uploading_progress, "${(progress * 100).toInt()}%"))
            } else {
                dialog?.setMessageRes(R.string.uploading)
            }
        }
        private fun postVideoUploadAsync(fragment: CenterBaseMediaFragment, videoList:ArrayList<UserMediaVo>) {
            val videoVo = UploadUserMediaBodyVo(type = fragment.getMediaType(), items = videoList)
            fragment.meViewModel.requestUploadMedias(videoVo)
        }
        private fun postPhotoUploadAsync(fragment: CenterBaseMediaFragment, photoList:ArrayList<UserMediaVo>) {
            val photoVo = UploadUserMediaBodyVo(type = fragment.getMediaType(), items = photoList)
            fragment.meViewModel.requestUploadMedias(photoVo)
        }
    }
}
