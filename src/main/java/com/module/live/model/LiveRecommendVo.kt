package com.module.live.model

/**
 * 房间信息
 * @param hotCount 热度
 * @param isLock 是否锁房
 * @param nickName 昵称
 * @param onlineCount 在线
 * @param roomId 房间id
 * @param roomImage 封面
 * @param roomName 房间名
 * @param roomNo 房间号
 * @param roomType 房间类型
 * @param tagBgImage 标签背景图
 * @param tagId 房间标签ID
 * @param tagName 标签名称
 * @param userId 用户ID
 */
class LiveRecommendVo(
    val hotCount: String,
    val isLock: String,
    val nickName: String,
    val onlineCount: Long,
    val roomId: Long,
    val roomImage: String,
    val roomName: String,
    val roomNo: String,
    val roomType: String,
    val tagBgImage: String,
    val tagId: String,
    val tagName: String,
    val userId: String
)
