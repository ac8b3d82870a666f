/*
 * Shows a bottom sheet that shares either a live room or a caller-supplied link and text through
 * Facebook, Twitter, WhatsApp, Instagram or the clipboard. newInstance packs the inputs into the
 * arguments bundle, and onViewCreated reads them back and derives shareUrl and hasLiveInfo. Each
 * click handler then uses those to choose between an image share, where the room cover is loaded
 * or downloaded first, and a text-only share. setListeners supplies the host callbacks that learn
 * which share type was used and that show or hide a loading indicator; until it is called they do
 * nothing. onDestroy clears the host activity, the room data and the click callback.
 */
package com.hoho.base.ui.dialog

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.android.lib.utils.ResourceUtils
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.hoho.base.R
import com.hoho.base.ext.logDebug
import com.hoho.base.manager.ImageDownloadManager
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.utils.AppContextHolder
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ShareUtils
import com.hoho.base.utils.ToastUtils
import app.ui.binding2.ShareSheetBinding
import app.files.FileUtils
import app.image.ImageRequest
import app.image.ImageSource
import app.image.NoOpImageTarget
import image.loader.ImageLoader
import app.log.Logger
import java.io.File

class ShareDialog : BaseDialogFragment() {
    private lateinit var binding: ShareSheetBinding
    var liveInfo: LiveInfoVo? = null
    private var shareUrl: String? = null
    /**
     * True when a LiveInfoVo arrived in the arguments. It is set in onViewCreated before any click
     * listener is attached, so the Facebook, Twitter, WhatsApp and Instagram handlers always read
     * the final value.
     */
    private var hasLiveInfo = true
    var hostActivity: FragmentActivity? = null
    /**
     * Host hooks that show and hide a loading indicator around downloads and the Facebook share.
     * Both default to no-ops, so the dialog still runs when setListeners passes none.
     */
    private var onShowLoading: () -> Unit = {}
    private var onShowDismiss: () -> Unit = {}

    private var url: String? = null
    private var shareContent: String? = null
    private var shareImage: Boolean? = false

    /**
     * Positional alias for setListeners. Both return this dialog, so the call can be chained after
     * newInstance.
     */
    fun withCallbacks(activity: FragmentActivity, onShareClick: (Int) -> Unit, showLoading: () -> Unit, showDismiss: () -> Unit) =
        setListeners(activity, onShareClick, showLoading, showDismiss)
    fun setListeners(
        activity: FragmentActivity,
        onShareClick: (Int) -> Unit,
        showLoading: () -> Unit = {},
        showDismiss: () -> Unit = {}
    ) = apply {
        onShareItemClick = onShareClick
        hostActivity = activity
        onShowLoading = showLoading
        onShowDismiss = showDismiss
    }

    /**
     * Pins the window to the bottom edge at full width with the bottom-sheet animation. The
     * changed attributes are assigned back to the window so that it applies them.
     */
    override fun setDialogWidth() {
        dialog?.window?.attributes?.apply {
            gravity = Gravity.BOTTOM
            windowAnimations = R.style.BottomDialogAnimation
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }?.let { dialog?.window?.attributes = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ShareSheetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If reading the arguments fails, for example when ARG_DATA holds something that is not a
        // LiveInfoVo, the dialog is dismissed. Fields read before the failure keep their values,
        // and the code below still runs.
        arguments?.run {
            try {
                liveInfo = getSerializable(ARG_DATA) as LiveInfoVo?
                url = getString(ARG_URL)
                shareContent = getString(ARG_SHARE_CONTENT)
                shareImage = getBoolean(ARG_SHARE_IMAGE)
            } catch (e: Exception) {
                dismiss()
            }
        }

        // Example: roomId 12 and userNo 34 give a share URL whose query is roomId=12&ID=34.
        // Without room data the caller's url is shared unchanged and may be null.
        if (liveInfo != null) {
            shareUrl = "https://www.share-host.example/h5/share?roomId=${liveInfo?.roomId}&ID=${liveInfo?.userNo}"
            hasLiveInfo = true
        } else {
            shareUrl = url
            hasLiveInfo = false
        }

        binding.shareClose.setOnClickListener { onCloseClick(it) }
        binding.shareFb.setOnClickListener { onFacebookClick(it) }
        binding.shareTwitter.setOnClickListener { onTwitterClick(it) }
        binding.shareWhatsapp.setOnClickListener { onWhatsappClick(it) }
        binding.shareLink.setOnClickListener { onLinkClick(it) }
        binding.shareIg.setOnClickListener { onInstagramClick(it) }
    }

    /**
     * Drops the activity, the room data and the click callback so they do not outlive the
     * fragment. The loading hooks are left as they are.
     */
    override fun onDestroy() {
        hostActivity = null
        liveInfo = null
        onShareItemClick = {}
        super.onDestroy()
    }

    /**
     * Receives one of the SHARE_TYPE_ constants after a share is launched or the link is copied.
     */
    private var onShareItemClick: (Int) -> Unit = {}

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    private fun onFacebookClick(view: View?) {
        // Without the Facebook app the user sees a toast and the sheet closes, and no share type
        // is reported.
        if (!AppUtils.isPackageInstalled(AppContextHolder.application, "com.facebook.katana")) {
            ToastUtils.showSafely("Facebook is not found.")
            dismiss()
            return
        }

        AppUtils.removeCachedBundle("share_facebook")

        // When the SDK cannot show link content, nothing happens and the sheet stays open. Room
        // shares go through the image loader, where the cover is cropped and bordered and
        // ShareImageTarget then posts it as a photo. Other shares post shareUrl as a link.
        if (com.facebook.share.widget.ShareDialog.canShow(ShareLinkContent::class.java)) {
            onShowLoading()
            if (!hasLiveInfo) {
                shareToFacebook()
            } else {
                ImageLoader.displayImage(
                    this@ShareDialog,
                    ImageRequest.ImageRequestBuilder()
                        .withSource(ImageSource.FACTORY.fromCachedUrl(liveInfo?.roomImage))
                        .withCrop(true)
                        .withBorderRes(2)
                        .withBitmapCallback(ShareImageTarget(this@ShareDialog))
                        .build()
                )
            }
        }
    }

    /**
     * Room shares download the cover and attach it to the share; plain shares send text only
     * through ShareUtils.
     */
    private fun onTwitterClick(view: View?) {
        AppUtils.removeCachedBundle("share_twitter")

        if (hasLiveInfo) {
            downloadAndShare(liveInfo?.roomImage, SHARE_TYPE_TWITTER)
        } else {
            shareViaSystem(SHARE_TYPE_TWITTER)
        }
    }

    private fun onWhatsappClick(view: View?) {
        AppUtils.removeCachedBundle("share_whatsapp")

        if (hasLiveInfo) {
            downloadAndShare(liveInfo?.roomImage, SHARE_TYPE_WHATSAPP)
        } else {
            shareViaSystem(SHARE_TYPE_WHATSAPP)
        }
    }

    /**
     * Copies the invite or caller text followed by shareUrl, reports SHARE_TYPE_LINK and closes
     * the sheet.
     */
    private fun onLinkClick(view: View?) {
        AppUtils.removeCachedBundle("share_link")

        AppUtils.copyToClipBoard(
            AppContextHolder.application,
            getShareText(liveInfo != null)
        )
        ToastUtils.showSafelyRes(R.string.copy_success)
        onShareItemClick(SHARE_TYPE_LINK)
        dismiss()
    }

    /**
     * Only room shares are handled. The cover is downloaded, stamped by drawWatermark with a title
     * and "ID:<userNo>", saved as a PNG and sent to Instagram. A room with no image does nothing,
     * and a missing userNo becomes 0.
     */
    private fun onInstagramClick(view: View?) {
        if (!hasLiveInfo) {
            ToastUtils.showSafely("Temporary does not support")
            return
        }

        val userNo = liveInfo?.userNo ?: 0
        liveInfo?.roomImage?.let {
            logDebug("image---->$it")
            onShowLoading()
            ImageDownloadManager.download(context, it) { imgPath ->
                run {
                    val bmp = BitmapFactory.decodeFile(imgPath)
                    val watermark = if (AppUtils.isAlwaysEnabled()) "Sunrise Stream" else "Harbor Stream"
                    val res = drawWatermark(bmp, watermark, "ID:${userNo}")
                    val savePath = FileUtils.saveBitmap(res, "instagram.png")
                    onShowDismiss()
                    // isAdded is checked because the download callback can return after the
                    // fragment has left its activity, and startActivity needs that activity.
                    if (savePath != null && isAdded) {
                        shareFileToApp("image/*", savePath)
                    }
                }
            }
        }
    }

    /**
     * Returns silently when the fragment is detached or url is null, for example a room without an
     * image, so the sheet stays open. The try covers only the call that starts the download, not
     * the work done inside its callback.
     */
    private fun downloadAndShare(url: String?, shareType: Int) {
        if (!isAdded || context == null || url == null) return

        try {
            onShowLoading()
            ImageDownloadManager.download(context, url) { imgPath ->
                onShowDismiss()
                val shareText = getShareText(liveInfo != null)
                val imgUri = imgPath.toShareUri()
                context?.let { ctx ->
                    when (shareType) {
                        SHARE_TYPE_FACEBOOK -> {
                            ShareUtils.shareToFacebook(shareText, imgUri, ctx)
                        }

                        SHARE_TYPE_TWITTER -> {
                            hostActivity?.let { ShareUtils.shareImageToTwitter(shareText, imgUri, it) }
                        }

                        SHARE_TYPE_WHATSAPP -> {
                            hostActivity?.let { ShareUtils.shareImageToWhatsApp(shareText, imgUri, it) }
                        }
                    }
                    onShareItemClick(shareType)
                    dismiss()
                }
            }
        } catch (e: Exception) {
            onShowDismiss()
            dismiss()
        }
    }

    /**
     * Link share used when there is no room data: the quote is the caller text plus shareUrl.
     * onShareItemClick and dismiss run right after show, without waiting for any Facebook result.
     */
    private fun shareToFacebook() {
        try {
            activity?.let {
                val shareDialog = com.facebook.share.widget.ShareDialog(it)
                val shareLinkContent = ShareLinkContent.Builder()
                    .setQuote(getShareText(hasLiveInfo))
                    .setContentUrl(Uri.parse(shareUrl))

                shareDialog.show(
                    shareLinkContent.build(),
                    com.facebook.share.widget.ShareDialog.Mode.AUTOMATIC
                )

                onShareItemClick(SHARE_TYPE_FACEBOOK)
                onShowDismiss()
                dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.log("tv_share_fb----->Exception--" + e.message)
            onShowDismiss()
        }
    }

    /**
     * Text-only path for Twitter and WhatsApp. ShareUtils.shareText receives the share type
     * together with the same text that the clipboard path copies.
     */
    private fun shareViaSystem(shareType: Int) {
        if (!isAdded || context == null) return

        val shareText = getShareText(liveInfo != null)
        if (context != null) {
            when (shareType) {
                SHARE_TYPE_TWITTER -> {
                    hostActivity?.let { ShareUtils.shareText(shareText, SHARE_TYPE_TWITTER, it) }
                }

                SHARE_TYPE_WHATSAPP -> {
                    hostActivity?.let { ShareUtils.shareText(shareText, SHARE_TYPE_WHATSAPP, it) }
                }
            }
            onShareItemClick(shareType)
            dismiss()
        }
    }

    private fun shareFileToApp(type: String, filePath: String) {
        val share = Intent(Intent.ACTION_SEND)
        share.setType(type);
        val shareFile = File(filePath)
        val shareUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            activity?.let {
                val authority = it.packageName + ".sl.fileprovider"
                FileProvider.getUriForFile(it.applicationContext, authority, shareFile)
            }
        } else {
            Uri.fromFile(shareFile)
        }
        share.setPackage("com.instagram.android");
        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(Intent.EXTRA_STREAM, shareUri)
        startActivity(Intent.createChooser(share, "Share to"))
    }

    /**
     * With room data the text is the localized invite string, a space, then shareUrl. Without it,
     * the text is shareContent and shareUrl joined by a space, and a null value in either prints
     * as "null".
     */
    private fun getShareText(hasLiveInfo: Boolean): String {
        return if (hasLiveInfo) {
            "${ResourceUtils.getString(R.string.share_live_invite)} $shareUrl"
        } else {
            "$shareContent $shareUrl"
        }
    }

    /**
     * On N and later, with an attached context, turns the path into a FileProvider content URI.
     * Otherwise, or when the fragment is detached, it falls back to Uri.parse of the raw path.
     */
    private fun String.toShareUri(): Uri {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context?.let {
                val shareFile = File(this)
                val authority = it.packageName + ".sl.fileprovider"
                return FileProvider.getUriForFile(it, authority, shareFile)
            }
        }
        return Uri.parse(this)
    }

    // Draws the title and the id, each on a translucent box, near the top right corner of a copy of bmp.
    fun drawWatermark(bmp: Bitmap, title: String, id: String): Bitmap {
        val width = bmp.width
        // Draws onto a new ARGB_8888 bitmap of the same size, so the source bitmap is left
        // unchanged.
        val result = Bitmap.createBitmap(width, bmp.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(bmp, 0f, 0f, null)
        canvas.save()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.BLACK
        val textSize = 45f
        paint.textSize = textSize
        paint.isDither = true
        paint.isFilterBitmap = true

        val fontMetrics = paint.fontMetrics
        // The title baseline is 200 px from the top at 45 px text. fontMetrics.top is negative and
        // bottom is positive, so the box runs from above the tallest glyph to below the lowest
        // descender.
        val topY = 200f
        val top = topY + fontMetrics.top
        val bottom = topY + fontMetrics.bottom

        val hori = 56
        val w = paint.measureText(title).toInt()
        // Right-aligns the title 56 px from the right edge. Example: width 1080 and a title 300 px
        // wide give left 724, and the box runs from 718 to 1030 with 6 px padding on each side.
        val left = width - w - hori
        var rect = Rect(left - 6, top.toInt(), w + left + 6, bottom.toInt())
        paint.color = Color.parseColor("#66000000")
        canvas.drawRect(rect, paint)

        paint.color = Color.WHITE
        canvas.drawText(title, left.toFloat(), topY, paint)

        // The ID line sits one line height lower and shares the title's left edge. Its box starts
        // where the title box ends and is sized to the ID text rather than to the title.
        val lineHeight = bottom - top
        val idRight = left + paint.measureText(id).toInt()
        rect = Rect(left - 6, bottom.toInt(), idRight + 6, (bottom + lineHeight).toInt())
        paint.color = Color.parseColor("#66000000")
        canvas.drawRect(rect, paint)

        paint.color = Color.WHITE
        canvas.drawText(id, left.toFloat(), topY + lineHeight, paint)
        canvas.restore()
        return result
    }

    /**
     * Image-loader callback for the Facebook room share. It receives the cropped cover and posts
     * it as a photo whose caption and hashtag both carry shareUrl on a new line.
     */
    class ShareImageTarget(
        private val dialog: ShareDialog
    ) : NoOpImageTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap) {
            Logger.log("tv_share_fb----->onLoadSuccess")
            dialog.onShowDismiss()
            try {
                val serverLink = dialog.shareUrl
                dialog.activity?.let {
                    val shareDialog = com.facebook.share.widget.ShareDialog(it)
                    val sharePhoto = SharePhoto.Builder()
                        .setBitmap(resource)
                        .setCaption("\n$serverLink")
                        .build()
                    val content = SharePhotoContent.Builder()
                        .addPhoto(sharePhoto)
                        .setShareHashtag(
                            ShareHashtag.Builder()
                                .setHashtag("\n$serverLink")
                                .build()
                        )
                        .build()

                    // ShareCallback hides the loader and shows the same toast for success, cancel
                    // and error.
                    shareDialog.registerCallback(
                        CallbackManager.Factory.create(),
                        ShareCallback(dialog)
                    )

                    shareDialog.show(content, com.facebook.share.widget.ShareDialog.Mode.AUTOMATIC)
                }

                // Reported and dismissed right after show, without waiting for the share result.
                // This also runs when the dialog has no activity and nothing was shown.
                dialog.onShareItemClick(SHARE_TYPE_FACEBOOK)
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.log("tv_share_fb----->Exception--" + e.message)
                dialog.onShowDismiss()
            }
        }

        /**
         * On failure the loader is hidden, but the sheet stays open and no share type is reported.
         */
        override fun onLoadFailed(drawable: Drawable?) {
            super.onLoadFailed(drawable)
            Logger.log("tv_share_fb----->onLoadFailed--")
            dialog.onShowDismiss()
        }

        class ShareCallback(
            private val dialog: ShareDialog
        ) : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
                dialog.onShowDismiss()
                ToastUtils.showSafelyRes(R.string.share_finished)
            }

            override fun onCancel() {
                dialog.onShowDismiss()
                ToastUtils.showSafelyRes(R.string.share_finished)
            }

            override fun onError(error: FacebookException) {
                dialog.onShowDismiss()
                ToastUtils.showSafelyRes(R.string.share_finished)
            }
        }
    }

    /**
     * SHARE_TYPE_ values are passed to onShareItemClick and ShareUtils. ARG_ keys name the entries
     * of the arguments bundle that onViewCreated reads.
     */
    companion object {
        const val TAG = "share_dialog"
        const val SHARE_TYPE_FACEBOOK = 1
        const val SHARE_TYPE_TWITTER = 2
        const val SHARE_TYPE_WHATSAPP = 3
        const val SHARE_TYPE_LINK = 4
        const val SHARE_TYPE_INSTAGRAM = 5

        const val ARG_DATA = "Data"
        const val ARG_URL = "url"
        const val ARG_SHARE_CONTENT = "share_content"

        const val ARG_SHARE_IMAGE = "share_image"

        /**
         * All parameters are optional. Passing vo selects room mode; otherwise url and
         * shareContent are shared, and a null shareImage is stored as false.
         */
        fun newInstance(
            vo: LiveInfoVo? = null,
            url: String? = null,
            shareContent: String? = null,
            shareImage: Boolean? = false,
        ) =
            ShareDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_DATA, vo)
                    putString(ARG_URL, url)
                    putString(ARG_SHARE_CONTENT, shareContent)
                    putString(ARG_SHARE_CONTENT, shareContent)
                    putBoolean(ARG_SHARE_IMAGE, shareImage ?: false)
                }
            }
    }
}
