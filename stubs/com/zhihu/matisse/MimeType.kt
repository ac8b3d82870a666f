// Stands in for Matisse's (com.zhihu.matisse) MimeType: the media types a picker may offer.
package com.zhihu.matisse

import java.util.EnumSet

enum class MimeType(val mimeTypeName: String) {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/x-ms-bmp"), WEBP("image/webp"),
    MPEG("video/mpeg"), MP4("video/mp4"), THREEGPP("video/3gpp"), WEBM("video/webm"), MKV("video/x-matroska");

    override fun toString(): String = mimeTypeName

    companion object {
        @JvmStatic
        fun ofImage(): Set<MimeType> = EnumSet.of(JPEG, PNG, GIF, BMP, WEBP)

        @JvmStatic
        fun ofVideo(): Set<MimeType> = EnumSet.of(MPEG, MP4, THREEGPP, WEBM, MKV)
    }
}
