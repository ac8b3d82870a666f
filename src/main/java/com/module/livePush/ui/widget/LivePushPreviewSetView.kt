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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hoho.base.model.LiveRoomLiveStreamTypeVo
import com.hoho.base.model.LiveRoomTypeVo
import com.hoho.base.model.PreviewSetVo
import com.hoho.base.model.RequestRoomOpenVo
import com.module.live.model.LastLiveRoomSession
import com.module.live.trtcroom.RoomStickerInfo
import com.module.livePush.adapter.PreviewSetAdapter
import com.module.livePush.service.LivePushDelegate

/**
 * Settings panel over the camera preview (P1): stream type / room type / tag (PushRoomTypeView),
 * cover, title, preview options (mirror, beauty, background) and the go-live and close buttons.
 * Everything chosen here is handed to [mPreViewClick].
 */
class LivePushPreviewSetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface PreviewClickListener {
        fun onGoLive(data: RequestRoomOpenVo, roomStickerInfo: RoomStickerInfo?, streamType: Int?)
        fun onPreviewStart()
        fun onPartyModeChanged(isSupport: Boolean)
        fun onRoomTypesChanged(mRoomTypeList: ArrayList<LiveRoomTypeVo>)
        fun onCloseClick()
    }

    var mPreViewClick: PreviewClickListener? = null

    /** Asks the host to pick a background photo (THEME option). */
    var onRequestSelectPhoto: (() -> Unit)? = null

    /** Sticker chosen for the room; passed on with the open request. */
    var stickerInfo: RoomStickerInfo? = null

    private var livePushDelegate: LivePushDelegate? = null
    private var activity: FragmentActivity? = null

    private var roomImage: String = ""
    private var albumId: Long? = null
    private var liveStreamType: Int? = null
    private var roomType: Int? = null
    private var tagId: Int? = null
    private var roomPassword: String? = null
    private var isRemindFans = false
    private var mirror = true
    private var streamTypes: List<LiveRoomLiveStreamTypeVo> = emptyList()

    private val coverView = ImageView(context)
    private val titleEdit = EditText(context)
    private val roomTypeView = PushRoomTypeView(context)
    private val setAdapter = PreviewSetAdapter()

    init {
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val close = TextView(context).apply {
            text = "\u2715"
            textSize = 22f
            gravity = Gravity.END
            setOnClickListener { mPreViewClick?.onCloseClick() }
        }
        column.addView(close, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        val header = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val coverSize = (80 * resources.displayMetrics.density).toInt()
        coverView.scaleType = ImageView.ScaleType.CENTER_CROP
        coverView.setImageResource(android.R.drawable.ic_menu_gallery)
        coverView.setOnClickListener { mPreViewClick?.onPreviewStart() }
        header.addView(coverView, LinearLayout.LayoutParams(coverSize, coverSize))
        titleEdit.hint = "Title"
        header.addView(titleEdit, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        column.addView(header)

        roomTypeView.mRoomListener = { streamType, type, tag, list ->
            liveStreamType = streamType
            roomType = type.toInt()
            tagId = tag.toInt()
            mPreViewClick?.onRoomTypesChanged(list)
            mPreViewClick?.onPartyModeChanged(streamTypes.firstOrNull { it.liveStreamType == streamType }?.isParty == true)
        }
        roomTypeView.mRoomPassWordListener = { roomPassword = it }
        column.addView(roomTypeView)

        val setList = RecyclerView(context)
        setList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        setList.adapter = setAdapter
        setAdapter.setList(
            listOf(
                PreviewSetVo(android.R.drawable.ic_menu_rotate, "Mirror", PreviewSetVo.MIRROR),
                PreviewSetVo(android.R.drawable.ic_menu_edit, "Beauty", PreviewSetVo.BEAUTY),
                PreviewSetVo(android.R.drawable.ic_menu_gallery, "Background", PreviewSetVo.THEME)
            )
        )
        setAdapter.setOnItemClickListener { _, _, position -> onSetItemClick(setAdapter.getItem(position)) }
        column.addView(setList)

        val goLive = TextView(context).apply {
            text = "Go Live"
            textSize = 18f
            gravity = Gravity.CENTER
            setOnClickListener { goLive() }
        }
        column.addView(goLive, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (48 * resources.displayMetrics.density).toInt()))

        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    private fun onSetItemClick(item: PreviewSetVo) {
        when {
            item.isMirror() -> {
                mirror = !mirror
                livePushDelegate?.switchCamera(mirror)
            }
            item.isBeauty() -> activity?.let { livePushDelegate?.showDialog(it.supportFragmentManager) }
            item.type == PreviewSetVo.THEME -> onRequestSelectPhoto?.invoke()
        }
    }

    private fun goLive() {
        val type = roomType ?: return
        val tag = tagId ?: return
        val data = RequestRoomOpenVo(
            roomType = type,
            tagId = tag,
            liveStreamType = liveStreamType ?: 1,
            roomImage = roomImage,
            roomName = titleEdit.text.toString(),
            albumId = albumId,
            isRemindFans = isRemindFans,
            roomPassword = if (type == LiveRoomTypeVo.ROOMTYPE_PASSWORD) roomPassword else null,
            stickerContent = stickerInfo?.content,
            stickerIcon = stickerInfo?.url
        )
        mPreViewClick?.onGoLive(data, stickerInfo, liveStreamType)
    }

    /** The push delegate the options act on, and the activity whose fragment manager shows dialogs. */
    fun bindDelegate(delegate: LivePushDelegate, activity: FragmentActivity) {
        livePushDelegate = delegate
        this.activity = activity
    }

    /** Cover picked in the cover dialog. */
    fun setRoomPhoto(url: String?, albumId: Long?) {
        roomImage = url ?: ""
        this.albumId = albumId
        Glide.with(this).load(url).into(coverView)
    }

    /** Stream type tabs from the room tag request; the first tab is selected and fills the lists. */
    fun setTabData(list: List<LiveRoomLiveStreamTypeVo>) {
        streamTypes = list
        val tabs = roomTypeView.requireBinding.tabs
        tabs.removeAllTabs()
        list.forEach { tabs.addTab(tabs.newTab().setText(it.name).setTag(it)) }
    }

    /** Fills cover, title and fan reminder from the last session. */
    fun setLiveLaseData(data: LastLiveRoomSession?) {
        data ?: return
        isRemindFans = data.isRemindFans
        titleEdit.setText(data.roomName)
        if (data.roomImage.isNotEmpty()) setRoomPhoto(data.roomImage, albumId)
    }
}
