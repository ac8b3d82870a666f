/*
 * Holds process-wide image loading setup and forwards load requests to a pluggable engine. Every
 * display and load method first calls initEngine, which creates a GlideImageLoader only when
 * setEngine has not supplied one, then passes the target and ImageRequest to that engine. config,
 * set through setConfig, supplies the base url that resolveUrl and hasBaseUrl read. clear,
 * loadBitmap and loadBitmapTransformed call Glide directly instead of the engine; the two bitmap
 * loaders wait for their result on the calling thread. The setters return the object so calls can
 * be chained.
 */
package image.loader

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.image.ImageRequest
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hoho.imageloader.glide.GlideImageLoader
import java.util.concurrent.ExecutionException

/**
 * 加载图片配置类
 */
object ImageLoader {
    var config: ImageRequest? = null
        private set
    private var engine: app.image.ImageLoader? = null
    var isDebug = false
        private set

    /**
     * Creates the default engine lazily, so an engine passed to setEngine before the first load is
     * kept and not replaced.
     */
    private fun initEngine() {
        if (engine == null) {
            engine = GlideImageLoader()
        }
    }

    fun clear(view: ImageView) {
        if (view.context == null) return
        com.bumptech.glide.Glide.with(view.context).clear(view)
    }

    fun displayImage(target: Any?, imageConfig: ImageRequest) {
        initEngine()
        if (engine != null) {
            engine!!.loadForObject(target, imageConfig)
        }
    }

    fun displayCircleImage(target: Any?, imageConfig: ImageRequest) {
        initEngine()
        if (engine != null) {
            engine!!.loadForTarget(target, imageConfig)
        }
    }


    fun resolveUrl(imagePath: String?): String? {
        if (imagePath == null || imagePath.isBlank()) {
            return null
        }

        var path = imagePath
        if (!imagePath.startsWith("http://") && !imagePath.startsWith("https://")) {

            var url: String? = null
            config?.let {
                url = it.url

            }
            if (!TextUtils.isEmpty(url)) {
                path = url + path
            }
        }
        return path
    }


    fun setEngine(engine: app.image.ImageLoader): ImageLoader {
        this.engine = engine
        return this
    }

    /**
     * 返回ImgConfig的baseUrl 是否不为空
     */
    fun hasBaseUrl(): Boolean {
        return !TextUtils.isEmpty(config?.url)
    }

    fun loadForActivity(activity: Activity, config: ImageRequest) {
        initEngine()
        if (engine != null) {
            engine!!.loadForActivity(activity, config)
        }
    }

    fun loadForContext(context: Context, config: ImageRequest) {
        initEngine()
        if (engine != null) {
            engine!!.loadImage(context, config)
        }
    }

    fun loadForView(view: View, config: ImageRequest) {
        initEngine()
        if (engine != null) {
            engine!!.loadIntoView(view, config)
        }
    }


    fun loadForFragment(fragment: Fragment, config: ImageRequest) {
        initEngine()
        if (engine != null) {
            engine!!.loadForFragment(fragment, config)
        }
    }

    fun cacheImage(host: Any?, config: ImageRequest) {
        initEngine()
        if (engine != null) {
            engine!!.loadForHost(host, config)
        }
    }

    /**
     * @param context 上下文
     * @param width   宽度
     * @param height  高度
     * @param model   图片路径 或者资源id
     * @return 返回加载成功的bitmap
     */
    fun loadBitmap(context: Context, width: Int, height: Int, model: Any?): Bitmap? {
        // Decodes at exactly width by height with no transformation or animation, and blocks on
        // get until Glide finishes. Any exception, including a failed or interrupted load, yields
        // null. The casts to RequestBuilder<Any> let load accept the untyped model.
        return try {
            (((com.bumptech.glide.Glide.with(context)
                .asBitmap().dontAnimate() as com.bumptech.glide.RequestBuilder<Any>)
                .dontTransform() as com.bumptech.glide.RequestBuilder<Any>)
                .override(width, height) as com.bumptech.glide.RequestBuilder<Any>)
                .load(model).submit().get() as Bitmap
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A null model returns null without loading. Unlike loadBitmap, load exceptions reach the
     * caller.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun loadBitmapTransformed(
        context: Context,
        model: Any?,
        size: Int,
        radius: Int
    ): Bitmap? {
        if (model == null) {
            return null
        }
        // A positive radius rounds all four corners, while zero or negative applies no
        // transformation. submit(size, size) requests a square target, and get blocks the calling
        // thread until it is ready.
        val options = if (radius > 0) RequestOptions().transform(RoundedCorners(radius)) else RequestOptions()
        return com.bumptech.glide.Glide.with(context).asBitmap().load(model)
            .apply(options).submit(size, size).get() as Bitmap
    }

    /**
     * 设置imgConfig
     */
    fun setConfig(config: ImageRequest): ImageLoader {
        ImageLoader.config = config
        return this
    }

    fun setDebug(debug: Boolean): ImageLoader {
        isDebug = debug
        return this
    }
}
