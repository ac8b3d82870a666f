/*
 * Started service that downloads the APK described by ApkInfo into the app download directory and
 * then opens the system installer. start passes the URL as an intent extra, and onStartCommand
 * hands it to prepareDownload. That skips the network when a valid APK file is already present and
 * its target version is not newer than FileUtils.getVersionCode reports. Otherwise a progress
 * notification is built and OkHttp fetches the file asynchronously, streaming it to disk and
 * reporting percentages through ApkDownloadManager on the main thread. Each path in the download
 * flow calls stopSelf, and onDestroy cancels the notification.
 */
package com.jalvedex.base.service.download

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.IBinder
import androidx.core.content.FileProvider
import com.common.core.utils.AppDirectories
import com.common.core.utils.FileUtils
import com.hoho.base.ui.notice.NotificationHelper2
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.im.util.ImChatHelper
import com.jalvedex.R
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DownloadApkService : Service() {

    private var notification: NotificationHelper2? = null
    private var apkFile: File? = null
    private var targetVersion = 0

    companion object {
        const val TAG = "DownloadApk"
        const val EXTRA_DOWNLOAD_URL = "download_url"

        /**
         * 启动下载服务
         * @param context 上下文
         * @param url 下载地址
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, DownloadApkService::class.java)
            intent.putExtra(EXTRA_DOWNLOAD_URL, url)
            context.startService(intent)
        }

    }

    /**
     * 准备下载
     */
    private fun prepareDownload(url: String) {
        // The target version is captured before the file check because it decides between reusing
        // the file and downloading again.
        targetVersion = ApkInfo.instance.getVersionCode()
        val dir = File(AppDirectories.getDownloadPath())
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // The path depends only on the ApkInfo name, so a new download writes over the same file.
        apkFile = File(dir.path + File.separator + ApkInfo.instance.getApkName())

        // A file counts as downloaded only if it exists, is a regular file and passes
        // isValidApkFile.
        val isDownload =
            (apkFile?.exists() == true) && (apkFile?.isFile == true) && (AppDirectories.isValidApkFile(
                this@DownloadApkService,
                apkFile?.path
            ))

        if (isDownload) {
            // For example, target 12 against 11 downloads again, while target 11 against 11
            // reports 100 to listeners and installs the stored file.
            val oldVersion: Int = FileUtils.getVersionCode(this@DownloadApkService)
            if (targetVersion > oldVersion) {
                // 只有版本号变大，才重新下载
                startDownload(url)
            } else {
                // 直接安装
                ApkDownloadManager.instance.notifyProgress(100)
                installApk()
                stopSelf()
            }
        } else {
            startDownload(url)
        }
    }

    private fun startDownload(url: String) {
        // The notification id is taken from the ApkInfo file size, and both icon setters receive
        // the version code.
        notification = NotificationHelper2.newBuilder(this)
            .setTitle("Lumio")
            .setLargeIcon2(ApkInfo.instance.getVersionCode())
            .setSmallIcon2(ApkInfo.instance.getVersionCode())
            .setNotificationId(ApkInfo.instance.getFileSize())
            .setSlidingClose(false)
            .buildProgress()
        downloadFile(url)
    }

    /**
     * 后台下载APK
     */
    private fun downloadFile(url: String) {
        val client = OkHttpClient()
        val request = Request.Builder()
            .get()
            .url(url)
            .build()
        val call = client.newCall(request);
        // enqueue runs these callbacks on an OkHttp worker thread, so listener updates and toasts
        // are posted to the main thread.
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // A non-successful HTTP status closes the response and stops the service without
                // showing a message.
                if (!response.isSuccessful) {
                    response.close()
                    stopSelf()
                    return
                }
                val fis = response.body?.byteStream()
                val total = response.body?.contentLength() ?: 0L
                // FileOutputStream truncates any existing file at apkFile before writing.
                val fos = FileOutputStream(apkFile)
                try {
                    val buf = ByteArray(2048)
                    var len: Int
                    var sum = 0
                    // read returns -1 at the end of the stream, which ends the loop.
                    while (fis?.read(buf).also { len = it ?: 0 } != -1) {
                        fos.write(buf, 0, len)
                        sum += len
                        // For example, sum 1024 of total 4096 gives 25.0, which is reported as 25.
                        val progress = sum.toFloat() / total * 100
                        ImChatHelper.getInstance().runOnMainThread {
                            ApkDownloadManager.instance.notifyProgress(progress.toLong())
                        }
                    }
                    // installApk runs inside the try block, so the finally block flushes and
                    // closes the streams after the installer intent has been sent.
                    installApk()
                    stopSelf()
                } finally {
                    fos.flush()
                    fos.close()
                    fis?.close()
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                // 下载失败
                ImChatHelper.getInstance().runOnMainThread { ToastUtils.showRes(R.string.download_failed) }
                stopSelf()
            }

        })
    }

    /**
     * 安装APK
     */
    private fun installApk() {
        try {
            // When no file was resolved there is nothing to install, so the method returns
            // quietly.
            val apkFile = apkFile ?: return
            val intent = Intent(Intent.ACTION_VIEW)
            // NEW_TASK is required because the activity is started from a Service context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The read grant lets the installer open the FileProvider content URI on Android
                // 7.0 and later.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            val packageName = ApkInfo.instance.getPackageName() //应用的包名
            intent.setDataAndType(
                getApkUri(this, packageName, apkFile),
                "application/vnd.android.package-archive"
            )
            startActivity(intent)
        } catch (e: Exception) {
            // 安装失败时忽略
        }
    }

    /**
     * 格式化URI
     * @param context
     */
    private fun getApkUri(context: Context, packageName: String, file: File): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //Android 7.0+
            // The authority is the ApkInfo package name plus .sl.fileprovider, so it has to match
            // a provider declared with that authority.
            FileProvider.getUriForFile(context, "$packageName.sl.fileprovider", file)
        } else {
            // Versions before Android 7.0 use a plain file URI.
            Uri.fromFile(file)
        }
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        notification?.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val url = intent?.getStringExtra(EXTRA_DOWNLOAD_URL)
        // A null intent or a missing URL extra stops the service at once.
        if (url != null) {
            prepareDownload(url)
        } else {
            this.stopSelf()
        }
        // The default result from Service is sticky, and a restart with a null intent ends in the
        // stopSelf branch above.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        // The service is only started, never bound.
        return null
    }
}
