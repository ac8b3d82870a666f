/*
 * Exposes the earnings and withdrawal endpoints as suspend functions, each running one
 * MeRemoteSource call inside runInIO and converting its result with a BaseRepository helper.
 * Single-result calls go through coverResultVo2RequestState, while the three list endpoints
 * (withdraw records, live time, giver ranking) go through coverPagedResultVo2RequestState. The
 * repository adds no state of its own beyond the remote source, so these calls need no particular
 * order.
 */
package com.hoho.yy.me.repo

import com.hoho.base.other.BaseRepository
import com.hoho.yy.me.module.MeRemoteSource

class EarningsRepository : BaseRepository() {

    /**
     * Each repository instance builds its own MeRemoteSource, and every method below forwards to
     * it.
     */
    private val remoteSource = MeRemoteSource()

    // 主播收益总览
    suspend fun requestAnchorEarn() = runInIO {
        coverResultVo2RequestState(remoteSource.requestAnchorEarn())
    }

    // Mcoin 钱包
    suspend fun requestMcoin() = runInIO {
        coverResultVo2RequestState(remoteSource.requestMcoin())
    }

    // 提现记录（分页）
    suspend fun requestWithdrawRecord(
        page: Int,
        type: String,
        sourceType: Int,
        startTime: String,
        endTime: String,
        zoneTime: String
    ) = runInIO {
        // Paged endpoint: arguments are forwarded positionally in declaration order, so any
        // reordering here must match the remote source's parameter list.
        coverPagedResultVo2RequestState(
            remoteSource.requestWithdrawRecord(page, type, sourceType, startTime, endTime, zoneTime)
        )
    }


    // 高亮
    suspend fun requestHighLight() = runInIO {
        coverResultVo2RequestState(remoteSource.requestHighLight())
    }

    // mcoin兑换钻石
    suspend fun requestForDiamond(mcoin: String, password: String) = runInIO {
        // Both the mcoin amount and the password travel as strings unchanged; nothing is validated
        // at this layer.
        coverResultVo2RequestState(remoteSource.requestForDiamond(mcoin, password))
    }

    // 开播时长
    suspend fun requestLiveTime(
        startTime: String,
        endTime: String,
        page: Int,
        size: Int
    ) = runInIO {
        // Unlike the withdraw record call, the time range comes before page and size here.
        coverPagedResultVo2RequestState(
            remoteSource.requestLiveTime(startTime, endTime, page, size)
        )
    }

    // 设置提现密码
    suspend fun requestWithdrawPassword(password: String) = runInIO {
        coverResultVo2RequestState(remoteSource.requestWithdrawPassword(password))
    }

    // 送礼榜单记录
    suspend fun requestRankingGiverRecord(
        date: String,
        type: Int,
        anchorId: String,
        page: Int,
        size: Int
    ) = runInIO {
        // Paged like the two lists above; date and the numeric type are passed through without
        // checks.
        coverPagedResultVo2RequestState(
            remoteSource.requestRankingGiverRecord(date, type, anchorId, page, size)
        )
    }

    // 提现
    suspend fun requestWithdraw(
        amount: String,
        password: String,
        withdrawChannel: String
    ) = runInIO {
        // The amount stays a string here, so any numeric parsing or formatting is left to the
        // remote source or its callers.
        coverResultVo2RequestState(
            remoteSource.requestWithdraw(
                amount,
                password,
                withdrawChannel
            )
        )
    }

    // 实名认证
    suspend fun requestCertMatch(
        idNo: String,
        name: String,
        phone: String
    ) = runInIO {
        coverResultVo2RequestState(
            remoteSource.requestCertMatch(
                idNo,
                name,
                phone
            )
        )
    }

    // 提现密码（带验证码）
    suspend fun requestWithdrawRepassword(
        password: String,
        verifyCode: String
    ) = runInIO {
        coverResultVo2RequestState(
            remoteSource.requestWithdrawRepassword(
                password,
                verifyCode
            )
        )
    }

    // 绑定支付宝账户
    suspend fun requestBindAliipay(
        account: String,
        realName: String,
        verifyCode: String
    ) = runInIO {
        coverResultVo2RequestState(
            remoteSource.requestBindAliipay(
                account,
                realName,
                verifyCode
            )
        )
    }

    // 提现账户信息
    suspend fun requestWithdrawAccount() = runInIO {
        coverResultVo2RequestState(
            remoteSource.requestWithdrawAccount()
        )
    }

    // 提现 发送验证码
    suspend fun requestWithdrawSendCode() = runInIO {
        coverResultVo2RequestState(
            remoteSource.requestWithdrawSendCode()
        )
    }

    // 绑定支付宝 发送验证码
    suspend fun requestAlipaySendCode() = runInIO {
        coverResultVo2RequestState(
            remoteSource.requestAlipaySendCode()
        )
    }

    // 绑定支付宝
    suspend fun requestBindAlipay(account: String, realName: String, verifyCode: String) = runInIO {
        // Forwards to the same remote call as requestBindAliipay, with the arguments in the same
        // order.
        coverResultVo2RequestState(remoteSource.requestBindAliipay(account, realName, verifyCode))
    }
}
