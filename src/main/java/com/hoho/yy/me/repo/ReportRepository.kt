/*
 * Sends a complaint through ReportSource and converts its result into a request state inside
 * runInIO.
 */
package com.hoho.yy.me.repo

import com.hoho.base.other.UpLoadRepository
import com.hoho.yy.me.module.ReportSource

class ReportRepository : UpLoadRepository() {

    private val reportSource by lazy { ReportSource() }

    suspend fun report(
        businessDataId: String,
        complaintGroup: Int,
        evidence: String?,
        explanation: String?,
        reason: String,
        toUserId: String
    ) = runInIO {

        // Arguments pass through in declared order; evidence and explanation may be null, the rest
        // must not.
        val result = reportSource.report(
            businessDataId,
            complaintGroup,
            evidence,
            explanation,
            reason,
            toUserId
        )
        coverResultVo2RequestState(result)
    }

}
