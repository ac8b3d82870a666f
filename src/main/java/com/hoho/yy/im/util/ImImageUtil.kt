/*
 * Reads image dimensions and EXIF rotation, downsamples and rotates bitmaps, re-encodes them as
 * JPEG and crops them to circles. Most entry points first decode bounds only and read the EXIF
 * angle through getRotationFromPath. They then pick an inSampleSize from the longer side against a
 * target box whose sides swap for 90 or 270 degrees, decode a second time and pass the result to
 * rotateBitmap. rotateBitmap recycles its input whenever it returns a new bitmap, so callers keep
 * only its return value. compressImage and saveBitmapToFile write files; the other methods return
 * bitmaps or sizes.
 */
package com.hoho.yy.im.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.media.ExifInterface
import android.net.Uri
import android.text.TextUtils
import com.hoho.yy.im.ImSdk
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * 图片工具：读取尺寸、压缩、旋转、保存等
 */
object ImImageUtil {
    /**
     * Compress bitmap.
     *
     * @param bitmap the bitmap
     * @return the bitmap
     */
    fun compressBitmap(bitmap: Bitmap?): Bitmap? {
        // With a null bitmap nothing is written, the loop is skipped and decoding the empty bytes
        // yields null.
        val baos = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        var options = 100
        // Integer division means the loop runs while the data is more than 100 whole KiB: 150000
        // bytes gives 146 and loops, while 103000 bytes gives 100 and stops. The first pass
        // encodes again at quality 100 before options falls to 90, 80 and so on.
        while (baos.toByteArray().size / 1024 > 100) {
            baos.reset()
            bitmap?.compress(Bitmap.CompressFormat.JPEG, options, baos)
            options -= 10
        }
        val isBm = ByteArrayInputStream(baos.toByteArray())
        // The bytes are decoded back, so the returned bitmap has the same width and height as the
        // input and only carries the JPEG quality loss.
        return BitmapFactory.decodeStream(isBm, null, null)
    }


    fun getImageBounds(path: String): IntArray {
        val opt = BitmapFactory.Options()
        // Only outWidth and outHeight are filled, without allocating pixels; sample size 1 reports
        // the stored size, with no EXIF rotation applied.
        opt.inJustDecodeBounds = true
        opt.inSampleSize = 1
        BitmapFactory.decodeFile(path, opt)
        return intArrayOf(opt.outWidth, opt.outHeight)
    }

    /**
     * Compress image string.
     *
     * @param imgPath  the img path
     * @param outSavePathDir the output directory
     * @return the image info, or null on failure
     */
    fun compressImage(imgPath: String?, outSavePathDir: String): ImageInfo? {
        val imageInfo = ImageInfo()
        if (imgPath == null) {
            return null
        }
        try {
            var ext = ""
            // Everything after the last '.' in the file name becomes the extension.
            val dotPos = imgPath.lastIndexOf(".").takeIf { it > imgPath.lastIndexOf(File.separatorChar) } ?: -1
            // Only a dot after the last separator counts, so "/a/b.c/photo" gives no extension and
            // the new name ends in a bare dot, while "/a/photo.jpg" gives "jpg".
            if (0 <= dotPos) {
                ext = imgPath.substring(dotPos + 1)
            }
            var imgNewPath =
                outSavePathDir + File.separator + System.currentTimeMillis() + "." + ext
            var `is`: InputStream = FileInputStream(File(imgPath))
            val rotate = getRotationFromPath(imgPath)
            val imgNew = File(imgNewPath)
            //只读取图片的宽高
            val opts = BitmapFactory.Options()
            opts.inJustDecodeBounds = true
            BitmapFactory.decodeStream(
                `is`,
                null,
                opts
            )
            `is`.close()
            imageInfo.width = opts.outWidth
            imageInfo.height = opts.outHeight
            // With no EXIF rotation the source bytes are copied unchanged, so the result keeps the
            // original size, format and quality, and width and height come from the bounds read
            // above.
            if (rotate == 0) {
                //直接返回原始的图片不用bitmap压缩
                val bufferedInputStream = FileInputStream(File(imgPath))
                val bufferedOutputStream: OutputStream = FileOutputStream(imgNew)
                val buf = ByteArray(1024 * 10)
                var count = 0
                // read returns -1 at end of stream, and that ends the loop.
                while (bufferedInputStream.read(buf).also { count = it } > 0) {
                    bufferedOutputStream.write(buf, 0, count)
                }
                bufferedInputStream.close()
                bufferedOutputStream.close()
            } else {
                // 计算缩放比例
                var side = 800
                var defaultSide = 400
                // A rotated image has its limits swapped: a 4000x3000 photo at 90 degrees gets
                // side 400 and scale 4000/400 = 10, while the same photo at 180 degrees uses side
                // 800 and gets scale 5. Square images match neither branch and keep scale 1.
                if (rotate == 90 || rotate == 270) {
                    side = 400
                    defaultSide = 800
                }
                var scale = 1
                if (imageInfo.width > imageInfo.height && imageInfo.width > side) {
                    scale = imageInfo.width / side
                } else if (imageInfo.width < imageInfo.height && imageInfo.height > defaultSide) {
                    scale = imageInfo.height / defaultSide
                }
                if (scale <= 0) {
                    scale = 1
                }
                //图片加载到内存中
                val options = BitmapFactory.Options()
                options.inSampleSize = scale
                options.inDither = true
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                // The bounds pass consumed the first stream, so a fresh one is opened for the
                // pixel decode.
                `is` = FileInputStream(File(imgPath)) //因为前面针对`is`读取过所以这里要重新定位起始

                //宽高重新设置
                // bitmap 给予重建
                val bitmap =
                    rotateBitmap(
                        BitmapFactory.decodeStream(`is`, null, options),
                        rotate
                    )
                `is`.close()
                // If the decode fails, null is returned.
                if (bitmap == null) return null
                // The size is taken after sampling and rotation, so a photo at 90 degrees reports
                // reduced dimensions with width and height swapped.
                imageInfo.width = bitmap.width
                imageInfo.height = bitmap.height
                // The rotated bitmap is written as JPEG at quality 100 whatever extension the new
                // name keeps, and a failed write makes the whole call return null.
                saveBitmapToFile(imgNew, bitmap) ?: return null
            }
            imageInfo.path = imgNewPath
            return imageInfo
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }
    fun getRotationFromUri(uri: Uri?): Int {
        // The Uri is resolved to a file path by ImFileUtil.getPathFromUri and EXIF is read from
        // that path; a null path gives 0.
        return getRotationFromPath(ImFileUtil.getPathFromUri(uri))
    }

    /**
     * 获取图片EXIF中记录的旋转角度：0、90、180或270度
     *
     */
    fun getRotationFromPath(imagePath: String?): Int {
        var degree = 0
        if (imagePath == null) {
            return 0
        }
        try {
            val exifInterface =
                ExifInterface(imagePath)
            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            );
            // Only the three pure rotation tags map to an angle; normal, missing, flipped or
            // transposed orientations leave 0, as does an IOException while reading the EXIF data.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    degree = 90
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    degree = 180
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    degree = 270
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return degree
    }


    /**
     * 从Uri加载按目标尺寸采样的位图，并按EXIF角度旋转
     *
     * @param picFile 图片Uri
     * @return 位图，失败时返回null
     */
    fun loadScaledBitmap(picFile: Uri?): Bitmap? {
        if (picFile == null) {
            return null
        }
        var bitmap: Bitmap? = null
        var inputStream: InputStream? = null
        try {
            inputStream =
                ImSdk.context?.contentResolver?.openInputStream(picFile)
            // 首先只获取图像的宽高（不返回图像）
            var opts = BitmapFactory.Options()
            opts.inJustDecodeBounds = true
            opts.inDither = true
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888
            BitmapFactory.decodeStream(inputStream, null, opts)
            inputStream?.close()
            inputStream = null
            val imageWidth = opts.outWidth
            val imageHeight = opts.outHeight
            // BitmapFactory leaves -1 in these fields when the stream cannot be decoded, and that
            // case returns null before any pixels are read.
            if (imageWidth == -1 || imageHeight == -1) {
                return null
            }
            // 根据旋转角度计算采样率
            val rotate = getRotationFromUri(picFile)
            var targetWidth = 480f
            var targetHeight = 800f
            if (rotate == 90 || rotate == 270) {
                targetWidth = 800f
                targetHeight = 480f
            }
            var scaleFactor = 1
            if (imageWidth > imageHeight) {
                if (imageWidth > targetWidth) {
                    // A 3000x4000 portrait with no rotation is compared with height 800, giving
                    // factor 4000/800 = 5; at 90 degrees the target height becomes 480 and the
                    // factor is 8.
                    scaleFactor = (imageWidth / targetWidth).toInt()
                }
            } else if (imageWidth < imageHeight) {
                if (imageHeight > targetHeight) {
                    scaleFactor = (imageHeight / targetHeight).toInt()
                }
            }
            if (scaleFactor <= 0) {
                scaleFactor = 1
            }
            opts = BitmapFactory.Options()
            opts.inSampleSize = scaleFactor
            opts.inDither = true
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888
            inputStream =
                ImSdk.context?.contentResolver?.openInputStream(picFile)
            // 读取目标图像
            bitmap = BitmapFactory.decodeStream(inputStream, null, opts)
            inputStream?.close()
            compressBitmap(bitmap)
            // 按EXIF角度旋转
            bitmap = rotateBitmap(bitmap, rotate)
        } catch (ex: Exception) {
            // Any exception is only logged, and whatever bitmap was decoded so far, possibly null,
            // is returned.
            ex.printStackTrace()
        }
        return bitmap
    }
    //TODO 可以优化 loadScaledBitmap 使得Uri与path通用
    /**
     * Load scaled bitmap from path.
     *
     * @param picPath the pic path
     * @return the bitmap
     */
    fun loadScaledBitmapFromPath(picPath: String?): Bitmap? {
        // The explicit null check lets picPath be used as non-null, and TextUtils.isEmpty rejects
        // the empty string, so both cases give null.
        return if (picPath != null && !TextUtils.isEmpty(picPath)) {
            loadScaledBitmap(Uri.fromFile(File(picPath)))
        } else null
    }

    /**
     * Gets uri image size.
     *
     * @param picFile the pic file
     * @return the uri image size
     */
    @Suppress("NAME_SHADOWING")
    fun getUriImageSize(
        picFile: Uri?,
        targetWidth: Float = 480f,
        targetHeight: Float = 800f
    ): IntArray? {
        if (picFile == null) {
            return null
        }
        var inputStream: InputStream? = null
        val imgSize = IntArray(2)
        try {
            inputStream =
                ImSdk.context?.contentResolver?.openInputStream(picFile)
            // 首先只获取图像的宽高（不返回图像）
            val opts = BitmapFactory.Options()
            opts.inJustDecodeBounds = true
            BitmapFactory.decodeStream(inputStream, null, opts)
            inputStream?.close()
            var imageWidth = opts.outWidth
            var imageHeight = opts.outHeight
            // we need rotation
            val rotate = getRotationFromUri(picFile)
            // Without rotation the stored dimensions are returned without decoding pixels or
            // downscaling, so only rotated images report a sampled size.
            if (rotate == 0) {
                imgSize[0] = imageWidth
                imgSize[1] = imageHeight
                return imgSize
            }
            var targetWidth = targetWidth
            var targetHeight = targetHeight
            // The default box of 480x800 becomes 800x480 for 90 or 270 degrees; a 4000x3000 image
            // then gets factor 4000/800 = 5 before the decode, and the rotated bitmap reports its
            // width and height swapped.
            if (rotate == 90 || rotate == 270) {
                val tmp = targetWidth
                targetWidth = targetHeight
                targetHeight = tmp
            }
            var scaleFactor = 1
            if (imageWidth > imageHeight) {
                if (imageWidth > targetWidth) {
                    scaleFactor = (imageWidth / targetWidth).toInt()
                }
            } else if (imageWidth < imageHeight) {
                if (imageHeight > targetHeight) {
                    scaleFactor =
                        (imageHeight / targetHeight).toInt()
                }
            }
            if (scaleFactor <= 0) {
                scaleFactor = 1
            }
            val options = BitmapFactory.Options()
            options.inSampleSize = scaleFactor
            options.inDither = true
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            inputStream =
                ImSdk.context?.contentResolver?.openInputStream(picFile)
            // 读取目标图像
            val bitmap =
                rotateBitmap(
                    BitmapFactory.decodeStream(inputStream, null, options),
                    rotate
                )
            inputStream?.close()
            // A failed decode makes bitmap!! throw, and the catch below then leaves the array at
            // [0, 0].
            imageWidth = bitmap!!.width
            imageHeight = bitmap.height
            imgSize[0] = imageWidth
            imgSize[1] = imageHeight
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // After the null check the array is always returned, holding zeros when a failure came
        // before the sizes were stored.
        return imgSize
    }

    /**
     * Gets path image size.
     *
     * @param picFile the pic file
     * @return the path image size
     */
    @Suppress("NAME_SHADOWING")
    fun getPathImageSize(
        picFile: String?,
        targetWidth: Float = 800f,
        targetHeight: Float = 400f
    ): IntArray {
        val imgSize = IntArray(2)
        if (picFile == null) {
            // A null path gives [0, 0].
            return imgSize
        }
        try {
            // 首先只获取图像的宽高（不返回图像）
            val opts = BitmapFactory.Options()
            opts.inJustDecodeBounds = true
            // If the file cannot be decoded the fields hold -1, and with no EXIF angle that
            // returns [-1, -1].
            BitmapFactory.decodeFile(picFile, opts)
            var imageWidth = opts.outWidth
            var imageHeight = opts.outHeight
            // we need rotation
            val rotate =
                getRotationFromPath(picFile)
            if (rotate == 0) {
                imgSize[0] = imageWidth
                imgSize[1] = imageHeight
                return imgSize
            }
            // The default box here is 800 wide by 400 high, unlike the 480x800 default of
            // getUriImageSize; 90 or 270 degrees swap it to 400x800.
            var targetWidth = targetWidth
            var targetHeight = targetHeight
            if (rotate == 90 || rotate == 270) {
                val tmp = targetWidth
                targetWidth = targetHeight
                targetHeight = tmp
            }
            var scaleFactor = 1
            if (imageWidth > imageHeight) {
                if (imageWidth > targetWidth) {
                    scaleFactor = (imageWidth / targetWidth).toInt()
                }
            } else if (imageWidth < imageHeight) {
                if (imageHeight > targetHeight) {
                    scaleFactor =
                        (imageHeight / targetHeight).toInt()
                }
            }
            if (scaleFactor <= 0) {
                scaleFactor = 1
            }
            val options = BitmapFactory.Options()
            options.inSampleSize = scaleFactor
            options.inDither = true
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            // 读取目标图像
            val bitmap =
                rotateBitmap(
                    BitmapFactory.decodeFile(picFile, options),
                    rotate
                )
            imageWidth = bitmap!!.width
            imageHeight = bitmap.height
            imgSize[0] = imageWidth
            imgSize[1] = imageHeight
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return imgSize
    }

    /**
     * Rotated images are decoded at full resolution with inSampleSize 1, so the result is the
     * displayed size: a 4000x3000 file tagged 90 degrees reports [3000, 4000]. Unrotated files
     * report the stored bounds. Exceptions are swallowed without logging and leave zeros.
     */
    fun getPathDecodedSize(picFile: String?): IntArray {
        val imgSize = IntArray(2)
        if (picFile == null) {
            return imgSize
        }
        try {
            // 首先只获取图像的宽高（不返回图像）
            val opts = BitmapFactory.Options()
            opts.inJustDecodeBounds = true
            BitmapFactory.decodeFile(picFile, opts)
            var imageWidth = opts.outWidth
            var imageHeight = opts.outHeight
            // we need rotation
            val rotate =
                getRotationFromPath(picFile)
            if (rotate == 0) {
                imgSize[0] = imageWidth
                imgSize[1] = imageHeight
                return imgSize
            }
            val options = BitmapFactory.Options()
            options.inSampleSize = 1
            options.inDither = true
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            // 读取目标图像
            val bitmap =
                rotateBitmap(
                    BitmapFactory.decodeFile(picFile, options),
                    rotate
                )
            imageWidth = bitmap!!.width
            imageHeight = bitmap.height
            imgSize[0] = imageWidth
            imgSize[1] = imageHeight
        } catch (ex: Exception) {
        }
        return imgSize
    }

    /**
     * 按指定角度旋转位图，生成新位图时回收原图
     *
     * @param bitmap   输入位图
     * @param rotation 旋转角度
     * @return 旋转后的位图，旋转失败时返回原图
     */
    fun rotateBitmap(bitmap: Bitmap?, rotation: Int): Bitmap? {
        if (bitmap == null) {
            return null
        }
        var outBitmap: Bitmap? = null
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        try {
            // With the filter flag the rotated pixels are smoothed; createBitmap may return the
            // source itself, for example for a rotation of 0, which is why identity is compared
            // before recycling.
            outBitmap = Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width, bitmap.height,
                matrix, true
            )
        } catch (err: OutOfMemoryError) {
        }
        // An OutOfMemoryError is swallowed and the input is returned unrotated.
        if (outBitmap == null) {
            outBitmap = bitmap
        }
        // Ownership passes on: the input is recycled whenever a different bitmap is returned, so
        // callers must not use the argument afterwards.
        if (bitmap != outBitmap) {
            bitmap.recycle()
        }
        return outBitmap
    }

    /**
     * @param outFile   输出文件
     * @param mBitmap  现有bitmap
     * @return 输出文件
     */
    fun saveBitmapToFile(outFile: File, mBitmap: Bitmap?): File? {
        // Parent directories are created when the target is missing or is a directory; an existing
        // directory is not removed, so opening the stream then fails and null is returned.
        if (!outFile.exists() || outFile.isDirectory) {
            val parentFile = outFile.parentFile
            parentFile?.mkdirs()
        }
        var fOut: FileOutputStream? = null
        try {
            // deleteOnExit registers the file for removal when the VM exits normally;
            // createNewFile returns false without error for an existing file, and FileOutputStream
            // then truncates it.
            outFile.deleteOnExit()
            outFile.createNewFile()
            fOut = FileOutputStream(outFile)
            // A false result from compress becomes an IOException and so a null return; a null
            // bitmap yields null rather than false, so no exception is raised and an empty file is
            // returned.
            if (mBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fOut) == false) throw IOException()
            fOut.flush()
        } catch (err: IOException) {
            outFile.deleteOnExit()
            return null
        } finally {
            try {
                // A failure while closing is logged and the file is still returned.
                fOut?.close()
            } catch (e: IOException) {
                e.printStackTrace()
                outFile.deleteOnExit()
            }
        }
        // null is returned when writing fails with an IOException.
        return outFile
    }

    /**
     * compressImage fills this with the width and height in pixels of the written image and the
     * new file's path; path stays null until the copy or encode succeeds.
     */
    class ImageInfo {
        var width = 0
        var height = 0
        var path: String? = null
    }

    /**
     * 将位图裁剪为圆形位图
     */
    fun toCircleBitmap(bitmap: Bitmap): Bitmap? {
        var width = bitmap.width
        val height = bitmap.height
        var outDiameter = 0f
        var left = 0
        var top = 0
        var right = 0
        var bottom = 0
        // Portrait and square inputs use the top width x width square, and landscape inputs use a
        // centered height x height square: 300x200 gives leftOffset 50, source rect
        // (50,0)-(250,200), a 200x200 output and radius 100.
        if (width <= height) {
            outDiameter = width.toFloat()
            top = 0
            left = 0
            right = width
            bottom = width
        } else {
            outDiameter = height.toFloat()
            val leftOffset = (width - height) / 2f
            left = leftOffset.toInt()
            top = 0
            right = (width - leftOffset).toInt()
            bottom = height
            width = height
        }
        val radius = outDiameter / 2
        val output = Bitmap.createBitmap(
            width,
            width,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(
            output
        )
        val paint = Paint()
        val src = Rect(left, top, right, bottom)
        val dst = Rect(0, 0, outDiameter.toInt(), outDiameter.toInt())
        paint.isAntiAlias = true
        // The output starts fully transparent, so pixels outside the circle stay transparent.
        canvas.drawARGB(0, 0, 0, 0)
        // The paint color only marks the circle's area; SRC_IN then keeps the bitmap's own pixels
        // just where that circle was drawn.
        paint.color = -0xbdbdbe
        // 画圆
        canvas.drawCircle(radius, radius, radius, paint)
        // SRC_IN：只保留与圆相交部分的图像
        paint.xfermode = PorterDuffXfermode(
            PorterDuff.Mode.SRC_IN
        )
        canvas.drawBitmap(bitmap, src, dst, paint)
        // The input bitmap is not recycled, so the caller owns both bitmaps.
        return output
    }
}
