/*
 * Plays an animation in a view built on EvaAnimViewV3, and can swap one tagged image in it for a
 * picture downloaded from a URL. startPlay and onLoadAssetsPath launch a coroutine in a
 * main-thread scope that belongs to the view. When the URL or tag is blank, they set center-crop
 * and call l with the asset manager on the IO dispatcher straight away. Otherwise the image is
 * saved into filesDir, decoded and wrapped in a FetchResourceListener. That listener is registered
 * before l is called. Detaching the view cancels the scope, which stops a load that is still
 * running.
 */
package com.hoho.base.ui.video2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import com.yy.pelbenix.callback.EvaAnimListener
import com.yy.pelbenix.callback.EvaFetchListener
import com.hoho.base.ext.logDebug
import com.yy.pelbenix.mix.EvaSrc
import com.yy.pelbenix.mix.f_2
import com.yy.pelbenix.util.ScaleType
import com.yy.pelbenix.view.EvaAnimViewV3
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GiftVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : EvaAnimViewV3(context, attrs, defStyle), CoroutineScope {

    /**
     * MainScope runs on the main dispatcher with a SupervisorJob, so scaleType and listener setup
     * happen on the UI thread. Its context is what this view's launch calls use.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Lazy, so filesDir is read only on first use, which happens inside an IO coroutine. Copied
     * assets and downloaded images are written directly into this folder.
     */
    private val dir by lazy {
        context.filesDir.absolutePath
    }

    /**
     * 动画监听
     */
    fun addAnimListener(mIEvaAnimListener: EvaAnimListener) {
        logDebug("addAnimListener-->")
        setAnimListener(mIEvaAnimListener)
    }

    /**
     * 添加视频图片资源
     */
    fun addFetchResource(imageTag: String, mBitmap: Bitmap) {
        setFetchResource(FetchResourceListener(imageTag, mBitmap))
    }

    /**
     * Serves one bitmap for one tag. fetchImage hands it back only when the resource's e() equals
     * imageTag, and answers null otherwise. fetchText always answers null for both values.
     */
    class FetchResourceListener(private val imageTag: String, private val bitmap: Bitmap) : EvaFetchListener {

        override fun releaseResources(resources: MutableList<f_2>) {
            for (resource in resources) {
                // Each non-null a() result is recycled, after which that bitmap can no longer be
                // drawn.
                resource.a()?.recycle()
            }
        }

        override fun fetchText(resource: f_2, result: (String?, String?) -> Unit) {
            result(null, null)
        }

        override fun fetchImage(resource: f_2, result: (Bitmap?, EvaSrc.FitType?) -> Unit) {
            if (resource.e() == imageTag) {
                result(bitmap, null)
            } else {
                result(null, null)
            }
        }
    }

    /**
     * 拷贝assets文件
     */
    suspend fun copyAssetsToStorage(assetName: String): File? = withContext(Dispatchers.IO) {
        var out: FileOutputStream
        val file = File("$dir/$assetName")
        // A file that already exists is returned without copying, so a changed asset with the same
        // name keeps its old copy.
        if (!file.exists()) {
            try {
                val input: InputStream
                input = context.assets.open(assetName)
                input.use {
                    out = FileOutputStream("$dir/$assetName")
                    out.use {
                        val buff = ByteArray(1024 * 4)
                        var read = 0
                        do {
                            read = input.read(buff)
                            // The loop stops when read returns 0 or -1; each chunk is at most 4096
                            // bytes.
                            if (read > 0) {
                                out.write(buff, 0, read)
                            } else {
                                break
                            }
                        } while (true)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // Deletes a partial copy so that a later call's exists() check does not treat it
                // as complete.
                file.delete()
                return@withContext null
            }
        }
        file
    }

    /**
     * 将图片文件解码为Bitmap
     */
    suspend fun onImageFileToBitmap(file: File): Bitmap = withContext(Dispatchers.IO) {
        val bmpFactoryOptions = BitmapFactory.Options()
        // With inScaled off, the bitmap keeps the pixel size stored in the file rather than being
        // scaled for screen density.
        bmpFactoryOptions.inScaled = false
        BitmapFactory.decodeFile(file.absolutePath, bmpFactoryOptions)
            ?: throw IOException("cannot decode ${file.absolutePath}")
    }

    /**
     * 加载指定路径[assetsPath]文件,网络图片可直接替换Bitmap展示
     */
    fun startPlay(assetsPath: String, imageTag: String?, imageUrl: String?) = onLoadAssetsPath(assetsPath, imageTag, imageUrl)
    fun onLoadAssetsPath(assetsPath: String, imageTag: String? = null, imageUrl: String? = null) {
        launch {
            // A blank URL or a blank tag both lead to plain playback with no fetch listener.
            if (imageUrl.isNullOrBlank()) {
                scaleType = ScaleType.CENTER_CROP
                withContext(Dispatchers.IO) {
                    l(context.assets, assetsPath)
                }
                return@launch
            }
            if (imageTag.isNullOrBlank()) {
                scaleType = ScaleType.CENTER_CROP
                withContext(Dispatchers.IO) {
                    l(context.assets, assetsPath)
                }
                return@launch
            }
            //加载网络图片资源,转存到filesDir后替换动画中的图片
            val imageFile = onUrlToStorageImage(imageUrl)
            // Download failures show up only as a null file, so playback does not start.
            if (imageFile == null) {
                logDebug("onLoadAssetsPath----imageFile-->null")
                return@launch
            }
            // A file that cannot be decoded ends the launch without playing anything.
            val bitmap = try {
                onImageFileToBitmap(imageFile)
            } catch (e: IOException) {
                logDebug("onLoadAssetsPath----bitmap-->null")
                return@launch
            }
            scaleType = ScaleType.CENTER_CROP
            // imageTag is smart-cast to non-null by the blank check above. The listener is set
            // here, before l is called.
            addFetchResource(imageTag, bitmap)
            withContext(Dispatchers.IO) {
                l(context.assets, assetsPath)
            }
        }
    }

    /**
     * 通过网络图片转存本地获取
     */
    suspend fun onUrlToStorageImage(url: String): File? = withContext(Dispatchers.IO) {
        try {
            // Keeps the url up to and including ".png" (other urls up to any "?") and takes the
            // part after the last "/" as the file name, e.g. "x/y/b.png?v=2" gives "b.png".
            val suffix: String = if (url.contains(".png")) url.substring(0, url.indexOf(".png") + 4) else url.substringBefore("?")
            // The name after the last slash becomes the cache key, so different URLs ending in the
            // same name share one file.
            val prefix: String = suffix.substring(suffix.lastIndexOf("/") + 1)
            val file = File("$dir/$prefix")
            if (file.exists()) {
                return@withContext file
            }
            // A new client is created on every download that is not already cached.
            val client = okhttp3.OkHttpClient()
            // An error status returns null; any other failure here, including a null body, lands
            // in the catch and makes the call return null.
            val response = client.newCall(okhttp3.Request.Builder().url(url).get().build()).execute()
            if (!response.isSuccessful) {
                response.close()
                return@withContext null
            }
            val body = response.body!!
            val bytes = body.bytes()
            val output = FileOutputStream(file)
            try {
                output.use { it.write(bytes) }
            } catch (e: IOException) {
                // Removes a partly written file so the exists() check above won't return it next
                // time.
                file.delete()
                throw e
            }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels the coroutines launched by this view before detaching. A load that is still
        // suspended stops at its next suspension point.
        cancel()
        super.onDetachedFromWindow()
    }
}
