/*
 * Wraps the UserApi network interface for user profile, settings, invitation, media, follow and
 * subscription calls, turning plain arguments into the request shapes the API takes. Each suspend
 * method makes one API call and returns its ResultVo or PagedResultVo unchanged, with no caching
 * or error handling here. Several methods build a Gson JsonObject body first, and some drop empty
 * fields so the request only carries values that were supplied. Two methods read the signed-in
 * user id from UserManager.default, so their requests depend on that shared state at call time.
 */
package com.hoho.user.module

import android.text.TextUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hoho.base.model.AccountBindInfoVo
import com.hoho.base.model.AccountInfoVo
import com.hoho.base.model.GuideTagVo
import com.hoho.base.model.LaborVo
import com.hoho.base.model.MyMountVo
import com.hoho.base.model.RecommendAnchorVo
import com.hoho.base.model.RequestInvitedVo
import com.hoho.base.model.UpdateUserVo
import com.hoho.base.model.UploadUserMediaBodyVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.UserSettingVo
import com.hoho.base.model.UserVo
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.model.VipVo
import com.hoho.base.other.PagedResultVo
import com.hoho.base.other.ResultVo
import com.hoho.net.NetEngine
import com.hoho.user.UserApi

class  UserRemoteSource {
    /**
     * Created through NetEngine on the first method call, then the same proxy is reused for every
     * later call on this instance; Kotlin's lazy is synchronized by default, so concurrent first
     * calls still create it once.
     */
    private val userApi by lazy {
        NetEngine.getInstance().create(UserApi::class.java)
    }

    /**
     * putInvitedCode
     */
    suspend fun putInvitedCode(status: Int): ResultVo<Any?> {
        return userApi.updateLaborInviteStatus(status)
    }

    /**
     * requestUploadMedias
     */
    suspend fun requestUploadMedias(vo: UploadUserMediaBodyVo): ResultVo<Any?> {
        return userApi.uploadUserMedia(vo)
    }

    /**
     * getInvitedCode
     */
    suspend fun getInvitedCode(): ResultVo<LaborVo?> {
        return  userApi.getLaborInvite()
    }

    /**
     * postSettingResetPwd
     */
    suspend fun postSettingResetPwd(code: String, password: String): ResultVo<Any?> {
        // Both values go into one JSON body rather than as separate parameters, and neither is
        // checked for emptiness here.
        val postData = JsonObject().apply {
            addProperty("code", code)
            addProperty("password", password)
        }
        return  userApi.resetPassword(postData)
    }

    /**
     * postInvitedCode
     */
    suspend fun postInvitedCode(code: String, userId: String?): ResultVo<Any?> {
        // userId may be null and is forwarded as is.
        return userApi.submitLaborInvite(code, userId)
    }

    suspend fun postUserLabels(userId: String, labels: JsonArray): ResultVo< UserVo?> {
        return userApi.updateUserTags(labels)
    }

    suspend fun getGuideTagUser(type: Int, isEnabled: Boolean): ResultVo< GuideTagVo?> {
        return userApi.getGuideTags(type, isEnabled)
    }

    /**
     * getUserSetting
     */
    suspend fun getUserSetting(): ResultVo< UserSettingVo?> {
        return  userApi.getUserSetting()
    }

    /**
     * getUser
     */
    suspend fun getUser(): ResultVo<UserVo?> {
        return userApi.getUser()
    }

    /**
     * getRechargeRecord
     */
    suspend fun getRechargeRecord(page: Int): PagedResultVo<List<RechargeRecordVo>?>? {
        // Unlike most calls here, the paged result itself is nullable, so callers must handle a
        // null page as well as a null list.
        return userApi.getRechargeRecord(page)
    }

    /**
     * postUser
     */
    suspend fun postUser(
        birthday: String? = null,
        nickName: String? = null,
        portrait: String? = null,
        sex: Int? = 0,
        country: String? = null
    ): ResultVo<UserVo?> {
        // Every field except country is added even when its argument is null (as a JSON null), and
        // sex defaults to 0, so a call with only a nickname still sends the other keys; country is
        // left out when null or empty.
        val postData = JsonObject().apply {
            addProperty("birthday", birthday)
            addProperty("nickName", nickName)
            addProperty("portrait", portrait)
            addProperty("sex", sex)
            // The user id comes from UserManager.default at call time, not from an argument, so
            // the body always names the currently signed-in account.
            addProperty("userId", UserManager.default.userId)
            if (!TextUtils.isEmpty(country)) {
                addProperty("country", country)
            }
        }
        return userApi.saveUser(postData)
    }

    /**
     * postV2Invited
     */
    suspend fun postV2Invited(
        birthday: String? = null, invitedCode: String? = null,
        nickName: String? = null,
        portrait: String? = null,
        sex: Int? = 0
    ): ResultVo<Any?> {
        // Unlike postUser, text fields are dropped when null or empty, while sex is always sent
        // and defaults to 0. For example, postV2Invited(invitedCode = "A1") sends only invitedCode
        // and sex 0.
        val postData = JsonObject().apply {
            if (!TextUtils.isEmpty(birthday))
                addProperty("birthday", birthday)
            if (!TextUtils.isEmpty(invitedCode))
                addProperty("invitedCode", invitedCode)
            if (!TextUtils.isEmpty(nickName))
                addProperty("nickName", nickName)
            if (!TextUtils.isEmpty(portrait))
                addProperty("portrait", portrait)
            addProperty("sex", sex)
        }
        return  userApi.joinLaborUnionV2(postData)
    }

    /**
     * postUserSetting
     */
    suspend fun postUserSetting(
        isMessage: Boolean,
        isTeenager: Boolean,
        password: String
    ): ResultVo<UserSettingVo?> {
        // All three settings are sent on every call, so callers must pass the current value of any
        // setting they do not mean to change.
        val postData = JsonObject().apply {
            addProperty("isMessage", isMessage)
            addProperty("isTeenager", isTeenager)
            addProperty("password", password)
        }
        return userApi.updateUserSetting(postData)
    }

    /**
     * requestRecommendAnchor
     */
    suspend fun requestRecommendAnchor(): ResultVo<List<RecommendAnchorVo>?> {
        return userApi.getRecommendAnchors()
    }

    suspend fun requestSubscriptionList(page: Int, pageSize: Int): ResultVo<VipVo?> {
        return userApi.getSubscriptionList(page, pageSize)
    }

    suspend fun requestUpdateUser(vo: UpdateUserVo): ResultVo<Any?> {
        // Builds a partial body: strings are sent only when non-empty and the two Int fields only
        // when non-zero, so a value of 0 for onlineStatus or sex can never be sent through this
        // method. For example, a vo with nickName "Bo", sex 0 and every other field empty yields
        // {"nickName":"Bo"}.
        val postData = JsonObject().apply {
            if (!TextUtils.isEmpty(vo.birthday)) {
                addProperty("birthday", vo.birthday)
            }
            if (!TextUtils.isEmpty(vo.country)) {
                addProperty("country", vo.country)
            }
            if (!TextUtils.isEmpty(vo.cover)) {
                addProperty("cover", vo.cover)
            }
            if (!TextUtils.isEmpty(vo.language)) {
                addProperty("language", vo.language)
            }
            if (!TextUtils.isEmpty(vo.nickName)) {
                addProperty("nickName", vo.nickName)
            }
            if (vo.onlineStatus != 0) {
                addProperty("onlineStatus", vo.onlineStatus)
            }
            if (!TextUtils.isEmpty(vo.portrait)) {
                addProperty("portrait", vo.portrait)
            }
            if (vo.sex != 0) {
                addProperty("sex", vo.sex)
            }
            if (!TextUtils.isEmpty(vo.signature)) {
                addProperty("signature", vo.signature)
            }
            if (!TextUtils.isEmpty(vo.signature)) {
                addProperty("signature", vo.signature)
            }
        }
        return userApi.updateUser(postData)
    }

    /**
     * requestDeleteUserMedia
     */
    suspend fun requestDeleteUserMedia(id: Long): ResultVo<Any?> {
        return userApi.deleteAlbum(id)
    }

    /**
     * requestMyMount
     */
    suspend fun requestMyMount(): ResultVo<MyMountVo?> {
        return userApi.getVipMount()
    }

    /**
     * requestAccountBindInfo
     */
    suspend fun requestAccountBindInfo(): ResultVo<AccountBindInfoVo?> {
        return userApi.getAccountBindInfo()
    }

    /**
     * requestAccountInfo
     */
    suspend fun requestAccountInfo(): ResultVo<AccountInfoVo?> {
        return userApi.generateAccount()
    }

    /**
     * requestFollowBatch
     */
    suspend fun requestFollowBatch(userIds: List<String>): ResultVo<Any?> {
        val postData = JsonObject().apply {
            // Ids are copied into a JsonArray in list order under userIds; an empty list sends an
            // empty array and duplicates are kept.
            val array = JsonArray()
            for (id in userIds) {
                array.add(id)
            }
            add("userIds", array)
        }
        return userApi.batchFollow(postData)
    }

    /**
     * requestUnlock
     */
    suspend fun requestUnlock(albumId: String): ResultVo<VideoDetailVo?> {
        // albumId is wrapped in a single-field JSON body rather than passed as a separate
        // parameter.
        val body = JsonObject().apply {
            addProperty("albumId", albumId)
        }
        return userApi.unlockAlbum(body)
    }

    /**
     * requestUserMedias
     */
    suspend fun requestUserMedias(
        userId: String,
        page: Int,
        pageSize: Int,
        type: Int
    ): PagedResultVo<List<VideoDetailVo>?>? {

        // When the requested id equals the signed-in user's id, null is passed in place of the id;
        // any other id, including one that differs only in letter case, is passed through
        // unchanged.
        return if(UserManager.default.userId==userId){
            userApi.getUserMedias(null,page,pageSize,type)
        }else {
            userApi.getUserMedias(userId, page, pageSize, type)
        }
    }

    /**
     * requestLaborUnionInvited
     */
    suspend fun requestLaborUnionInvited(vo: RequestInvitedVo): ResultVo<Any?> {
        // The body comes from RequestInvitedVo.toRequestBody and goes to a different UserApi
        // method than the JsonObject body built in postV2Invited.
        return userApi.joinLaborUnionV2Body(vo.toRequestBody())
    }

    /**
     * requestUserInfo
     */
    suspend fun requestUserInfo(userId: String, type: Int?): ResultVo<UserInfoVo?> {
        return userApi.getUserInfo(userId, type)
    }

    /**
     * subscriptionBuy
     */
    suspend fun subscriptionBuy(settingId: Int): ResultVo<Any?> {
        val body = JsonObject().apply {
            // The argument is sent under the key ssSettingId in a single-field JSON body.
            addProperty("ssSettingId", settingId)
        }
        return userApi.buySubscription(body)
    }

}
