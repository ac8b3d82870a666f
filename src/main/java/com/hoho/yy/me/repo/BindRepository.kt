/*
 * Forwards phone, verification-code, binding, ID-card and password requests to one MeRemoteSource,
 * runs each inside runInIO and passes the remote result through coverResultVo2RequestState before
 * returning it. The remote source is the only shared state.
 */
package com.hoho.yy.me.repo

import com.hoho.base.other.BaseRepository
import com.hoho.yy.me.module.MeRemoteSource

class BindRepository : BaseRepository() {

    /**
     * Created once per repository and reused by every request method.
     */
    private val remoteSource = MeRemoteSource()

    suspend fun requestSmsSend(phone: String?, type: Int?, token: String?) = runInIO {
        coverResultVo2RequestState(remoteSource.requestSmsSend(phone, type, token))
    }

    suspend fun requestVerifyCode(phone: String?, code: String?, type: Int?) = runInIO {
        coverResultVo2RequestState(remoteSource.requestVerifyCode(phone, code, type))
    }

    suspend fun requestAccountBind(phone: String?, code: String?, beforePhoneCode: String? = "") =
        runInIO {
            coverResultVo2RequestState(
                remoteSource.requestAccountBind(
                    phone,
                    code,
                    beforePhoneCode
                )
            )
        }

    suspend fun requestAccountBindInfo() = runInIO {
        coverResultVo2RequestState(remoteSource.requestAccountBindInfo())
    }

    suspend fun requestAccountBindIdCard(url: String) = runInIO {
        coverResultVo2RequestState(remoteSource.requestBindIdCard(url))
    }

    /**
     * Delegates to requestExistChange, whose name differs from this method's.
     */
    suspend fun requestExistPhone(phone: String) = runInIO {
        coverResultVo2RequestState(remoteSource.requestExistChange(phone))
    }

    suspend fun requestAccountUnbind(code: String) = runInIO {
        coverResultVo2RequestState(remoteSource.requestAccountUnbind(code))
    }

    /**
     * Takes code before password, while requestSetPassword below takes password first. Both
     * forward arguments in the order received, so callers must match each signature.
     */
    suspend fun requestAccountSetPassword(code: String, password: String) = runInIO {
        coverResultVo2RequestState(remoteSource.requestAccountSetPassword(code, password))
    }

    suspend fun requestSetPassword(password: String, code: String) = runInIO {
        coverResultVo2RequestState(remoteSource.requestSetPassword(password, code))
    }
}
