/*
 * Turns bytes, strings, files and folders into lower-case MD5 hex strings and compares them with
 * expected values. fileMd5 and bytesMd5 share one messageDigest created when the object loads, and
 * each digest() call resets it. getFileMd5, streamMd5, folderMd5 and urlMd5 create a fresh
 * MessageDigest per call. Folder hashes mix entry names and modification times with file bytes, so
 * they follow changes and not content alone.
 */
package com.hoho.yy.im.util

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Md5计算工具
 */
object FileMd5Util {

    /**
     * Indexed by a nibble value from 0 to 15 to give its hex character.
     */
    private val HEX_DIGITS = arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f")
    /**
     * Stays null if MD5 is unavailable, and then fileMd5 and bytesMd5 return an empty string.
     */
    private var messageDigest: MessageDigest? = null

    init {
        try
        {
            messageDigest = MessageDigest.getInstance("MD5")
        }
        catch (nsae: NoSuchAlgorithmException)
        {
            nsae.printStackTrace()
        }

    }


    /**
     * 工具：逐个byte进行md5转字符串
     *
     * @param bytes ByteArray
     * @return MD5String
     */
    private fun bytesToHexString(bytes: ByteArray): String {
        // Each byte adds exactly two characters, so a 16-byte digest gives 32 hex characters.
        val md5Str = StringBuffer()
        bytes.forEach { byte ->
            md5Str.append(byteToHex(byte))
        }
        return md5Str.toString()
    }


    /**
     * 工具：逐个byte进行md5转字符串
     *
     * @param b Byte
     * @return MD5Str
     */
    private fun byteToHex(b: Byte): String {
        var n = b.toInt()
        // Shifts the signed byte into 0..255 so both indexes stay in range. For example, byte -1
        // becomes 255, which gives d1 15 and d2 15, so "ff".
        if (n < 0) n += 256
        val d1 = n / 16
        val d2 = n % 16
        return HEX_DIGITS[d1] + HEX_DIGITS[d2]
    }

    /** MD5 (lower-case hex) of a file's content. */
    fun getFileMd5(file: File): String = bytesToHexString(MessageDigest.getInstance("MD5").digest(file.readBytes()))

    /**
     * 更新单个文件MD5
     *
     * @param digest MessageDigest
     * @param file   File
     */
    @Throws(IOException::class)
    private fun updateDigestWithFile(digest: MessageDigest, file: File) {
        // The name and modification time are hashed before the bytes, so renaming or touching a
        // file changes the folder hash even when its content is the same.
        digest.update(file.name.toByteArray())
        digest.update(file.lastModified().toString().toByteArray())
        digest.update(file.readBytes())
    }

    /**
     * 更新文件夹MD5，含子文件夹
     *
     * @param digest MessageDigest
     * @param file   File
     */
    @Throws(IOException::class)
    private fun updateDigestWithFolder(digest: MessageDigest, file: File) {
        // A non-directory argument adds nothing, so folderMd5 of a plain file is the MD5 of empty
        // input.
        if (file.isDirectory) {
            digest.update(file.name.toByteArray())
            digest.update(file.lastModified().toString().toByteArray())

            // listFiles returns null when the directory can't be read, but the name and time
            // already added still count.
            val files = file.listFiles() ?: return
            // Entries are hashed depth-first in the order listFiles yields them, so that order is
            // part of the result.
            files.forEach {
                if (it.isDirectory) {
                    updateDigestWithFolder(digest, it)
                } else {
                    updateDigestWithFile(digest, it)
                }
            }
        }

    }

    /**
     * Return a MD5 of folder
     *
     * @param folder File
     * @return MD5String
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    private fun folderMd5(folder: File): String {
        val digest = MessageDigest.getInstance("MD5")
        updateDigestWithFolder(digest, folder)
        // Formats each byte as two lower-case hex digits, the same output bytesToHex gives.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    fun byteToString(byte: Byte): String? {
        // The right shift keeps sign bits, so the 0x0F mask is needed. Byte 0xAB (-85) gives a
        // high nibble of 10 and a low nibble of 11, so "ab".
        val s = byte.toInt().shr(4).and(0x0F)
        return HEX_DIGITS[s] + HEX_DIGITS[byte.toInt().and(0x0F)]
    }

    fun bytesToHex(bytes: ByteArray): String {
        return bytesToHexRange(bytes, 0, bytes.size)
    }

    /**
     * Encodes indexes start until start+length, and an index past the array throws
     * ArrayIndexOutOfBoundsException.
     */
    fun bytesToHexRange(bytes: ByteArray, start: Int, length: Int): String {
        return StringBuilder().apply {
            (start until (start + length)).forEach {
                append(byteToString(bytes[it]))
            }
        }.toString()
    }

    /**
     * 比较文件MD5与预期值
     *
     * @param file        File
     * @param expectedMd5 预期MD5
     * @return 是否相同
     */
    fun isFileMd5Equal(file: File, expectedMd5: String?): Boolean {
        val fileMD5 = fileMd5(file)
        // Case is ignored, so an upper-case expected value still matches.
        return fileMD5.equals(expectedMd5, true)
    }

    /**
     * 比较文件路径MD5与预期值
     *
     * @param path        文件路径
     * @param expectedMd5 预期MD5
     * @return 是否相同
     */
    fun isFilePathMd5Equal(path: String?, expectedMd5: String?): Boolean {
        return isFileMd5Equal(File(path), expectedMd5)
    }

    /**
     * 密码与MD5值比较
     *
     * @param password    密码
     * @param expectedMd5 预期MD5
     * @return 是否一致
     */
    fun isPasswordMd5Equal(password: String, expectedMd5: String?): Boolean {
        return stringMd5(password).equals(expectedMd5, true)
    }

    /**
     * 密码与MD5值比较，字符数组
     *
     * @param password    密码
     * @param expectedMd5 预期MD5
     * @return 是否一致
     */
    fun isCharsMd5Equal(password: CharArray?, expectedMd5: String?): Boolean {
        // A null array throws NullPointerException because of the !! assertion.
        return isPasswordMd5Equal(String(password!!), expectedMd5)
    }

    /**
     * Get single file md5 string
     *
     * @param file File
     * @return String
     */
    fun fileMd5(file: File): String {
        var stream: FileInputStream? = null
        var channel: FileChannel? = null
        var ret = ""
        try {
            stream = FileInputStream(file)
            channel = stream.channel
            // Maps the whole file read-only from offset 0 and hashes the mapped buffer without
            // copying it into a byte array.
            val buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length())
            messageDigest?.update(buffer)
            messageDigest?.let {
                // digest() returns the hash and also resets the shared digest for the next caller.
                ret = bytesToHex(it.digest())
            }

        } catch (e: IOException) {
            // On an I/O failure the result stays the empty initial value.
            e.printStackTrace()
        } finally {
            // Separate try blocks mean a failure closing the stream does not skip closing the
            // channel.
            try {
                stream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                channel?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return ret
    }

    /**
     * 获取文件MD5，入参文件路径
     *
     * @param path 文件路径
     * @return MD5String
     */
    fun fileMd5ByPath(path: String?): String? {
        return fileMd5(File(path))
    }

    /**
     * Get file string by stream
     *
     * @param file FIle
     * @return MD5String
     */
    fun streamMd5(file: File): String? {
        try {
            val digest = MessageDigest.getInstance("MD5")
            FileInputStream(file).use { fis ->
                val buffer = ByteArray(1024)
                var length = -1
                // Reads in 1 KB chunks so memory use stays flat, and hashes only the bytes read in
                // each pass.
                while (fis.read(buffer).also { length = it } != -1) {
                    digest.update(buffer, 0, length)
                }
            }
            return digest.digest().joinToString("") { "%02x".format(it) }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            // Both failures return null instead of throwing.
            return null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    fun stringMd5(sourceStr: String): String {
        return bytesMd5(sourceStr.toByteArray())
    }

    fun bytesMd5(bytes: ByteArray?): String {
        messageDigest ?: return ""
        messageDigest?.let {
            it.update(bytes)
            return bytesToHex(it.digest())
        }
        return ""
    }

    /**
     * 文件夹是否变更
     * Whether the folder changed with target md5
     *
     * @param folder File
     * @param md5    String
     * @return True is changed
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun isFolderChanged(folder: File, md5: String?): Boolean {
        // Uses a case-sensitive comparison against lower-case hex, so an upper-case md5 reports a
        // change, and a null md5 always does.
        return (folderMd5(folder) != md5)
    }

    /**
     * 计算字符串md5
     * @param urlStr 字符串
     */
    @Throws(UnsupportedEncodingException::class, NoSuchAlgorithmException::class)
    fun urlMd5(urlStr: String): String? {
        val md5: MessageDigest = MessageDigest.getInstance("MD5")
        // toByteArray encodes with UTF-8, so the same text hashes the same on every device.
        val bs = md5.digest(urlStr.toByteArray())
        return bytesToHexString(bs)
    }
}
