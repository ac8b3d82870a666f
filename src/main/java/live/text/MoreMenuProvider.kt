package live.text

import app.core.AppUtils
import com.jalvedex.R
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

    private fun more(res: Int, name: Int, type: Int) = More(res, AppUtils.instance.getString(name), type)
}
