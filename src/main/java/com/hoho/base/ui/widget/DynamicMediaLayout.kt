/*
 * Lays out up to four images of one post inside a RelativeLayout and opens an image detail screen
 * at the tapped position. setMedia clears the children and, for mediaType 1, hands the list to
 * layoutMediaList, which picks a single-image layout or a row or grid by item count. Image views
 * are made once per fixed id, kept in imageViewCache and reused by later calls. Each call gives
 * them fresh LayoutParams, so positioning rules from an earlier call are dropped. isInDetail and
 * isMyCenter are only read while views are sized, so they must be set before setMedia.
 */
package com.hoho.base.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.image.ImageSource
import com.android.lib.utils.ScreenUtils
import com.hoho.base.ext.loadScaledImageSafe
import com.hoho.base.model.MediaContent
import com.hoho.base.other.AppRouter

class DynamicMediaLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val smallSize = ScreenUtils.instance.dpToPxInt(dp = 79f)
    private val mediumSize = ScreenUtils.instance.dpToPxInt(dp = 123f)
    private val centerSize = ScreenUtils.instance.dpToPxInt(dp = 99f)
    private val wideWidth = ScreenUtils.instance.dpToPxInt(dp = 264f)
    private val narrowWidth = ScreenUtils.instance.dpToPxInt(dp = 198f)
    /**
     * Screen width minus 32dp; this is the width a detail-mode single image's height is derived
     * from.
     */
    private val contentWidth = ScreenUtils.instance.getScreenWidth().toInt() - ScreenUtils.instance.dpToPxInt(dp = 32f)
    private val unusedSize = ScreenUtils.instance.dpToPxInt(dp = 257f)
    private val maxHeight = ScreenUtils.instance.dpToPxInt(dp = 457f)
    private val gap = ScreenUtils.instance.dpToPxInt(dp = 7f)
    private val topMargin = ScreenUtils.instance.dpToPxInt(dp = 10f)
    /**
     * Passed as loadScaledImageSafe's borderWidth by both image-adding methods; it is the same
     * 10dp as topMargin but kept as its own value.
     */
    private val cornerRadius = ScreenUtils.instance.dpToPxInt(dp = 10f)


    /**
     * Read only by addSingleMediaView; true gives a full-width image whose height comes from its
     * aspect ratio.
     */
    private var isInDetail = false
    /**
     * Read only by addMediaView; true sizes multi-image tiles by count, and false uses the 99dp
     * centerSize square for every tile.
     */
    private var isMyCenter = false

    /**
     * Keyed by the IMAGE_ID_* values, so views survive across setMedia calls and are reused rather
     * than rebuilt.
     */
    private val imageViewCache = SparseArray<View>()

    /**
     * Fixed view ids: RIGHT_OF, BELOW and ALIGN_TOP rules refer to them, and onClick maps them
     * back to positions 0 to 3.
     */
    companion object {
        private const val IMAGE_ID_0 = 100
        private const val IMAGE_ID_1 = 101
        private const val IMAGE_ID_2 = 102
        private const val IMAGE_ID_3 = 103
    }

    /**
     * mediaType here is the item count (2, 3 or 4) passed by layoutMediaList, not setMedia's
     * mediaType. The new LayoutParams carry no margins or rules, so callers add those on the
     * returned view.
     */
    private fun addMediaView(imageId: Int, mediaContent: MediaContent, dynamicId: String, mediaType: Int): ImageView {
        val imageView = getOrCreateImageView(imageId)
        addView(imageView)

        // Store dynamic ID as tag for click handling
        imageView.tag = dynamicId

        // Set layout parameters
        if(isMyCenter){
            // Two and four images get 123dp squares and three get 79dp squares; layoutMediaList
            // passes no other count.
            when (mediaType) {
                2 -> {
                    imageView.layoutParams =
                        LayoutParams(mediumSize, mediumSize)
                }
                3 -> {
                    imageView.layoutParams =
                        LayoutParams(smallSize, smallSize)
                }
                4 -> {
                    imageView.layoutParams =
                        LayoutParams(mediumSize, mediumSize)
                }
            }
        } else{
            imageView.layoutParams =
                LayoutParams(centerSize, centerSize)
        }

        imageView.visibility = View.VISIBLE

        // Load image
        imageView.loadScaledImageSafe(
            imageSource = ImageSource.FACTORY.fromUrl(mediaContent.url),
            owner = context,
            borderWidth = cornerRadius,
        )

        return imageView
    }


    @SuppressLint("ResourceType")
    private fun addSingleMediaView(mediaContent: MediaContent, dynamicId: String): ImageView {
        val imageView = getOrCreateImageView(IMAGE_ID_0)
        addView(imageView)

        // Store dynamic ID as tag for click handling
        imageView.tag = dynamicId

        // Calculate height from the aspect ratio
        if(isInDetail){
            // Keeps the aspect ratio in integer pixels: with contentWidth 1000 and an 800x600
            // image, 1000 * 600 / 800 = 750. Missing or zero dimensions fall back to a square,
            // which also avoids dividing by zero.
            val height = if (mediaContent.width > 0 && mediaContent.height > 0) {
                contentWidth * mediaContent.height / mediaContent.width
            } else {
                contentWidth // Default to square ratio if dimensions are not available
            }
            imageView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, height)
        } else{
            // Determine if landscape or portrait based on width vs height comparison
            val isLandscape = mediaContent.width >= mediaContent.height

            // Set layout params based on orientation
            imageView.layoutParams = if (isLandscape) {
                // Landscape image (width >= height)
                LayoutParams(wideWidth, narrowWidth)
            } else {
                // Portrait image (height > width)
                LayoutParams(narrowWidth, wideWidth)
            }
        }

        imageView.visibility = View.VISIBLE

        // Load image
        imageView.loadScaledImageSafe(
            imageSource = ImageSource.FACTORY.fromUrl(mediaContent.url),
            owner = context,
            borderWidth = cornerRadius,
            scale = 0.8f,
        )

        return imageView
    }

    /**
     * Returns the cached view for imageId, or builds one with this layout as its click listener,
     * centre-crop scaling and the id set, then caches it.
     */
    private fun getOrCreateImageView(imageId: Int): ImageView {
        return imageViewCache.get(imageId)?.let { it as ImageView }
            ?: ImageView(context).apply {
                setOnClickListener(this@DynamicMediaLayout)
                scaleType = ImageView.ScaleType.CENTER_CROP
                id = imageId

                // Cache the view
                imageViewCache.put(imageId, this)
            }
    }

    private fun layoutMediaList(dynamicId: String, mediaContents: List<MediaContent>?) {
        // A null or empty list hides the whole layout. More than four items match no branch below,
        // so the layout stays visible with no children.
        if (mediaContents.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        when (mediaContents.size) {
            1 -> {
                // Single large image
                addSingleMediaView(mediaContents[0], dynamicId)
            }

            2 -> {
                // Two images side by side
                addMediaView(IMAGE_ID_0, mediaContents[0], dynamicId, 2).apply {
                    (layoutParams as LayoutParams).apply {
                        // The gap between tiles is the left tile's right margin; the next tile is
                        // placed RIGHT_OF it by id.
                        rightMargin = gap
                    }
                }
                addMediaView(IMAGE_ID_1, mediaContents[1], dynamicId, 2).apply {
                    (layoutParams as LayoutParams).apply {
                        addRule(RIGHT_OF, IMAGE_ID_0)
                    }
                }
            }

            3 -> {
                // Three images in a row
                addMediaView(IMAGE_ID_0, mediaContents[0], dynamicId, 3).apply {
                    (layoutParams as LayoutParams).apply {
                        rightMargin = gap
                    }
                }
                addMediaView(IMAGE_ID_1, mediaContents[1], dynamicId, 3).apply {
                    (layoutParams as LayoutParams).apply {
                        rightMargin = gap
                        addRule(RIGHT_OF, IMAGE_ID_0)
                    }
                }
                addMediaView(IMAGE_ID_2, mediaContents[2], dynamicId, 3).apply {
                    (layoutParams as LayoutParams).apply {
                        addRule(RIGHT_OF, IMAGE_ID_1)
                    }
                }
            }

            4 -> {
                // Two rows, two columns grid
                addMediaView(IMAGE_ID_0, mediaContents[0], dynamicId, 4).apply {
                    (layoutParams as LayoutParams).apply {
                        rightMargin = gap
                    }
                }
                addMediaView(IMAGE_ID_1, mediaContents[1], dynamicId, 4).apply {
                    (layoutParams as LayoutParams).apply {
                        addRule(RIGHT_OF, IMAGE_ID_0)
                    }
                }
                addMediaView(IMAGE_ID_2, mediaContents[2], dynamicId, 4).apply {
                    (layoutParams as LayoutParams).apply {
                        // Qualified so the class's 10dp field is read; a plain topMargin inside
                        // this apply would be the LayoutParams' own field.
                        topMargin = this@DynamicMediaLayout.topMargin
                        rightMargin = gap
                        addRule(BELOW, IMAGE_ID_0)
                    }
                }
                addMediaView(IMAGE_ID_3, mediaContents[3], dynamicId, 4).apply {
                    (layoutParams as LayoutParams).apply {
                        addRule(RIGHT_OF, IMAGE_ID_2)
                        // ALIGN_TOP puts the fourth tile on the same row as the third, which holds
                        // the top margin and sits BELOW the first.
                        addRule(ALIGN_TOP, IMAGE_ID_2)
                    }
                }
            }
        }
    }

    fun setMedia(mediaType: Int, dynamicId: String, mediaContents: List<MediaContent>?) {
        // Cached views are still children from the last call, and a view that already has a parent
        // can't be added again. Removing them first lets addView accept them.
        removeAllViews()
        if(mediaType == 1){
            layoutMediaList(dynamicId, mediaContents)
        } else {
            visibility = View.GONE
        }
    }

    override fun onClick(view: View?) {
        // The tag set when the view was added holds the dynamic ID. A null view or a non-String
        // tag ends the click here.
        val dynamicId = view?.tag as? String ?: return
        when (view?.id) {
            IMAGE_ID_0 -> {
                AppRouter.openImageDetailPosition(dynamicId, 0)
            }
            IMAGE_ID_1 -> {
                AppRouter.openImageDetailPosition(dynamicId, 1)
            }
            IMAGE_ID_2 -> {
                AppRouter.openImageDetailPosition(dynamicId, 2)
            }
            IMAGE_ID_3 -> {
                AppRouter.openImageDetailPosition(dynamicId, 3)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the cache makes the next setMedia build new views; the old ones stay children
        // until that call's removeAllViews.
        imageViewCache.clear()
    }

    /**
     * Nothing is relaid out here; the value is used on the next setMedia.
     */
    fun setIsInDetail(isInDetail: Boolean) {
        this.isInDetail = isInDetail
    }

    fun setIsMyCenter(isMyCenter: Boolean) {
        this.isMyCenter = isMyCenter
    }
}
