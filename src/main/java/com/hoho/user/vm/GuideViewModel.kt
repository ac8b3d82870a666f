/*
 * Holds the registration-guide state: two lists of chosen tag ids and LiveData holders that each
 * network call fills. Each request method hands its repository call to launchRequest together with
 * the LiveData that receives its result. Callers add or remove ids, then build the tag array or
 * string from both lists and pass it to postUserLabels.
 */
package com.hoho.user.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hoho.base.ext.launchRequest
import com.hoho.base.model.GuideTagVo
import com.hoho.base.model.UserVo
import com.hoho.net.ApiResult
import com.hoho.user.repo.UserRepository

// 注册引导相关接口 ViewModel
class GuideViewModel : ViewModel() {
    /**
     * The repository is created on the first request, not with the ViewModel.
     */
    private val userRepository by lazy {
        UserRepository()
    }

    //获取标签所需参数
    val tagIdData = MutableLiveData<Int>()

    //获取标签引导数据相应数据
    val guideTagData = MutableLiveData<ApiResult<GuideTagVo>>()

    //创建用户标签接口相应结果
    val userLabelsResult = MutableLiveData<ApiResult<UserVo?>>()

    //创建用户接口相应结果
    val postUserResult = MutableLiveData<ApiResult<UserVo?>>()

    //邀请码接口相应结果
    val invitedResult = MutableLiveData<ApiResult<Any?>>()

    // 已选择的标签集合
    private val selectedLabelIds: ArrayList<Int> = ArrayList()

    // 已选择用户的标签集合
    private val userLabelIds: ArrayList<Int> = ArrayList()

    /**
     * Returns the backing list as a read-only view, not a copy, so later adds and removes show
     * through it.
     */
    fun getSelectedLabelIds(): List<Int> = selectedLabelIds

    fun getUserLabelIds(): List<Int> = userLabelIds

    /**
     * 添加已选标签
     */
    fun addSelectedLabel(id: Int) {
        // The contains check keeps single adds free of duplicates.
        if (selectedLabelIds.contains(id)) {
            return
        }
        selectedLabelIds.add(id)
    }

    /**
     * 移除已选标签
     */
    fun removeSelectedLabel(id: Int) {
        if (!selectedLabelIds.contains(id)) {
            return
        }
        // On a List<Int>, remove(id) removes the first element equal to id, not the element at
        // index id.
        selectedLabelIds.remove(id)
    }

    /**
     * 添加所有已选标签
     */
    fun addSelectedLabels(ids: List<Int>) {
        // Ids are appended as given, with no duplicate check.
        selectedLabelIds.addAll(ids)
    }

    /**
     * 添加用户标签
     */
    fun addUserLabel(id: Int) {
        if (userLabelIds.contains(id)) {
            return
        }
        userLabelIds.add(id)
    }

    /**
     * 移除用户标签
     */
    fun removeUserLabel(id: Int) {
        if (!userLabelIds.contains(id)) {
            return
        }
        userLabelIds.remove(id)
    }

    /**
     * 添加用户标签
     */
    fun addUserLabels(ids: List<Int>) {
        userLabelIds.addAll(ids)
    }

    fun setTagId(type: Int) {
        // LiveData.value must be set on the main thread.
        tagIdData.value = type
    }

    /**
     * 获取引导页数据
     */
    fun getGuideTagUser(tagType: Int, isGuide: Boolean) {
        launchRequest(guideTagData) {
            userRepository.getGuideTagUser(tagType, isGuide)
        }
    }

    /**
     * 创建用户接口
     */
    fun postUser(
        birthday: String? = null,
        nickName: String? = null,
        portrait: String? = null,
        sex: Int? = 0,
        country: String? = null
    ) {
        // If sex is not given, it is sent as 0, while the other fields default to null.
        launchRequest(postUserResult) {
            userRepository.postUser(birthday, nickName, portrait, sex, country)
        }
    }

    /**
     * 创建用户标签接口
     */
    fun postUserLabels(labelJsonStr: String, jsonArray: JsonArray) {
        launchRequest(userLabelsResult) {
            userRepository.postUserLabels(labelJsonStr, jsonArray)
        }
    }

    /**
     * Forwards type as sex and leaves portrait as the empty default.
     */
    fun postInvited(birthday: String, invitedCode: String, nickName: String, type: Int) = postV2Invited(birthday, invitedCode, nickName, sex = type)

    /**
     * 邀请码接口
     */
    fun postV2Invited(
        birthday: String = "",
        invitedCode: String = "",
        nickName: String = "",
        portrait: String = "",
        sex: Int = 0
    ) {
        launchRequest(invitedResult) {
            userRepository.postV2Invited(birthday, invitedCode, nickName, portrait, sex)
        }
    }

    /**
     * 创建接口标签数组json封装对象
     */
    private fun tagJson(tagId: Int): JsonObject = JsonObject().apply {
        // Each tag becomes an object of the form {"tagId": id}.
        addProperty("tagId", tagId)
    }


    /**
     * 构建请求体标签
     */
    fun buildLabelJsonArray(): JsonArray = JsonArray().apply {
        // Selected ids come first, then user ids. For example, selected [3] and user [7] give
        // [{"tagId":3},{"tagId":7}].
        selectedLabelIds.forEach { add(tagJson(it)) }
        userLabelIds.forEach { add(tagJson(it)) }
    }

    /**
     * 构建请求体标签字符串
     */
    fun buildLabelJsonString(): String {
        // Builds the same array as buildLabelJsonArray, so the example there serializes to the
        // text [{"tagId":3},{"tagId":7}].
        val selectLabelJsonArray = JsonArray().apply {
            selectedLabelIds.forEach { add(tagJson(it)) }
            userLabelIds.forEach { add(tagJson(it)) }
        }
        return selectLabelJsonArray.toString()
    }

}
