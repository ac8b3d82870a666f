package com.base.login.core

import com.google.gson.JsonObject
import com.hoho.base.model.AuthorityVo
import com.hoho.base.model.ExistPhoneVo
import com.hoho.base.model.RegisterVo
import com.hoho.base.model.UserVo
import com.hoho.base.other.ResultVo

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * @Description: 登录模块接口
 */
interface LoginApi {

    /**
     * 注册
     */
    @POST("/hoho-api-app/account/register")
    suspend fun register(@Body params: JsonObject): ResultVo<RegisterVo>

    /**
     * 第三方注册
     */
    @POST("/hoho-api-app/account/third_register")
    suspend fun thirdRegister(@Body params: JsonObject): ResultVo<RegisterVo>

    /**
     * 获取主播的基本权限
     */
    @GET("/hoho-api-app/anchor/authority")
    suspend fun getAuthority(
    ): ResultVo<AuthorityVo>

    /**
     * 登录
     */
    @POST("/hoho-api-app/account/login")
    suspend fun loginAgain(@Body params: JsonObject): ResultVo<RegisterVo>


    /**
     * 刷新登录的凭证
     */
    @POST("/hoho-api-app/account/refresh_token")
    suspend fun refreshToken(@Body params: JsonObject): ResultVo<RegisterVo>

    /**
     * 获取用户信息
     */
    @GET("/hoho-api-app/user")
    suspend fun getUser(): ResultVo<UserVo>

    /**
     * 重新绑定账号
     */
    @POST("/hoho-api-app/account/bind")
    suspend fun bindAccountAgain(@Body params: JsonObject): ResultVo<Any>

    /**
     * 绑定账号
     */
    @POST("/hoho-api-app/account/bind")
    suspend fun bindAccount(@Body params: JsonObject): ResultVo<Any>

    /**
     * 解绑账号
     */
    @POST("/hoho-api-app/account/unbind")
    suspend fun unbindAccount(@Body params: JsonObject): ResultVo<Any>

    /**
     * 校验验证码
     */
    @POST("/hoho-api-app/sms/verify_code")
    suspend fun verifyCode(@Body params: JsonObject): ResultVo<Any>

    /**
     * 校验验证码
     */
    @POST("/hoho-api-app/sms/verify_code")
    suspend fun verifyCodeRetry(@Body params: JsonObject): ResultVo<Any>

    /**
     * 登录
     */
    @POST("/hoho-api-app/account/login")
    suspend fun login(@Body params: JsonObject): ResultVo<RegisterVo>

    /**
     * 游客登录
     */
    @POST("/hoho-api-app/account/guest_login")
    suspend fun guestLogin(@Body params: JsonObject): ResultVo<RegisterVo>

    /**
     * 发送验证码
     */
    @POST("/hoho-api-app/sms/send_code")
    suspend fun sendCode(@Body params: JsonObject): ResultVo<Any>

    /**
     * 重置密码
     */
    @POST("/hoho-api-app/account/reset_password")
    suspend fun resetPassword(@Body params: JsonObject): ResultVo<Any>

    /**
     * 设置密码
     */
    @POST("/hoho-api-app/account/set_password")
    suspend fun setPassword(@Body params: JsonObject): ResultVo<Any>

    /**
     * 退出登录
     */
    @POST("/hoho-api-app/account/logout")
    suspend fun logout(): ResultVo<Any>

    /**
     * 检查是否绑定了手机号码
     * phone 手机号码
     */
    @GET("/hoho-api-app/account/exist_phone")
    suspend fun checkExistPhone(@Query("phone") phone: String): ResultVo<ExistPhoneVo>
}
