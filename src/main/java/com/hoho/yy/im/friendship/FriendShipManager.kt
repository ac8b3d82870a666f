/*
 * Keeps one shared store of instant-messaging user data: the signed-in user's own profile, a cache
 * of other users' profiles and the blacklist, all filled by callbacks from V2TIMManager. Lookups
 * go through getUserInfoByIdV2 or getUserInfoByIdsV2, whose private callback classes turn
 * V2TIMUserFullInfo into ImUserVo and pass it to caller lambdas. The self profile is stored in
 * mSelfInfo by getSelfInfo, and the bulk lookup adds to mUserCache. Blacklist calls forward the
 * SDK's results, and fetchBlackList replaces mBlackList. clear resets these stores so the next
 * lookups fetch again.
 */
package com.hoho.yy.im.friendship

import android.text.TextUtils
import app.log.Logger
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

class FriendShipManager private constructor() {

    /**
     * Set only by a successful getSelfInfo; while null, getLocalMySelfInfoV2 starts a fetch.
     */
    private var mSelfInfo: ImUserVo? = null
    private val mUserList = ArrayList<ImUserVo>()
    /**
     * Grows only in UserInfosCallback and is read by getUserInfoById; an entry is added only if
     * contains, which compares with ImUserVo equality, finds no match.
     */
    private val mUserCache = ArrayList<ImUserVo>()
    /**
     * Contents are replaced as a whole on each successful fetchBlackList.
     */
    private val mBlackList = ArrayList<V2TIMFriendInfo>()

    companion object {
        private val TAG = FriendShipManager::class.java.simpleName
        // Reading instance touches Holder, so the single manager is created when the companion is
        // initialized.
        val instance: FriendShipManager = Holder.manager
        // The instance property already compiles to a JVM getter named getInstance, so this
        // function needs another JVM name to avoid a signature clash.
        @JvmName("getInstanceFun")
        fun getInstance(): FriendShipManager = instance
    }

    private object Holder {
        val manager = FriendShipManager()
    }

    fun getLocalMySelfInfoV2(userListId: List<String>): ImUserVo? {
        var localUser: ImUserVo? = null
        if (mSelfInfo != null) {
            return mSelfInfo
        }
        // localUser is set only if the success lambda runs before getSelfInfo returns; otherwise
        // this call returns null, and mSelfInfo is filled later when the fetch succeeds.
        getSelfInfo(userListId, { user: ImUserVo? ->
            localUser = user
        })
        return localUser
    }

    fun getLocalSelfInfo(userListId: List<String>): ImUserVo? = getLocalMySelfInfoV2(userListId)

    fun getUserInfoByIdV2(
        userList: List<String>,
        success: (user: ImUserVo?) -> Unit = {},
        fail: (code: Int, desc: String?) -> Unit = { _: Int, _: String? -> },
    ) {
        V2TIMManager.getInstance().getUsersInfo(userList, SelfProfileCallback(success, fail))
    }

    private class SelfProfileCallback(
        val success: (user: ImUserVo?) -> Unit,
        val fail: (code: Int, desc: String?) -> Unit,
    ) : V2TIMValueCallback<List<V2TIMUserFullInfo>> {

        /**
         * Only the first profile is converted, so a request for ["a", "b"] delivers only the first
         * entry in the SDK's result list.
         */
        override fun onSuccess(t: List<V2TIMUserFullInfo>) {
            Logger.info("getSelfProfile success: $t", TAG)
            // An empty result list is reported through fail with code -1.
            val first = t.firstOrNull() ?: return fail.invoke(-1, "user is null!")
            success.invoke(ImUserVo.convert(first))
        }

        override fun onError(code: Int, desc: String?) {
            fail.invoke(code, desc)
            Logger.info("getSelfProfile fail: $code, $desc", TAG)
        }
    }

    fun getSelfInfo(
        userIDList: List<String>,
        success: (user: ImUserVo?) -> Unit = {},
        fail: (code: Int, desc: String?) -> Unit = { _: Int, _: String? -> },
    ) {
        // The result is stored as the self profile before the caller's lambda runs, so code in
        // that lambda already sees it through getLocalSelfInfo.
        getUserInfoByIdV2(userIDList, {
            mSelfInfo = it
            success.invoke(it)
        }, fail)
    }

    private class UserInfosCallback(
        val success: (user: List<ImUserVo>) -> Unit,
        val mManager: FriendShipManager,
        val fail: (code: Int, desc: String?) -> Unit,
    ) : V2TIMValueCallback<List<V2TIMUserFullInfo>> {

        override fun onSuccess(t: List<V2TIMUserFullInfo>?) {
            Logger.info("getUserInfoByIdsV2 onSuccess: $t")
            val list = ArrayList<ImUserVo>()
            // A null result list still calls success, with an empty list.
            t?.forEach { item ->
                val userVo = ImUserVo.convert(item)
                if (!mManager.mUserCache.contains(userVo)) {
                    mManager.mUserCache.add(userVo)
                }
                list.add(userVo)
            }
            success.invoke(list)
        }

        override fun onError(code: Int, desc: String?) {
            fail.invoke(code, desc)
            Logger.info("getSelfProfile fail: $code, $desc", TAG)
        }
    }

    fun getUserInfoById(
        userId: String?,
        forceRefresh: Boolean = false,
        success: (user: ImUserVo?) -> Unit = {},
        fail: (code: Int, desc: String?) -> Unit = { _: Int, _: String? -> },
    ) {
        // Both null and "" end here with code -1, and no SDK request is made.
        if (TextUtils.isEmpty(userId)) {
            fail.invoke(-1, "user is null!")
            return
        }
        val userVo = mUserCache.firstOrNull { it.userId == userId }
        // With a cache hit and forceRefresh false, success runs at once on the caller's thread.
        // Otherwise the result comes through SelfProfileCallback, which does not write into
        // mUserCache.
        if (userVo == null || forceRefresh) {
            // userId is known to be non-empty here; let only narrows it to a non-null String.
            userId?.let { id ->
                getUserInfoByIdV2(listOf(id), {
                    success.invoke(it)
                }, fail)
            }
        } else {
            success.invoke(userVo)
        }
    }

    fun getUserInfoByIdsV2(
        userIDList: List<String>,
        success: (user: List<ImUserVo>) -> Unit = {},
        fail: (code: Int, desc: String?) -> Unit = { _: Int, _: String? -> },
    ) {
        V2TIMManager.getInstance().getUsersInfo(userIDList, UserInfosCallback(success, this, fail))
    }

    /** Profiles of the ids, kept in the user cache. */
    fun getUsersInfo(userIDList: List<String>) = getUserInfoByIdsV2(userIDList)

    /**
     * Despite taking a list, only one profile reaches success, as with getUserInfoByIdV2.
     */
    fun getUserInfoList(
        userList: List<String>,
        success: (user: ImUserVo?) -> Unit = {},
        fail: (code: Int, desc: String?) -> Unit = { _: Int, _: String? -> },
    ) = getUserInfoByIdV2(userList, success, fail)

    private fun containsUser(userId: String?): Boolean {
        mUserList.forEach {
            // TextUtils.equals counts two nulls as equal, so a null userId matches a stored user
            // whose userId is null.
            if (TextUtils.equals(it.userId, userId)) {
                return true
            }
        }
        return false
    }

    /**
     * 拉取黑名单
     */
    fun fetchBlackList() {
        V2TIMManager.getFriendshipManager().getBlackList(object :
            V2TIMValueCallback<List<V2TIMFriendInfo>> {
            override fun onSuccess(list: List<V2TIMFriendInfo>?) {

                // The clear and addAll run only on success, so a failed fetch keeps the previous
                // blacklist, and a null result leaves it empty.
                if (mBlackList.isNotEmpty()) {
                    mBlackList.clear()
                }

                list?.let {
                    mBlackList.addAll(list)
                }
            }

            // Errors are neither logged nor reported, so callers cannot tell that a fetch failed.
            override fun onError(error: Int, errorMsg: String?) {

            }
        })
    }

    /**
     * 将用户添加到黑名单
     */
    fun addToBlackList(
        list: List<String>,
        success: (userList: List<V2TIMFriendOperationResult>?) -> Unit = {},
        fail: (code: Int, desc: String?) -> Unit = { _: Int, _: String? -> },
    ) {
        V2TIMManager.getFriendshipManager()
            .addToBlackList(list, AddToBlackListCallback(success, fail))
    }

    private class AddToBlackListCallback(
        val success: (userList: List<V2TIMFriendOperationResult>?) -> Unit,
        val fail: (code: Int, desc: String?) -> Unit,
    ) : V2TIMValueCallback<List<V2TIMFriendOperationResult>> {

        /**
         * The per-user operation results are passed on unchanged and may be null; mBlackList is
         * not updated here.
         */
        override fun onSuccess(t: List<V2TIMFriendOperationResult>?) {
            Logger.info("addToBlackList onSuccess: $t")
            success.invoke(t)
        }

        override fun onError(code: Int, desc: String?) {
            Logger.info("addToBlackList onError: $code - $desc")
            fail.invoke(code, desc)
        }
    }

    /**
     * 从黑名单中删除
     */
    fun deleteFromBlackList(
        list: List<String>,
        success: (userList: List<V2TIMFriendOperationResult>?) -> Unit = {},
        fail: (code: Int, desc: String?) -> Unit = { _: Int, _: String? -> },
    ) {
        V2TIMManager.getFriendshipManager()
            .deleteFromBlackList(list, DeleteFromBlackListCallback(success, fail))
    }

    private class DeleteFromBlackListCallback(
        val success: (userList: List<V2TIMFriendOperationResult>?) -> Unit,
        val fail: (code: Int, desc: String?) -> Unit,
    ) : V2TIMValueCallback<List<V2TIMFriendOperationResult>> {

        /**
         * As with adding, mBlackList keeps its entries until the next fetchBlackList.
         */
        override fun onSuccess(t: List<V2TIMFriendOperationResult>?) {
            Logger.info("deleteFromBlackList onSuccess: $t")
            success.invoke(t)
        }

        override fun onError(code: Int, desc: String?) {
            Logger.info("deleteFromBlackList onError: $code - $desc")
            fail.invoke(code, desc)
        }
    }

    /**
     * After this, getLocalSelfInfo starts a new self-profile fetch, and getUserInfoById has to
     * query the SDK again for every id.
     */
    fun clear() {
        mUserCache.clear()
        mBlackList.clear()
        mSelfInfo = null
    }
}
