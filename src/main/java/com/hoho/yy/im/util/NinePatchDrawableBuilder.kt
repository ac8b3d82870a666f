/*
 * Builds a NinePatchDrawable from an ordinary bitmap by writing the nine-patch chunk in code.
 * setBitmap or setBitmapResource must come first: they record the bitmap, its size and resources,
 * and by default add padding, one stretch region per axis and a density. Padding and regions are
 * kept as fractions of width and height and turned into pixels only in build. build optionally
 * flips the bitmap, serialises the regions into the chunk and converts the padding to a Rect.
 */
package com.hoho.yy.im.util

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import android.util.DisplayMetrics
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * 九图Drawable生成器
 */
class NinePatchDrawableBuilder {
    private var resources: Resources? = null
    private var bitmap: Bitmap? = null
    /**
     * Pixel size taken at setBitmap time, 0 when the bitmap is null; every fraction is scaled by
     * these.
     */
    private var width: Int? = null
    private var height: Int? = null
    /**
     * Padding values are fractions of width or height, not pixels.
     */
    private var paddingLeft: Float = 0F
    private var paddingRight: Float = 0F
    private var paddingTop: Float = 0F
    private var paddingBottom: Float = 0F
    /**
     * Region lists only grow and nothing clears them, so each setBitmap call with defaults appends
     * another default region.
     */
    private val horizontalRegions = mutableListOf<PatchRegionBean>()
    private val verticalRegions = mutableListOf<PatchRegionBean>()
    private var mirrored: Boolean? = false

    /**
     * 设置屏幕像素密度
     */
    fun setDensity(density: Int): NinePatchDrawableBuilder {
        // Before a bitmap is set this does nothing, since it only writes to the current bitmap.
        bitmap?.density = density
        return this
    }

    /**
     * 默认处理参数
     */
    private fun applyDefaults() {
        // 默认边框
        setPadding(0.32F, 0.28F, 0.15F, 0.15F)
        // 默认可拉伸区域
        addHorizontalRegions(PatchRegionBean(0.5F, 0.51F))
        // Both axes default to the span 0.5 to 0.51, e.g. pixels 50 to 51 on a 100-pixel bitmap.
        addVerticalRegions(PatchRegionBean(0.5F, 0.51F))
        // 默认屏幕像素密度
        setDensity(DisplayMetrics.DENSITY_XXHIGH)
    }

    /**
     * 设置位图资源
     */
    fun setBitmapResource(
        resources: Resources,
        resId: Int,
        mirrored: Boolean = false,
        useDefaults: Boolean? = true
    ): NinePatchDrawableBuilder {
        // A failed decode is logged and passed on as a null bitmap, so width and height become 0.
        val bitmap = try {
            BitmapFactory.decodeResource(resources, resId)
        } catch (tr: Throwable) {
            tr.printStackTrace()
            null
        }
        return setBitmap(bitmap, resources, mirrored, useDefaults)
    }

    /**
     * 设置位图
     */
    fun setBitmap(bitmap: Bitmap?, resources: Resources, mirrored: Boolean = false, useDefaults: Boolean? = true): NinePatchDrawableBuilder {
        this.bitmap = bitmap
        width = bitmap?.width ?: 0
        height = bitmap?.height ?: 0
        this.resources = resources
        this.mirrored = mirrored
        //添加默认参数
        if (useDefaults == true) {
            applyDefaults()
        }
        return this
    }

    /**
     * 设置边框
     */
    fun setPadding(left: Float, right: Float, top: Float, bottom: Float): NinePatchDrawableBuilder {
        paddingLeft = left
        paddingRight = right
        paddingTop = top
        paddingBottom = bottom
        return this
    }

    /**
     * 添加可拉伸水平区域
     */
    fun addHorizontalRegions(vararg patchRegion: PatchRegionBean): NinePatchDrawableBuilder {
        patchRegion.forEach {
            horizontalRegions.add(it)
        }
        return this
    }

    /**
     * 添加可拉伸垂直区域
     */
    fun addVerticalRegions(vararg patchRegion: PatchRegionBean): NinePatchDrawableBuilder {
        patchRegion.forEach {
            verticalRegions.add(it)
        }
        return this
    }

    /**
     * 生成[NinePatchDrawable]
     */
    fun build(): NinePatchDrawable {
        // Arguments are evaluated left to right, so mirroredBitmap replaces the bitmap before
        // buildChunk and buildPadding run.
        return NinePatchDrawable(
            resources,
            mirroredBitmap(),
            buildChunk(),
            buildPadding(),
            null
        )
    }

    //水平翻转位图
    private fun mirroredBitmap(): Bitmap? = if (mirrored == true) {
        bitmap?.let { bitmap ->
            val matrix = Matrix()
            // A negative x scale flips the bitmap left to right; regions and padding keep their
            // unflipped values.
            matrix.setScale(-1f, 1f)
            Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
            ).also {
                // The source is recycled and replaced, and mirrored is cleared, so a second build
                // reuses the flipped bitmap instead of flipping it again.
                bitmap.recycle() //回收原始位图
                this.bitmap = it
                mirrored = false
            }
        }
    } else {
        bitmap
    }

    //生成chunk
    private fun buildChunk(): ByteArray {
        val nW = horizontalRegions.size * 2               //水平区域数量
        val nH = verticalRegions.size * 2                 //垂直区域数量
        val nC = 9                                              //颜色数量
        // 32 header bytes (four single bytes plus seven ints) and one int per divider and color;
        // one region per axis gives 32 + 4 * (2 + 2 + 9) = 84 bytes.
        val size = 32 + 4 * (nW + nH + nC)                      //数据结构大小
        val buffer = ByteBuffer.allocate(size).order(ByteOrder.nativeOrder())
        buffer.put(1)                                           //wasDeserialized
        // Each count fits in one byte, so 128 regions on an axis give 256, which is stored as 0.
        buffer.put(nW.and(0xff).toByte())                       //numXDivs
        buffer.put(nH.and(0xff).toByte())                       //numYDivs
        buffer.put(nC.and(0xff).toByte())                       //numColors
        buffer.putInt(0)                                        //skippedX
        buffer.putInt(0)                                        //skippedY
        // Chunk padding stays 0; the real padding goes to the drawable separately as the Rect from
        // buildPadding.
        buffer.putInt(0)                                        //paddingLeft
        buffer.putInt(0)                                        //paddingRight
        buffer.putInt(0)                                        //paddingTop
        buffer.putInt(0)                                        //paddingBottom
        buffer.putInt(0)                                        //colorsOffset

        //水平可拉伸区域
        width?.also { width ->
            horizontalRegions.forEach {
                // Each region becomes a start and an end divider in pixels, truncated toward zero.
                buffer.putInt((width * it.start).toInt())
                buffer.putInt((width * it.end).toInt())
            }
        }
        //垂直可拉伸区域
        height?.also { height ->
            verticalRegions.forEach {
                buffer.putInt((height * it.start).toInt())
                buffer.putInt((height * it.end).toInt())
            }
        }
        //颜色数据，这里可以自己填充
        for (nc in 0 until nC) {
            // All nine color slots get the same value, 1.
            buffer.putInt(1)//填充基准
        }
        val byteArray: ByteArray = buffer.array()
        return byteArray
    }

    //生成边框
    private fun buildPadding(): Rect {
        val rect = Rect()
        // The Rect fields hold inset sizes, not coordinates. With the defaults, a 100 by 80 bitmap
        // gets left 32, right 28, top 12 and bottom 12.
        width?.let { w ->
            rect.left = (w * paddingLeft).toInt()
            rect.right = (w * paddingRight).toInt()
        }
        height?.let { h ->
            rect.top = (h * paddingTop).toInt()
            rect.bottom = (h * paddingBottom).toInt()
        }
        return rect
    }

    /**
     * 可拉伸区域
     */
    data class PatchRegionBean(val start: Float, val end: Float)
}
