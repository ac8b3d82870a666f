/*
 * Shows a swipeable full-screen gallery of a user's pictures, opened with a position, a picture
 * list and an owner id from the launching intent. A `ViewPager2` page-change callback keeps
 * `currentPosition` and a title counter in step. The adapter's item callbacks record which picture
 * the user acted on, then start a save/delete dialog or an unlock request on `MeViewModel`.
 * `MeViewModel` results flow back through `LiveData` observers that remove or refresh adapter
 * items. On back, the activity reports to its caller whether anything was deleted.
 */
package com.hoho.yy.me.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.lib.utils.FileUtils
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.bus.VipEvent
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.dispatchResultWithClientError
import com.hoho.base.model.UserManager
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.ui.widget.dialog.BottomListDialog
import com.hoho.base.ui.widget.dialog.OnListItemClickListener
import com.hoho.base.utils.PermissionsUtil
import com.hoho.base.utils.ToastUtils
import com.hoho.net.ApiResult
import com.hoho.yy.im.component.TipsDialogFragment
import com.hoho.yy.me.ui.adapter.PicDetailAdapter
import com.hoho.yy.me.vm.MeViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import com.jalvedex.base.base.PackageChecker
import res.R
import app.binding3.ViewPagerLayoutBinding
import image.loader.ImageLoader
import java.io.File

@Route(path = "/pic/detail/page")
class PicDetailActivity : BaseViewBindingActivity<ViewPagerLayoutBinding>() {
    /**
     * Index of the page on screen; every use of `picDetailAdapter.items[currentPosition]` relies
     * on it staying below the list size.
     */
    private var currentPosition = 0;
    /**
     * Picture targeted by save and delete, replaced whenever the adapter's first callback fires;
     * it starts as the intent's `DATA` extra.
     */
    private var video: VideoDetailVo? = null
    private var videoList: MutableList<VideoDetailVo>? = null
    private var ownerId: String? = null

    /**
     * Set once a delete succeeds and returned to the caller in `onBackPressed`.
     */
    private var changed = false
    /**
     * Picture whose unlock request is in flight; `onUnlockState` mutates it in place.
     */
    private var detailVideo: VideoDetailVo? = null
    private val meViewModel by lazy {
        ViewModelProviders.of(this).get(MeViewModel::class.java)
    }
    private lateinit var picDetailAdapter:PicDetailAdapter
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPosition = position
            updatePageIndicator()
        }
    }

    override fun initView(bundle: Bundle?) {
        viewBinding().iconImage.run {
            setOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun createBinding(): ViewPagerLayoutBinding {
        return ViewPagerLayoutBinding.inflate(layoutInflater)
    }


    private fun onDeleteState(result: ApiResult<Any>?) {
        result.dispatchResult({
            // Edits the adapter's own list, so the removal and `notifyItemRemoved` describe the
            // same change.
            val list = picDetailAdapter.items
            // Matches by URL rather than identity, taking the last match if the URL appears more
            // than once.
            val index = list.indexOfLast {
                it.url == video?.url
            }
            if (index != -1) {
                list.removeAt(index)
                // Clamps the position after removal: with 3 items, viewing index 2 and deleting
                // it, size becomes 2 and 2 >= 2, so the position moves to 1; an emptied list gives
                // 0.
                if (currentPosition >= list.size) currentPosition = maxOf(list.size - 1, 0)
                picDetailAdapter.notifyItemRemoved(index)
                updatePageIndicator()
            }
            changed = true
            ToastUtils.showInfoRes(R.string.str_delete_success)
            // With no pictures left, the page closes through `onBackPressed` so `changed` still
            // reaches the caller.
            if(picDetailAdapter.items.isEmpty()){
                onBackPressed()
            }
        }, { _, _ ->
            ToastUtils.showInfoRes(R.string.str_delete_failed)
        })
    }

    private fun onUnlockState(result: ApiResult<VideoDetailVo>?) {
        result.dispatchResultWithClientError(onSuccess = { vo ->
            detailVideo?.run {
                isLock = false
                detailUrl = vo?.url.toString()
            }
            LiveDataBus.post(VipEvent.VIP_UPDATE_IMAGE, VipEvent(detailVideo))
            picDetailAdapter.notifyItemChanged(viewBinding().viewPager.currentItem)
            dismissLoading()
        }, onClientError = { _, msg ->
            ToastUtils.showInfo(msg.toString())
            dismissLoading()
        }, onLoading = {
            showLoading()
        })
    }


    fun onRequestPermissionSuccess() {
        // Saves `video`, the picture most recently passed to the adapter's first callback, as
        // `<last path segment>.jpg` in the image directory.
        val video = this.video ?: return
        val url = ImageLoader.resolveUrl(video.url)
        val name = Uri.parse(url).lastPathSegment
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name)) {
            return
        }
        val file = FileUtils.getImageDir()
        if (!file.exists()) {
            ToastUtils.showInfoRes(R.string.str_download_failed)
            return
        }
        val fileName = "$name.jpg"
        val downloadFile = File(file, fileName)
        val info = getString(R.string.str_img_save_success, downloadFile.absolutePath)
        // An existing file of that name counts as already saved, so no download runs and the
        // success toast shows its path.
        if (downloadFile.exists()) {
            ToastUtils.showInfo(info)
            return
        }

        meViewModel.downloadFileToLocal(
            url!!,
            0L,
            0L,
            downloadFile.absolutePath,
            onProgress = { _, _, _ ->
            },
            { _, _ ->
                runOnUiThread {
                    ToastUtils.showInfo(info)
                }
            }, {
                runOnUiThread {
                    ToastUtils.showInfoRes(R.string.str_download_failed)
                }
            }
        )
    }




    override fun initData() {
        super.initData()
        currentPosition = intent.getIntExtra(EXTRA, 0)
        video = intent.getParcelableExtra(DATA)
        videoList = intent.getParcelableArrayListExtra(DATA_LIST)
        ownerId = intent.getStringExtra(ID_KEY)
        // Without a list or with a negative position there is nothing to page through, so the
        // activity closes before the adapter is created.
        if (videoList == null || currentPosition < 0) {
            finish()
            return
        }

        viewBinding().viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewBinding().viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Adapter callbacks in order: open save/delete for a picture, request an unlock by its
        // album id, and show the view model's dialog.
        picDetailAdapter = PicDetailAdapter(this,{
            video = it
            showSaveImageDialog()
        },{
            detailVideo = it
            meViewModel.requestUnlock(it.albumId.toString())
        },{
            meViewModel.showDialog(supportFragmentManager)
        })
        viewBinding().viewPager.run {
            adapter = picDetailAdapter
            picDetailAdapter.setItems(videoList!!)
        }
        // Items are set before this jump so the requested page exists; `false` jumps without
        // animation.
        viewBinding().viewPager.setCurrentItem(currentPosition, false)
        // Results from `unlockResult` are handled as delete results, and `getVideoDetailState`
        // results as unlock results.
        meViewModel.unlockResult.observe(this) {
            onDeleteState(it)
        }

        meViewModel.getVideoDetailState().observe(this) {
            onUnlockState(it)
        }
        // Fills the counter and lock overlay for the starting page without waiting for a
        // page-change event.
        updatePageIndicator()
        LiveDataBus.getDefault().with(VipEvent.VIP_EVENT_VIP, VipEvent::class.java)
            .observe(this, ::onVipEvent)
    }

    override fun onBackPressed() {
        val intent = Intent()
        // Uses the key "data" for the result flag, the same string as the `DATA` extra key.
        intent.putExtra("data", changed)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    private fun onVipEvent(event: VipEvent?) {
        // Any non-null event on `VIP_EVENT_VIP` closes the gallery.
        event ?: return
finish()
    }

    override fun onDestroy() {
        LiveDataBus.getDefault().with(VipEvent.VIP_EVENT_VIP).call()
        super.onDestroy()
        // Detaches the page callback so the pager no longer calls into this finished activity.
        viewBinding().viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    private fun showDeleteDialog() {
        TipsDialogFragment.show(
            this,
            R.string.str_delete_tips,
        ) {
            // Deletes by album id of `video`; the response arrives through the `unlockResult`
            // observer.
            meViewModel.requestDeleteUserMedia(video?.albumId)
        }
    }

    private fun showSaveImageDialog() {
        // Only the owner gets the dialog, so for anyone else long-press actions do nothing.
        val isOwner = ownerId == UserManager.getDefault().userId
        if (!isOwner) {
            return
        }
        BottomListDialog(this).apply {
            addColoredItem(getString(R.string.save_img), Color.parseColor("#FF222222"))
            addColoredItem(getString(R.string.delete), Color.parseColor("#FF222222"))
            listener = OnListItemClickListener { item, position ->
                if (position == 1) {
                    //Delete
                    if (isOwner) {
                        showDeleteDialog()
                        return@OnListItemClickListener
                    }
                }
                // Saves at once if write permission is held; otherwise saving runs only after the
                // permission request succeeds.
                if (PermissionsUtil.hasPermission(
                        this@PicDetailActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    onRequestPermissionSuccess()
                } else {
                    PermissionsUtil.requestAndroidExternalWriteReadPermissions(this@PicDetailActivity, {
                        onRequestPermissionSuccess()
                    }, {
                        ToastUtils.showInfoRes(R.string.str_me_save_failed)
                    })
                }
            }
            setTitleText(
                getString(R.string.str_me_cancel), Color.parseColor("#FF6A6E74")
            )
            show()
        }
    }

    companion object {
        /**
         * Intent extra keys read in `initData`.
         */
        private const val EXTRA = "key_position"
        private const val DATA = "data"
        private const val DATA_LIST = "data_list"
        private const val ID_KEY = "id_key"
    }

    @SuppressLint("SetTextI18n")
    private fun updatePageIndicator() {
        val size = picDetailAdapter.items.size
        // Shows a 1-based counter, e.g. "2/5" when `currentPosition` is 1 of five items.
        viewBinding().titleView.text = "${currentPosition + 1}/$size"
        if (picDetailAdapter.items.size > 0) {
            val vo = picDetailAdapter.items[currentPosition]
            // The lock overlay is shown or hidden only when `PackageChecker.isUserApp` is false;
            // otherwise its visibility is left as it was.
            if (!PackageChecker.isUserApp(this)) {
                if (vo.isLock) {
                    viewBinding().imageView.visibility = View.VISIBLE
                } else {
                    viewBinding().imageView.visibility = View.GONE
                }
            }
        }
    }
}
