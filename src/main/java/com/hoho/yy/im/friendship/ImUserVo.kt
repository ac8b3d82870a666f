package com.hoho.yy.im.friendship

import com.tencent.imsdk.v2.V2TIMUserFullInfo

class ImUserVo {
  var userId: String? = ""
  var nickName: String? = null
  var faceUrl: String? = ""
  var gender: Int? = 0
  var birthday: Long? = 0
  var remarkName: String? = ""
  var selfSignature: String? = null
  var isFriend: Boolean = false
  var timestamp: Long = 0
  var isBlocked: Boolean = false
  var isFollowing: Boolean = false

  companion object {
    fun convert(profile: V2TIMUserFullInfo): ImUserVo = fromProfile(profile)
    /**
     * Only profile fields are copied; remarkName, isFriend, timestamp, isBlocked and isFollowing
     * keep their defaults.
     */
    fun fromProfile(profile: V2TIMUserFullInfo): ImUserVo {
      val imUserVo = ImUserVo()
      imUserVo.userId = profile.userID
      imUserVo.faceUrl = profile.faceUrl
      imUserVo.nickName = profile.nickName
      imUserVo.gender = profile.gender
      imUserVo.birthday = profile.birthday
      imUserVo.selfSignature = profile.selfSignature
      return imUserVo
    }
  }

  /**
   * Equality uses userId alone, so profiles with the same id match even when other fields differ.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ImUserVo

    if (userId != other.userId) return false

    return true
  }

  override fun hashCode(): Int {
    // Must stay in step with equals; a null userId hashes to 0.
    return userId?.hashCode() ?: 0
  }

}
