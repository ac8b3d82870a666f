/*
 * Requests one page of wallet trading records from the repository and exposes the wrapped result
 * through a single LiveData for observers.
 */
package com.hoho.yy.me.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hoho.base.ext.launchResult
import com.hoho.base.model.TradingRecordVo
import com.hoho.base.other.PageResponseVo
import com.hoho.net.ApiResult
import com.hoho.yy.me.repo.WalletRepository

class WalletViewModel : ViewModel() {

    private val walletRepository by lazy { WalletRepository() }

    val recordsResult = MutableLiveData<ApiResult<PageResponseVo<List<TradingRecordVo>>>>()

    fun queryWalletRecords(opType: Int, recordTypes: String, createTime: String?, page: Int) {
        // The repository call runs inside launchResult, which is given recordsResult as the target
        // for its outcome.
        launchResult(recordsResult) {
            walletRepository.queryWalletRecords(opType, recordTypes, createTime, page)
        }
    }
}
