/*
 * Exposes the earnings, wallet and withdrawal operations as one-call methods. Each method hands
 * launchResult its own LiveData holder and a block that forwards the arguments to one
 * EarningsRepository. Screens observe the public properties, which are the same objects as the
 * private holders. Setting and resetting the withdrawal password share one holder, so an observer
 * cannot tell which call produced the latest value unless it tracks that itself.
 */
package com.hoho.yy.me.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hoho.base.ext.launchResult
import com.hoho.base.model.AnchorEarningHomeVo
import com.hoho.base.model.EarningsRecord
import com.hoho.base.model.WalletVo
import com.hoho.base.model.WithdrawAccount
import com.hoho.base.other.PageResponseVo
import com.hoho.net.ApiResult
import com.hoho.yy.me.repo.EarningsRepository

/**
 * 我的收益 ViewModel。
 */
class MyEarningsViewModel : ViewModel() {

    /**
     * The repository is built on first use, so constructing the ViewModel creates no repository;
     * every method below uses this one instance.
     */
    private val earningsRepository: EarningsRepository by lazy {
        EarningsRepository()
    }

    /**
     * This holder is written by both requestWithdrawPassword and requestWithdrawRepassword.
     */
    private val _withdrawPassword = MutableLiveData<ApiResult<Any>>()
    /**
     * Each public property is assigned the private holder's reference, not a copy, so a value set
     * through either name is seen by observers of both.
     */
    val withdrawPassword: MutableLiveData<ApiResult<Any>> = _withdrawPassword

    private val _withdrawAccount = MutableLiveData<ApiResult<WithdrawAccount>>()
    val withdrawAccount: MutableLiveData<ApiResult<WithdrawAccount>> = _withdrawAccount

    private val _bindAlipay = MutableLiveData<ApiResult<Any>>()
    val bindAlipay: MutableLiveData<ApiResult<Any>> = _bindAlipay

    private val _alipaySendCode = MutableLiveData<ApiResult<Any>>()
    val alipaySendCode: MutableLiveData<ApiResult<Any>> = _alipaySendCode

    private val _withdrawSendCode = MutableLiveData<ApiResult<Any>>()
    val withdrawSendCode: MutableLiveData<ApiResult<Any>> = _withdrawSendCode

    private val _certMatch = MutableLiveData<ApiResult<Any>>()
    val certMatch: MutableLiveData<ApiResult<Any>> = _certMatch

    private val _mcoin = MutableLiveData<ApiResult<WalletVo>>()
    val mcoin: MutableLiveData<ApiResult<WalletVo>> = _mcoin

    private val _anchorEarn = MutableLiveData<ApiResult<AnchorEarningHomeVo>>()
    val anchorEarn: MutableLiveData<ApiResult<AnchorEarningHomeVo>> = _anchorEarn

    private val _diamond = MutableLiveData<ApiResult<Any>>()
    val diamond: MutableLiveData<ApiResult<Any>> = _diamond

    private val _highLight = MutableLiveData<ApiResult<Any>>()
    val highLight: MutableLiveData<ApiResult<Any>> = _highLight

    private val _withdraw = MutableLiveData<ApiResult<Any>>()
    val withdraw: MutableLiveData<ApiResult<Any>> = _withdraw

    private val _earningsRecords = MutableLiveData<ApiResult<PageResponseVo<List<EarningsRecord>>>>()
    val earningsRecords: MutableLiveData<ApiResult<PageResponseVo<List<EarningsRecord>>>> = _earningsRecords

    // 当前不发起任何请求
    fun requestEarningsRecords(page: Int, searchYearMonth: String, type: String, pageSize: Int) {}

    /**
     * The coin amount and password are passed on unchanged as strings; nothing here parses or
     * validates them.
     */
    fun requestForDiamond(mcoin: String, password: String) {
        launchResult(_diamond, {
            earningsRepository.requestForDiamond(mcoin, password)
        })
    }

    fun requestHighLight() {
        launchResult(_highLight, {
            earningsRepository.requestHighLight()
        })
    }

    fun requestMcoin() {
        launchResult(_mcoin, {
            earningsRepository.requestMcoin()
        })
    }

    /**
     * The result lands only in withdraw; this method does not refresh mcoin or anchorEarn, so
     * callers must request those again to show a new balance.
     */
    fun requestWithdraw(amount: String, password: String, withdrawChannel: String) {
        launchResult(_withdraw, {
            earningsRepository.requestWithdraw(amount, password, withdrawChannel)
        })
    }

    fun requestWithdrawAccount() {
        launchResult(_withdrawAccount, {
            earningsRepository.requestWithdrawAccount()
        })
    }

    fun requestWithdrawPassword(password: String) {
        launchResult(_withdrawPassword, {
            earningsRepository.requestWithdrawPassword(password)
        })
    }

    /**
     * This writes to the same holder as requestWithdrawPassword, adding the verification code as a
     * second argument.
     */
    fun requestWithdrawRepassword(password: String, verifyCode: String) {
        launchResult(_withdrawPassword, {
            earningsRepository.requestWithdrawRepassword(password, verifyCode)
        })
    }

    /**
     * Withdrawal codes and Alipay codes use separate holders, so a withdrawal code response never
     * reaches alipaySendCode observers.
     */
    fun requestWithdrawSendCode() {
        launchResult(_withdrawSendCode, {
            earningsRepository.requestWithdrawSendCode()
        })
    }

    fun requestAlipaySendCode() {
        launchResult(_alipaySendCode, {
            earningsRepository.requestAlipaySendCode()
        })
    }

    fun requestAnchorEarn() {
        launchResult(_anchorEarn, {
            earningsRepository.requestAnchorEarn()
        })
    }

    /**
     * The account, real name and code go to the repository in this order, and the result is
     * observed on bindAlipay.
     */
    fun requestBindAlipay(account: String, realName: String, verifyCode: String) {
        launchResult(_bindAlipay, {
            earningsRepository.requestBindAlipay(account, realName, verifyCode)
        })
    }

    /**
     * The identity fields are forwarded as given, and the outcome is observed on certMatch.
     */
    fun requestCertMatch(idNo: String, name: String, phone: String) {
        launchResult(_certMatch, {
            earningsRepository.requestCertMatch(idNo, name, phone)
        })
    }
}
