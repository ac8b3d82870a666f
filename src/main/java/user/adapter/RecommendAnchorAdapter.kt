/*
 * Shows recommended anchors as selectable cards, each with a photo, a shortened nickname and a
 * tick. Each item's choose flag sets the tick icon and the card fill. Both branches rebuild the
 * card shape, so a reused row never keeps the other state's look. The empty and error view ids are
 * only stored here for a caller to read.
 */
package user.adapter

import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.shape.ShapeConstraintLayout
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ext.truncate
import com.hoho.base.model.RecommendAnchorVo
import app.core.AppUtils
import app.image.ImageSource
import com.hoho.user.R
import de.hdodenhof.circleimageview.CircleImageView

class RecommendAnchorAdapter : BaseQuickAdapter<RecommendAnchorVo, BaseViewHolder>(R.layout.item_recommend_anchor) {
    /** Ids of the screen's empty and error views, which the screen shows by its own state. */
    var emptyViewId = 0
    var errorViewId = 0
    fun setEmptyAndErrorView(emptyId: Int, errorId: Int) { emptyViewId = emptyId; errorViewId = errorId }


    /**
     * Converted once when the adapter is built and shared by every card's shape.
     */
    val cornerRadius = AppUtils.dpToPxRounded(10f)

    override fun convert(holder: BaseViewHolder, item: RecommendAnchorVo) {
        val iv = holder.getView<CircleImageView>(R.id.civ_anchor_photo)
        val tv = holder.getView<AppCompatTextView>(R.id.ttv_anchor_nickname)
        val shape = holder.getView<ShapeConstraintLayout>(R.id.cl_anchor_container)
        val tick = holder.getView<AppCompatImageView>(R.id.iv_tick)
        iv.loadAdjustedImage(ImageSource.url(item.cover))
        tv.text = truncate(item.nickName)
        // Selected and unselected cards differ only in tick drawable and fill color. Both use the
        // same 10dp corner radius.
        if(item.choose) {
            tick.setImageResource(R.drawable.ic_tick_wonder)
            shape.shapeBuilder().radius(cornerRadius).solidColor(Color.parseColor("#F1ECFF")).commit()
        }else {
            tick.setImageResource(R.drawable.ic_un_tick_wonder)
            shape.shapeBuilder().radius(cornerRadius).solidColor(Color.parseColor("#F4F5F9")).commit()
        }
    }
}
