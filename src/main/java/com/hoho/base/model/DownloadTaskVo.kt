/*
 * Records one download: its id, URL, optional package and file name, byte progress, a status code,
 * local path and md5. The object is parcelled by hand, so the constructor that reads a Parcel must
 * read fields in exactly the order writeToParcel writes them.
 */
package com.hoho.base.model

import android.os.Parcel
import android.os.Parcelable

data class DownloadTaskVo(
    val downloadId: Long,
    val downloadUrl: String,
    val packageName: String? = null,
    val downloadFileName: String? = null,
    var totalSize: Long = 0,
    var downloadSize: Long = 0,
    var status: Int = STATUS_NORMAL,
    var localPath: String? = null,
    var md5: String? = null
): Parcelable {

    /**
     * The companion must be named CREATOR so Android can find the Parcelable.Creator. It also
     * holds the status codes, and status starts at STATUS_NORMAL.
     */
    companion object CREATOR : Parcelable.Creator<DownloadTaskVo> {
        /**
         * 普通
         */
        const val STATUS_NORMAL = 0

        /**
         * 下载中
         */
        const val STATUS_DOWNLOADING = 1

        /**
         * 停止
         */
        const val STATUS_STOP = 2

        /**
         * 已下载
         */
        const val STATUS_DOWNLOADED = 3

        /**
         * 下载出错
         */
        const val STATUS_ERROR = 4


        /**
         * Rebuilds the task through the Parcel constructor below.
         */
        override fun createFromParcel(parcel: Parcel): DownloadTaskVo {
            return DownloadTaskVo(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<DownloadTaskVo?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Reads the fields in write order. A null URL becomes an empty string because downloadUrl is
     * non-null. For example, a task written with status 3 reads back as STATUS_DOWNLOADED.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Any new field must be written here and read in the constructor at the same position, or
     * every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(downloadId)
        parcel.writeString(downloadUrl)
        parcel.writeString(packageName)
        parcel.writeString(downloadFileName)
        parcel.writeLong(totalSize)
        parcel.writeLong(downloadSize)
        parcel.writeInt(status)
        parcel.writeString(localPath)
        parcel.writeString(md5)
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
