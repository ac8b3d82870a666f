/*
 * Binds the user's decorations into fixed-size grid cells, showing the icon, name, check and
 * in-use marks, and an expiry label. The cell size is computed once at construction from the
 * screen width and applied to each cell's root layout on every bind. Which check mark shows
 * depends on the type: type 6 follows isUse, other types follow isSelect. An unexpired decoration
 * with no expiry time gets a clickable label that shows a toast.
 */
package com.hoho.yy.me.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.core.utils.ScreenUtils
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.model.MyDecorationVo
import com.hoho.base.utils.TimeUtils
import com.hoho.base.utils.ToastUtils
import app.core.AppUtils
import app.image.ImageSource
import listener.DecorateListener
import com.jalvedex.R

class MyDecorationAdapter2 : BaseQuickAdapter<MyDecorationVo, BaseViewHolder>(R.layout.m4), LoadMoreModule {
    private var listener: DecorateListener? = null
    var itemWidth = 0
    var itemHeight = 0

    init {
        // Two columns with 16dp side padding and a 9dp gap, keeping a 167:186 ratio
        val singleWidth =
            (ScreenUtils.getScreenWidth() - AppUtils.dpToPxRounded(16f) * 2 - AppUtils.dpToPxRounded(9f)) / 2
        // Same arithmetic as the other grid adapters: on a 1080 px screen at 3x density, (1080 -
        // 96 - 27) / 2 = 478 px.
        itemWidth = singleWidth
        itemHeight = ScreenUtils.getScaledHeight(
            singleWidth,
            AppUtils.dpToPxRounded(167f),
            AppUtils.dpToPxRounded(186f)
        )
    }

    override fun convert(holder: BaseViewHolder, item: MyDecorationVo) {
        val decorate = holder.getView<ImageView>(R.id.Ya)
        val expireTime = holder.getView<TextView>(R.id.yo)
        val decorateName = holder.getView<TextView>(R.id.lr)
        val count = holder.getView<TextView>(R.id.dr)
        val constraintLayout = holder.getView<ConstraintLayout>(R.id.m5)
        val decorateSelect = holder.getView<ImageView>(R.id.O9)
        val decorateUsed = holder.getView<ImageView>(R.id.U9)

        decorateName.text = item.decorateName
        val iconSource = ImageSource.FACTORY.fromCachedUrl(item.icon)
        decorate.loadAdjustedImage(
            iconSource,
            scaleType = ImageView.ScaleType.FIT_XY,
            width = -1,
            height = -1
        )

        // Only type 2 decorations get a 120 dp square icon; for other types the icon's layout
        // params are not changed here.
        if (item.decorateType == 2) {
            decorate.layoutParams = decorate.layoutParams.apply {
                width = AppUtils.dpToPxRounded(120f)
                height = AppUtils.dpToPxRounded(120f)
            }
        }

        // Applied on every bind, so each cell takes the size computed in init instead of the size
        // from its XML.
        constraintLayout.layoutParams = constraintLayout.layoutParams.apply {
            width = itemWidth
            height = itemHeight
        }

        if (item.decorateType == 6) {
            // isUse and isSelect are nullable; null hides the check, the same as false.
            decorateSelect.visibility = if (item.isUse == true) View.VISIBLE else View.GONE
        } else {
            decorateSelect.visibility = if (item.isSelect == true) View.VISIBLE else View.GONE
        }
        // The in-use mark needs the item to be in use and not expired; a null isExpire counts as
        // not expired.
        decorateUsed.visibility = if (item.isUse == true && item.isExpire != true) View.VISIBLE else View.GONE

        // Cleared first so a recycled label does not keep the toast listener from an earlier item;
        // only the no-expiry branch sets it again.
        expireTime.setOnClickListener(null)
        if (item.isExpire == true) {
            expireTime.text = "Expired"
            expireTime.setTextColor(Color.parseColor("#979A9E"))
        } else {
            // Reset to black because a recycled label may still have the grey color of an expired
            // item.
            expireTime.setTextColor(Color.BLACK)
            // A null expireTime on an unexpired item means the decoration has no expiry date.
            if (item.expireTime == null) {
                expireTime.text = "Foever"
                expireTime.setOnClickListener { onExpireClick(it) }
            } else {
                expireTime.text = TimeUtils.formatDateTime(item.expireTime)
            }
        }
    }

    fun setOnDecorateListener(listener: DecorateListener) {
        this.listener = listener
    }

    /**
     * Shows a toast from a fixed string resource.
     */
    private fun onExpireClick(it: View) {
        ToastUtils.showToastRes(R.string.q9)
    }
}
