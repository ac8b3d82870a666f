/*
 * Wraps GreetingSource calls for adding, deleting, listing, applying greetings and listing
 * decorations. Each suspend method runs its source call inside runInIO and turns the returned
 * result into a request state as the block's last value.
 */
package com.hoho.yy.me.repo

import com.hoho.base.model.GreetingPostVo
import com.hoho.base.other.BaseRepository
import com.hoho.yy.me.module.GreetingSource

class GreetingRepo : BaseRepository() {

    /**
     * Built on first use, then shared by every call on this repository instance.
     */
    private val greetingSource by lazy { GreetingSource() }

    // 添加问候
    suspend fun requestAddGreeting(
        body: GreetingPostVo,
    ) = runInIO {

        val result = greetingSource.requestAddGreeting(body)
        coverResultVo2RequestState(result)
    }


    // 删除问候
    suspend fun requestDeleteGreeting(id: Long) = runInIO {

        val result = greetingSource.requestDeleteGreeting(id)
        coverResultVo2RequestState(result)
    }

    // 问候列表
    suspend fun requestGreetingList(
        currentPage: Int,
    ) = runInIO {

        val result = greetingSource.requestGreetingList(currentPage)
        // Only the list call uses the paged converter; the other four use
        // coverResultVo2RequestState.
        coverPagedResultVo2RequestState(result)
    }

    // 获取我装扮列表
    suspend fun requestUserDecorateList(
        decorateType: Int,
    ) = runInIO {

        val result = greetingSource.requestUserDecorateList(decorateType)
        coverResultVo2RequestState(result)
    }

    // 使用问候
    suspend fun requestUserGreeting(
        id: Long,
    ) = runInIO {

        val result = greetingSource.requestUserGreeting(id)
        coverResultVo2RequestState(result)
    }

}
