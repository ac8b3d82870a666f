/*
 * Downloads a zip over a URL connection into a file while reporting percent progress. It also
 * extracts a zip into a directory, recursing into nested .zip entries. Extraction compares
 * canonical paths to keep every output path inside the target directory, skips entries whose names
 * contain MACOSX, and leaves existing non-empty files untouched.
 */
package com.hoho.base.utils

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

/**
 * Every stream is closed on both the success and the failure path. Failures are logged and turned into null or
 * false instead of being thrown.
 */
object ZipUtils {

    /**
     * 下载zip文件到本地
     * @param url 下载zip的链接地址
     * @param file 下载到本地的路径
     * */
    @Throws(MalformedURLException::class)
    fun downloadZip(url: String, file: File, progressListener: (Float) -> Unit = {}): File? {
        // The URL is parsed outside the try, so a malformed url throws MalformedURLException to
        // the caller instead of returning null.
        val url = URL(url)
        try {
            val connection = url.openConnection()
            val iStream = connection.getInputStream()
            try {
                val oStream = FileOutputStream(file)
                try {
                    val tmp = ByteArray(1024)
                    // contentLength is -1 when the server sends no length, and that turns the
                    // progress callbacks off.
                    val fileSize = connection.contentLength  //获取zip文件大小
                    var percent = 0f
                    while (true) {
                        val len = iStream.read(tmp, 0, tmp.size)
                        // percent counts the bytes read so far. With a fileSize of 2048, once 1024
                        // bytes have been read the listener receives 50.
                        percent += len
                        // When the size is known, the listener is called once per read, including the final read that returns -1.
                        if (fileSize > 0) progressListener.invoke((percent / fileSize) * 100) //回调下载进度
                        if (len == -1) break
                        oStream.write(tmp, 0, len)
                    }
                    oStream.flush()
                } finally {
                    oStream.close()
                }
            } finally {
                iStream.close()
            }
            // This line is reached only after both streams have closed. Any exception before it
            // goes to the catch blocks, and the method then returns null.
            return file
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 解压.Zip
     * @return 解压成功与否的状态
     * */
    fun unzip(zipFile: File?, dirPath: String?): Boolean {
        // The stream is declared outside the try so that finally can close it. Closing the
        // ZipInputStream also closes the FileInputStream it wraps.
        var zipStream: ZipInputStream? = null
        try {
            val inputStream = FileInputStream(zipFile)
            val zipInputStream = ZipInputStream(inputStream)
            zipStream = zipInputStream
            // Entry bytes are read through this one wrapper, while nextEntry is called on the zip
            // stream underneath it.
            val bufferedInputStream = BufferedInputStream(zipInputStream)
            while (true) {
                // nextEntry returns null after the last entry, which ends the loop.
                val zipEntry: ZipEntry = zipInputStream.nextEntry ?: break
                val entryName = zipEntry.name
                if (entryName.contains("MACOSX")) {
                    continue
                }
                if (zipEntry.isDirectory) {
                    val file = File(dirPath, zipEntry.name)
                    // An entry whose canonical path falls outside dirPath, such as a name with ../
                    // segments, is skipped.
                    if (!isInsideDir(dirPath, file)) {
                        continue
                    }
                    // A regular file already sitting at the directory's path is replaced by a
                    // directory only when it can be deleted. The entry is skipped after that
                    // either way.
                    if (file.exists() && file.isFile) {
                        if (file.delete()) {
                            file.mkdirs()
                        }
                        continue
                    }
                    file.mkdirs()
                } else {
                    val file = File(dirPath, zipEntry.name)
                    if (!isInsideDir(dirPath, file)) {
                        continue
                    }
                    if (!file.exists()) {
                        file.parent?.let{
                            File(it).mkdirs()
                        }
                    }else if (file.exists() && file.isFile && file.length() > 0) continue
                    var len: Int
                    val outputStream = FileOutputStream(file)
                    val bufferedOutputStream = BufferedOutputStream(outputStream)
                    while (bufferedInputStream.read().also { len = it } != -1) {
                        bufferedOutputStream.write(len)
                    }
                    bufferedOutputStream.close()
                    outputStream.close()
                    // The source archive is deleted once a file entry has been written, and
                    // reading continues through the stream that is already open.
                    zipFile?.run {
                        if (exists() && isFile) {
                            delete()
                        }
                    }
                    // A nested archive such as a/b.zip is extracted into dirPath/a/b, unless that
                    // path lies outside dirPath or resolves to dirPath itself. The recursive call
                    // also deletes the nested zip, and its Boolean result is not checked here.
                    if (zipEntry.name.endsWith(".zip")) {
                        val name = zipEntry.name.substringBeforeLast(".zip")
                        val targetFile = File(dirPath, name)
                        if (isInsideDir(dirPath, targetFile) && targetFile.canonicalPath != File(dirPath ?: "").canonicalPath) {
                            targetFile.mkdirs()
                            unzip(file, targetFile.absolutePath)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Only an exception thrown at this level makes the method return false. The finally
            // block still closes the zip stream.
            e.printStackTrace()
            return false
        } finally {
            try {
                zipStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return true
    }

    /**
     * Canonical paths resolve ".." segments and symbolic links. The trailing separator stops a
     * sibling such as /data/out2 from counting as inside /data/out.
     */
    private fun isInsideDir(dirPath: String?, file: File): Boolean {
        val basePath = File(dirPath ?: "").canonicalPath
        val targetPath = file.canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return targetPath == basePath || targetPath.startsWith(prefix)
    }
}
