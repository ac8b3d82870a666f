/*
 * Obtains a device identifier and keeps it so later calls return the same value. getUUID first
 * asks getCacheUuid, which checks the key-value store and then, depending on API level, either a
 * text file named after the package with a .png suffix in the Pictures directory or the matching
 * MediaStore image entry. When nothing is found, it fetches the advertising ID on an IO thread and
 * falls back to the UTDevice id. It then appends a type tag, encrypts the pair and hands it to
 * saveUuid, which chooses the file, MediaStore or store-only route by API level and storage
 * permission. DEFAULT_UUID marks every "no id" result along these paths.
 */
package com.hoho.base.utils

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.ut.device.UTDevice
import app.files.FileUtils
import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import app.log.Logger

object AppUUId {
    /**
     * Absolute path of the shared Pictures directory; the file write and file read paths both
     * build the package-named file under it.
     */
    val imageDir: String =
        Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_PICTURES
    /**
     * Storage permissions checked before imageDir is touched on API 23 through 29.
     */
    private val PERMISSIONS = arrayOf<String>(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Returns true as soon as any listed permission is denied, and false only when every one is
     * granted, so callers negate the result to mean "all granted"; an empty array returns false.
     */
    fun hasPermissions(mContexts: Context, mPermissions: Array<String>): Boolean {
        for (permission in mPermissions) {
            if (isPermissionDenied(mContexts, permission)) {
                Log.e("TAG", "-------没有开启权限")
                return true
            }
        }
        Log.e("TAG", "-------权限已开启")
        return false
    }


    private fun isPermissionDenied(context: Context, permission: String): Boolean {
        //检查该权限是否已经获取
        val i = ContextCompat.checkSelfPermission(context, permission)
        // 权限是否已经 授权 GRANTED---授权  DENIED---拒绝
        if (i == PackageManager.PERMISSION_DENIED) {
            return true
        }
        return false
    }


    /**
     * The store is written before the file, so the in-app copy is kept even when the file write
     * fails; a null directory from ensureDir and any exception are only logged.
     */
    fun saveUuidToFile(context: Context, uuid: String, i: Int) {
        try {
            val file = FileUtils.ensureDir(imageDir)
            if (file != null) {
                //存到手机本地
                storeUuidPrefs(uuid, i)
                //文件存到外部存储器
                FileUtils.writeText(file, context.packageName + ".png", uuid)
                Logger.debug("file----->" + file.absolutePath, TAG)
            } else {
                Logger.debug("file----->null", TAG)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.debug("addWriteUUid-->" + Unit, TAG)
        }

    }

    /**
     * Used on API 30 and above. Saves to the store, then queries MediaStore for an image with the
     * package-named display name under Pictures/. It inserts a row and writes the UUID bytes only
     * when no row matches, so an existing entry keeps its old content. A SecurityException ends
     * the call silently.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun saveUuidToMediaStore(context: Context, uuid: String, i: Int) {
        //存到手机本地
        storeUuidPrefs(uuid, i)
        val name = context.packageName + ".png"
        try {
            val selectionArgs =
                arrayOf<String>(Environment.DIRECTORY_PICTURES + File.separator, name)
            val contentResolver = context.contentResolver
            val query =
                contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null,
                    "relative_path=? and _display_name=?",
                    selectionArgs,
                    null,
                    null
                )
            // A null cursor is handled the same way as an empty result, which is why the close on
            // this branch is null-safe.
            if (query == null || !query.moveToFirst()) {
                val contentValues: ContentValues? = ContentValues()
                contentValues!!.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, name)
                contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/*")
                contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                val insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                if (insert != null) {
                    val openOutputStream: OutputStream? = contentResolver.openOutputStream(insert)
                    openOutputStream?.write(uuid.toByteArray())
                    openOutputStream?.close()
                }
                query?.close()
                return
            }
            query.close()
            return
        } catch (securityException: SecurityException) {
            return
        }

    }

    /**
     * Stores the value under APP_UUID and records its source: 0 maps to "UTDevice" and any other
     * value to "GoogleID".
     */
    fun storeUuidPrefs(uuid: String, idType: Int) {
        MmkvStore.putString("APP_UUID", uuid)
        MmkvStore.putString("IdType", if (idType == 0) "UTDevice" else "GoogleID")
    }

    /**
     * Returns DEFAULT_UUID when nothing is stored; getCacheUuid uses this to decide whether to
     * fall through to storage.
     */
    fun getCachedUuid(): String {
        return MmkvStore.getString("APP_UUID", DEFAULT_UUID)
    }

    fun clearCache() {
        MmkvStore.remove("APP_UUID")

    }


    /**
     * True only when GuidDownloadStore finds a URI and reads non-empty text from it.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun hasUuidFile(context: Context): Boolean {
        val findGuidUri = GuidDownloadStore.findGuidUri(context)
        if (findGuidUri != null) {
            val readGuid = GuidDownloadStore.readGuid(context, findGuidUri)
            if (!(readGuid == null || readGuid.isEmpty())) {
                return true
            }
        }
        return false
    }


    /**
     * Looks up the same Pictures/ entry that saveUuidToMediaStore writes, opens it through its _ID
     * content URI and joins all lines without newlines. Returns DEFAULT_UUID when the row is
     * missing or any exception is thrown. Unlike readUuidFromFile, it does not copy the result
     * into the store.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun readAndrodRUuid(context: Context): String {
        val showName: String = context.packageName + ".png"
        return try {
            val args = arrayOf<String>(Environment.DIRECTORY_PICTURES + File.separator, showName)
            val contentResolver = context.contentResolver
            val projection =
                arrayOf<String>(MediaStore.Images.Media._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH)
            val query: Cursor? = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                "relative_path=? and _display_name=?", args,
                null, null
            )
            if (query != null) query.use {
            if (query.moveToFirst()) {
                val indexID: Int = query.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val id: Int = query.getInt(indexID)
                val uri: Uri? = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toLong())
                val stringBuffer = StringBuffer()
                val input: InputStream? = contentResolver.openInputStream(uri!!)
                if (input != null) input.use {
                    val reader: BufferedReader? = BufferedReader(InputStreamReader(input))
                    var line: String?
                    while ((reader!!.readLine().also { line = it }) != null) {
                        stringBuffer.append(line)
                    }
                    reader.close()
                }
                Logger.debug("readAndrodRUuid--文件内容-->$stringBuffer", TAG)
                query.close()
                return stringBuffer.toString()
            }
            }
            Logger.debug("文件不存在----->", TAG)
            DEFAULT_UUID
        } catch (e: Exception) {
            Logger.debug("Exception---R---->" + e.message, TAG)
            DEFAULT_UUID
        }

    }

    /**
     * Reads the whole package-named file and copies it back into the store under APP_UUID, so the
     * next getCachedUuid call skips storage. A missing file or any exception gives DEFAULT_UUID.
     */
    fun readUuidFromFile(context: Context): String {
        try {
            val pathName: String = imageDir + File.separator + context.packageName + ".png"
            val aBoolean = FileUtils.fileExists(pathName)
            Log.d("getFileIsUUid-------$aBoolean", TAG)
            if (aBoolean) {
                val data: String = FileUtils.readText(pathName)
                //存在就获取里面的数据 就把数据存到本地来
                MmkvStore.putString("APP_UUID", data)
                return data
            }
            return DEFAULT_UUID
        } catch (e: Exception) {
            return DEFAULT_UUID
        }

    }

    /**
     * Checks the store first, then storage. Below API 23 the file is read without a permission
     * check; from API 23 to 29 it is read only if both storage permissions are granted; API 30 and
     * up read through MediaStore. For example, on API 28 with storage denied the result is
     * DEFAULT_UUID, so getUUID generates a new id.
     */
    fun getCacheUuid(context: Context): String {
        val cachedUuid = getCachedUuid()
        Logger.debug("getCacheUUID---->$cachedUuid", TAG)
        if (DEFAULT_UUID != cachedUuid) {
            return cachedUuid
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Logger.debug("getCacheUUID-->getFileIsUUid---M---->", TAG)
                return readUuidFromFile(context)
            } else {
                // hasPermissions returns true on denial, so this negation is true only when all
                // permissions are granted.
                val hasPermission = !hasPermissions(context, PERMISSIONS)
                return if (hasPermission) {
                    Logger.debug("getCacheUUID-->getFileIsUUid---isPermission---->", TAG)
                    readUuidFromFile(context)
                } else {
                    DEFAULT_UUID
                }
            }
        } else {
            Logger.debug("getCacheUUID---readAndrodRUuid---->", TAG)
            return readAndrodRUuid(context)
        }
    }

    /**
     * Follows the same API split as getCacheUuid. On API 23 to 29 without permission only the
     * store is written, so no file copy exists for readUuidFromFile to find later.
     */
    fun saveUuid(context: Context, UUID: String, idType: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Logger.debug("this is addFileUUid ----M-->", TAG)
                saveUuidToFile(context, UUID, idType)
            } else {
                val isPermission = !hasPermissions(context, PERMISSIONS)
                if (isPermission) {
                    Logger.debug("this is addFileUUid ----isPermission-->", TAG)
                    saveUuidToFile(context, UUID, idType)
                } else {
                    Logger.debug("isPermission----->$isPermission", TAG)
                    storeUuidPrefs(UUID, idType)
                }
            }
        } else {
            saveUuidToMediaStore(context, UUID, idType)
        }
    }

    /**
     * Runs the Play services lookup on Dispatchers.IO and strips dashes, e.g. "ab-cd" becomes
     * "abcd"; any exception yields DEFAULT_UUID. The limit-ad-tracking flag is only logged and is
     * not used to reject the id.
     */
    suspend fun getAdId(context: Context): String {
        val adId = GlobalScope.async(Dispatchers.IO) {
            try {
                val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                val id = info.id
                val b = info.isLimitAdTrackingEnabled
                Logger.debug("UUID-------onIdClient--->$b", "UUID")
                Logger.debug("UUID-----id----->$id", "UUID")
                return@async id.replace("-", "")
            } catch (_: Exception) {
                return@async DEFAULT_UUID
            }
        }
        adId.start()
        return adId.await()
    }

    /**
     * A cached value is expected to decrypt to the id followed by a type tag; the tag is removed
     * and the bare id returned. An empty decryption, or one with neither tag, stores the marker
     * text in IdType and returns null. With no cached value, a fresh id is generated and saved in
     * encrypted form, and the plain id is returned.
     */
    suspend fun getUUID(context: Context): String? {

        val cacheUUid = getCacheUuid(context)
        if (DEFAULT_UUID != cacheUUid) {
            //解析加解密
            val result: String = AESEncrypt.decrypt(cacheUUid, AESEncrypt.UUID_KEY)

            if(result.length > 0){
                return if (result.contains("GoogleID")) {
                    result.replace("GoogleID", "")
                } else if (result.contains("UTDevice")) {
                    result.replace("UTDevice", "")
                } else {
                    MmkvStore.putString("IdType", "非法篡改")
                    null
                }
            }else{
                MmkvStore.putString("IdType", "非法篡改")
                return null

            }

        } else {
            //既读取缓存没有，也读取了文件没有
            //从google 获取UUID
            val adId = getAdId(context)
            // When the advertising id is unavailable, the UTDevice id is used and saved with
            // idType 0. idType 1 goes with the advertising id, which matches the mapping in
            // storeUuidPrefs.
            if (DEFAULT_UUID == adId) {
                Logger.debug("this is getAdId null---->", TAG)
                val utdidOne: String = UTDevice.getUtdid(context)
                Logger.debug("getUUID------>$utdidOne", TAG)
                // 加密
                val enResult: String = AESEncrypt.encrypt(
                    utdidOne + "UTDevice", AESEncrypt.UUID_KEY
                )
                saveUuid(context, enResult, 0)
                return utdidOne
            } else {
                Logger.debug("getAdId------>$adId", TAG)
                // 加密   ID类型传过去
                val enResult: String = AESEncrypt.encrypt(
                    adId + "GoogleID", AESEncrypt.UUID_KEY
                )
                saveUuid(context, enResult, 1)
                return adId
            }
        }
    }

    const val TAG: String = "AppUUId"

    /**
     * Sentinel compared by value throughout to mean that no id was found.
     */
    const val DEFAULT_UUID: String = "5000" //APP_UUID 默认是5000 异常的值

}
