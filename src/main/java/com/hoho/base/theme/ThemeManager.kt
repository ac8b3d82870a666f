/*
 * Keeps the current app theme in memory, loaded from a theme.json file under the app's theme path,
 * and turns resource keys into file URLs. readThemeJson parses that file on a background coroutine
 * into currentTheme. If the parsed theme has no metadata, it reads a metadata.json list from the
 * theme's folder and builds a map from key to type. getThemeResourceUrl then joins the theme's
 * file URL, the key and an extension chosen from that map. The object observes the process
 * lifecycle and cancels its coroutine scope on destroy.
 */
package com.hoho.base.theme

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import app.log.Logger

import com.hoho.base.BaseApp
import com.hoho.base.utils.GsonUtils

import com.google.gson.reflect.TypeToken

import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object ThemeManager : LifecycleObserver {

    const val TAG: String = "ThemeManager"

    const val HEADER_BACKGROUND = "headerBackground"
    private const val METADATA_NAME = "metadata"
    private const val JSON_EXT = ".json"

    /**
     * Resource type codes as found in the metadata list; any other code makes getThemeResourceUrl
     * return null.
     */
    private const val PNG_TYPE = 1
    private const val WEBP_TYPE = 3

    private const val PNG_EXT = ".png"
    private const val WEBP_EXT = ".webp"

    /**
     * 当前皮肤JSON
     */
    private var currentTheme: AppThemeLocalVo? = null
    /**
     * Map from key to type, built from metadata.json; getThemeResourceUrl reads types from this
     * map.
     */
    private var metadataMap: HashMap<String, Int>? = null

    val themeVo: AppThemeLocalVo? get() {
        return currentTheme
    }

    private var themeJsonPath: String? = null

    /**
     * Runs on first access of ThemeManager; if BaseApp has no instance or no themePath,
     * themeJsonPath stays null and readThemeJson does nothing.
     */
    init {
        // 应用生命周期监听 推出App监听
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        BaseApp.getInstance()?.let { app ->
            // 主题文件路径
            app.themePath?.let { themePath ->
                themeJsonPath = "${themePath}/theme.json"
            }
        }
    }

    /**
     * Uses the Default dispatcher so file reads and JSON parsing stay off the main thread.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * 读取本地JSON文件
     */
    private fun readFileText(path: String): String? {
        // readLine drops line breaks, so the file comes back joined into one line, which for JSON
        // changes only whitespace; an IOException gives null.
        val stringBuilder = StringBuilder()
        try {
            val fileInputStream = FileInputStream(path)
            val inputStreamReader = InputStreamReader(fileInputStream)
            val bufferedReader = BufferedReader(inputStreamReader)

            var line: String?
            while ((bufferedReader.readLine().also { line = it }) != null) {
                stringBuilder.append(line)
            }

            // 关闭资源
            bufferedReader.close()

            return stringBuilder.toString()
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 主题文件资源
     */
    fun getThemeResourceUrl(resKey: String): String? {
        // Example: key headerBackground mapped to type 3 gives
        // "<themeFileUrl>/headerBackground.webp"; a missing key, an unknown type or no loaded
        // theme gives null.
        currentTheme?.let { themeVo ->
            val type = metadataMap?.get(resKey)
            var suffix: String? = null
            if (type == PNG_TYPE) {
                suffix = PNG_EXT
            } else if (type == WEBP_TYPE) {
                suffix = WEBP_EXT
            }
            if (suffix == null) {
                return null
            }
            return "${themeVo.themeFileUrl}/${resKey}${suffix}"
        } ?: run {
            return null
        }
    }

    fun loadThemeJson() = readThemeJson()

    /**
     * Returns at once, and the fields change later on the coroutine, so a themeVo read right after
     * the call may still be old or null.
     */
    fun readThemeJson() {
        themeJsonPath?.let { path ->
            scope.launch {
                // 读取主题json文件
                readFileText(path)?.let {
                    currentTheme =
                        GsonUtils.fromJson(it, AppThemeLocalVo::class.java)
                    if (currentTheme?.metadata == null) {
                        // Path is themePath/themeFileName/metadata.json, so currentTheme must
                        // already hold themeFileName.
                        val metadata = readFileText("${BaseApp.requireInstance().themePath}/${currentTheme?.themeFileName}/${METADATA_NAME}${JSON_EXT}")
                        metadata?.let { metadataJson ->
                            Logger.info("metadata:$metadataJson", TAG)
                            // A new map replaces any earlier one before parsing, so a parse error
                            // leaves it empty and currentTheme.metadata unset.
                            metadataMap = HashMap()
                            try {
                                val listType = object : TypeToken<List<ThemeLocalMetadataVo?>>() {}.type
                                val vos: List<ThemeLocalMetadataVo> =
                                    GsonUtils.get().fromJson(metadataJson, listType)
                                vos.forEach { vo ->
                                    val resourceKey: String? = vo.resourceKey
                                    val resourceType = vo.resourceType
                                    // Entries missing a key or a type are skipped; a repeated key
                                    // keeps its last type.
                                    if (resourceKey != null && resourceType != null) {
                                        metadataMap?.put(resourceKey, resourceType)
                                    }
                                }
                                currentTheme?.metadata = metadataMap
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                Logger.info("readThemeJson JSON content: $currentTheme", TAG)
                Logger.info("readThemeJson JSON content metadata: ${currentTheme?.metadata}", TAG)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAppDestroy() {
        // The scope is not recreated, so readThemeJson launches no work after this.
        scope.cancel()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }
}
