/*
 * Shows a ranking list with two row kinds chosen by itemType: one header row holding up to three
 * top entries from topDataList, and ordinary rows for every other rank. Both kinds draw the rank
 * value, name, avatar and an optional frame loaded through AppUtils.loadMedia with one shared
 * SvgaLruCache. isCompact switches which views carry the value and the name, and drops the tag
 * icon and the date. Taps on the top-three cards reach onClick through the View.OnClickListener
 * the adapter itself implements, which reads the entry stored in the card's tag and hands it to
 * clickListener.
 */
package com.hoho.home.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.ext.loadRoundedImage
import com.hoho.base.ext.setDrawableEnd
import com.hoho.base.ext.setTextStyle
import com.hoho.base.ext.truncate
import com.hoho.base.model.RankListDataVo
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.NumberFormatUtils
import com.opensource.svgaplayer.SVGAImageView
import app.image.ImageSource
import res.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * clickListener defaults to a no-op, so header card taps do nothing unless one is passed; ordinary
 * rows get no click listener here.
 */
class RankGameAdapter(val isCompact:Boolean,data:MutableList<RankListDataVo>,val clickListener:(item: RankListDataVo)->Unit={}):BaseMultiItemQuickAdapter<RankListDataVo, BaseViewHolder>(
    data
),LoadMoreModule,View.OnClickListener{
    // Maps each item type to its layout; BaseMultiItemQuickAdapter inflates the layout matching
    // each item's itemType.
    init {
        addItemType(RankListDataVo.LAYOUT_FIRST_ITEM, R.layout.item_rank_top3)
        addItemType(RankListDataVo.LAYOUT_DATA_ITEM, R.layout.item_rank_top3_other)
    }
    // One cache per adapter, passed to every loadMedia call so header and ordinary rows share it.
    val svgaCache = SvgaLruCache()

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseViewHolder,
        item: RankListDataVo
    ) {
        when(item.itemType){
            RankListDataVo.LAYOUT_FIRST_ITEM->{

                // A null or empty topDataList shows the iv_like and iv_crown placeholders and
                // hides all three cards; the let below then does nothing for null, and for an
                // empty list every size check fails.
                if (item.topDataList.isNullOrEmpty()){
                    holder.setVisible(R.id.iv_like,true)
                        .setVisible(R.id.iv_crown,true)
                        .setVisible(R.id.cl_one,false)
                        .setVisible(R.id.cl_two,false)
                        .setVisible(R.id.cl_three,false)

                }
                // Each card is filled only if the list reaches its position, e.g. a two-entry list
                // fills cl_one and cl_two, and the size>=3 check hides cl_three.
                item.topDataList?.let { list->
                    if (list.size>=1){//第一名
                        val first = list[0]
                        holder.setVisible(R.id.iv_like,false)
                            .setVisible(R.id.iv_crown,false)
                            .setVisible(R.id.cl_one,true)
                         // setTextStyle gets the rank value icon and 4 before the text is set;
                         // formatCountWithSuffix turns rankValue into the shown text, and names
                         // are cut with truncate(name, 8).
                         holder.setTextStyle(R.id.tv_rank_one,R.mipmap.ic_rank_value,4)
                             .setText(R.id.tv_rank_one,NumberFormatUtils.formatCountWithSuffix(first.rankValue))
                            .setText(R.id.tv_one_name,truncate(first.name,8))
                            .loadRoundedImage(R.id.iv_one_head,first.pic)

                        //挂件和标签处理
                        if (!isCompact){
                            holder.loadRoundedImage(R.id.iv_one_tag,first.iconImg)
                        }
                        // The frame view is hidden when there is no frame URL, so a recycled card
                        // doesn't show an old frame.
                        if (!first.frame.isNullOrEmpty()) {
                            holder.setVisible(R.id.sv_one, true)
                            AppUtils.loadMedia(first.frame,holder.getView<ImageView>(R.id.sv_one), svgaCache,true)
                        } else {
                            holder.setVisible(R.id.sv_one, false)
                        }
                        // The entry goes into the card's tag so onClick can read it back; the
                        // adapter is the listener for all three cards.
                        holder.getView<ConstraintLayout>(R.id.cl_one).tag = first
                        holder.getView<ConstraintLayout>(R.id.cl_one).setOnClickListener(this)


                    }
                    if (list.size>=2){//第er名

                        val second = list[1]
                        holder.setVisible(R.id.cl_two,true)
                        holder.setTextStyle(R.id.tv_rank_two,R.mipmap.ic_rank_value,4)
                            .setText(R.id.tv_rank_two,NumberFormatUtils.formatCountWithSuffix(second.rankValue))
                            .setText(R.id.tv_two_name,truncate(second.name,8))
                            .loadRoundedImage(R.id.iv_two_head,second.pic)

                        //挂件和标签处理
                        if (!isCompact){
                            holder.loadRoundedImage(R.id.iv_two_tag,second.iconImg)
                        }
                        if (!second.frame.isNullOrEmpty()) {
                            holder.setVisible(R.id.sv_two, true)
                            AppUtils.loadMedia(second.frame,holder.getView<ImageView>(R.id.sv_two), svgaCache,true)
                        } else {
                            holder.setVisible(R.id.sv_two, false)
                        }
                        holder.getView<ConstraintLayout>(R.id.cl_two).tag = second
                        holder.getView<ConstraintLayout>(R.id.cl_two).setOnClickListener(this)

                    }else{
                        // Fewer than two entries hides both the second and third cards; the
                        // size>=3 check below hides cl_three again.
                        holder.setVisible(R.id.cl_two,false)
                            .setVisible(R.id.cl_three,false)
                    }
                    if (list.size>=3){//第san名

                        val third = list[2]
                        holder.setVisible(R.id.cl_three,true)
                        holder.setTextStyle(R.id.tv_rank_three,R.mipmap.ic_rank_value,4)
                            .setText(R.id.tv_rank_three,NumberFormatUtils.formatCountWithSuffix(third.rankValue))
                            .setText(R.id.tv_three_name,truncate(third.name,8))
                            .loadRoundedImage(R.id.iv_three_head,third.pic)

                        //挂件和标签处理
                        if (!isCompact){
                            holder.loadRoundedImage(R.id.iv_three_tag,third.iconImg)
                        }
                        if (!third.frame.isNullOrEmpty()) {
                            holder.setVisible(R.id.sv_three, true)
                            AppUtils.loadMedia(third.frame,holder.getView<ImageView>(R.id.sv_three), svgaCache,true)
                        } else {
                            holder.setVisible(R.id.sv_three, false)
                        }
                        holder.getView<ConstraintLayout>(R.id.cl_three).tag = third
                        holder.getView<ConstraintLayout>(R.id.cl_three).setOnClickListener(this)
                    }else{
                        holder.setVisible(R.id.cl_three,false)
                    }

                }
            }
            RankListDataVo.LAYOUT_DATA_ITEM->{
                //除了前三名的具体显示
                val sv=holder.getView<SVGAImageView>(R.id.sv_player)
                if(!item.frame.isNullOrEmpty()){
                    sv.visibility=View.VISIBLE
                    AppUtils.loadMedia(item.frame,sv, svgaCache, true)
                }else{
                    // Ordinary rows hide the frame with INVISIBLE rather than GONE, so its space
                    // stays in the layout.
                    sv.visibility=View.INVISIBLE
                }
                
                val headImg = holder.getView<AppCompatImageView>(R.id.iv_player_head)
                val anchorName = holder.getView<TextView>(R.id.tv_anchor_name)
                val anchorCount = holder.getView<TextView>(R.id.tv_anchor_count)
                val ranks = holder.getView<TextView>(R.id.tv_rank)
                ranks.text = item.seq
                //头像展示
                 headImg.loadCircleImage(ImageSource.fromCachedUrl(item.pic))

                // Compact rows put the name in tv_room_name and the value with its icon in
                // tv_anchor_count; full rows put the value with its icon in tv_anchor_name, the
                // name in tv_usr_name, and add the tag icon and the date.
                if(isCompact){
                    holder.setText(R.id.tv_room_name,truncate(item.name))
                    //数量
                    anchorCount.setDrawableEnd(R.mipmap.ic_rank_value,4)
                    anchorCount.text = NumberFormatUtils.formatCountWithSuffix(item.rankValue)

                }else{
                    //排行展示
                    anchorName.setDrawableEnd(R.mipmap.ic_rank_value,4)
                    anchorName.text = NumberFormatUtils.formatCountWithSuffix(item.rankValue)
                    holder.setText(R.id.tv_usr_name,truncate(item.name))
                    // Built anew on each bind with the default locale and time zone, using a
                    // 12-hour clock with an AM/PM marker; Date reads createTime as epoch
                    // milliseconds.
                    val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm a")
                    holder.loadRoundedImage(R.id.iv_usr_head,item.iconImg)
                        .setText(R.id.tv_date,sdf.format(Date(item.createTime)))
                }
            }
        }
    }

    // Handles only the three header card ids, and only when the tag holds a RankListDataVo; any
    // other view or tag is ignored.
    override fun onClick(v: View?) {
        val id = v?.id
        val tag = v?.tag
        when (id) {
            R.id.cl_one, R.id.cl_two, R.id.cl_three ->
                if (tag is RankListDataVo) {
                    clickListener.invoke(tag)
                }
        }
    }
}
