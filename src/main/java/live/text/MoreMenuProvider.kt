package live.text

import app.core.AppUtils
import com.jalvedex.R
import com.module.live.model.LivePullMore
import com.module.live.model.More
import com.module.live.ui.dialog.LiveMoreDialog

/** The live room's "more" menus. The anchor's push menu: a linked audience member gets only the mic and camera items. */
object MoreMenuProvider {
    fun getPushMoreList(voiceMute: Boolean, isCall: Boolean, isMirror: Boolean, isLink: Boolean, isAudience: Boolean): List<More> {
        val list = arrayListOf(
            more(R.drawable.ic_seat_muted, if (voiceMute) R.string.more_voice_unmute else R.string.more_voice_mute, LiveMoreDialog.typeVoiceMute),
            more(R.drawable.ic_camera_on, R.string.more_switch_camera, LiveMoreDialog.typeSwitchCamera),
            more(R.drawable.ic_beauty_natural, R.string.more_beauty, LiveMoreDialog.typeBeauty),
            more(R.drawable.ic_camera_off, if (isMirror) R.string.more_mirror_off else R.string.more_mirror_on, LiveMoreDialog.typeMirror)
        )
        if (isAudience) return list
        if (!isLink) list.add(more(R.drawable.ic_more_video, if (isCall) R.string.more_call_off else R.string.more_call_on, LiveMoreDialog.typeCall))
        list += listOf(
            more(R.drawable.ic_share_general, R.string.str_live_share, LiveMoreDialog.typeShare),
            more(R.drawable.ic_more_audio, R.string.more_music, LiveMoreDialog.typeMusic),
            more(R.drawable.ic_setting_unselected, R.string.more_push_config, LiveMoreDialog.typePushConfig),
            more(R.drawable.ic_setting_badge, R.string.more_admins, LiveMoreDialog.typeRevokeAdmin),
            more(R.drawable.ic_setting_selected, R.string.more_banned_list, LiveMoreDialog.typeBannedList),
            more(R.drawable.ic_more, R.string.more_props, LiveMoreDialog.typeProps),
            more(R.drawable.ic_more_scrolled, R.string.more_backpack, LiveMoreDialog.typeBackpack),
            more(R.drawable.ic_setting_unselected, R.string.more_settings, LiveMoreDialog.typeSettings)
        )
        return list
    }

    /** The viewer's menu in a video room (types 1 members, 2 link mic, 3 messages, 4 share, 5 follow, 6 report, 7 tasks); tip marks the tasks item. */
    fun buildMenu(isAdmin: Boolean, micEnabled: Boolean, tip: Boolean): ArrayList<LivePullMore> = arrayListOfNotNull(
        if (isAdmin) LivePullMore(R.drawable.ic_setting_badge, str(R.string.more_members), 1) else null,
        if (micEnabled) LivePullMore(R.drawable.ic_more_video, str(R.string.more_link_mic), 2) else null,
        LivePullMore(R.drawable.ic_more, str(R.string.more_messages), 3),
        LivePullMore(R.drawable.ic_share_general, str(R.string.str_live_share), 4),
        LivePullMore(R.drawable.ic_follow, str(R.string.follow), 5),
        LivePullMore(R.drawable.ic_report, str(R.string.report), 6),
        LivePullMore(R.drawable.ic_more_scrolled, str(R.string.more_tasks), 7, tip)
    )

    /** The listener's menu in a voice room (types 1 share, 2 minimize, 3 room settings, 4 music, 5 follow, 6 report, 7 notice, 8 background); settings for admins and the anchor, music for admins, follow and report for others than the anchor, the room's background for the anchor. */
    fun getClientMoreList(admin: Boolean, isAnchor: Boolean, tip: Boolean): ArrayList<LivePullMore> = arrayListOfNotNull(
        LivePullMore(R.drawable.ic_share_general, str(R.string.str_live_share), 1),
        LivePullMore(R.drawable.ic_more_scrolled, str(R.string.more_minimize), 2),
        if (admin || isAnchor) LivePullMore(R.drawable.ic_setting_unselected, str(R.string.more_room_settings), 3) else null,
        if (admin) LivePullMore(R.drawable.ic_more_audio, str(R.string.more_music), 4) else null,
        if (!isAnchor) LivePullMore(R.drawable.ic_follow, str(R.string.follow), 5) else null,
        if (!isAnchor) LivePullMore(R.drawable.ic_report, str(R.string.report), 6) else null,
        LivePullMore(R.drawable.ic_more, str(R.string.more_notice), 7, tip),
        if (isAnchor) LivePullMore(R.drawable.ic_more_scrolled, str(R.string.preview_theme), 8) else null
    )

    private fun <T : Any> arrayListOfNotNull(vararg items: T?) = ArrayList(items.filterNotNull())
    private fun str(name: Int) = AppUtils.instance.getString(name)
    private fun more(res: Int, name: Int, type: Int) = More(res, AppUtils.instance.getString(name), type)
}
