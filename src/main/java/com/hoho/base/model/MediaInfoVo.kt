/*
 * Describes one media item chosen for publishing: a local path plus optional uploaded url, cover,
 * size and status, with UI show and select flags. equals and hashCode are hand-written, so set
 * membership depends only on path, url and size.
 */
package com.hoho.base.model

data class MediaInfoVo(var localPath: String = "", @MediaType val type: String? = null) {

    var url: String? = null
    var cover: String? = null
    var height: Int? = null
    var width: Int? = null
    var status: Int? = null

    var isShow: Boolean = false
    var isSelect: Boolean = false

    /**
     * Equal when url, localPath, width and height all match, ignoring type, cover, status and the
     * flags; any other kind of argument falls back to Any identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other is MediaInfoVo) {
            return url == other.url && localPath == other.localPath && width == other.width && height == other.height
        }
        return super.equals(other)
    }

    /**
     * Uses localPath and url, a subset of what equals compares, so equal items always hash alike;
     * a null url contributes 0.
     */
    override fun hashCode(): Int {
        return localPath.hashCode() * 31 + (url?.hashCode()?:0)
    }

    fun isVideoType() = VIDEO == type

    /**
     * True for status null or 1; any other value, such as 0 or 2, gives false.
     */
    val isChecked get() = status == null || status == 1

    override fun toString(): String {
        return "PublishImageInfo(localPath='$localPath', type=$type, url=$url, height=$height, width=$width, isSelect=$isSelect)"
    }

    companion object {
        const val VIDEO = "video"
        const val IMAGE = "img"
    }
}

/** Marks a media-kind value of MediaInfoVo.type. */
annotation class MediaType
