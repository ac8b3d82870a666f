/*
 * Inputs are read first, and a missing URL or folder returns failure before any network access.
 * The connection is then opened, the body is streamed to disk in chunks while progress is
 * published, and the success data carries the path. Any exception or non-2xx status also ends in
 * Result.failure, and the finally block disconnects the connection in every case.
 */
package com.hoho.base.download

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The work DownloadManager enqueues: downloads extra_requestUrl into extra_filePath/extra_fileName
 * (the URL's last segment when no name is given), publishes extra_progress (0–100) and returns the
 * saved file's path as extra_filePath.
 */
class DownloadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val url = inputData.getString("extra_requestUrl") ?: return@withContext Result.failure()
        val dir = inputData.getString("extra_filePath") ?: return@withContext Result.failure()
        // A blank or missing name falls back to the URL's last path segment with any query cut
        // off. For example, .../a/b.mp4?t=1 gives b.mp4.
        val name = inputData.getString("extra_fileName").takeUnless { it.isNullOrEmpty() } ?: url.substringAfterLast('/').substringBefore('?')
        val log = inputData.getBoolean("extra_open_log", false)
        val target = File(dir, name)
        var conn: HttpURLConnection? = null
        try {
            target.parentFile?.mkdirs()
            conn = URL(url).openConnection() as HttpURLConnection
            // A status outside 200..299 fails the work without reading the body; only the error
            // stream is closed.
            if (conn.responseCode !in 200..299) { conn.errorStream?.close(); return@withContext Result.failure() }
            val total = conn.contentLengthLong
            conn.inputStream.use { input ->
                target.outputStream().use { out ->
                    val buf = ByteArray(8192); var done = 0L; var last = -1
                    while (true) {
                        val n = input.read(buf); if (n < 0) break
                        out.write(buf, 0, n); done += n
                        // The product is taken in Long before toInt, so large files cannot
                        // overflow it. For example, 3,000,000 of 12,000,000 bytes gives 25. An
                        // unknown length (-1) keeps the progress at 0.
                        val p = if (total > 0) (done * 100 / total).toInt() else 0
                        // setProgress runs only when the whole percent changes, so it fires once
                        // per step rather than once per 8 KB read.
                        if (p != last) { last = p; setProgress(workDataOf("extra_progress" to p)) }
                    }
                }
            }
            if (log) Log.d("DownloadWorker", "saved $url to ${target.path}")
            Result.success(workDataOf("extra_filePath" to target.path))
        } catch (e: Exception) {
            if (log) Log.d("DownloadWorker", "download failed: ${e.message}")
            Result.failure()
        } finally {
            conn?.disconnect()
        }
    }
}
