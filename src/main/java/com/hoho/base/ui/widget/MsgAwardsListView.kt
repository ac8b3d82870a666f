/*
 * Shows a vertical list of AwardVo rows. At construction the binding sets a LinearLayoutManager,
 * 5dp item spacing and the adapter. setData replaces the adapter's list, and AwardAdapter binds
 * each row's icon and text.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.lib.utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvedex.R
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ui.SpaceItemDecoration
import com.hoho.yy.im.chat.model.AwardVo
import app.ui.binding2.ListBinding2
import app.image.ImageSource

class MsgAwardsListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The lazy adapter is first read inside the binding's apply block, so it is created during
     * construction.
     */
    private val mAdapter by lazy { AwardAdapter() }

    private val binding = ListBinding2.inflate(LayoutInflater.from(context),this,true).apply {
        rvList.layoutManager = LinearLayoutManager(context)
        rvList.addItemDecoration(SpaceItemDecoration(ScreenUtils.instance.dpToPxInt(dp = 5f)))
        rvList.adapter = mAdapter
    }

    fun setData(list:List<AwardVo>? = null){
        // Null or empty input returns early and keeps the current rows. Calling setData() with no
        // argument changes nothing.
        if (list.isNullOrEmpty()){
            return
        }
        mAdapter.setList(list)
    }



    /**
     * Each row uses layout f2. convert fills one row per bound item.
     */
    inner class AwardAdapter() : BaseQuickAdapter<AwardVo,BaseViewHolder>(
        R.layout.f2){
        override fun convert(holder: BaseViewHolder, item: AwardVo) {
            val pic = holder.getView<ImageView>(R.id.F6)
            val desc = holder.getView<TextView>(R.id.kg)
            // FIT_XY stretches the icon to the view bounds without keeping its aspect ratio.
            pic.loadAdjustedImage(
                ImageSource.create(
                    item.icon),
                scaleType = ImageView.ScaleType.FIT_XY)
            // The two parts are joined by two spaces. For example, itemName "Coins" with
            // getAwardCountOrTime2 returning "10" gives "Coins  10".
            desc.text = "${item.itemName}  ${item.getAwardCountOrTime2()}"
        }
    }
}
