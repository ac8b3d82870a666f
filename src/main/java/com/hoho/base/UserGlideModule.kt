/*
 * Configures the app's Glide instance. Glide finds this class through the @GlideModule annotation
 * and calls both methods while it initializes. applyOptions sets the bitmap pool and memory cache
 * sizes from screen counts, a disk cache and a default decode format. registerComponents sends
 * network loads through OkHttp.
 */
package com.hoho.base

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import java.io.InputStream

/**
 * 用户配置Module
 */
@com.bumptech.glide.annotation.GlideModule
class UserGlideModule : AppGlideModule() {
    /**
     * 配置GlideBuilder build
     * 比如：修改缓存等
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        //修改bitmap对象池及内存缓存池的内存大小
        val bitmapPoolSize: Int =
            MemorySizeCalculator.Builder(context).setBitmapPoolScreens(3.0f).build().bitmapPoolSize
        // Each size comes from its own calculator. For example, a 1080x1920 screen at 4 bytes per
        // pixel is 8,294,400 bytes, so three pool screens come to about 24.9 MB, unless the
        // calculator caps that amount.
        builder.setBitmapPool(LruBitmapPool(bitmapPoolSize.toLong()))
        val memoryCacheSize: Int =
            MemorySizeCalculator.Builder(context).setMemoryCacheScreens(2.0f).build().memoryCacheSize
        builder.setMemoryCache(LruResourceCache(memoryCacheSize.toLong()))
        // 配置磁盘缓存池，大小为200MB
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, 200 * 1024 * 1024))
        // 配置图片显示格式(四个字节)，修改为两个字节，降低内存占用
        builder.setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
    }

    /**
     * 自定义组件替换
     * 比如 使用 OkHttp 获取网络图片
     */
    override fun registerComponents(
        context: Context,
        glide: Glide, registry: Registry
    ) {
        // replace, not append, makes OkHttp the loader for GlideUrl to InputStream.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java, OkHttpUrlLoader.Factory()
        )
    }
}
