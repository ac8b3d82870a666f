package com.hoho.base.model

import java.io.Serializable

/**
 * Serializable with only String, Boolean and Int fields; any new field type must be serializable
 * too.
 */
class VipItemVo(
    val diamond: String,
    val price: String, //价格
    val relSsId: String,
    val saveRate: String,// 节省
    val ssName: String,//type name
    val ssSettingId: String,//id
    val ssTime: String,
    val subscription: Boolean, //是否订阅
    val payType: Int,
    val perMonthPrice: String, //单月价格
    val isDisplaySaveRate: Boolean, //是否显示 save rate
    var select: Int, var returnDiamond: Int
) : Serializable
