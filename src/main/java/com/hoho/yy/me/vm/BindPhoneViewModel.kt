/*
 * Runs account binding requests for the phone-binding screens and exposes one MutableLiveData per
 * request for the UI to observe. Each request method hands a repository or user-service call to
 * launchResult together with its own state, and the matching getter returns that same state. SMS,
 * verification, binding, password, unbinding, ID-card, bind-info and phone-existence calls go
 * through BindRepository. OpenId and typed-ID binding go through an IUserService that AppRouter
 * resolves lazily. File uploads go through UpLoadRepository, and their outcome reaches a
 * registered UploadBatchListener rather than any state here.
 */
package com.hoho.yy.me.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launchAsync
import com.hoho.base.ext.launchResult
import com.hoho.base.model.AccountBindInfoVo
import com.hoho.base.model.ExistPhoneVo
import com.hoho.base.other.AppRouter
import com.hoho.base.other.UpLoadRepository
import com.hoho.base.service.IUserService
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.hoho.yy.me.repo.BindRepository
import upload2.UploadBatchListener

/**
 * 绑定手机号ViewModel
 */
class BindPhoneViewModel : BaseViewModel() {

    private val bindRepository = BindRepository()
    /**
     * Its upload outcomes go to the listener registered through registerUploadCallback, not to a
     * LiveData in this class.
     */
    private val upLoadRepository = UpLoadRepository()

    /**
     * AppRouter is asked for the service only on first access, which happens only from the two
     * requestIDBind overloads. Kotlin's default lazy is synchronized, so concurrent first calls
     * resolve it once.
     */
    private val userServiceLazy = lazy {
        AppRouter.navigateToService(IUserService::class.java)
    }

    private val userService get() = userServiceLazy.value

    private fun fetchUserService(): IUserService {
        return userService
    }


    private val smsSendState = MutableLiveData<ApiResult<Any>>()

    fun getSmsSendState() = smsSendState

    private val verifyCodeState = MutableLiveData<ApiResult<Any>>()

    fun getVerifyCodeState() = verifyCodeState

    private val bindPhoneState = MutableLiveData<ApiResult<Any>>()

    /**
     * This is a property, unlike most getters here, so callers read it without parentheses.
     */
    val getBindPhoneState get() = bindPhoneState

    private val setPasswordState = MutableLiveData<ApiResult<Any>>()

    fun getSetPasswordState() = setPasswordState

    //解绑手机号
    private val unbindState = MutableLiveData<ApiResult<Any>>()
    val getUnbindState get() = unbindState

    private val accountPasswordState = MutableLiveData<ApiResult<Any>>()
    fun getAccountPasswordState() = accountPasswordState

    //根据路径上传身份证信息
    private val idCardState = MutableLiveData<ApiResult<Any>>()
    /**
     * Starts as the same object as idCardState. setIdCardStateRef only changes what
     * getIdCardStateRef returns.
     */
    private var idCardStateRef=idCardState
    fun getIdCardStateRef()=idCardStateRef
    fun setIdCardStateRef(stateRef:MutableLiveData<ApiResult<Any>>){
        idCardStateRef=stateRef
    }
    //获取账号绑定信息
    val accountBindInfoState = MutableLiveData<ApiResult<AccountBindInfoVo>>()
    val getAccountBindInfoState get() = accountBindInfoState

    //判断手机号是否存在
    private val existPhoneState = MutableLiveData<ApiResult<ExistPhoneVo>>()
    /**
     * This is an alias of the same instance, so observers of getExistPhoneState see what
     * requestExistPhone writes into existPhoneState.
     */
    private val existPhoneResultState=existPhoneState

    fun getExistPhoneState() = existPhoneResultState

    //绑定openId
    private val idBindState = MutableLiveData<ApiResult<Any>>()
    /**
     * This is the same instance as idBindState, and it is returned for openId binding results.
     */
    private val idBindAliasState=idBindState
    fun getIdBindState()=idBindAliasState

    //按类型绑定id
    private val idBindByIdState = MutableLiveData<ApiResult<Any>>()
    /**
     * This is the same instance as idBindByIdState, and it is kept apart from the openId state so
     * the two binding flows can be observed separately.
     */
    private val idBindByIdAliasState=idBindByIdState
    fun getIdBindByIdState()=idBindByIdAliasState

    /**
     * 给手机号发送验证码
     */
    fun requestSmsSend(phone: String?, type: Int?,token:String?) {
        // launchResult receives this ViewModel and the state that this particular request reports
        // into.
        launchResult(this, smsSendState) {
            bindRepository.requestSmsSend(phone, type,token)
        }
    }

    /**
     * 验证手机号验证码
     */
    fun requestVerifyCode(phone: String?, code: String?, type: Int?) {
        launchResult(this, verifyCodeState) {
            bindRepository.requestVerifyCode(phone,code,type)
        }
    }

    /**
     * 绑定手机号
     */
    fun requestAccountBind(phone: String?, code: String?,beforePhoneCode:String?="") {
        launchResult(this, bindPhoneState) {
            bindRepository.requestAccountBind(phone,code,beforePhoneCode)
        }
    }

    /**
     * 设置密码
     */
    fun requestSetPassword(password: String, code: String) {
        launchResult(this, setPasswordState) {
            bindRepository.requestSetPassword(password,code)
        }
    }

    /**
     * 解绑手机号
     */
    fun requestAccountUnbind(code: String) {
        launchResult(this, unbindState) {
            bindRepository.requestAccountUnbind(code)
        }
    }

    /**
     * 设置新密码
     */
    fun requestAccountSetPassword(code: String, password: String) {
        launchResult(this, accountPasswordState) {
            bindRepository.requestAccountSetPassword(code,password)
        }
    }

    /**
     * 注册文件上传结果监听
     */
    fun registerUploadCallback(callback: UploadBatchListener) {
        upLoadRepository.registerUploadCallback(callback)
    }

    /**
     * 发起文件上传
     */
    fun asyncUploadAsync(localPathList: List<String>) {
        // No state is passed, so callers learn the result only through the listener given to
        // registerUploadCallback.
        launchAsync(this, { upLoadRepository.asyncUploadAsync(localPathList) })
    }

    /**
     * 根据路径上传身份证信息
     */
    fun requestAccountBindIdCard(url: String) {
        launchResult(this, idCardState) {
            bindRepository.requestAccountBindIdCard(url)
        }
    }

    /**
     * 获取账号绑定信息
     */
    fun requestAccountBindInfo() {
        launchResult(this, accountBindInfoState) {
            bindRepository.requestAccountBindInfo()
        }
    }

    /**
     * 判断手机是否存在
     */
    fun requestExistPhone(phone: String) {
        launchResult(this, existPhoneState) {
            bindRepository.requestExistPhone(phone)
        }
    }

    /**
     * 绑定openId
     */
    fun requestIDBind(openId:String,type: Int,email:String?,accountName:String?){
        launchResult(this,idBindState){
            // This may be the first use of userService, so the AppRouter lookup can happen here.
            fetchUserService().bindUserId(openId,type,email,null,accountName)
        }
    }

    /**
     * 按类型绑定id
     */
    fun requestIDBind(type:Int,id:String){
        // This overload differs from the openId one by parameter types and order, and its results
        // go to idBindByIdState.
        launchResult(this,idBindByIdState){
            fetchUserService().requestUserAction(type,id)
        }
    }
}
