/*
 * Lets the user pick a profile cover from their own media, shown in a scaling horizontal gallery.
 * The gallery selection listener stores the selected item in selectedVideo and previews its url in
 * the large cover view. The primary button sends that url as the new cover. initData registers
 * observers for the media list and the update result, then requests the media. The list response
 * switches between the content and error layouts. A successful update closes the screen.
 */
package com.hoho.yy.me.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.hoho.base.ext.dispatchPageResponseSingleWithDefaults
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.ext.loadImage
import com.hoho.base.model.UpdateUserVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.ui.gallery.GalleryLayoutManager
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.me.ui.adapter.UserCoverAdapter
import com.hoho.yy.me.vm.MeViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import app.binding3.DetailPanelBinding
import app.image.ImageSource
import com.jalvedex.R
import ui.widget.ViewBinder
import kotlin.math.abs

/**
 * 更换封面
 */
class UserCoverActivity : BaseViewBindingActivity<DetailPanelBinding>() {
    /**
     * Created lazily and scoped to this activity, so the observers in initData and the request in
     * refreshPhoto use the same instance.
     */
    private val meViewModel: MeViewModel by lazy {
        ViewModelProviders.of(this).get(MeViewModel::class.java)
    }

    override fun initView(arguments: Bundle?) {
        binding.closeIcon.setOnClickListener {
            finish()
        }
        binding.primaryButton.setOnClickListener {
            refreshPhoto()
        }
        binding.secondaryButton.setOnClickListener {
            // This button is visible only in the error layout; it passes result code 100000 to the
            // launching activity before closing.
            setResult(100000)
            finish()
        }
        val galleryLayoutManager = GalleryLayoutManager()
        //使用缩放效果
        galleryLayoutManager.setItemTransformer(ScaleTransformer())

        //设置滚动监听
        galleryLayoutManager.attachToRecyclerView(binding.listView)
        // Reads userCoverAdapter, a lateinit assigned below, so no selection may be reported
        // before that assignment runs; the cast assumes every adapter item is a VideoDetailVo.
        galleryLayoutManager.setOnItemSelectedListener(object : GalleryLayoutManager.OnItemSelectedListener {
            override fun onItemSelected(recyclerView: RecyclerView?, item: View?, position: Int) {
                val currentList = userCoverAdapter.getItems()
                selectVideo(currentList[position] as VideoDetailVo)
            }
        })

        binding.listView.layoutManager = galleryLayoutManager
        userCoverAdapter = UserCoverAdapter(this)
        binding.listView.adapter = userCoverAdapter
        userCoverAdapter.setOnItemClickListener(object : ViewBinder<VideoDetailVo> {
            override fun convert(
                view: View?, t: VideoDetailVo?, position: Int
            ) {
                // A click only scrolls; selectedVideo changes when the gallery listener then
                // reports the new selected position.
                binding.listView.smoothScrollToPosition(position)
            }

        })
    }

    private var selectedVideo: VideoDetailVo? = null
    private fun selectVideo(video: VideoDetailVo?) {
        // Shared with refreshPhoto, which sends whatever item was selected last.
        selectedVideo = video
        binding.ivUserCover.loadImage(
            ImageSource.fromUrl(video?.url), this, sizeMultiplier = 1.0F
        )
    }

    private lateinit var userCoverAdapter: UserCoverAdapter
    /**
     * Returns silently until the gallery has reported a selection. Otherwise it sends an update
     * carrying only the cover url, and the outcome arrives through the getUpdateUserResult
     * observer.
     */
    private fun refreshPhoto() {
        if (selectedVideo == null) {
            return
        }
        val uvo = UpdateUserVo(
            cover = selectedVideo?.url
        )
        meViewModel.requestUpdateUser(uvo)
    }

    override fun createBinding(): DetailPanelBinding {
        return DetailPanelBinding.inflate(layoutInflater)
    }

    /**
     * 显示内容状态
     */
    override fun showContent() {
        // Mirrors showError view for view, except that only showError sets contentLayout's
        // visibility; the background and close icon also swap between the two states.
        binding.ivUserCover.visibility = View.VISIBLE
        binding.primaryButton.visibility = View.VISIBLE
        binding.subtitleText.visibility = View.VISIBLE
        binding.listView.visibility = View.VISIBLE
        binding.headerView.visibility = View.VISIBLE
        binding.arrowView.visibility = View.VISIBLE
        binding.dividerView.visibility = View.VISIBLE

        binding.footerText.visibility = View.GONE
        binding.secondaryButton.visibility = View.GONE
        binding.titleText.visibility = View.GONE

        binding.contentLayout.setBackgroundColor(Color.TRANSPARENT)
        binding.closeIcon.setImageResource(R.drawable.back_icon)
    }

    /**
     * 显示错误状态
     */
    override fun showError() {
        binding.ivUserCover.visibility = View.GONE
        binding.primaryButton.visibility = View.GONE
        binding.subtitleText.visibility = View.GONE
        binding.listView.visibility = View.GONE
        binding.headerView.visibility = View.GONE
        binding.arrowView.visibility = View.GONE
        binding.dividerView.visibility = View.GONE

        binding.footerText.visibility = View.VISIBLE
        binding.secondaryButton.visibility = View.VISIBLE
        binding.titleText.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.VISIBLE

        binding.contentLayout.setBackgroundColor(Color.WHITE)
        binding.closeIcon.setImageResource(R.drawable.close_icon)
    }

    /**
     * Both observers are registered before requestUserMedias runs at the end, so the response has
     * a receiver.
     */
    override fun initData() {
        super.initData()
        meViewModel.getUserMediasState().observe(this@UserCoverActivity) {
            it.dispatchPageResponseSingleWithDefaults({ loadPage ->
                val list = loadPage?.list
                // A null page and an empty list are treated alike and show the error layout.
                if (list.isNullOrEmpty()) {
                    showError()
                } else {
                    showContent()
                    // 滚动到中间的
                    val position = list.size / 2
                    binding.listView.smoothScrollToPosition(position)
                    userCoverAdapter.setItems(list)
                }
            }, { _, _ ->
                ToastUtils.showRes(R.string.load_failed)
            })
        }
        meViewModel.getUpdateUserResult().observe(this@UserCoverActivity) {
            // On success the screen closes. On failure it stays open, so the user can press the
            // primary button again.
            it.dispatchResultWithDefaults({ tip ->
                ToastUtils.showRes(R.string.exit_success)
                this@UserCoverActivity.finish()
            }, { _, _ ->
                ToastUtils.showRes(R.string.exit_failed)
            })
        }

        // 数据请求后会调用showContent
        meViewModel.requestUserMedias(UserManager.getDefault().userId, 1, 1, 200)
    }

    /**
     * Shrinks gallery items around their own centre as they move away from the selected slot.
     */
    class ScaleTransformer : GalleryLayoutManager.ItemTransformer {
        override fun transformItem(
            layoutManager: GalleryLayoutManager,
            item: View,
            offset: Float
        ) {
            item.pivotX = item.width / 2f
            item.pivotY = item.height / 2f
            // offset 0 gives scale 1.0, offset ±1 gives 0.8 and offset 2 gives 0.6; large offsets
            // could push the value to zero or below.
            val scale = 1 - abs(offset) * 0.2f
            item.scaleX = scale
            item.scaleY = scale
        }
    }

}
