/*
 * ARouter provider contract for guild requests: group info, member rank updates, answers to
 * invitations, and guild lists. Each is a suspend call that returns ApiResult.
 */
package com.hoho.base.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.hoho.base.model.GuildGroupInfoVo
import com.hoho.base.model.GuildListVo
import com.hoho.net.ApiResult

interface IGuildService : IProvider {
    suspend fun fetchGuildGroupInfo(groupId: Long): ApiResult<GuildGroupInfoVo>
    suspend fun updateGuildMemberRank(memberId: Long, rankLevel: Int): ApiResult<Any>
    /** The invited user's answer to a guild's invitation: 1 joins, 2 declines. */
    suspend fun answerInvitation(status: Int): ApiResult<Any>
    suspend fun fetchGuildList(id: Long): ApiResult<GuildListVo>
}
