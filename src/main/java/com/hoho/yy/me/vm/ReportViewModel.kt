/*
 * Handles complaint reports: it uploads evidence files through ReportRepository and submits the
 * report, with launchResult posting the ApiResult into reportLiveData. Upload progress reaches
 * callers only through listeners registered with addUploadCallback. onCleared cancels repository
 * work when the ViewModel is discarded.
 */
package com.hoho.yy.me.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hoho.base.ext.launch
import com.hoho.base.ext.launchResult
import com.hoho.net.ApiResult
import com.hoho.yy.me.repo.ReportRepository
import upload2.UploadBatchListener

class ReportViewModel : ViewModel() {

    private val reportRepository by lazy { ReportRepository() }

    override fun onCleared() {
        reportRepository.cancelAll()
        super.onCleared()
    }

    fun asyncUploadAsync(localPathList: List<String>) {
        launch {
            reportRepository.asyncUploadAsync(localPathList)
        }
    }

    private val reportLiveData = MutableLiveData<ApiResult<Any>>()

    /**
     * Returns the MutableLiveData itself, so callers can observe it and also post to it.
     */
    fun getReportLiveData() = reportLiveData


    /**
     * Arguments go to the repository in the same order; evidence and explanation may be null.
     */
    fun report(
        businessDataId: String,
        complaintGroup: Int,
        evidence: String?,
        explanation: String?,
        reason: String,
        toUserId: String
    ) {
        launchResult(reportLiveData) {
            reportRepository.report(businessDataId,complaintGroup,evidence,explanation,reason,toUserId)
        }
    }


    fun addUploadCallback(callback: UploadBatchListener) {
        reportRepository.registerUploadCallback(callback)
    }
}
