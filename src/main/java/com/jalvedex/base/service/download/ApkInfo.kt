/*
 * Holds the metadata of one APK to download in a single shared instance. Builder collects values,
 * and build() writes all of them into that instance together, overwriting what was there. reset
 * clears every field to null or zero. The getters return app.apk for a missing name and an empty
 * string for a missing package name, while the download URL stays nullable.
 */
package com.jalvedex.base.service.download

/**
 * APK相关信息
 */
class ApkInfo private constructor() {

    companion object {
        val instance: ApkInfo = Holder.instance

        fun reset() {
            // The companion can call the private init because it is declared inside the class.
            instance.init(null, 0, 0, null, null)
        }

        object Holder {
            val instance = ApkInfo()
        }
    }

    private var apkName: String? = null
    private var versionCode = 0
    private var fileSize = 0
    private var packageName: String? = null
    private var downloadUrl: String? = null

    /**
     * All five fields are replaced together, so any value left unset on a Builder goes back to
     * null or 0.
     */
    private fun init(
        apkName: String?,
        versionCode: Int,
        fileSize: Int,
        packageName: String?,
        downloadUrl: String?
    ) {
        this.apkName = apkName
        this.versionCode = versionCode
        this.fileSize = fileSize
        this.packageName = packageName
        this.downloadUrl = downloadUrl
    }

    fun getApkName(): String {
        // The fallback also serves as the file name the download service writes to, so a missing
        // name still yields a path.
        return apkName ?: "app.apk"
    }

    fun getVersionCode(): Int {
        return versionCode
    }

    fun getFileSize(): Int {
        return fileSize
    }

    fun getPackageName(): String {
        return packageName ?: ""
    }

    fun getDownloadUrl(): String? {
        return downloadUrl
    }

    class Builder {
        private var apkName: String? = null
        private var versionCode = 0
        private var fileSize = 0
        private var packageName: String? = null
        private var downloadUrl: String? = null
        fun setApkName(apkName: String): Builder {
            this.apkName = apkName
            return this
        }

        fun setVersionCode(versionCode: Int): Builder {
            this.versionCode = versionCode
            return this
        }


        fun setPackageName(packName: String): Builder {
            this.packageName = packName
            return this
        }

        fun setFileSize(fileSize: Int): Builder {
            this.fileSize = fileSize
            return this
        }

        fun setDownloadUrl(url: String): Builder {
            downloadUrl = url
            return this
        }

        /**
         * build returns nothing, and callers read the result back through ApkInfo.instance. A
         * setter that was not called leaves its null or zero default in the instance.
         */
        fun build() {
            instance.init(apkName, versionCode, fileSize, packageName, downloadUrl)
        }
    }

}
