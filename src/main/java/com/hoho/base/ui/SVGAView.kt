/*
 * Loads an SVGA animation from an asset name or a ".svga" URL through SVGAParser and plays it in
 * this image view. Both decode paths end in showEntity, which either builds a drawable and starts
 * playback or hands the parsed entity to the caller's Callback. A locked flag makes decode calls
 * return early, and setLocked stops any current animation. Detaching from the window drops the
 * parser, callbacks and drawable, after which decode calls do nothing.
 */
package com.hoho.base.ui

import android.content.Context
import android.util.AttributeSet
import com.hoho.base.ext.toAbsoluteUrl
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.WeakReference
import java.net.URL

open class SVGAView : SVGAImageView {

    /**
     * Construct function
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * 解析器
     */
    var parser: SVGAParser? = SVGAParser(context)

    /**
     * Set to true whenever a decode passes its guards; nothing in this class resets it.
     */
    var isSVGAParser = false
    private var locked: Boolean = false
    /**
     * Replaced on each decode that is not blocked, and read by showEntity and by both parse
     * completions.
     */
    private var callback: Callback? = null

    /**
     * 解析回调
     */
    var mParseCompletion: SVGAParser.ParseCompletion? = object : SVGAParser.ParseCompletion{
        // Used by the URL path; as an inner object it keeps a strong reference to this view.
        override fun onComplete(videoItem: SVGAVideoEntity) {
            showEntity(videoItem)
        }

        override fun onError() {
            callback?.onError()
        }
    }

    /**
     * With parser null, later decodeFromAssets and decodeFromURL calls become no-ops through the
     * safe calls.
     */
    override fun onDetachedFromWindow() {
        mParseCompletion = null
        callback = null
        setImageDrawable(null)
        stopAnimation(true)
        parser = null
        super.onDetachedFromWindow()
    }

    /**
     * Stops and clears the animation for either value, so unlocking does not resume playback.
     */
    fun setLocked(locked: Boolean) {
        this.locked = locked
        stopAnimation(true)
    }

    /**
     * 从assets中读取资源
     * @param source 资源名
     * @param callback 回调
     */
    fun decodeFromAssets(source: String, callback: SVGAView.Callback? = null) {

        // The lock check comes before the callback is stored, so a locked view keeps its previous
        // callback.
        if (locked) return
        this.callback = callback
        // The asset path uses a weakly held completion, so a result arriving after the view is
        // collected is dropped.
        val weakRef = WeakReference(this)
        isSVGAParser = true
        parser?.decodeFromAssets(source, createParseCallback(weakRef))
    }

    /**
     * 从URL中读取资源
     * @param url 资源地址，带后缀
     * @param callback 回调，解析回来的时候调用
     */
    fun decodeFromURL(url: String?, callback: SVGAView.Callback? = null) {
        // A null URL or one without the exact lowercase ".svga" ending is ignored before the lock
        // is checked.
        if(url?.endsWith(SVGA_SUFFIX) != true) return
        if (locked) return
        this.callback = callback
        isSVGAParser = true
        if (url!!.startsWith("http://") && url.startsWith("https://")) {
            parser?.decodeFromURL(URL(url), mParseCompletion)
        }else{
            val urlReal = url.toAbsoluteUrl()
            // URL(...) throws MalformedURLException if the resolved string is invalid, and that
            // exception leaves this method.
            parser?.decodeFromURL(URL(urlReal), mParseCompletion)
        }
    }

    /**
     * 展示资源
     * @param videoItem 资源
     */
    private fun showEntity(videoItem: SVGAVideoEntity) {
        // Three cases: no callback draws and plays; a callback with a dynamic entity draws with it
        // and plays; a callback without one only receives the entity, and nothing is played here.
        if (callback != null) {
            if (callback!!.getDynamicEntity() != null) {

                setImageDrawable(SVGADrawable(videoItem, callback!!.getDynamicEntity()!!))
                startAnimation()
            } else {
                callback!!.onEntityReady(videoItem)
            }
        } else {
            setImageDrawable(SVGADrawable(videoItem))
            startAnimation()
        }
    }

    /**
     * SVGA回调
     */
    interface Callback {
        /**
         * 动态实体配置
         */
        fun getDynamicEntity(): SVGADynamicEntity?

        /**
         * 实体准备完成
         * @param entity
         */
        fun onEntityReady(entity: SVGAVideoEntity)

        /**
         * 解析失败
         */
        fun onError()
    }

    companion object {
        const val SVGA_SUFFIX = ".svga"
    }

    /**
     * 创建一个解析回调
     * @param weakRef 对于当前View的弱引用，避免泄漏
     */
    private fun createParseCallback(weakRef: WeakReference<SVGAView>): SVGAParser.ParseCompletion {
        // Both callbacks go through weakRef.get(), so they do nothing once the view has been
        // garbage collected.
        return object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                weakRef.get()?.let { it.showEntity(videoItem) }
            }

            override fun onError() {
                weakRef.get()?.callback?.onError()
            }

        }
    }
}
