/*
 * Shows the recharge rules in a bottom-anchored dialog, as HTML rule text above a four-column grid
 * of daily awards. bindViews asks the view model for the rules and sets up the grid. setupViews
 * observes rechargeRules and, on success, fills both the text and the adapter from the same
 * result.
 */
package com.module.live.ui.dialog

import android.text.Html
import android.view.Gravity
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.jalvedex.R
import app.image.ImageSource
import app.ui.binding5.RecyclerBinding3
import com.android.lib.utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ui.dialog.BaseDialog
import com.module.live.model.DailyAwards
import com.module.live.vm.LiveViewModel
import android.view.LayoutInflater
import android.view.ViewGroup

class LiveRechargeRuleDialog : BaseDialog<RecyclerBinding3>() {

    private val liveViewModel: LiveViewModel by lazy { LiveViewModel() }
    private val adapter: RuleAdapter by lazy { RuleAdapter() }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): RecyclerBinding3 {
        return RecyclerBinding3.inflate(layoutInflater)
    }

    override fun setupViews() {
        liveViewModel.rechargeRules.observe(this) { result ->
            result.dispatchResultWithDefaults(onSuccess = {
                if (!it?.rule.isNullOrBlank()) {
                    binding.emptyText.text = Html.fromHtml(it?.rule)
                }
                adapter.setList(it?.dayRechargeAwards)
            })
        }
    }

    override fun bindViews() {
        liveViewModel.requestRechargeRule()

        binding.recyclerView.setAdapter(adapter)
        // Each row holds four cells, so eight awards fill two rows.
        binding.recyclerView.setLayoutManager(GridLayoutManager(context, 4))

        binding.imageFirst.setOnClickListener { dismiss() }
    }

    override fun getDialogHeight(): Int {
        // This uses the same sizing as the record dialog: 80 percent of the display height,
        // truncated to whole pixels.
        return (ScreenUtils.getDisplayHeight() * 0.8).toInt();
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM;
    }

    inner class RuleAdapter : BaseQuickAdapter<DailyAwards, BaseViewHolder>(R.layout.item_live_recharge_rule) {
        override fun convert(holder: BaseViewHolder, item: DailyAwards) {
            val image = holder.getView<ImageView>(R.id.iv_daily_award)

            // Name and image are set for every award; only the count text depends on
            // awardCountType.
            holder.setText(R.id.tv_award_type_name, item.awardTypeName)
            image.loadAdjustedImage(ImageSource.fromUrl(item.awardImg))
            // For num 3, type 1 shows "x3" and type 2 shows "3 days". Any other type leaves
            // tv_award_count empty.
            when (item.awardCountType) {
                1 -> holder.setText(R.id.tv_award_count, "x" + item.num)
                2 -> holder.setText(R.id.tv_award_count, item.num.toString() + " days")
                else -> holder.setText(R.id.tv_award_count, "")
            }
        }
    }

    companion object {
        fun newInstance(): LiveRechargeRuleDialog {
            return LiveRechargeRuleDialog()
        }
    }
}
