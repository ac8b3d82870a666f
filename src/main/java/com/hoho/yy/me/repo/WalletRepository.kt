/*
 * Fetches one page of wallet records through MeRemoteSource and wraps the paged response as a
 * request state, inside runInIO.
 */
package com.hoho.yy.me.repo

import com.hoho.base.other.BaseRepository
import com.hoho.yy.me.module.MeRemoteSource

class WalletRepository : BaseRepository() {

    /**
     * Created on the first query and then reused.
     */
    private val meRemoteSource by lazy { MeRemoteSource() }

    suspend fun queryWalletRecords(opType: Int, recordTypes: String, createTime: String?, page: Int) = runInIO {
        coverPagedResultVo2RequestState(
            meRemoteSource.queryWalletRecords(opType, recordTypes, createTime, page)
        )
    }
}
