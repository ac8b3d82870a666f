package com.hoho.base.model

/**
 * No defaults here, so every field must be supplied when building a result.
 */
data class GooglePayResultVo constructor(
    val orderId: String, //支付的订单 id
    val orderType: Int, //订单类型
    val returnContent: String, //开发者数据
    val success: Boolean, //是否下单成功
    val userId: String, //下单的用户 id
)
