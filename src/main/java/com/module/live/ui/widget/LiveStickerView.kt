/*
 * Turns a bound layout into a draggable sticker that shows an image-backed text bubble, and
 * reports taps, drops and sticker state to an OnStickerListener. The touch listener on the
 * container moves it within this view. While a drag is under way it shows the separator, divider
 * and image, and on release it either deletes the sticker, when it is dropped fully inside the
 * separator, or saves the new position. stickerUrl and stickerContent, set through showSticker and
 * setStickerContent, decide whether stickerInfo returns a RoomStickerInfo or null. Positions
 * travel as fractions of the screen size, and setLocation turns them back into pixels.
 */
package com.module.live.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.lib.utils.ResourceUtils
import com.hoho.base.ext.getViewScreenHeight
import com.hoho.base.ext.getViewScreenWidth
import com.hoho.yy.im.util.NinePatchDrawableBuilder
import com.module.live.trtcroom.RoomStickerInfo
import app.ui.binding5.ImageTextItemBinding2
import image.loader.ImageLoader
import app.image.ImageRequest
import app.image.ImageSource
import app.image.NoOpImageTarget
import kotlin.math.abs
import res.R

@SuppressLint("ClickableViewAccessibility")
class LiveStickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):ConstraintLayout(context,attrs,defStyleAttr){

    private var binding: ImageTextItemBinding2
    private val maxLineLength: Int = 15
    private val maxTextLength: Int = 31
    private var lastX = 0.0f
    private var lastY = 0.0f
    private var dragOffsetX = 0.0f
    private var dragOffsetY = 0.0f
    private var touchDownTime: Long = 0
    private var locationX: Float? = 0.0f
    private var locationY: Float? = 0.0f
    /**
     * Placeholder text; text equal to it is treated as no content, both at init and on tap.
     */
    private var defaultText:String? = ResourceUtils.getFormattedString(R.string.translate_sticker_lb)
    private var stickerUrl: String? = null
    private var stickerContent: String? = null
    private var stickerListener: OnStickerListener? = null

    init {
        binding = ImageTextItemBinding2.inflate(LayoutInflater.from(context),this,true)
        // Starts as null when the inflated layout still shows the placeholder, so stickerInfo
        // stays null until real content is set.
        stickerContent = if (binding.textView.text == defaultText) null else binding.textView.text.toString()
        // offset between the touch point and the sticker origin, kept across touch events
        var offsetX = 0.0f
        var offsetY = 0.0f
        binding.container.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    offsetX = v.x - event.rawX
                    offsetY = v.y - event.rawY
                    // Equals v.x and v.y at the moment of the press, so later moves are measured
                    // from the sticker's starting position.
                    lastX = offsetX + event.rawX
                    lastY = offsetY + event.rawY
                    touchDownTime = System.currentTimeMillis()
                    dragOffsetX = 0.0f
                    dragOffsetY = 0.0f
                }
                MotionEvent.ACTION_MOVE -> {
                    val locationX = offsetX + event.rawX
                    val locationY = offsetY + event.rawY
                    // A move is applied only when both coordinates differ from the press position,
                    // so a purely horizontal or vertical move leaves the sticker in place.
                    if (lastX != locationX && lastY != locationY) {
                        val separator = binding.separator
                        // The result is ignored here; the call only recolours the separator as
                        // live feedback on whether a drop would delete the sticker.
                        isOverlapping(v, separator)
                        // Lowest allowed y, chosen so the container's bottom edge stays above the
                        // divider's top.
                        val height = (binding.divider.top - binding.container.height)
                        binding.separator.visibility = View.VISIBLE
                        binding.divider.visibility = View.VISIBLE
                        binding.imageView.visibility = View.VISIBLE
                        if (locationX < 0) {
                            v.x = 0.0f
                        } else if (locationX > this.width - v.width) {
                            v.x = (this.width - v.width).toFloat()
                        } else {
                            v.x = locationX
                        }
                        if (locationY < 0) {
                            v.y = 0.0f
                        } else if (locationY > height) {
                            v.y = height.toFloat()
                        } else {
                            v.y = locationY
                        }
                        // Distance from the press position, not from the last move; ACTION_UP
                        // compares it with the tap threshold.
                        this.dragOffsetX = abs(locationX - lastX)
                        this.dragOffsetY = abs(locationY - lastY)
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    binding.separator.visibility = View.GONE
                    binding.divider.visibility = View.GONE
                    binding.imageView.visibility = View.GONE
                    dragOffsetX = 0.0f
                    dragOffsetY = 0.0f
                }
                MotionEvent.ACTION_UP -> {
                    binding.separator.visibility = View.GONE
                    binding.divider.visibility = View.GONE
                    binding.imageView.visibility = View.GONE
                    // touchDownTime is reused here to hold the length of the press in
                    // milliseconds.
                    touchDownTime = System.currentTimeMillis() - touchDownTime
                    // A press counts as a tap if the drag distance stays under 10 on both axes
                    // and it lasts under 300 ms.
                    if ((dragOffsetX < 10 && dragOffsetY < 10) && touchDownTime < 300) {
                        val content = binding.textView.text.toString()
                        var text = if (content == defaultText) {
                            // A tap on placeholder text clears stickerContent and reports null
                            // text to the listener.
                            stickerContent = null
                            null
                        } else content
                        stickerListener?.isClickStickerView(true, text)
                        // 视为点击操作，处理贴纸的点击逻辑
                    }else{
                        stickerListener?.isClickStickerView(false)
                        val separator = binding.separator
                        if (isOverlapping(v, separator)) {
                            // A drop fully inside the separator deletes the sticker: it is hidden,
                            // its url and content are cleared, and it moves to the centre of this
                            // view.
                            binding.container.visibility = View.GONE
                            stickerUrl = null
                            stickerContent = null
                            v.x = (width / 2).toFloat()
                            v.y = (height / 2).toFloat()
                        }else {
                            locationX = v.x
                            locationY = v.y
                        }
                        // After a delete, stickerInfo is null because stickerUrl was cleared, so
                        // the listener is told there is no sticker.
                        stickerListener?.onStickerInfoChanged(stickerInfo)
                        dragOffsetX = 0.0f
                        dragOffsetY = 0.0f
                    }
                }
            }
            return@setOnTouchListener true
        }

    }
    /**
     * Checks full containment of view1 inside view2, not partial overlap, and paints view2 with
     * the selected or normal delete colour to match.
     */
    private fun isOverlapping(view1: View, view2: View): Boolean {
        val left1 = view1.x
        val right1 = view1.x + view1.width
        val top1 = view1.y
        val bottom1 = view1.y + view1.height

        val left2 = view2.x
        val right2 = view2.x + view2.width
        val top2 = view2.y
        val bottom2 = view2.y + view2.height

        val isFullyContained = left1 >= left2 && right1 <= right2 && top1 >= top2 && bottom1 <= bottom2

        if (isFullyContained) {
            view2.setBackgroundColor(ResourceUtils.getColor(R.color.sticker_delete_bg_selected))
        } else {
            view2.setBackgroundColor(ResourceUtils.getColor(R.color.sticker_delete_bg_normal))
        }

        return isFullyContained
    }
    /**
     * Wraps text to at most two lines. For example, "hello world this is long" (24 chars) has its
     * last space at or before index 15 at index 11, giving "hello world\n this is long". A result
     * longer than 31 chars is cut to 31 and gets "...". Without a space, text that already has a
     * newline keeps its first line and at most 15 chars after it, while other text is split hard
     * at 15. An index error leaves the earlier text unchanged.
     */
    private fun setStickerText(text: String?) {
        try {
            val textView = binding.textView
            if (!text.isNullOrBlank() && text.length > maxLineLength) {
                val spaceIndex = text.lastIndexOf(' ', startIndex = maxLineLength)
                // A space at index 0 does not count as a break point, so such text falls through
                // to the other branches.
                if (spaceIndex > 0) {
                    var firstLine = text.substring(0, spaceIndex)
                    var secondLine = text.substring(spaceIndex)
                    firstLine = "$firstLine\n$secondLine"
                    val finalStr = firstLine
                    if (finalStr.length > maxTextLength) {
                        firstLine = finalStr.substring(0, maxTextLength)
                        firstLine = "$firstLine..."
                    }
                    textView.text = firstLine
                }else{
                    if (text.contains("\n")) {
                        var nextLine =  text.indexOf("\n")
                        val suffix = text.substring(nextLine, text.length)
                        var content = text.substring(0, nextLine)+suffix
                        if(suffix.length > maxLineLength){
                            content = text.substring(0, nextLine)+ content.substring(nextLine, nextLine+maxLineLength)+"..."
                        }
                        textView.text = content
                        return
                    } else {
                        var firstLine = text.substring(0, maxLineLength)
                        var secondLine = text.substring(maxLineLength)
                        var finalStr = "$firstLine\n$secondLine"
                        if (finalStr.length > maxTextLength) {
                            firstLine = finalStr.substring(0, maxTextLength)
                            finalStr = "$firstLine..."
                        }
                        textView.text = finalStr
                    }
                }
            } else {
                textView.text = text
            }
        } catch (e: StringIndexOutOfBoundsException) {
        }
    }
    /**
     * A null url does nothing. Any error while building or starting the request is swallowed,
     * leaving the current background in place.
     */
    private fun loadStickerImage(textView: TextView, url: String?) {
        url?.let {
            try {
                val imageRequest = ImageRequest.ImageRequestBuilder()
                    .withSource(ImageSource.FACTORY.fromUrl(url))
                    .withCrop(true)
                    .withWidth(2)
                    .withBitmapCallback(StickerImageTarget(textView))
                    .build()
                ImageLoader.displayImage(textView,imageRequest)
            } catch (e: Exception) {
            }

        }
    }
    /**
     * Updates only the displayed image, text and position. stickerUrl and stickerContent are left
     * as they were, so stickerInfo does not reflect this info.
     */
    fun applyStickerInfo(info: RoomStickerInfo) {
        loadStickerImage(binding.textView,info.url)
        setStickerText(info.content)
        setLocation(info.locationX,info.locationY)
    }

    /**
     * Reading this has a side effect: it makes a hidden container visible again when url and
     * content are both set. The coordinates become fractions of the screen size, e.g. x = 540 on a
     * 1080 px wide screen gives 0.5. If either coordinate is 0, the pair 0.35, 0.5 is used
     * instead.
     */
    val stickerInfo: RoomStickerInfo?
        get() {
            val text = stickerContent
            return if (stickerUrl != null && !text.isNullOrEmpty()) {
                if (binding.container.visibility == View.GONE) {
                    binding.container.visibility = View.VISIBLE
                }
                val x = binding.container.x
                val y = binding.container.y
                if (x != 0.0f && y != 0.0f) {
                    // After this, locationX and locationY hold fractions; setLocation stores
                    // pixels in the same fields.
                    locationX = x / getViewScreenWidth(this@LiveStickerView)
                    locationY = y / getViewScreenHeight(this@LiveStickerView)
                } else {
                    // 表示从未设置过location
                    locationY = 0.5f
                    locationX = 0.35f
                }
                RoomStickerInfo(
                    url = stickerUrl,
                    content = stickerContent,
                    locationX = locationX,
                    locationY = locationY
                )
            } else {
                null
            }
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stickerListener = null
    }

    /**
     * Sets the loaded bitmap as the text view's background through a nine-patch builder, with the
     * fixed padding, stretch regions and density given here, so the bubble can stretch around the
     * text.
     */
    private class StickerImageTarget(private val view: TextView) : NoOpImageTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap) {
            val resources = view.resources
            view.background = NinePatchDrawableBuilder().setBitmap(resource, resources, useDefaults = false)
                .setPadding(0.28f, 0.25f, 0.34f, 0.34f)
                .addHorizontalRegions(NinePatchDrawableBuilder.PatchRegionBean(0.5f, 0.51f))
                .addVerticalRegions(NinePatchDrawableBuilder.PatchRegionBean(0.5f, 0.51f))
                .setDensity(DisplayMetrics.DENSITY_XXHIGH).build()
        }
    }

    fun setStickerContent(content: String?) {
        stickerContent = content
        setStickerText(content)
    }

    fun setonStickerViewClickListener(listener: OnStickerListener) {
        stickerListener = listener
    }

    fun showSticker(url: String?) {
        stickerUrl = url
        if (url != null) {
            if (binding.container.visibility == View.GONE) {
                binding.container.visibility = View.VISIBLE
            }
            loadStickerImage(binding.textView,url)
        }
    }

    fun setLocation(x: Float?, y: Float?) {
        // A null fraction maps to 0, placing the sticker at that edge.
        locationX = (x ?: 0f)*getViewScreenWidth(this)
        locationY = (y ?: 0f)*getViewScreenHeight(this)
        binding.container.x = locationX ?: 0f
        binding.container.y = locationY ?: 0f
    }

    /**
     * Disabling the container stops its touch listener from being called, so a sticker shown this
     * way cannot be dragged or tapped.
     */
    fun showStickerInfo(info: RoomStickerInfo) {
        binding.container.isEnabled = false
        if (binding.container.visibility == View.GONE) {
            binding.container.visibility = View.VISIBLE
            // 可能未加载view
            binding.container.post {
                applyStickerInfo(info)
            }
        }else{
            applyStickerInfo(info)
        }
    }
    interface OnStickerListener {
        /**
         * isTap is true for a short press with little movement and carries the text, or null for
         * placeholder text; it is false at the end of any other press.
         */
        fun isClickStickerView(isTap: Boolean, text: String? = null)
        fun onStickerInfoChanged(stickerInfo: RoomStickerInfo?) {

        }
    }
}
