/*
 * Lists tag groups, each row holding a nested three-column grid of its child tags that shows the
 * first six until the expand link is tapped. For every bind, convert builds a fresh child list and
 * a new TagChildAdapter, and onExpandClick refills that same list in place. Because of this, an
 * expansion lasts only until the row is bound again. collectTagIds sorts the tag ids of the groups
 * in tags into a shared list and an own list for the logged-in user.
 */
package com.hoho.yy.me.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvedex.R
import com.android.lib.utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.model.Tags
import com.hoho.base.model.UserManager
import app.grid.GridSpacingDecoration

class TagAdapter(
    var tags: MutableList<Tags>?,
    var expanded: Boolean,
) :
    BaseQuickAdapter<Tags, BaseViewHolder>(R.layout.item_tag, tags) {

    override fun convert(holder: BaseViewHolder, item: Tags) {
        holder.setText(R.id.tv_tag_group_name, item.name)
        val tvExp = holder.getView<TextView>(R.id.tv_expand)
        // Ten children show 6 plus the link; exactly 6 children show all of them with no link.
        holder.setGone(R.id.tv_expand, item.children.size <= 6)
        val rv = holder.getView<RecyclerView>(R.id.rv_tags)
        rv.layoutManager = GridLayoutManager(context, 3)
        // recycled holders already carry the decoration
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(GridSpacingDecoration(3, ScreenUtils.instance.dpToPxInt(dp = 21f), isIncludeEdge = false))
        }
        // This list is the one handed to TagChildAdapter, which lets onExpandClick grow it in
        // place.
        val children = arrayListOf<Tags>()
        if (item.children.size > 6) {
            for (child in item.children) {
                if (children.size == 6) {
                    break
                }
                children.add(child)
            }
        } else {
            children.addAll(item.children)
        }
        val adapter = TagChildAdapter(children)
        rv.adapter = adapter
        tvExp?.setOnClickListener { onExpandClick(tvExp, children, item, adapter, it) }
        val addTag = holder.getView<TextView>(R.id.tv_add_tag)
        addTag.visibility = View.GONE
        addTag.setOnClickListener { collectTagIds(item, this, it) }
    }

    /**
     * 收集各分组下的标签 id，分别归入大家的标签和自己的标签
     */
    private fun collectTagIds(item: Tags, adapter: TagAdapter, view: View) {
        // Nothing is collected when no user is logged in.
        if (UserManager.default.getUserVo() != null) {
            // isOwn comes from the clicked group, not from each group iterated below, and it only
            // changes the outcome when there is a single group.
            val isOwn = "MY".equals(item.mark, true)
            val our = arrayListOf<Int>()  //大家
            val own = arrayListOf<Int>()  //自己
            val count = adapter.tags?.size ?: 0
            for ((groupIndex, tags) in adapter.tags?.withIndex() ?: emptyList()) {
                // With two or more groups, group 0 goes to the shared list and group 1 to the own
                // list, and later groups are ignored. With a single group, its children go to the
                // shared list when isOwn and to the own list otherwise.
                if (isOwn) {
                    if (count >= 2) {
                        when (groupIndex) {
                            0 -> {  //第一项大家的标签，第二项自己的标签
                                for (tag in tags.children) {
                                    our.add(tag.tagId)
                                }
                            }

                            1 -> {  //自己的标签
                                for (tag in tags.children) {
                                    own.add(tag.tagId)
                                }
                            }
                        }
                    } else if (count == 1) {
                        for (tag in tags.children) {
                            our.add(tag.tagId)
                        }
                    }
                } else {
                    if (count >= 2) {
                        when (groupIndex) {
                            0 -> {  //第一项大家的标签，第二项自己的标签
                                for (tag in tags.children) {
                                    our.add(tag.tagId)
                                }
                            }

                            1 -> {  //自己的标签
                                for (tag in tags.children) {
                                    own.add(tag.tagId)
                                }
                            }
                        }
                    } else if (count == 1) {
                        for (tag in tags.children) {
                            own.add(tag.tagId)
                        }
                    }
                }
            }
        }
    }

    private fun onExpandClick(
        tvExp: TextView, children: MutableList<Tags>, item: Tags, adapter: TagChildAdapter, view: View,
    ) {
        // Swaps the six-item preview for every child, then refreshes the nested adapter that
        // shares this list.
        tvExp.visibility = View.GONE
        children.clear()
        children.addAll(item.children)
        adapter.notifyDataSetChanged()
    }

    /**
     * Shows only each child's name and keeps the list it is given, so in-place changes appear
     * after notifyDataSetChanged.
     */
    class TagChildAdapter(datas: MutableList<Tags>) :
        BaseQuickAdapter<Tags, BaseViewHolder>(R.layout.item_tag_child, datas) {

        override fun convert(holder: BaseViewHolder, item: Tags) {
            holder.setText(R.id.tv_tag_name, item.name)
        }
    }

}
