/*
 * Keeps one theme archive in the app's theme directory in step with a server-given MD5 and URL.
 * prepareTheme starts a DownloadManager download, with this object as listener, when <md5>.zip is
 * missing, fails the checksum or has no theme.json beside it. onComplete rechecks the checksum,
 * unzips a matching archive into a folder named by the MD5 and writes theme.json on a background
 * coroutine. onError re-runs prepareTheme a limited number of times, and the md5, fileUrl and
 * retryCount fields carry state between these calls.
 */
package com.hoho.base.theme

import androidx.lifecycle.LifecycleCoroutineScope
import app.log.Logger
import com.hoho.base.BaseApp
import com.hoho.base.download.DownloadManager
import com.hoho.base.ext.logDebug
import com.hoho.base.utils.ZipUtils
import com.hoho.yy.im.util.FileMd5Util
import com.hoho.yy.im.util.JsonUtils
import image.loader.ImageLoader as UrlResolver
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ThemeHelper(val lifecycleScope: LifecycleCoroutineScope): DownloadManager.Listener {
    private var downloadManager: DownloadManager?=null
    private val dir: String by
        lazy { BaseApp.instance.getThemePath()!! }
    private val themeJsonPath = "$dir/theme.json"
    private var md5:String?=null
    private var fileUrl:String?=null
    /**
     * Shared by all downloads of this instance and never reset, so at most five retries happen in
     * total.
     */
    private var retryCount = 5
    companion object {
        const val TAG = "ThemeHelper"
        const val THEME_DIR_NAME = "theme"
        const val ZIP_SUFFIX = ".zip"
        const val JSON_SUFFIX = ".json"
    }

    private fun startDownload(fileName: String,url:String){
        downloadManager = DownloadManager.Builder(BaseApp.appContext).run {
            filePath = dir; this.url = UrlResolver.resolveUrl(url); this.fileName = fileName; build2()
        }
        downloadManager?.setListener(this)?.start()
    }

    private fun getFileName(path: String): String {
        // Returns the text after the last slash, or the whole string when there is none:
        // lastIndexOf gives -1, so "abc.zip" yields "abc.zip".
        path.lastIndexOf("/").let {
            return path.substring(it + 1)
        }
    }
    /**
     * 判断本地数据是否存在
     */
    private fun isThemeJsonExists(): Boolean {
        return File(themeJsonPath).exists()
    }
    private fun saveThemeJson(themeFileUrl: String, themeFileName: String, useThemeFlag:Boolean) {
        // Runs on the IO dispatcher without being awaited, so callers return before the file is
        // written.
        lifecycleScope.launch(Dispatchers.IO) {
            val themeJsonStr =
                JsonUtils.toJson(AppThemeLocalVo(
                    themeFileUrl = themeFileUrl,
                    themeFileName = themeFileName,
                    isUse = useThemeFlag
                ))
            themeJsonStr?.let {
                writeFile(themeJsonPath, it)
            }
            Logger.info("writeThemeJson JSON file updated: $themeJsonStr", TAG)
        }
    }

    private fun writeFile(filePath: String, content: String) {
        try {
            FileOutputStream(filePath).use { os ->
                OutputStreamWriter(os).use { writer ->
                    writer.write(content)
                }
            }
        } catch (e: IOException) {
            logDebug("writeThemeJson JSON file error:${e.message}", TAG, true)
        }
    }
    fun deleteFile(path: String) {
        File(path).takeIf { it.exists() }?.delete()
    }

    fun deleteThemeJson() {
        File(themeJsonPath).apply {
            Logger.info("deleteThemeJson$this", TAG)
            if (exists()) {
                delete();Logger.info("deleteThemeJson", TAG)
            }
        }
    }
    fun prepareTheme(md5: String,fileUrl:String){
        this.md5 = md5
        this.fileUrl = fileUrl
        getFileName("$md5$ZIP_SUFFIX").let {// 获取下载的文件名字
            val downLoadFile = File("$dir/$it")
            if (!downLoadFile.exists()) {
                //下载文件
                startDownload(it,fileUrl)
            } else {
                val localMd5 = FileMd5Util.getFileMd5(downLoadFile)
                if (localMd5 != this.md5) {
                    downLoadFile.delete();logDebug("本地主题MD5与服务端不一致，localMD5=$localMd5:serviceMD5=${this.md5}", TAG, true)
                    startDownload(it,fileUrl)
                } else {
                    // A valid archive without theme.json is deleted and downloaded again, so that
                    // onComplete unzips it and writes the JSON.
                    if (!isThemeJsonExists()) {
                        downLoadFile.delete(); startDownload(it,fileUrl)
                    }
                }
            }
        }
    }

    fun getThemeZipFile(zipPath: String): File?{
        // zipPath is a base name without suffix; for example, "abc" resolves to dir/abc.zip.
        File("$dir/$zipPath$ZIP_SUFFIX").let {
            if (it.exists()) {
                return it
            }
            Logger.info("getThemeZipFile : $it", TAG)
        }
        return null
    }

    override fun onProgress(progress: Int) {

    }

    override fun onComplete(file: File) {
        // Does nothing if prepareTheme never set md5. The saved theme URL is the unzip folder
        // dir/<md5>, and isUse is always true because a mismatching file is deleted instead.
        md5?.let { c->
            val downLoadFileMd5 = FileMd5Util.getFileMd5(file)
            val useThemeFlag = (downLoadFileMd5 == c)
            if (useThemeFlag) {
                ZipUtils.unzip(file, "$dir/$downLoadFileMd5") // 解压
                saveThemeJson("$dir/$c", c, useThemeFlag)
            } else {
                file.delete()
            }
            Logger.info("themeFile=${file}:md5=${downLoadFileMd5}", TAG)
        }
    }

    override fun onError() {
        if (retryCount > 0) {
            // Retries by re-running the whole prepareTheme check; the count drops after each
            // retry, so values 5 down to 1 give five attempts.
            if (md5 != null&&fileUrl!= null) {  prepareTheme(md5!!,fileUrl!!) }
            logDebug("主题下载失败，重试下载", TAG, true)
            retryCount--
        } else {
            logDebug("主题下载失败后，重试下载失败，跳过该主题", TAG, true)
        }
    }

    fun cancelDownload() {
        // Only clears the listener, so later completion and error callbacks no longer reach this
        // object.
        downloadManager?.setListener(null)
    }

}
