/*
 * Builds the go-live settings panel in code and keeps every choice as private state until the
 * go-live button packs it into one open request. The room type selector's callback sets the stream
 * type, room type and tag, and a new room type also resets the call, PK and sticker-play switches
 * and rebuilds the option grid. Option taps open dialogs through the activity given to
 * bindDelegate, and each dialog's result is written back into the same fields. The host fills
 * tabs, cover and last-session data through the public setters, and it must call bindDelegate
 * before the options or the password prompt can do anything.
 */
package com.module.livePush.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hoho.base.model.LiveRoomLiveStreamTypeVo
import com.hoho.base.model.LiveRoomTypeVo
import com.hoho.base.model.PreviewSetVo
import com.hoho.base.model.RequestRoomOpenVo
import com.module.live.model.LastLiveRoomSession
import com.module.live.trtcroom.RoomStickerInfo
import com.jalvedex.R
import com.module.livePush.adapter.PreviewSetAdapter
import com.module.livePush.dialog.LiveBgSelectDialog
import com.module.livePush.dialog.LivePassWordDialog
import com.module.livePush.dialog.LivePreviewSettingDialog
import com.module.livePush.dialog.LiveStickerInputDialog
import com.module.livePush.dialog.LiveStickersDialog
import com.module.livePush.dialog.RoomTagDialog
import com.module.livePush.service.LivePushDelegate

/**
 * Settings panel over the camera preview (P1): stream type / room type / tag (PushRoomTypeView),
 * cover, title, preview options (mirror, beauty, ticket, password, call/PK settings, sticker, theme)
 * and the go-live and close buttons. Everything chosen here is handed to [mPreViewClick].
 */
class LivePushPreviewSetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Callbacks to the host screen: go-live with the assembled request, a cover tap, party mode
     * and room type list changes, and close.
     */
    interface PreviewClickListener {
        fun onGoLive(data: RequestRoomOpenVo, roomStickerInfo: RoomStickerInfo?, streamType: Int?)
        fun onPreviewStart()
        fun onPartyModeChanged(isSupport: Boolean)
        fun onRoomTypesChanged(mRoomTypeList: ArrayList<LiveRoomTypeVo>)
        fun onCloseClick()
    }

    /**
     * Null leaves every button and selector change with no effect outside this view.
     */
    var mPreViewClick: PreviewClickListener? = null

    /** Asks the host to pick a background photo (THEME option). */
    var onRequestSelectPhoto: (() -> Unit)? = null

    /** Sticker chosen for the room; passed on with the open request. */
    var stickerInfo: RoomStickerInfo? = null

    /**
     * Both stay null until bindDelegate, and option taps return early while the activity is null.
     */
    private var livePushDelegate: LivePushDelegate? = null
    private var activity: FragmentActivity? = null

    /**
     * Empty until a cover is set, and sent as is in the open request.
     */
    private var roomImage: String = ""
    private var albumId: Long? = null
    /**
     * Null until the selector reports, and the request then falls back to 1.
     */
    private var liveStreamType: Int? = null
    /**
     * Null until the selector reports, so goLive does nothing and neither the ticket nor the
     * password option is offered.
     */
    private var roomType: Int? = null
    private var tagId: Int? = null
    /**
     * Kept from the selector or the password dialog, and sent only for a password room.
     */
    private var roomPassword: String? = null
    private var isRemindFans = false
    /**
     * Flipped on each mirror tap before it is handed to switchCamera, so the first tap passes
     * false.
     */
    private var mirror = true
    /**
     * Kept from setTabData only to look up whether the selected stream type is a party one.
     */
    private var streamTypes: List<LiveRoomLiveStreamTypeVo> = emptyList()
    /** Call and PK switches (LivePreviewSettingDialog), from the room type's setting until changed. */
    private var call = false
    /**
     * Stays null when the room type's setting gives none, and it is passed on as null.
     */
    private var pk: Boolean? = null
    private var stickerPlay: Boolean? = false
    /** Background picked in the theme dialog. */
    private var background: String? = null
    /** Sticker images offered (from the last session). */
    private var stickerIcons: List<String> = emptyList()

    private val coverView = ImageView(context)
    private val titleEdit = EditText(context)
    private val roomTypeView = PushRoomTypeView(context)
    private val setAdapter = PreviewSetAdapter()

    init {
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val close = TextView(context).apply {
            text = context.getString(R.string.preview_close)
            textSize = 22f
            gravity = Gravity.END
            setOnClickListener { mPreViewClick?.onCloseClick() }
        }
        column.addView(close, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        val header = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        // Converts 80dp to pixels, so a density of 3 gives a 240px square cover.
        val coverSize = (80 * resources.displayMetrics.density).toInt()
        coverView.scaleType = ImageView.ScaleType.CENTER_CROP
        coverView.setImageResource(android.R.drawable.ic_menu_gallery)
        coverView.setOnClickListener { mPreViewClick?.onPreviewStart() }
        header.addView(coverView, LinearLayout.LayoutParams(coverSize, coverSize))
        titleEdit.hint = context.getString(R.string.preview_title_hint)
        header.addView(titleEdit, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        column.addView(header)

        // Runs on every selector change, and the stream type and tag are always replaced. Call,
        // PK, sticker-play and the options are reset only when the type differs, so reselecting
        // the same type keeps the switches set in the setting dialog.
        roomTypeView.mRoomListener = { streamType, type, tag, list ->
            liveStreamType = streamType
            if (roomType != type.toInt()) {
                // A new room type brings its own call/PK setting and options.
                val typeVo = list.firstOrNull { it.roomType == type.toInt() }
                call = typeVo?.setting?.callFunction ?: false
                pk = typeVo?.setting?.pkFunction
                stickerPlay = typeVo?.stickerPlayFunction ?: false
                roomType = type.toInt()
                updateOptions()
            }
            tagId = tag.toInt()
            mPreViewClick?.onRoomTypesChanged(list)
            mPreViewClick?.onPartyModeChanged(streamTypes.firstOrNull { it.liveStreamType == streamType }?.isParty == true)
        }
        roomTypeView.mRoomPassWordListener = { roomPassword = it }
        column.addView(roomTypeView)

        val setList = RecyclerView(context)
        setList.layoutManager = GridLayoutManager(context, 4)
        setList.adapter = setAdapter
        // Fills the grid before any type is known, which gives five items: mirror, beauty,
        // setting, sticker and theme.
        updateOptions()
        // The position is looked up in the adapter's current list, which updateOptions rebuilds.
        setAdapter.setOnItemClickListener { _, _, position -> onSetItemClick(setAdapter.getItem(position)) }
        column.addView(setList)

        val goLive = TextView(context).apply {
            text = context.getString(R.string.preview_go_live)
            textSize = 18f
            gravity = Gravity.CENTER
            setOnClickListener { goLive() }
        }
        column.addView(goLive, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (48 * resources.displayMetrics.density).toInt()))

        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    /** The options: ticket only for a ticket room, password only for a password room. */
    private fun updateOptions() {
        // listOfNotNull drops the options whose takeIf failed, so a private room shows six items.
        // The last argument on sticker and theme is true once a sticker or background is set.
        setAdapter.setList(
            listOfNotNull(
                PreviewSetVo(android.R.drawable.ic_menu_rotate, context.getString(R.string.preview_mirror), PreviewSetVo.MIRROR),
                PreviewSetVo(android.R.drawable.ic_menu_edit, context.getString(R.string.preview_beauty), PreviewSetVo.BEAUTY),
                PreviewSetVo(android.R.drawable.ic_menu_agenda, context.getString(R.string.preview_ticket), PreviewSetVo.TICKET)
                    .takeIf { roomType == LiveRoomTypeVo.ROOMTYPE_PRIVATE },
                PreviewSetVo(android.R.drawable.ic_lock_lock, context.getString(R.string.preview_password), PreviewSetVo.PASSWORD)
                    .takeIf { roomType == LiveRoomTypeVo.ROOMTYPE_PASSWORD },
                PreviewSetVo(android.R.drawable.ic_menu_manage, context.getString(R.string.preview_setting), PreviewSetVo.SETTING),
                PreviewSetVo(android.R.drawable.ic_menu_crop, context.getString(R.string.preview_sticker), PreviewSetVo.STICKER, stickerInfo != null),
                PreviewSetVo(android.R.drawable.ic_menu_gallery, context.getString(R.string.preview_theme), PreviewSetVo.THEME, background != null)
            )
        )
    }

    private fun onSetItemClick(item: PreviewSetVo) {
        // With no bound activity the tap is ignored for every option.
        val fm = activity?.supportFragmentManager ?: return
        when (item.type) {
            PreviewSetVo.MIRROR -> {
                mirror = !mirror
                livePushDelegate?.switchCamera(mirror)
            }
            PreviewSetVo.BEAUTY -> livePushDelegate?.showDialog(fm)
            PreviewSetVo.TICKET -> {
                val tags = roomTypeView.mLiveRoomTagAdapter
                // The dialog starts with the selector's current tags and its selected one, and the
                // room type defaults to 0 while unknown.
                RoomTagDialog.newInstance(ArrayList(tags.data), tags.data.firstOrNull { it.isSelect }, roomType ?: 0)
                    .setTagBack { tag ->
                        tagId = tag.tagId
                        // The chosen tag goes into both this view's tagId and the selector. Then
                        // the selection flags are reset so that only tags with that id stay
                        // selected.
                        roomTypeView.mRoomTag = tag.tagId
                        tags.data.forEach { it.isSelect = it.tagId == tag.tagId }
                        tags.notifyDataSetChanged()
                    }.show(fm)
            }
            PreviewSetVo.PASSWORD -> showPasswordDialog(fm, null)
            // The dialog opens with the current switches, and its result lasts only until the next
            // room type change resets them.
            PreviewSetVo.SETTING -> LivePreviewSettingDialog.newInstance(call, pk, roomType ?: 0)
                .setTagBack { call, pk ->
                    this.call = call
                    this.pk = pk
                }.show(fm)
            PreviewSetVo.STICKER -> showStickers(fm)
            PreviewSetVo.THEME -> LiveBgSelectDialog.newInstance().apply {
                // Rebuilds the options so the theme item reflects the new background.
                setOnBgSelectedListener { background = it; updateOptions() }
                // Unlocked, the theme takes a photo of the anchor's own as a background.
                setOnUnlockRequestListener { onRequestSelectPhoto?.invoke() }
            }.show(fm)
        }
    }

    /** The password dialog; its password is the room's, and [then] runs once one is set. */
    private fun showPasswordDialog(fm: androidx.fragment.app.FragmentManager, then: (() -> Unit)?) {
        LivePassWordDialog.newInstance().withPassWordListener { password ->
            // The dialog reports null when it opens with no saved password.
            if (password != null) {
                // Shows the password in the selector's verification field as well as storing it
                // for the request.
                roomTypeView.requireBinding.verification.setData(password)
                roomPassword = password
                // Lets goLive retry once the password is set.
                then?.invoke()
            }
        }.show(fm)
    }

    /** The sticker list; a picked sticker takes its text in the input dialog, and a sticker tapped again is dropped. */
    private fun showStickers(fm: androidx.fragment.app.FragmentManager) {
        // The current sticker's position among the offered icons, or -1 when none is set or its
        // image is not offered.
        val stickers = LiveStickersDialog.newInstance()
            .updateStickers(false, stickerIcons, stickerIcons.indexOf(stickerInfo?.url))
        stickers.setListener(object : LiveStickersDialog.OnStickerSelectedListener {
            override fun onStickerSelected(sticker: String?, index: Int?) {
                // A null index clears the sticker and refreshes the options without opening the
                // input dialog.
                if (index == null) {
                    stickerInfo = null
                    updateOptions()
                    return
                }
                stickers.dismiss()
                val input = LiveStickerInputDialog.newInstance()
                // Prefills the text only when the same sticker is picked again; a different
                // sticker starts empty.
                input.setInitialText(stickerInfo?.takeIf { it.url == sticker }?.content)
                input.setListener(object : LiveStickerInputDialog.StickerInputListener {
                    override fun onInputChanged(text: String?, isDismiss: Boolean) {
                        // Text is committed only when the input dialog closes, and it may be null.
                        if (!isDismiss) return
                        stickerInfo = RoomStickerInfo(sticker, text, null, null)
                        updateOptions()
                    }
                })
                input.show(fm)
            }
        })
        stickers.show(fm)
    }

    private fun goLive() {
        // Does nothing until both a room type and a tag have been reported.
        val type = roomType ?: return
        val tag = tagId ?: return
        // A password room opens only with its password: without one the password dialog asks first.
        if (type == LiveRoomTypeVo.ROOMTYPE_PASSWORD && roomPassword.isNullOrEmpty()) {
            // Re-enters goLive after the password is set. With no bound activity it stops
            // silently.
            activity?.let { showPasswordDialog(it.supportFragmentManager) { goLive() } }
            return
        }
        val data = RequestRoomOpenVo(
            roomType = type,
            tagId = tag,
            liveStreamType = liveStreamType ?: 1,
            roomImage = roomImage,
            roomName = titleEdit.text.toString(),
            albumId = albumId,
            isRemindFans = isRemindFans,
            roomPassword = if (type == LiveRoomTypeVo.ROOMTYPE_PASSWORD) roomPassword else null,
            callFunction = call,
            pkFunction = pk,
            stickerContent = stickerInfo?.content,
            stickerIcon = stickerInfo?.url,
            stickerPlayFunction = stickerPlay,
            background = background
        )
        // The raw stream type is passed alongside the request, so it can be null even though the
        // request holds 1.
        mPreViewClick?.onGoLive(data, stickerInfo, liveStreamType)
    }

    /** The push delegate the options act on, and the activity whose fragment manager shows dialogs. */
    fun bindDelegate(delegate: LivePushDelegate, activity: FragmentActivity) {
        livePushDelegate = delegate
        this.activity = activity
    }

    /** Cover picked in the cover dialog. */
    fun setRoomPhoto(url: String?, albumId: Long?) {
        // A null url clears the stored image to an empty string.
        roomImage = url ?: ""
        this.albumId = albumId
        Glide.with(this).load(url).into(coverView)
    }

    /** Stream type tabs from the room tag request; the first tab is selected and fills the lists. */
    fun setTabData(list: List<LiveRoomLiveStreamTypeVo>) {
        streamTypes = list
        val tabs = roomTypeView.requireBinding.tabs
        // Clears the tabs first, so calling this again replaces the old tabs instead of adding to
        // them.
        tabs.removeAllTabs()
        list.forEach { tabs.addTab(tabs.newTab().setText(it.name).setTag(it)) }
    }

    /** Fills cover, title, fan reminder and the stickers (the one placed last, and those offered) from the last session. */
    fun setLiveLaseData(data: LastLiveRoomSession?) {
        // Null session data leaves every field as it is.
        data ?: return
        isRemindFans = data.isRemindFans
        stickerIcons = data.stickerIconList.orEmpty()
        // Replaces the sticker only when the session has an icon; otherwise any current sticker is
        // kept.
        if (!data.stickerIcon.isNullOrEmpty()) stickerInfo = RoomStickerInfo(data.stickerIcon, data.stickerContent, null, null)
        updateOptions()
        titleEdit.setText(data.roomName)
        // Keeps the album id already held, and an empty image leaves the current cover untouched.
        if (data.roomImage.isNotEmpty()) setRoomPhoto(data.roomImage, albumId)
    }
}
