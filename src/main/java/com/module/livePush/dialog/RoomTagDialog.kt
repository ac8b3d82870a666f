/*
 * Shows a bottom sheet of room tags in a flow layout and reports the chosen tag through a
 * replaceable callback. newInstance packs the tag list, room type and optional preselected tag
 * into the arguments, and onContentReady reads them back before building the list. A tap on an
 * item's child view makes that tag the only selected one and reports it at once. The action view
 * reports the current selection again and closes the sheet. setTagBack is meant to be chained
 * after newInstance, and onDestroyView resets the callback to a no-op.
 */
package com.module.livePush.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.hoho.base.ext.dpToPx
import com.hoho.base.model.LiveRoomTagVo
import com.hoho.base.ui.FlowLayoutManager
import com.hoho.base.ui.SpaceItemDecoration
import com.hoho.base.ui.dialog.BaseBindingBottomSheetDialog
import com.hoho.base.utils.DensityUtils
import com.module.livePush.adapter.LiveRoomTagAdapter
import app.ui.binding6.TextListBinding
import res.R

class RoomTagDialog : BaseBindingBottomSheetDialog<TextListBinding>() {

    var tagAdapter = LiveRoomTagAdapter()

    /**
     * 已经选中的标签
     */
    var selectedTag: LiveRoomTagVo? = null

    /**
     * This defaults to a no-op, so selections made before setTagBack is called report nowhere.
     */
    var onTagBack: (LiveRoomTagVo) -> Unit = {}

    override fun initViews() {

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onContentReady() {
        super.onContentReady()

        // KEY_DATA must be present, because the cast is to a non-null list; newInstance always
        // puts it.
        val tagList: ArrayList<LiveRoomTagVo> =
            arguments?.getSerializable(KEY_DATA) as ArrayList<LiveRoomTagVo>
        val roomType = arguments?.getInt(KEY_ROOM_TYPE)
        selectedTag = arguments?.getSerializable(KEY_TAG_ROOM) as LiveRoomTagVo?

        if (roomType == null || roomType != 6) {
            // Any room type other than 6, including missing arguments, gets the tag title.
            binding.titleView.text = "Live Tag"
        } else {
            binding.titleView.text = "Select ticket amount"
        }

        // Each tag is marked selected exactly when its tagId equals the preselected tag's tagId.
        tagList.forEach { tag ->
            tag.isSelect = tag.tagId == selectedTag?.tagId
        }

        tagAdapter.addChildClickViewIds(R.id.common_empty_custom)
        // Clearing every flag before setting the tapped one keeps selection single. For example,
        // tapping position 2 after position 0 leaves only position 2 flagged.
        tagAdapter.setOnItemChildClickListener { adapter, _, position ->

            tagAdapter.data.forEach {
                it.isSelect = false
            }

            tagAdapter.getItem(position).isSelect = true
            selectedTag = tagAdapter.getItem(position)
            selectedTag?.let {
                // The callback fires on every tap, before any confirmation.
                onTagBack.invoke(it)
            }
            // A full refresh is needed because the flags of other items changed too, not just the
            // one at position.
            tagAdapter.notifyDataSetChanged()
        }

        binding.listView.setAdapter(tagAdapter)
        binding.listView.addItemDecoration(
            SpaceItemDecoration(DensityUtils.dp2px(6f))
        )

        binding.listView.layoutManager = FlowLayoutManager()
        tagAdapter.setNewInstance(tagList)

        // Confirming reports the selection again, so a tap followed by confirm calls onTagBack
        // twice. It dismisses even when nothing is selected.
        binding.actionView.setOnClickListener {
            selectedTag?.let {
                onTagBack.invoke(it)
            }
            dismiss()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): TextListBinding {
        return TextListBinding.inflate(layoutInflater)
    }

    override fun getDialogHeight(): Int {
        // The height is 245dp converted to pixels; while the view is null, it falls back to the
        // base height.
        val ph = view?.dpToPx(245)
        return ph ?: super.getDialogHeight()
    }

    fun setTagBack(tagBack: (LiveRoomTagVo) -> Unit): RoomTagDialog {
        onTagBack = tagBack
        return this
    }

    override fun onDestroyView() {
        // Swapping in a no-op means the caller's lambda is no longer referenced after the view is
        // gone.
        onTagBack = {}
        super.onDestroyView()
    }

    companion object {
        const val KEY_DATA = "DATA"
        const val KEY_ROOM_TYPE = "RoomType"
        const val KEY_TAG_ROOM = "TAGROOM"

        //创建实例
        fun newInstance(tagList: ArrayList<LiveRoomTagVo>, 
        preSelectedTag: LiveRoomTagVo?, 
        roomType: Int): RoomTagDialog {
            return RoomTagDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_DATA, tagList)
                    putInt(KEY_ROOM_TYPE, roomType)
                    // The key is left out when there is no preselection, so selectedTag reads back
                    // as null.
                    preSelectedTag?.let { putSerializable(KEY_TAG_ROOM, it) }
                }
            }
        }
    }

}
