/*
 * Suspend wrappers that forward greeting and decoration requests to one ApiService and return its
 * result unchanged. The service is created through NetEngine on first use and then reused by every
 * call. The two list calls take a page number. Add takes a GreetingPostVo, while delete and
 * requestUserGreeting take a greeting id, which the latter passes to setDefaultGreeting.
 */
package com.hoho.yy.me.module

import api.ApiService
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.GreetingPostVo
import com.hoho.base.model.GreetingVo
import com.hoho.base.other.PagedResultVo
import com.hoho.base.other.ResultVo
import com.hoho.net.NetEngine

class GreetingSource {

    private val meApi: ApiService by lazy {
        NetEngine.getInstance().createService(ApiService::class.java)
    }

    suspend fun requestGreetingList(page: Int): PagedResultVo<List<GreetingVo>>? {
        return meApi.requestGreetingList(page)
    }

    suspend fun requestAddGreeting(
        greetingPostVo: GreetingPostVo
    ): ResultVo<Any>? {
        return meApi.postGreeting(greetingPostVo)
    }

    suspend fun requestDeleteGreeting(id: Long): ResultVo<Any>? {
        return meApi.deleteGreeting(id)
    }

    suspend fun requestUserDecorateList(page: Int): ResultVo<List<DecorateVo>>? {
        return meApi.getUserDecorations(page)
    }

    suspend fun requestUserGreeting(id: Long): ResultVo<Any>? {
        return meApi.setDefaultGreeting(id)
    }
}
