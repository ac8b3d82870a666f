/*
 * A layout that lets the user pick a live stream type from tabs, then a room type and a tag from
 * two flow-laid lists, and reports the combined choice through mRoomListener. Selecting a tab
 * fills the room type list and preselects its first room type and that room type's first tag.
 * Clicking a room type does the same for its tags, while clicking a tag changes only the tag. Each
 * path ends in notifyRoomSelected, and room type 7 also reveals a password input backed by
 * MmkvStore.
 */
package com.module.livePush.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import com.hoho.base.model.LiveRoomLiveStreamTypeVo
import com.hoho.base.model.LiveRoomTagVo
import com.hoho.base.model.LiveRoomTypeVo
import com.hoho.base.ui.FlowLayoutManager
import com.hoho.base.ui.SpaceItemDecoration
import com.hoho.base.utils.DensityUtils
import com.hoho.base.utils.MmkvStore
import com.module.livePush.adapter.LiveRoomTagAdapter
import com.module.livePush.adapter.LiveRoomTypeAdapter
import app.ui.binding6.VerifyTabBinding
import com.jalvedex.R

/**
 * Live push room selection view.
 * Tabs pick the live stream type, then a room type list and a tag list;
 * room type 7 shows the room password input.
 */
class PushRoomTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: VerifyTabBinding? = null
    /**
     * After onDetachedFromWindow clears binding, it is bound again to the views inflated in init,
     * so a reattached view keeps working.
     */
    val requireBinding: VerifyTabBinding
        get() = binding ?: VerifyTabBinding.bind(getChildAt(0)).also { binding = it }

    /**
     * Holds LiveRoomTypeVo.roomType as a string, which updatePasswordVisibility parses back with
     * toInt.
     */
    var mRoomType: String? = null
    /**
     * Not reset when a selected room type has no tags, so the listener then reports the tag chosen
     * earlier.
     */
    var mRoomTag: Int? = null
    var mLiveStreamType: Int? = null
    /**
     * The whole room type list of the last accepted tab, passed unchanged to mRoomListener.
     */
    var mRoomDataTypeList: ArrayList<LiveRoomTypeVo>? = null

    var mRoomTypeAdapter: LiveRoomTypeAdapter = LiveRoomTypeAdapter()
    var mLiveRoomTagAdapter: LiveRoomTagAdapter = LiveRoomTagAdapter()

    /**
     * Called with stream type, room type, tag id as a string, and the room type list.
     */
    var mRoomListener: ((Int, String, String, ArrayList<LiveRoomTypeVo>) -> Unit)? = null
    /**
     * Gets the entered code, or null when room type 7 is shown and no password is stored.
     */
    var mRoomPassWordListener: ((String?) -> Unit)? = null

    init {
        // Attaching to this layout makes the inflated root child 0, which requireBinding rebinds
        // after a detach.
        binding = VerifyTabBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        // With the save flag set, the code is stored under the same key updatePasswordVisibility
        // reads, before the listener runs.
        requireBinding.verification.setListener { code, save ->
            if (save) {
                MmkvStore.putString("livePush_Pass_word", code)
            }
            mRoomPassWordListener?.invoke(code)
        }
        initRecyclerViews()
        // Only a new selection reloads the lists; reselecting the current tab does nothing.
        requireBinding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                onLiveStreamTabSelected(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun initRecyclerViews() {
        // Tag adapter
        mLiveRoomTagAdapter.setEmptyView(R.id.tagEmptyView)
        // Single selection: every tag is cleared, the clicked one marked, and the whole list
        // redrawn.
        mLiveRoomTagAdapter.setOnItemClickListener { _, _, position ->
            mLiveRoomTagAdapter.data.forEach { it.isSelect = false }
            mLiveRoomTagAdapter.getItem(position).isSelect = true
            mRoomTag = mLiveRoomTagAdapter.getItem(position).tagId
            mLiveRoomTagAdapter.notifyDataSetChanged()
            notifyRoomSelected()
        }

        // Room type adapter
        mRoomTypeAdapter.setEmptyView(R.id.roomTypeEmptyView)
        mRoomTypeAdapter.setOnItemClickListener { _, _, position ->
            mRoomTypeAdapter.data.forEach { it.isSelect = false }
            val current = mRoomTypeAdapter.getItem(position)
            mRoomType = current.roomType.toString()
            current.isSelect = true
            mRoomTypeAdapter.notifyDataSetChanged()
            // Tags take the parent's room type and the first is preselected; an empty list leaves
            // mRoomTag unchanged and shows the tag empty view.
            if (current.tagList.isNotEmpty()) {
                current.tagList.forEach {
                    it.roomType = current.roomType
                    it.isSelect = false
                }
                current.tagList[0].isSelect = true
                mRoomTag = current.tagList[0].tagId
            }
            setTagList(current.tagList)
            notifyRoomSelected()
            updatePasswordVisibility(current.roomType.toString())
        }

        // Room type list
        requireBinding.listTwo.run {
            addItemDecoration(SpaceItemDecoration(DensityUtils.dp2pxLive(6f)))
            layoutManager = FlowLayoutManager()
        }

        // Tag list
        requireBinding.listOne.run {
            adapter = mLiveRoomTagAdapter
            addItemDecoration(SpaceItemDecoration(DensityUtils.dp2pxLive(6f)))
            layoutManager = FlowLayoutManager()
        }
    }

    private fun notifyRoomSelected() {
        // All four values must be set, so nothing is reported before a tab has been selected.
        val type = mRoomType ?: return
        val tag = mRoomTag ?: return
        val dataTypes = mRoomDataTypeList ?: return
        val streamType = mLiveStreamType ?: return
        mRoomListener?.invoke(streamType, type, tag.toString(), dataTypes)
    }

    private fun setTagList(tags: ArrayList<LiveRoomTagVo>) {
        mLiveRoomTagAdapter.setList(tags)
    }

    private fun onLiveStreamTabSelected(tab: TabLayout.Tab?) {
        // Tabs without a LiveRoomLiveStreamTypeVo tag, or with no room types, are ignored and the
        // previous state stays.
        val typeVo = tab?.tag as? LiveRoomLiveStreamTypeVo ?: return
        if (typeVo.roomTypeList.isEmpty()) return

        mLiveStreamType = typeVo.liveStreamType
        typeVo.roomTypeList.forEach { it.isSelect = false }
        val first = typeVo.roomTypeList[0]
        first.isSelect = true
        val roomType = first.roomType
        requireBinding.listTwo.adapter = mRoomTypeAdapter
        mRoomTypeAdapter.setList(typeVo.roomTypeList)

        if (first.tagList.isNotEmpty()) {
            first.tagList.forEach {
                it.isSelect = false
                it.roomType = roomType
            }
            first.tagList[0].isSelect = true
            mRoomTag = first.tagList[0].tagId
        }

        mRoomType = roomType.toString()
        mRoomDataTypeList = typeVo.roomTypeList
        // The listener fires before the tag list is swapped, using the tag preselected just above.
        notifyRoomSelected()
        setTagList(first.tagList)
        updatePasswordVisibility(roomType.toString())
    }

    fun updatePasswordVisibility(roomType: String) {
        // For example "7" shows the input, while "3" hides it as INVISIBLE, which keeps its space
        // in the layout.
        if (roomType.toInt() == 7) {
            requireBinding.verification.visibility = VISIBLE
            val pwd = MmkvStore.getString("livePush_Pass_word", "")
            if (pwd.isNullOrEmpty()) {
                mRoomPassWordListener?.invoke(null)
            } else {
                requireBinding.verification.setData(pwd)
            }
        } else {
            requireBinding.verification.visibility = INVISIBLE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Both listeners must be set again after a reattach; the binding is restored on its next
        // read.
        mRoomListener = null
        mRoomPassWordListener = null
        binding = null
    }
}
