package com.module.live.model

/**
 * 活动信息模型类
 *
 * @property content 活动内容描述
 * @property endTime 活动结束时间
 * @property follow 关注状态
 * @property followType 关注类型
 * @property id 活动唯一标识
 * @property image 活动图片URL
 * @property intervalTime 时间间隔
 * @property link 活动链接URL
 * @property linkType 链接类型
 * @property name 活动名称
 * @property startTime 活动开始时间
 */
data class Active(
        val content: String,
        val endTime: String,
        val follow: String,
        val followType: String,
        val id: Int,
        val image: String,
        val intervalTime: Int,
        val link: String,
        val linkType: Int,
        val name: String,
        val startTime: String
)
