package com.hoho.user.repo

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.model.GuildGroupInfoVo
import com.hoho.base.model.GuildListVo
import com.hoho.base.other.BaseRepository
import com.hoho.base.service.IGuildService
import com.hoho.net.ApiResult
import com.hoho.net.NetEngine
import com.hoho.user.UserApi

/**
 * The guild service: a guild owner's answer to an application to join or leave, from the chat's
 * guild notice (MsgCustomManager). The guild's own pages are not in the sources, so nothing asks
 * for a group card or a guild's list.
 */
@Route(path = "/guild/main/service")
class GuildRepository : BaseRepository(), IGuildService {
    private val api by lazy { NetEngine.getInstance().create(UserApi::class.java) }

    override fun init(context: Context?) {}

    override suspend fun updateGuildMemberRank(memberId: Long, rankLevel: Int): ApiResult<Any> =
        runInIO { api.updateLaborUnionApply(memberId, rankLevel).coverResultVo2RequestState() }

    override suspend fun answerInvitation(status: Int): ApiResult<Any> =
        runInIO { api.updateLaborInviteStatus(status).coverResultVo2RequestState() }

    override suspend fun fetchGuildGroupInfo(groupId: Long): ApiResult<GuildGroupInfoVo> = throw UnsupportedOperationException("no caller")
    override suspend fun fetchGuildList(id: Long): ApiResult<GuildListVo> = throw UnsupportedOperationException("no caller")
}
