/*
 * Shows first-recharge reward items in a three-column grid, each cell giving the award's name,
 * image and count. newInstance packs the list and the isMain flag into the arguments. initViews
 * unpacks both before the adapter is first touched, so the flag from the arguments chooses between
 * the two item layouts.
 */
package com.module.live.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.model.FirstRechargeItemVo
import com.jalvedex.base.base.BaseTitleFragment
import app.ui.binding5.RecyclerViewBinding2
import app.image.ImageSource
import res.R
import java.util.ArrayList

class FirstReChargeListFragment : BaseTitleFragment<RecyclerViewBinding2>() {

    companion object {

        const val ARG_DATA = "data"
        const val ARG_IS_MAIN = "isMain"

        fun newInstance(
            list: ArrayList<FirstRechargeItemVo>?,
            isMain: Boolean? = false
        ): FirstReChargeListFragment {
            val fragment = FirstReChargeListFragment()

            // Arguments are attached only when a list is given, so a null list also drops isMain
            // and leaves the grid empty in the regular layout.
            list?.let {
                val bundle = Bundle()
                bundle.putSerializable(ARG_DATA, list)
                bundle.putBoolean(ARG_IS_MAIN, isMain ?: false)
                fragment.arguments = bundle
            }
            return fragment
        }

    }

    /**
     * isMain is captured at first access, which happens in initViews after the flag is read;
     * touching the adapter earlier would fix the layout to the regular one.
     */
    private val adapter by lazy {
        FirstRechargeAdapter(isMain ?: false)
    }

    private var isMain: Boolean? = false

    @Suppress("UNCHECKED_CAST")
    override fun initViews() {
        val list = arguments?.getSerializable(ARG_DATA)
        // getBoolean yields false for an absent key, which selects the regular layout.
        isMain = arguments?.getBoolean(ARG_IS_MAIN)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        (list as? ArrayList<FirstRechargeItemVo>)?.let {
            adapter.setList(it)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerViewBinding2 {
        return RecyclerViewBinding2.inflate(layoutInflater)
    }

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
    }

    inner class FirstRechargeAdapter(isMain: Boolean) :
        BaseQuickAdapter<FirstRechargeItemVo, BaseViewHolder>( if (!isMain) R.layout.item_first_recharge else R.layout.item_first_recharge_main) {
        override fun convert(holder: BaseViewHolder, item: FirstRechargeItemVo) {
            holder.setText(R.id.tv_award_name, item.awardName)
            holder.getView<ImageView>(R.id.iv_award).loadAdjustedImage(
                ImageSource.fromUrl(item.awardImg)
            )
            // Type 2 shows a duration, so a count of 7 reads "7 days"; type 1 shows a quantity
            // like "x3". Any other type sets nothing here.
            when(item.awardCountType){
                2-> holder.setText(R.id.tv_award_count, "${item.awardCount} days")

                1-> holder.setText(R.id.tv_award_count, "x${item.awardCount}")
            }

        }
    }
}
