/*
 * Holds process-wide upload settings in a lazily created singleton, with chainable setters and
 * getters that fall back to built-in defaults. The meta and storage folder names sit in the
 * companion object, so they are shared independently of the instance.
 */
package com.hoho.lib.upload.api

import android.content.Context
import android.text.TextUtils

class UploadConfig private constructor() {
    /**
     * Nullable on purpose: null means never set, which getters replace with a default and
     * isConfigured treats as missing.
     */
    private  var bucket: String? = null
    private  var endpoint: String?=null
    private  var apiUrl: String?=null
    private  var debug = false
    private  var context: Context?=null

    companion object Config {

        private var defaultBucket = "lemeng-res"
        private var defaultEndpoint = "https://oss-cn-shenzhen.aliyuncs.com"
        /**
         * A getter, so the host is read from BaseApp on every call rather than captured once.
         */
        private val defaultApiUrl get() = com.hoho.base.BaseApp.apiHost
        private var metaFolder = "hoho_meta"
        private var storageFolder = "a_s"
        fun getInstance(): UploadConfig {
            return ConfigSingletonHolder.config
        }

        fun getMetaFolder(): String {
            return metaFolder
        }

        fun getStorageFolder(): String {
            return storageFolder
        }

        fun setMetaFolder(folder: String) {
            metaFolder =  folder
        }

        fun setStorageFolder(folder: String) {
            storageFolder =  folder
        }

        /**
         * The holder object is initialised on first access, which creates the single instance.
         */
        object ConfigSingletonHolder {
            val config: UploadConfig = UploadConfig()
        }

    }

    fun getBucket(): String {
        return bucket?:defaultBucket
    }

    fun getContext(): Context {
        // Fails loudly because the code has no fallback Context.
        return context
            ?: throw RuntimeException("必须先在项目的application里面设置UploadOrDownloadConfig.default.setContext(context)的值！")
    }

    fun getEndpoint(): String {
        return endpoint?:defaultEndpoint
    }


    fun getApiUrl(): String {
        return apiUrl?: defaultApiUrl
    }

    fun isDebug(): Boolean {
        return debug
    }

    //设置私有空间名称
    fun setBucket(bucket: String?): UploadConfig {
        this.bucket = bucket
        return this
    }

    fun setContext(context: Context): UploadConfig {
        this.context = context
        return this
    }

    fun setDebug(debug: Boolean): UploadConfig {
        this.debug = debug
        return this
    }

    fun setEndpoint(endpoint: String?): UploadConfig {
        this.endpoint = endpoint
        return this
    }

    fun setApiUrl(apiUrl: String?): UploadConfig {
        this.apiUrl = apiUrl
        return this
    }

    /**
     * Checks only the values set through the setters, not the defaults, so a null bucket counts as
     * unconfigured even though getBucket would return a default.
     */
    fun isConfigured(): Boolean {
        return context != null && !TextUtils.isEmpty(bucket) && !TextUtils.isEmpty(endpoint) && !TextUtils.isEmpty(
            apiUrl
        )
    }

}
