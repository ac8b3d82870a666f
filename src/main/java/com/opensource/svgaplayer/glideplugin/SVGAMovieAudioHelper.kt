/*
 * Prepares an SVGAVideoEntity's audio by reflectively calling its declared method that takes the
 * MovieEntity and a completion callback. The Method is resolved once on first use, and setupAudios
 * blocks the calling thread until the callback fires. It does nothing when no method is found or
 * the entity has no movie item.
 */
package com.opensource.svgaplayer.glideplugin

import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.proto.MovieEntity
import java.lang.reflect.Method
import java.util.concurrent.CountDownLatch

/**
 * SVGA 音频处理工具类
 * 用于处理 Glide 插件中加载的 SVGA 文件的音频
 */
object SVGAMovieAudioHelper {
    private val audiosMethod: Method? by lazy {
        val method = try {
            // The name "F" is tried first, then "resetAudios"; if neither is found, audiosMethod
            // is null.
            SVGAVideoEntity::class.java.getDeclaredMethod("F", MovieEntity::class.java, Function0::class.java)
        } catch (e: Throwable) {
            try {
                SVGAVideoEntity::class.java.getDeclaredMethod("resetAudios", MovieEntity::class.java, Function0::class.java)
            } catch (_: Throwable) {
                null
            }
        }
        return@lazy method?.apply {
            isAccessible = true
        }
    }

    /**
     * 为 SVGA 实体设置音频
     * @param entity SVGA 视频实体
     */
    fun setupAudios(entity: SVGAVideoEntity) {
        val movieEntity =  entity.movieItem ?: return
        audiosMethod?.let { method ->
            val countDownLatch = CountDownLatch(1)
            val callback = { countDownLatch.countDown() }
            try {
                method.invoke(entity, movieEntity, callback)
                // This waits until the invoked method calls the callback. An exception thrown by
                // invoke skips the wait and is swallowed below.
                countDownLatch.await()
            } catch (e: Throwable) {
                // 忽略异常
            }
        }
    }
}
