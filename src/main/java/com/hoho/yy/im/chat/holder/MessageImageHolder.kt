/*
 * Renders image and face-sticker message content in a chat row, and opens a full-screen viewer
 * when the image is tapped. Binding goes through layoutContent, which records the bound message
 * and dispatches by view type. An image message draws from its local path when one is set;
 * otherwise it asks the SDK to download each size it lists. Download callbacks hold the holder
 * weakly and clear its in-flight UUIDs. For the thumbnail, the callback stores the path on the
 * message and redraws only if the holder still shows that message. Sizing shrinks the view so that
 * the longer side fits within the dimension limits.
 */
package com.hoho.yy.im.chat.holder

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import app.image.ImageRequest
import app.image.ImageSource
import app.log.Logger
import app.message.MessageVo
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.hoho.yy.im.ImSdk
import com.jalvedex.R
import com.hoho.yy.im.component.face.FaceHelper
import com.hoho.yy.im.component.photoview.PhotoViewActivity
import com.hoho.yy.im.util.ImFilePaths
import com.hoho.yy.im.util.ImImageUtil
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMFaceElem
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMVideoElem
import image.loader.ImageLoader
import java.lang.ref.WeakReference

internal class MessageImageHolder(itemView: View) : MessageContentHolder(itemView) {

    private lateinit var contentImage: ImageView

    /**
     * UUIDs whose download has been requested but not yet finished. Entries are added while
     * synchronized on the list, and the download callbacks remove them on success or error.
     */
    private val downloadingUuids = ArrayList<String>()

    /** Message currently bound to this holder; a finished download redraws only for it. */
    private var boundMessage: MessageVo? = null

    /**
     * Read lazily, so the resource lookup happens the first time an image is sized rather than at
     * construction. These limits bound the view in computeLayoutParams.
     */
    private val maxWidth: Int by lazy { ResourceUtils.instance.getDimensionOffset(R.dimen.image_max_width) }
    private val maxHeight: Int by lazy { ResourceUtils.instance.getDimensionOffset(R.dimen.image_max_height) }
    /**
     * Computed once at construction and used as the corner radius for every loaded image.
     */
    private val cornerRadius: Int = ScreenUtils.instance.dpToPxInt(3f)

    override fun getLayoutId(): Int = R.layout.message_content_image

    override fun initViews() {
        contentImage = rootView.findViewById(R.id.content_image_iv)!!
    }

    override fun layoutContent(msg: MessageVo, position: Int) {
        // Removes any background the content layout carries, so that only the image shows.
        contentLayout.background = null
        // Set before drawing, so that a download finishing later can compare against it and skip
        // redrawing a holder that has since been recycled.
        boundMessage = msg
        when (msg.viewType) {
            32, 33 -> showImageMessage(msg, position)
            64, 65 -> showSnapshotMessage(msg, position)
            112, 113 -> showFaceMessage(msg, position)
        }
    }

    private fun showImageMessage(msg: MessageVo, position: Int) {
        val imageElem = msg.v2TimMessage?.imageElem ?: return
        val imageList = imageElem.imageList

        // A local path, either present already or set by an earlier thumbnail download, takes
        // priority and avoids any download request.
        if (!TextUtils.isEmpty(msg.localPath)) {
            loadImage(contentImage, msg.localPath, msg)
        } else if (imageList != null) {
            for (image in imageList) {
                // Checks for the UUID and reserves it in one step, so that two binds of the same
                // message do not both start its download.
                val needDown = synchronized(downloadingUuids) {
                    if (downloadingUuids.contains(image.uuid)) {
                        true
                    } else {
                        downloadingUuids.add(image.uuid)
                        false
                    }
                }
                // Stops at the first size already in flight, so later sizes in the list are not
                // requested in this pass.
                if (needDown) break

                // The UUID itself is the file name, so each image size gets its own file in the
                // download directory.
                val path = ImFilePaths.getImageDownloadDir() + image.uuid
                image.downloadImage(path, ImageDownloadCallback(this, image, msg, path))
            }
        }

        contentImage.setOnClickListener { v -> onImageClick(msg, imageList!!, v) }
        // Long press forwards to the row's layout listener along with the adapter position.
        contentImage.setOnLongClickListener { v -> onImageLongClick(this, position, msg, v) }
    }

    private fun showSnapshotMessage(msg: MessageVo, position: Int) {
        // no-op
    }

    private fun showFaceMessage(msg: MessageVo, position: Int) {
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        contentImage.layoutParams = params

        val elem = msg.elem
        if (elem is V2TIMFaceElem) {
            var name = String(elem.data)
            // The bitmap cache lookup uses the @2x name: for example, data "smile" becomes
            // "smile@2x", while "smile@2x" is kept as it is.
            if (!name.contains("@2x")) name += "@2x"

            val faceHelper = FaceHelper.instance
            var bmp = faceHelper.getFaceBitmap(elem.index, name)
            // On a cache miss, it decodes from the raw data without the added suffix, and falls
            // back to the default face drawable if that also fails.
            if (bmp == null) {
                bmp = faceHelper.decodeFaceBitmap(String(elem.data))
                if (bmp == null) {
                    contentImage.setImageDrawable(rootView.context.resources.getDrawable(R.drawable.face_default))
                } else {
                    contentImage.setImageBitmap(bmp)
                }
            } else {
                contentImage.setImageBitmap(bmp)
            }
        }
    }

    private fun handleMessageTap(msg: MessageVo) {
        // no-op
    }

    private fun onImageClick(msg: MessageVo, imageList: List<V2TIMImageElem.V2TIMImage>, view: View) {
        // The viewer reads the message and the chosen image from these static fields, so they are
        // set before the activity starts. The image stays null if the list has no large size.
        PhotoViewActivity.currentMessage = msg
        PhotoViewActivity.currentImage = null
        for (image in imageList) {
            if (image.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_LARGE) {
                PhotoViewActivity.currentImage = image
                break
            }
        }
        val intent = Intent(ImSdk.getContext(), PhotoViewActivity::class.java)
        // The flag lets startActivity run from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("image_data", msg.localPath)
        intent.putExtra("self_message", msg.isSelf)
        ImSdk.getContext().startActivity(intent)
    }

    private fun onImageLongClick(
        holder: MessageContentHolder,
        position: Int,
        msg: MessageVo,
        view: View
    ): Boolean {
        holder.layoutListener?.onItemAvatarClick(view, position, msg)
        // Returning true consumes the long press, so the click listener does not also fire.
        return true
    }

    private fun handleVideoElem(
        snapshot: V2TIMVideoElem, videoPath: String, msg: MessageVo,
        isSelf: Boolean, position: Int
    ) {
        // no-op
    }

    private fun computeLayoutParams(params: ViewGroup.LayoutParams?, width: Int, height: Int): ViewGroup.LayoutParams? {
        // With no existing params there is nothing to resize, so the view falls back to wrapping
        // its content.
        if (params == null) return ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Zero in either dimension means the size is unknown, so the existing params are returned
        // unchanged.
        if (width == 0 || height == 0) return params

        var newWidth = width
        var newHeight = height
        // Landscape images are capped by width and portrait images by height, and the other side
        // is scaled by the same ratio. For example, with a max width of 200, 400x300 becomes
        // 200x150. Multiplying before dividing keeps the integer truncation to a single step.
        if (newWidth > newHeight) {
            if (newWidth > maxWidth) {
                newHeight = newHeight * maxWidth / newWidth
                newWidth = maxWidth
            }
        } else if (newWidth == newHeight) {
            if (newWidth > maxWidth) newWidth = maxWidth
            if (newHeight > maxHeight) newHeight = maxHeight
        } else {
            if (newHeight > maxHeight) {
                newWidth = newWidth * maxHeight / newHeight
                newHeight = maxHeight
            }
        }
        params.width = newWidth
        params.height = newHeight
        return params
    }

    private fun loadImage(view: ImageView, path: String?, msg: MessageVo) {
        val size = ImImageUtil.getPathImageSize(path)
        // Prefers the dimensions read from the file, and uses the message's stored width and
        // height when those cannot be read.
        val params = if (size?.size == 2) {
            computeLayoutParams(contentImage.layoutParams, size[0], size[1])
        } else {
            computeLayoutParams(contentImage.layoutParams, msg.width, msg.height)
        }
        contentImage.layoutParams = params

        val imageRequest = ImageRequest.ImageRequestBuilder()
            .withImageView(view)
            .withScaleType(ImageView.ScaleType.CENTER_CROP)
            .withSource(ImageSource.FACTORY.fromPath(path))
            .withCircleCrop(true, cornerRadius)
            .build()
        ImageLoader.loadForView(view, imageRequest)
    }

    companion object {
        class ImageDownloadCallback(
            holder: MessageImageHolder,
            private val imageElem: V2TIMImageElem.V2TIMImage,
            private val message: MessageVo,
            private val path: String
        ) : V2TIMDownloadCallback {
            /**
             * Held weakly so that a pending download does not keep a scrolled-away holder alive.
             * If the holder has been collected, both callbacks return without doing anything.
             */
            private val holderRef = WeakReference(holder)

            override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {}

            override fun onSuccess() {
                val holder = holderRef.get() ?: return
                holder.downloadingUuids.remove(imageElem.uuid)
                // Only the thumbnail sets localPath and redraws, if the holder still shows this
                // message; other sizes only release their UUID.
                if (imageElem.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB) {
                    message.localPath = path
                    // Identity check: a recycled holder now showing a different message must not
                    // redraw. The stored localPath still lets a later bind load this image from
                    // disk.
                    if (holder.boundMessage !== message) return
                    val img = holder.contentImage
                    holder.loadImage(img, message.localPath, message)
                }
            }

            override fun onError(errCode: Int, errMsg: String?) {
                val holder = holderRef.get() ?: return
                holder.downloadingUuids.remove(imageElem.uuid)
                // Failures are only logged. Because the UUID has been released, the next bind
                // requests the download again.
                Logger.error("$errCode:$errMsg", "MessageListAdapter img getImage")
            }
        }
    }
}
