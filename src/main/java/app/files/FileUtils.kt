/*
 * Static file helpers that check for files, create directories, read and write text, copy files,
 * convert byte counts and save bitmaps to the external cache. Each method stands alone and shares
 * no state. Only saveBitmap calls another helper: it checks the mount state and gets its directory
 * from the AppUtils context. Most methods turn failures into null or false, but readText and
 * writeText let I/O exceptions reach the caller.
 */
package app.files

import android.graphics.Bitmap
import android.os.Environment
import android.util.Log
import app.core.AppUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader

object FileUtils {

    fun fileExists(strFile: String): Boolean {
        return try {
            File(strFile).exists()
        } catch (ignore: Exception) {
            false
        }
    }

    fun isExternalStorageMounted(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    /**
     * Returns the File even when mkdirs fails, so a non-null result does not prove the directory
     * exists; null comes only from a thrown exception.
     */
    fun ensureDir(dir: String): File? {
        try {
            val file = File(dir)
            // 不存在则建立目录
            if (!file.exists()) {
                file.mkdirs()
            }
            return file
        } catch (ignore: Exception) {
            ignore.message?.let { Log.d("AAAA", "Exception-->" + it) }
        }
        return null
    }

    /**
     * Decodes with the platform default charset, 1024 chars per read, until read returns -1; a
     * missing file throws FileNotFoundException to the caller.
     */
    fun readText(fileName: String): String {
        //读取文本文件内容
        val file: File = File(fileName)
        val ins = FileInputStream(file)
        val text = StringBuilder("")
        val reader = InputStreamReader(ins)
        val buff = CharArray(1024)
        var len = reader.read(buff);
        while (len > 0) {
            // Only the len chars actually read are appended.
            text.append(buff, 0, len)
            len = reader.read(buff)
        }
        ins.close()
        return text.toString()
    }


    /**
     * FileOutputStream truncates an existing file, so afterwards it holds only content, encoded by
     * toByteArray as UTF-8.
     */
    fun writeText(dir: File, file: String, content: String) {
        //将字符串，写入到文本文件中
        val file = File(dir, file)
        if (!file.exists()) {
            file.createNewFile();
        }
        val ous = FileOutputStream(file)
        ous.use { it.write(content.toByteArray()) }
    }

    /**
     * The source must exist, be a regular file and be readable, or null is returned before the
     * target is touched; an existing target is then deleted and rewritten.
     */
    suspend fun copyFile(file: File, targetFile: File): File? {
        // 复制文件
        if (!file.exists()) {
            return null
        } else if (!file.isFile) {
            return null
        } else if (!file.canRead()) {
            return null
        }
        if (!targetFile.parentFile.exists()) targetFile.parentFile.mkdirs()
        if (targetFile.exists()) targetFile.delete()

        try {
            //源文件
            FileInputStream(file).use { fis ->
                //目标文件
                FileOutputStream(targetFile).use { fos ->
                    var bytesRead: Int
                    val buffer = ByteArray(1024)
                    // read returns -1 at end of file, and only bytesRead bytes are written, e.g. a 2500-byte
                    // file copies as 1024, 1024, 452.
                    while (fis.read(buffer).also { bytesRead = it } > 0) {
                        fos.write(buffer, 0, bytesRead) //将增量值写入文件
                    }
                }
            }
            return targetFile
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 将bytes转换为M
     */
    fun bytesToMb(bytes: Long): Double = bytes / (1024.0 * 1024)

    /**
     * 将图片保存到外部缓存目录
     *
     * @param bitmap 图片
     * @param fileName 文件名，含 .png 时保存为PNG，否则为JPEG
     * @return 文件路径
     */
    fun saveBitmap(bitmap: Bitmap, fileName: String): String? {
        var out: BufferedOutputStream? = null
        var file: File? = null
        // If the context is null, the File gets a null parent and fileName is resolved on its own.
        if (isExternalStorageMounted()) {
            file = File(
                    AppUtils.instance.getContext()?.externalCacheDir, fileName)
            try {
                out = BufferedOutputStream(FileOutputStream(file))
                // The match is a substring test, so "a.png.jpg" is saved as PNG; both formats use
                // quality 100.
                if (fileName.contains(".png") || fileName.contains(".PNG")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                }
                out.flush()
            } catch (ignore: Exception) {
                return null
            } finally {
                try {
                    // Runs after success or failure, so the stream is released even when compress
                    // or flush throws.
                    out?.close()
                } catch (ignore: IOException) {
                    ignore.printStackTrace()
                }
            }
        }
        // This is null when external storage isn't mounted or the write throws; a compress that
        // returns false still returns the path.
        return file?.absolutePath
    }
}
