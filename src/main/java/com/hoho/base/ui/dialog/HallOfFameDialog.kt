/*
 * Shows a centered dialog for one hall-of-fame entry. The JSON string passed to newInstance is
 * read back in bindViews, and its body object is mapped to a HallOfFameVo. showHallOfFame then
 * fills the avatar, nickname, HTML message and a four-column grid of awards. The dialog closes
 * from the close image, or on its own when a countdown started in bindViews finishes.
 */
package com.hoho.base.ui.dialog

import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.image.ImageSource
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.android.lib.utils.ScreenUtils
import com.hoho.base.R
import com.hoho.base.ext.loadImage
import com.hoho.base.ext.loadThumbnailImage
import com.hoho.base.model.AwardItemVo
import com.hoho.base.model.HallOfFameVo
import com.hoho.base.utils.FlowCountDownUtil
import com.hoho.base.utils.GsonUtils
import app.ui.binding2.HallOfFameBinding

class HallOfFameDialog : BaseDialog<HallOfFameBinding>() {
    companion object {
        private const val dataKey = "data"
        /**
         * The JSON travels in the arguments bundle under dataKey, so bindViews can read it back
         * after the fragment is created.
         */
        fun newInstance(data: String): HallOfFameDialog {
            val hallOfFameDialog = HallOfFameDialog()
            val bundle = Bundle()
            bundle.putString(dataKey, data)
            hallOfFameDialog.arguments = bundle
            return hallOfFameDialog
        }
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HallOfFameBinding {
        return HallOfFameBinding.inflate(layoutInflater, container, false)
    }

    private var dataJson: String? = null

    // Screen width minus a 30dp margin on each side
    override fun getDialogWidth(): Int {
        // If 30dp converts to 90px, a 1080px-wide screen gives a 900px-wide dialog.
        return ScreenUtils.instance.getScreenWidth()
            .minus(ScreenUtils.instance.dpToPxInt(30f) * 2)
            .toInt()
    }

    override fun bindViews() {
        dataJson = arguments?.getString(dataKey)
        if (dataJson != null) {
            // Parsing goes through fastjson and then Gson: the body object is re-serialized and
            // mapped to HallOfFameVo. Any exception, such as one from a missing body, is
            // swallowed, so the header and list stay empty while the close button and countdown
            // still work.
            try {
                val rspData = JSON.parseObject(dataJson)
                val body = rspData.getJSONObject("body")
                showHallOfFame(GsonUtils.fromJson(body.toString(), HallOfFameVo::class.java))
            } catch (e: Exception) {
            }
        }
        binding.hallOfFameList.adapter = adapter
        binding.hallOfFameList.layoutManager = GridLayoutManager(context, 4)
        binding.closeImage.setOnClickListener {
            dismiss()
        }
        // The tick callback is empty; only the finish callback acts, and it dismisses the dialog.
        FlowCountDownUtil.start(5, {}, onFinish = {
            dismiss()
        }, coroutineScope = lifecycleScope)
    }

    private fun showHallOfFame(vo: HallOfFameVo) {
        binding.avatar.loadThumbnailImage(ImageSource.fromUrl(vo.portrait))
        binding.nickNameText.text = vo.nickName
        binding.contentText.text = Html.fromHtml(vo.msg)
        adapter.setList(vo.awardItemList)
    }

    private val adapter: HallOfFameAdapter by lazy {
        HallOfFameAdapter()
    }

    inner class HallOfFameAdapter :
        BaseQuickAdapter<AwardItemVo, BaseViewHolder>(R.layout.item_hall_of_fame_award) {
        override fun convert(holder: BaseViewHolder, item: AwardItemVo) {
            val iconImage =
                holder.getView<ImageView>(R.id.iv_award_icon)
            holder.setText(R.id.tv_award_name, item.itemName)
            iconImage.loadImage(
                ImageSource.fromUrl(item.icon),
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            )
            // apply returns its receiver, so a non-null activeTime of 7 shows "x7 days". Only a
            // null activeTime falls through to the count, and a null rewardCount then shows "x0".
            item.activeTime?.apply {
                holder.setText(R.id.tv_award_count, "x$this days")
            } ?: let {
                holder.setText(
                    R.id.tv_award_count,
                    "x${item.rewardCount ?: 0}"
                )
            }
        }

    }
}
