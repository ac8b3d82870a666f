/*
 * Binds each MyDecorationVo to a grid cell, with load-more paging from LoadMoreModule. The cell
 * size is computed once per adapter from the screen width and applied to the root on every bind,
 * so all cells match. convert fills in the name and icon, sizes the icon by decorateType, shows
 * the in-use badge and picks the expiry label, whose colour and click handler are reset on each
 * bind because views are recycled.
 */
package decoration

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalvedex.R
import app.core.AppUtils
import app.image.ImageSource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.core.utils.ScreenUtils
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.model.MyDecorationVo
import com.hoho.base.utils.ToastUtils
import com.hoho.base.utils.TimeUtils

class DecorationAdapter :
    BaseQuickAdapter<MyDecorationVo, BaseViewHolder>(R.layout.item_my_decoration), LoadMoreModule {

    /**
     * Two columns: the screen width less 16dp on each side and a 9dp gap, halved with integer
     * division. For example, a 1080px screen where 16dp is 48px and 9dp is 27px gives (1080 - 96 -
     * 27) / 2 = 478.
     */
    var itemWidth: Int =
        (ScreenUtils.getScreenWidth() - AppUtils.dpToPxRounded(16f) * 2 - AppUtils.dpToPxRounded(9f)) / 2

    /**
     * Evaluated once at construction from itemWidth, so assigning itemWidth later does not change
     * it.
     */
    var itemHeight =
        ScreenUtils.getScaledHeight(itemWidth, AppUtils.dpToPxRounded(167f), AppUtils.dpToPxRounded(186f))

    override fun convert(holder: BaseViewHolder, item: MyDecorationVo) {
        val ivDecoration = holder.getView<ImageView>(R.id.iv_decoration)
        val tvExpire = holder.getView<TextView>(R.id.tv_expire)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvUse = holder.getView<TextView>(R.id.tv_use)
        val clRoot = holder.getView<ConstraintLayout>(R.id.cl_root)
        tvName.text = item.decorateName
        ivDecoration.loadAdjustedImage(
            ImageSource.fromUrl(item.icon),
            scaleType = ImageView.ScaleType.FIT_XY
        )
        // Type 2 icons are forced to a 120dp square; other types get the layout's wrap_content
        // back, as a recycled cell may still hold the square.
        if (item.decorateType == 2) {
            val layoutParams = ivDecoration.layoutParams
            layoutParams.width = AppUtils.dpToPxRounded(120f)
            layoutParams.height = AppUtils.dpToPxRounded(120f)
            ivDecoration.layoutParams = layoutParams
        } else {
            val layoutParams = ivDecoration.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            ivDecoration.layoutParams = layoutParams
        }
        val layoutParams = clRoot.layoutParams
        layoutParams.width = itemWidth
        layoutParams.height = itemHeight
        clRoot.layoutParams = layoutParams
        // The badge appears only for an item that is in use and has not expired.
        tvUse.visibility = if (item.isUse && !item.isExpire) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Cleared first because a recycled view may keep the tap handler of an earlier no-expiry
        // item. Only that case sets a handler again.
        tvExpire.setOnClickListener(null)
        if (item.isExpire) {
            tvExpire.text = "Expired"
            tvExpire.setTextColor(Color.parseColor("#979A9E"))
        } else {
            tvExpire.setTextColor(Color.BLACK)
            // A null expireTime means there is no end date. Tapping this label shows the
            // forever_tip toast.
            if (item.expireTime == null) {
                tvExpire.text = "Foever"
                tvExpire.setOnClickListener {
                    onBuyClick(it)
                }
            } else
                tvExpire.text = TimeUtils.format(item.expireTime)
        }
    }

    companion object {
        private fun onBuyClick(view: View) {
            ToastUtils.showResSafely(R.string.forever_tip)
        }
    }
}
