/*
 * Parcelable update-check result holding the package link, version number and name, notes, update
 * type and a force-update flag.
 */
package com.hoho.base.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class VersionCheckVo(
    var isForceUpdate:Boolean,
    //更新连接
    var pkgUrl: String,
    val updateType: Int,
    //更新版本号
    val versionNo: Int,
    //更新备注
    val remark: String,
    //更新名称
    val versionName: String
) : Parcelable
