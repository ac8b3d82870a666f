package com.hoho.base.theme

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 皮肤本地文件 元数据
 */
@Parcelize
data class ThemeLocalMetadataVo(
    /**
     * 名称
     */
    val resourceKey: String? = null,
    /**
     * 文件类型
     */
    val resourceType: Int? = null,
) : Parcelable
