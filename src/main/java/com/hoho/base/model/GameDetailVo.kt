/*
 * Holds a game's detail fields, passes them between Android components as a Parcelable, and builds
 * a download task from them. The Parcel constructor and writeToParcel must handle the same nine
 * constructor fields in the same order. The media, tag and topicList properties are never written
 * to the parcel.
 */
package com.hoho.base.model

import android.os.Parcel
import android.os.Parcelable
import com.android.lib.utils.FileUtils
import image.loader.ImageLoader
import java.io.File

data class GameDetailVo(val cover: String,
                        val downloadFileName: String,
                        val downloadUrl: String,
                        val fileInformation: ApkInfoVo? = null,
                        val gameId: Long,
                        val introduce: String,
                        val name: String,
                        val hotCount: Int,
                        val subtitle: String
) : Parcelable {

    /**
     * Declared in the class body, so it is left out of equals, hashCode, copy and the parcel, and
     * is null after unparceling.
     */
    var media: List<MediaInfoVo>? = null
        private set

    var tag: List<String>? = null
        private set

    var topicList: List<TopicVo>? = null
        private set

    /**
     * Returns the first topic, or null when topicList is null or empty.
     */
    fun getTopic(): TopicVo? {
        topicList?.let {
            if (it.isNotEmpty()) {
                return it[0]
            }
        }
        return null
    }

    fun getApkPackageName(): String? {
        return fileInformation?.apkPackageName
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one side alone shifts every later
     * field. A null string reads back as "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable(ApkInfoVo::class.java.classLoader),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: ""

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeString(downloadFileName)
        parcel.writeString(downloadUrl)
        parcel.writeParcelable(fileInformation, flags)
        parcel.writeLong(gameId)
        parcel.writeString(introduce)
        parcel.writeString(name)
        parcel.writeInt(hotCount)
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameDetailVo> {
        override fun createFromParcel(parcel: Parcel): GameDetailVo {
            return GameDetailVo(parcel)
        }

        override fun newArray(size: Int): Array<GameDetailVo?> {
            return arrayOfNulls(size)
        }
    }

    fun gameDetailVo2DownloadTaskVo(): DownloadTaskVo {
        // Local target path: downloadFileName inside FileUtils.getApkDir().
        var file = File(FileUtils.getApkDir(), downloadFileName)
        // An unresolved URL becomes ""; package name and md5 stay null when fileInformation is
        // null.
        val downloadTaskVo =
                DownloadTaskVo(gameId, ImageLoader.resolveUrl(downloadUrl) ?: "", fileInformation?.apkPackageName,
                               downloadFileName)
        downloadTaskVo.localPath = file.absolutePath
        downloadTaskVo.md5 = fileInformation?.md5

        return downloadTaskVo
    }
}
