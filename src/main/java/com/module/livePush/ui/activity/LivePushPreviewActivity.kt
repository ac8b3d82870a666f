/*
 * Runs the anchor's screen before going live. It has a camera preview driven by a
 * LivePushDelegate, a settings panel (previewSetView) that reports user actions back through
 * PreviewClickListener, and a loop that picks, crops and uploads cover and background photos.
 * Going live is a chain of view-model calls: onGoLive posts an open-room request, the open-room
 * observer passes the returned room id to startRoom, and the live-info observer sends the result
 * either to the voice anchor route or to the push screen, finishing this activity in both cases.
 * The goLiveInProgress flag spans that chain so repeated taps do not post several open requests.
 * Picked photos come back through onActivityResult, are cropped, uploaded by myPhotoViewModel and
 * reported back here as an UploadBatchListener, whose tag decides whether the image becomes a live
 * background or a cover album entry.
 */
package com.module.livePush.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProviders
import app.log.Logger
import com.zhihu.matisse.Matisse
import app.ui.binding6.LivePushPreviewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.bus.LiveBgRefreshEvent
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.model.AlbumVo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.LiveRoomLiveStreamTypeVo
import com.hoho.base.model.LiveRoomTypeVo
import com.hoho.base.model.RequestRoomOpenVo
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.base.ext.logDebug
import com.hoho.base.ext.logWithMode
import com.hoho.base.ext.withLogField
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.CropActivity
import com.hoho.base.ui.MarkerInterface
import com.hoho.base.ui.camera.MatisseImage
import com.hoho.base.ui.dialog.LoadingDialog
import com.hoho.base.utils.GsonUtils
import com.hoho.base.utils.MmkvStore
import com.hoho.base.utils.PermissionsUtil
import com.hoho.base.utils.ToastUtils
import com.hoho.lib.upload.exception.UploadException
import com.module.live.liveroom.link.CallRoomTRTCService
import com.module.live.trtcroom.RoomStickerInfo
import com.module.live.vm.LiveViewModel
import com.module.live.vm.MyPhotoViewModel
import com.module.livePush.dialog.AnchorCoverDialog
import com.module.livePush.manager.PushPreviewDialogManager
import com.module.livePush.service.LivePushDelegate
import com.module.livePush.service.TxLivePushService
import com.module.livePush.ui.widget.LivePushPreviewSetView
import com.jalvedex.base.base.BaseViewBindingActivity
import com.tencent.bugly.crashreport.BuglyLog
import upload2.UploadBatchListener
import com.jalvedex.R
import java.io.File

/**
 * 直播预览界面
 */
@Route(path = "/anchor/Preview")
class LivePushPreviewActivity : BaseViewBindingActivity<LivePushPreviewBinding>(),
    MarkerInterface,
    LivePushPreviewSetView.PreviewClickListener,
    UploadBatchListener {

    /**
     * Loading dialog for the current photo upload; a new one is assigned on each uploadPhoto call
     * and dismissed on batch success or error.
     */
    private var loadingDialog: LoadingDialog? = null

    companion object {
        const val TAG = "LivePushPreviewActivity"

        const val STATE_CODE_5 = 5
        const val STATE_CODE_6 = 6
        const val STATE_CODE_7 = 7
        const val STATE_CODE_8 = 8
        const val STATE_CODE_9 = 9

        /**
         * Request code for a cover photo picked from the cover dialog. The settings panel's
         * background picker uses 202, and crops of the two come back as 600 and 203 respectively.
         */
        private const val REQUEST_CODE_PICK_PHOTO = 201
    }

    /**
     * Room id last handed to startRoom; 0 when the open response had no room or no id.
     */
    private var roomId = 0L

    /**
     * Set by onGoLive and cleared when the open request fails or when the live-info response
     * arrives, so a second go-live tap in between is ignored. A successful open leaves it set
     * until live info returns.
     */
    private var goLiveInProgress = false

    /**
     * Room types reported by the settings panel; jumpToLivePush navigates only when this is
     * non-null.
     */
    private var roomTypeList: ArrayList<LiveRoomTypeVo>? = null

    private val liveViewModel by lazy {
        ViewModelProviders.of(this).get(LiveViewModel::class.java)
    }

    private val myPhotoViewModel by lazy {
        ViewModelProviders.of(this).get(MyPhotoViewModel::class.java)
    }

    /**
     * 推流代理
     */
    var livePushDelegate: LivePushDelegate? = null

    /**
     * Sticker captured at the latest onGoLive; jumpToLivePush sends it to the push screen as JSON
     * together with streamType.
     */
    private var stickerInfo: RoomStickerInfo? = null

    private var streamType: Int? = null

    /**
     * Cover dialog last shown, kept so that a finished cover upload can be added to it through
     * createAlbum.
     */
    var coverDialog: AnchorCoverDialog? = null

    private val mPushPreviewDialogManager by lazy { PushPreviewDialogManager() }

    /**
     * Callbacks handed to the cover dialog: one starts the photo picker with request code 201, the
     * other puts a chosen album image and its id on the settings panel.
     */
    val mOpenAlbum: () -> Unit = { selectPhoto() }
    val mAddAlbum: (AlbumVo) -> Unit = {
        binding.previewSetView.setRoomPhoto(it.url, it.albumId)
    }

    /**
     * 选择相册图片
     */
    private val photoPaths = ArrayList<String>()

    /**
     * Deletes the file at the given path; a null path does nothing and the result of delete is not
     * checked.
     */
    private fun deleteFile2(fileName: String?) {
        fileName?.let {
            val file = File(fileName)
            file.delete()
        }
    }

    /**
     * 初始化监听回调
     */
    private fun initObserve() {

        /** 开播  */
        liveViewModel.getOpenRoom().observe(this) {
            // Open-room result. The loading block shows a dialog while pending. Success continues
            // to startRoom with the returned id, or 0 if it is missing. Failure clears
            // goLiveInProgress so the user can try again.
            it.dispatchResultWithClientErrorDefaults(
                { rs ->
                    dismissLoading()
                    logWithMode("开播房间ID", "${rs?.roomId ?: 0L}", TAG)
                    startRoom(rs?.roomId ?: 0L)
                },
                { _, err ->
                    BuglyLog.d(TAG, "OpenLive---error--$err")
                    dismissLoading()
                    goLiveInProgress = false
                    ToastUtils.showSafely(err.toString())
                }
            ) {
                logDebug("_liveOpenLiveData-->")
                showLoading()
            }
        }

        /**
         * 推流地址
         */
        liveViewModel.getLiveInfo().observe(this) {
            it.dispatchResultWithClientErrorDefaults(
                { rs ->
                    goLiveInProgress = false

                    // Without a stream id nothing is launched; the flag was already cleared above,
                    // so the user can retry.
                    if (TextUtils.isEmpty(rs?.streamId)) {
                        ToastUtils.showSafely("service error")
                        return@dispatchResultWithClientErrorDefaults
                    }
                    BuglyLog.d(TAG, "LiveInfo---success--" + rs?.streamId)
                    withLogField("房间Name", "${rs?.roomName}")
                        .logWithMode("推流StreamId", "${rs?.streamId}", TAG)
                    rs?.apply {
                        // Room type 8 goes to the voice anchor route; every other type goes
                        // through the push-type checks in dispatchLivePushType.
                        when (this.roomType) {
                            8 -> finishWithLiveInfo(this)
                            else -> dispatchLivePushType(this)
                        }
                    }
                },
                { _, err ->
                    goLiveInProgress = false
                    BuglyLog.d(TAG, "LiveInfo---error--$err")
                    logWithMode("推流失败error", "$err", TAG)
                    ToastUtils.showSafely(err.toString())
                }
            )
        }

        // Stream types fill the settings panel tabs. A null list leaves the tabs untouched. The
        // loading dialog is shown while pending and dismissed on either outcome.
        liveViewModel.getStreamTypes().observe(
            this
        ) {
            it.dispatchResult({ data: List<LiveRoomLiveStreamTypeVo>? ->
                dismissLoading()
                data?.let { liveRoomLiveStreamTypeVoList ->
                    binding.previewSetView.setTabData(liveRoomLiveStreamTypeVoList)
                }
            }, { _: Int?, _: String? ->
                dismissLoading()
            }, {
                showLoading()
            })
        }

        // Any resume result, whatever its content, posts a background refresh event on the
        // LIVE_BG_DATA_CHANGE bus channel.
        liveViewModel.getResumeResult().observe(
            this
        ) {
            LiveDataBus.getDefault().with("LIVE_BG_DATA_CHANGE")
                .postValue(LiveBgRefreshEvent())
        }

        // Second open-room stream: unlike the first, it shows no loading dialog and leaves
        // goLiveInProgress alone, but it continues the same way through startRoom.
        liveViewModel.getOpenRoom2().observe(
            this
        ) {
            it.dispatchResultWithClientErrorDefaults(
                { rs ->
                    logWithMode("恢复开播房间ID", "${rs?.roomId ?: 0L}", TAG)
                    startRoom(rs?.roomId ?: 0L)
                },
                { _, err ->
                    ToastUtils.showSafely(err.toString())
                },
            )
        }

        // Last-session data is always passed to the settings panel; when it reports canResume, the
        // resume dialog is offered first.
        liveViewModel.getLastLiveRoomSession().observe(
            this
        ) {
            it.dispatchResultWithClientErrorDefaults(
                { rs ->
                    if (rs?.canResume == true) {
                        onResumeLive()
                    }
                    binding.previewSetView.setLiveLaseData(rs)
                },
                { _, err ->
                    ToastUtils.showSafely(err.toString())
                },
            )
        }

    }

    /**
     * 开启直播
     */
    private fun startRoom(openRoomId: Long) {
        // Stores the id before requesting live info; the live-info observer then continues the
        // go-live chain.
        roomId = openRoomId
        liveViewModel.requestLiveInfo(roomId)

    }

    /**
     * Stops the preview push before leaving. With a sticker, it is serialized to JSON and sent
     * along with the stream type; without one, only the live info and room types are passed.
     * Navigation needs roomTypeList to be non-null, but the activity finishes either way.
     */
    private fun jumpToLivePush(vo: LiveInfoVo) {
        livePushDelegate?.stopPush()
        stickerInfo?.let {
            val stickerJson = GsonUtils.toJson(it)
            roomTypeList?.let {
                AppRouter.LiveRouter.openPush(vo, it, stickerJson, streamType)
            }
        } ?: run {
            roomTypeList?.let {
                AppRouter.LiveRouter.openPush(vo, it)
            }
        }
        finish()
    }

    /**
     * Releases the preview delegate fully, rather than only stopping the push, before opening the
     * voice anchor route.
     */
    private fun finishWithLiveInfo(vo: LiveInfoVo) {
        livePushDelegate?.release()
        AppRouter.LiveRouter.openAnchorVoice(vo)
        finish()
    }

    /**
     * Live info whose retweet flag is false goes straight to the push screen. Otherwise an
     * isALiPush stream first needs the dialog manager's permission check, and any other stream
     * goes straight through as well.
     */
    private fun dispatchLivePushType(vo: LiveInfoVo) {
        if (!vo.retweet) {
            jumpToLivePush(vo)
            return
        }
        logDebug("onLivePushType-->")

        if (vo.isALiPush) {
            if (mPushPreviewDialogManager.hasPermissions(this)) {
                logDebug("onAliPermissionCheck-->")
                jumpToLivePush(vo)
            } else {
                logDebug("onShowALiPermissionTip-->")
                onShowALiPermissionTip(vo)
            }
        } else {
            logDebug("onJumpLivePush-->")
            jumpToLivePush(vo)
        }
    }

    /**
     * Confirming the tip still opens the push screen; cancelling asks the view model to close the
     * room with this live info's roomId.
     */
    private fun onShowALiPermissionTip(vo: LiveInfoVo) {
        mPushPreviewDialogManager.showAliPermissionTip(
            this,
            sure = { jumpToLivePush(vo) },
            cancel = { liveViewModel.requestCloseLive(vo.roomId) }

        )
    }

    /**
     * Routes a finished upload by its tag. UPLOAD_LIVE_BG_TAG adds the image to the live
     * background album. Any other tag, including null, hands it to the cover dialog, and nothing
     * happens if no dialog exists.
     */
    private fun onUploadSuccess(funName: String?, photoPath: String) {
        Logger.debug("图片上传阿里云成功,tag = $funName")
        when (funName) {
            "UPLOAD_LIVE_BG_TAG" -> {
                liveViewModel.addAlbumLiveBg(photoPath)
            }
            else -> {

                coverDialog?.createAlbum(photoPath)
            }
        }
    }

    private fun selectPhoto() {
        PermissionsUtil.requestPhotoPermissions(this, {
            MatisseImage.pickImageFromActivity(this@LivePushPreviewActivity, REQUEST_CODE_PICK_PHOTO)
        })
    }


    private fun dismissLoadingAndToast() {
        loadingDialog?.dismiss()
        ToastUtils.showResSafely(R.string.upload_failed)
    }

    /**
     * Shows a loading dialog that cannot be cancelled. It then uploads a new list copied from
     * photoPaths, so clearing photoPaths in onBatchSuccess leaves the submitted list intact.
     */
    private fun uploadPhoto(tag: String? = null) {
        val loading = LoadingDialog(this)
            .setMessageRes(R.string.uploading)
            .setCancelableAll(false)
        loadingDialog = loading
        loading.show()
        myPhotoViewModel.asyncUploadAsync(photoPaths.toMutableList(), true, tag = tag)
    }


    /**
     * Dismisses the dialog and clears photoPaths on every batch, but continues only when
     * allUploadSuccess is true. Only the first original path is looked up: for originalUrrls
     * ["/a.jpg"] and pathMap {"/a.jpg" -> "u1"}, onUploadSuccess receives "u1" on the UI thread.
     */
    override fun onBatchSuccess(
        originalUrrls: List<String>?,
        networkUrls: List<String>?,
        pathMap: java.util.HashMap<String, String>?,
        allUploadSuccess: Boolean,
        tag: String?
    ) {
        loadingDialog?.dismiss()
        photoPaths.clear()
        if (!allUploadSuccess)
            return
        pathMap?.let { uploadMap ->
            originalUrrls?.get(0)?.let { url ->
                uploadMap[url]?.let {
                    logDebug("photoPath---------->$it")
                    runOnUiThread {
                        //刷新图片
                        onUploadSuccess(tag, it)
                    }
                }
            }

        }
    }


    /**
     * Sticker and stream type are stored before the in-progress check, so a repeated tap still
     * replaces them. The first go-live shows a tip; confirming it stores tip_open_live, so later
     * go-lives post the open request directly.
     */
    override fun onGoLive(data: RequestRoomOpenVo, roomStickerInfo: RoomStickerInfo?, streamType: Int?) {
        logDebug("onGoLive--->$data")
        stickerInfo = roomStickerInfo
        this@LivePushPreviewActivity.streamType = streamType
        val noTip = MmkvStore.getBoolean("tip_open_live")

        if (goLiveInProgress) {
            return
        }

        goLiveInProgress = true

        if (noTip) {
            liveViewModel.postLiveOpen(data)
        } else {
            mPushPreviewDialogManager.showOpenLiveTip(this) {
                MmkvStore.putBoolean("tip_open_live", true)
                liveViewModel.postLiveOpen(data)
            }
        }
    }

    /**
     * Keeps the screen on, resets the call room service status and builds the camera preview
     * service. Work that needs the GL surface waits for onGLCreated and runs on the UI thread:
     * binding the delegate to the settings panel and requesting room tags and the last session.
     */
    override fun initView(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        logWithMode("直播预览界面", "打开", TAG)
        CallRoomTRTCService.getInstance().resetStatus()
        val liveService = TxLivePushService(
            this,
            false,
            binding.previewVideoView,
            null,
            onGLCreated = {
                this@LivePushPreviewActivity.runOnUiThread {

                    livePushDelegate?.let {
                        binding.previewSetView.bindDelegate(it, this)
                    }
                    liveViewModel.requestLiveRoomTag()
                    liveViewModel.getLastLiveRoomSession2()
                }
            }
        )

        // The delegate is registered as a lifecycle observer here and removed again in onDestroy.
        livePushDelegate = LivePushDelegate(liveService).also {
            lifecycle.addObserver(it)
        }

        livePushDelegate?.startLocalPreview(true)

        binding.previewSetView.mPreViewClick = this

        // The settings panel's own photo request uses code 202. Its crop comes back as 203 and is
        // uploaded with the background tag.
        binding.previewSetView.onRequestSelectPhoto = {
            PermissionsUtil.requestPhotoPermissions(this, {
                MatisseImage.pickImageFromActivity(
                    this@LivePushPreviewActivity,
                    202
                )
            })

        }

        // Both stored values are reset to 0 each time the preview screen is created.
        MmkvStore.putLong("PauseTime", 0L)
        MmkvStore.putLong("NetworkBad", 0L)

    }

    /**
     * Each preview-start creates and shows a new cover dialog, replacing the reference held in
     * coverDialog.
     */
    override fun onPreviewStart() {
        coverDialog = AnchorCoverDialog.create()
            .withOpenAlbum(mOpenAlbum)
            .withAddAlbum(mAddAlbum).also {
                it.show(supportFragmentManager)
            }
    }

    /**
     * Enabling shows the preview image. Disabling hides it only if it is currently visible, so a
     * GONE image stays GONE.
     */
    override fun onPartyModeChanged(isSupport: Boolean) {
        if (isSupport) {
            binding.previewImage.visibility = View.VISIBLE
        } else {
            binding.previewImage.run {
                if (visibility == View.VISIBLE) {
                    visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onProgress2(bytesUpload: Long, bytesTotal: Long, progress: Float) {
    }

    override fun onRoomTypesChanged(mRoomTypeList: ArrayList<LiveRoomTypeVo>) {
        roomTypeList = mRoomTypeList
    }


    override fun createBinding(): LivePushPreviewBinding = LivePushPreviewBinding.inflate(layoutInflater)

    /**
     * Confirming the resume dialog sends requestLiveResume to the view model; nothing is requested
     * if the dialog is dismissed without confirming.
     */
    fun onResumeLive() {
        mPushPreviewDialogManager.showResumeLiveDialog(this) {
            liveViewModel.requestLiveResume()
        }
    }

    /**
     *
     *  选择照片与裁剪回调
     * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        logDebug("resultCode-->$resultCode")
        logDebug("requestCode-->$requestCode")
        // Starts CropActivity on photoPaths[0], the first picked image. Code 202 also passes fixed
        // x and y values, and its crop returns as 203; any other code returns as 600.
        fun crop(code: Int) {
            startActivityForResult(
                Intent(this, CropActivity::class.java).apply {
                    val bundle = Bundle().also {
                        it.putString(
                            "data",
                            photoPaths[0]
                        )
                        it.putBoolean("is_circle_dimmed_layer", false)
                        if (code == 202) {
                            it.putFloat("x", 750f)
                            it.putFloat("y", 1624f)
                        }
                    }
                    putExtra("activity_bundle_data", bundle)
                },
                when (code) {
                    202 -> 203
                    else -> 600
                },
            )

        }

        when (requestCode) {

            // A picked image replaces any earlier selection before cropping; a cancelled pick
            // leaves photoPaths as it was.
            202, REQUEST_CODE_PICK_PHOTO -> {

                if (resultCode == Activity.RESULT_OK) {
                    if (photoPaths.isNotEmpty()) {
                        photoPaths.clear()
                    }
                    val selectResults = Matisse.obtainPathResult(intent!!) as ArrayList<String>
                    photoPaths.addAll(selectResults)
                    crop(requestCode)
                }


            }

            // Crop result codes: 400 means failure and 601 carries the cropped path in crop_data;
            // any other code is ignored. A non-empty path replaces photoPaths and is uploaded,
            // tagged as background only when it came back as 203.
            600, 203 -> {
                when (resultCode) {
                    400 -> {
                        ToastUtils.showResSafely(R.string.crop_failed)
                    }
                    601 -> {
                        val cropResult =
                            intent?.getStringExtra("crop_data")
                        if (!TextUtils.isEmpty(cropResult)) {
                            if (photoPaths.isNotEmpty()) {
                                photoPaths.clear()
                            }
                            photoPaths.add(cropResult!!)
                            uploadPhoto(if (requestCode == 203) "UPLOAD_LIVE_BG_TAG" else null)
                        } else {
                            ToastUtils.showResSafely(R.string.crop_failed)
                        }
                    }

                }
            }

        }


    }

    /**
     * Releases the push delegate after the base destroy, then removes it from the lifecycle
     * observers.
     */
    override fun onDestroy() {
        super.onDestroy()
        livePushDelegate?.release()
        livePushDelegate?.let {
            lifecycle.removeObserver(it)
        }
        logWithMode("直播预览界面", "销毁", TAG)
    }

    /**
     * Releases the preview before finishing; onDestroy calls release again when the activity is
     * destroyed.
     */
    override fun onCloseClick() {
        livePushDelegate?.release()
        finish()
    }

    /**
     * Passes the tag to deleteFile2, then dismisses the loading dialog and shows an upload-failed
     * toast. Unlike onBatchSuccess, this path does not clear photoPaths.
     */
    override fun onBatchError(tag: String?, e: UploadException?) {
        deleteFile2(tag)
        dismissLoadingAndToast()
    }

    /**
     * Observers and the upload listener are registered once the views exist; onBatchSuccess and
     * onBatchError only run through the listener added here.
     */
    override fun initViews() {
        super.initViews()
        initObserve()
        myPhotoViewModel.addUploadListener(this)
    }

    override fun isStatusBarDarkFont(): Boolean = false
}
