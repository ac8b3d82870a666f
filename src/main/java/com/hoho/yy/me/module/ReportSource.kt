/*
 * Assembles a complaint as a JSON object and submits it through a lazily created ApiService,
 * returning the result unchanged. The fields businessDataId, complaintGroup, reason and toUserId
 * are always present.
 */
package com.hoho.yy.me.module

import android.text.TextUtils
import com.google.gson.JsonObject
import com.hoho.base.other.ResultVo
import com.hoho.net.NetEngine
import api.ApiService

class ReportSource {

    private val meApi: ApiService by lazy {
        NetEngine.getInstance().createService(ApiService::class.java)
    }

    suspend fun report(
        businessDataId: String,
        complaintGroup: Int,
        evidence: String?,
        explanation: String?,
        reason: String,
        toUserId: String
    ): ResultVo<Any>? {
        val requestBody = JsonObject()
        requestBody.addProperty("businessDataId", businessDataId)
        requestBody.addProperty("complaintGroup", complaintGroup)
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the evidence key out of
        // the body entirely instead of sending an empty or null value.
        if (!TextUtils.isEmpty(evidence)) {
            requestBody.addProperty("evidence", evidence)
        }
        // The explanation field follows the same rule as evidence and is added only when it is
        // non-empty.
        if (!TextUtils.isEmpty(explanation)) {
            requestBody.addProperty("explanation", explanation)
        }
        requestBody.addProperty("reason", reason)
        requestBody.addProperty("toUserId", toUserId)
        return meApi.submitComplaint(requestBody)
    }

}
