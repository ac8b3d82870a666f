/*
 * Shows a bottom dialog with a jackpot winner card built from a parcelable in the arguments,
 * snapshots that card into a bitmap and lists share targets in a grid. newInstance writes the
 * save-option flag and the jackpot data into the arguments, and bindViews reads them back, fills
 * the card, builds the list and schedules the snapshot. Each tap on a share target passes the
 * current snapshot to ShareImageUtil, and does nothing while the snapshot is still null. The save
 * option appears only when the flag is set. It asks for write permission, saves the image, shows a
 * toast and closes the dialog.
 */
package com.module.live.dialog

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.android.lib.utils.ResourceUtils
import com.jalvedex.R
import com.hoho.base.ext.launchCoroutine
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.ext.loadImage
import com.hoho.base.model.ShareVo
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.utils.ImageSaver as BitmapSaveUtil
import com.hoho.base.utils.ClickUtils
import com.hoho.base.utils.PermissionsUtil
import com.hoho.base.utils.TimeUtils
import com.hoho.base.utils.ToastUtils
import com.module.live.model.LiveMsgSuperJackpotVo
import com.module.live.ui.adapter.ShareAdapter
import com.module.live.utils.ShareImageUtil
import app.ui.binding5.BadgeListBinding2
import app.image.ImageSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class ShareSuperJackpotImageDialog : BaseDialog<BadgeListBinding2>() {


    companion object {
        const val TAG = "ShareSuperJackpotImageDialog"
        const val EXTRA_DATA = "Data"
        const val EXTRA_URL = "url"
        const val EXTRA_SHARE_IMAGE = "share_image"
        const val SHARE_TYPE_FACEBOOK = 1
        const val SHARE_TYPE_2 = 2
        const val SHARE_TYPE_3 = 3
        const val SHARE_TYPE_4 = 4
        const val SHARE_TYPE_SAVE_IMAGE = 5
        const val FACEBOOK_PACKAGE = "com.facebook.katana"

        /**
         * A null showShareImage is stored as false, so the save option stays hidden unless true is
         * passed explicitly.
         */
        fun newInstance(showShareImage: Boolean? = false, jackpotVo: LiveMsgSuperJackpotVo): ShareSuperJackpotImageDialog {
            return ShareSuperJackpotImageDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_SHARE_IMAGE, showShareImage ?: false)
                    putParcelable(EXTRA_DATA, jackpotVo)
                }
            }
        }
    }

    private var jackpotVo: LiveMsgSuperJackpotVo? = null
    private var shareBitmap: Bitmap? = null
    private var shareJob: Job? = null
    /**
     * Stays null when the dialog has no arguments; buildShareList compares with true, so null
     * hides the save option just as false does.
     */
    private var showShareImage: Boolean? = false
    private val shareAdapter: ShareAdapter by lazy {
        ShareAdapter()
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): BadgeListBinding2 {
        return BadgeListBinding2.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun bindViews() {
        // This must run before buildShareList below, which reads the flag to decide whether the
        // save option is added.
        showShareImage = arguments?.getBoolean(EXTRA_SHARE_IMAGE)
        arguments?.getParcelable<LiveMsgSuperJackpotVo>(EXTRA_DATA)?.let { jackpotVo ->
            this.jackpotVo = jackpotVo
            // A missing lotteryTime is formatted as 0L rather than skipped.
            binding.secondText.text = TimeUtils.formatTime(jackpotVo.lotteryTime ?: 0L)
            jackpotVo.user?.let { user ->
                binding.ivUserAvatar.loadCircleImage(ImageSource.cache(user.portrait))
                binding.thirdText.text = user.nickName
                binding.fifthText.text = user.windDiamond
                binding.ivUserAvatarFrame.loadImage(ImageSource.cache(user.frame))
                if (user.vip == true) binding.fourthIcon.visibility = View.VISIBLE
                // A null or blank specialUserNo leaves secondIcon as the layout declares it; the
                // same holds for fourthIcon unless vip is exactly true.
                val hasSpecial = !user.specialUserNo.isNullOrBlank()
                if (hasSpecial) binding.secondIcon.visibility = View.VISIBLE
                // Only a null list leaves badgeView untouched; an empty list still makes it
                // visible.
                user.decorateList?.let { decorateList ->
                    binding.badgeView.visibility = View.VISIBLE
                    binding.badgeView.showSmallBadges(decorateList)
                }
                bindUserText(user.nickName.orEmpty(), user.windDiamond)
            }
        }
        val shareList = buildShareList()
        createShareBitmap()
        val layoutManager =
            GridLayoutManager(context, 4)
        binding.recyclerView.run {
            adapter = shareAdapter
            setLayoutManager(layoutManager)
        }
        shareAdapter.setList(shareList)
        shareAdapter.setOnItemClickListener { adapter, view, position ->
            val vo = shareAdapter.getItem(position)
            // Re-capturing posts another delayed snapshot, so this tap still sees a null bitmap
            // and skips its share; a later tap can use the new one.
            if (shareBitmap == null) {
                createShareBitmap()
            }
            when (vo.type) {
                SHARE_TYPE_FACEBOOK -> {
                    shareBitmap?.let {
                        shareFacebook(it)
                    }
                }

                SHARE_TYPE_2 -> {
                    shareBitmap?.let {
                        shareBitmapOther(it)
                    }

                }

                SHARE_TYPE_3 -> {
                    shareBitmap?.let {
                        shareBitmapThird(it)
                    }

                }

                SHARE_TYPE_4 -> {
                    shareBitmap?.let {
                        shareBitmapExternal(it)
                    }
                }

                SHARE_TYPE_SAVE_IMAGE -> {
                    // Only the save path is throttled: when ClickUtils.isFastClick reports a fast
                    // click for the 1500 ms window, the tap is dropped before any permission
                    // prompt.
                    if (ClickUtils.isFastClick(-1, 1500)) return@setOnItemClickListener
                    shareImage()
                }
            }
        }
    }

    private fun buildShareList(): List<ShareVo> {
        val items = mutableListOf<ShareVo>()
        items.add(ShareVo(R.drawable.ic_share_facebook, ResourceUtils.getString(R.string.share_facebook), SHARE_TYPE_FACEBOOK))
        items.add(ShareVo(R.drawable.ic_share_direct, ResourceUtils.getString(R.string.share_direct), SHARE_TYPE_2))
        items.add(ShareVo(R.drawable.ic_share_system, ResourceUtils.getString(R.string.share_system), SHARE_TYPE_3))
        items.add(ShareVo(R.drawable.ic_share_general, ResourceUtils.getString(R.string.share_general), SHARE_TYPE_4))
        if (showShareImage == true) {
            items.add(ShareVo(R.drawable.ic_share_save, ResourceUtils.getString(R.string.share_save_image), SHARE_TYPE_SAVE_IMAGE))
        }
        return items
    }

    private fun createShareBitmap() {
        // The async block only posts the capture and returns, so await finishes at once and the
        // grid becomes visible about 500 ms before the snapshot is actually taken on the main
        // thread.
        shareJob = launchCoroutine {
            val createBitmap = async {
                binding.contentLayout.postDelayed({ captureBitmap() }, 500)
            }
            createBitmap.await()
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Copies the card's current pixel size at full colour depth, so a 1080 x 1400 layout takes
     * 1080 * 1400 * 4 = 6,048,000 bytes. If the layout has not been measured, a zero width or
     * height makes createBitmap throw.
     */
    private fun captureBitmap() {
        try {
            val bitmap = Bitmap.createBitmap(
                binding.contentLayout.width,
                binding.contentLayout.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            binding.contentLayout.draw(canvas)
            shareBitmap = bitmap
        } catch (e: Exception) {
            // shareBitmap stays null; the capture is retried on the next share click
        }
    }

    /**
     * The span covers only the diamond text. With a 10-character prefix and diamond "500" it
     * colours positions 10 to 13. The suffix is appended after the span is set with
     * EXCLUSIVE_EXCLUSIVE, so it stays uncoloured. A null diamond is concatenated as the text
     * "null".
     */
    private fun bindUserText(name: String, diamond: String?) {
        val prefix = ResourceUtils.getString(R.string.share_jackpot_prefix, name)
        val fullText = prefix + diamond
        val spannable = SpannableStringBuilder.valueOf(fullText)
        val start = prefix.length
        val end = spannable.length
        spannable.setSpan(
            ForegroundColorSpan(ResourceUtils.getColor(android.R.color.holo_orange_light)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.fourthText.text = spannable.append(ResourceUtils.getString(R.string.share_jackpot_suffix))
    }

    /**
     * Without an attached activity nothing happens. Otherwise the save runs either right away or
     * from the permission callback once the grant arrives.
     */
    private fun shareImage() {
        val activity = activity ?: return
        if (!PermissionsUtil.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionsUtil.requestAndroidExternalWriteReadPermissions(
                activity,
                { saveBitmapToGallery(activity) },
                { ToastUtils.showToastRes(R.string.permission_denied) }
            )
        } else {
            saveBitmapToGallery(activity)
        }
    }

    /**
     * A null snapshot gives no toast and leaves the dialog open. Any non-null result from
     * saveBitmap counts as success, and the dialog closes after either toast.
     */
    private fun saveBitmapToGallery(activity: FragmentActivity) {
        shareBitmap?.let {
            if (BitmapSaveUtil.saveBitmap(activity, it) != null) {
                ToastUtils.showToast(ResourceUtils.getString(R.string.save_image_success))
            } else {
                ToastUtils.showToast(ResourceUtils.getString(R.string.save_image_failed))
            }
            dismiss()
        }
    }

    private fun shareFacebook(bitmap: Bitmap) {
        // The completion callback passed here is empty, so the dialog stays open after sharing to
        // Facebook.
        activity?.let { act ->
            ShareImageUtil.shareFacebook(bitmap, act) {}
        }
    }

    private fun shareBitmapOther(bitmap: Bitmap) {
        activity?.let {
            ShareImageUtil.shareDirect(bitmap, it)
        }
    }

    private fun shareBitmapThird(bitmap: Bitmap) {
        activity?.let {
            ShareImageUtil.shareSystem(bitmap, it)
        }
    }

    private fun shareBitmapExternal(bitmap: Bitmap) {
        activity?.let { act ->
            ShareImageUtil.shareGeneral(bitmap, act)
        }
    }

    /**
     * Cancels the coroutine that schedules the capture; the capture runnable it posted to
     * contentLayout is not part of that job.
     */
    override fun onDestroy() {
        super.onDestroy()
        shareJob?.cancel()
    }

    private fun shareLink() {
    }

}
