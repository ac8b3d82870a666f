/*
 * Shows VIP items in two RecyclerViews that are both fed the same list, which arrives through the
 * fragment arguments. newInstance packs the list and a start position into a Bundle; initViews
 * creates the adapters, then reads those arguments and loads the data. Tapping an item in the top
 * list clears every mVipCheck, sets it on the tapped item, and scrolls both lists to that item.
 */
package com.hoho.user.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding4.PrivilegedDisplayBinding
import com.common.ui.base.CommonBindingFragment
import com.hoho.base.model.VipCenterItemVo
import com.jalvedex.R
import user.adapter.PrivilegedDisplayListAdapter
import user.adapter.VipCenterItemAdapter

class PrivilegedDisplayFragment : CommonBindingFragment<PrivilegedDisplayBinding>() {

    companion object {
        const val ARG_DATA = "data"
        const val ARG_POSITION = "position"
        /**
         * Returns the companion object itself, so newInstance can also be reached as
         * FACTORY.newInstance.
         */
        val FACTORY: Companion get() = this

        fun newInstance(data: ArrayList<out Parcelable>, position: Int): PrivilegedDisplayFragment {
            val fra = PrivilegedDisplayFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(ARG_DATA, data)
            bundle.putInt(ARG_POSITION, position);
            fra.arguments = bundle
            return fra
        }

    }

    /**
     * The same list instance is handed to both adapters, so the mVipCheck changes made in the
     * click listener are what the top adapter draws.
     */
    var vipItems: ArrayList<VipCenterItemVo>? = null
    var position: Int? = 0

    override fun initViews() {
        super.initViews()
        binding.titleBar.setOnBackClickListener {
            requireActivity().finish()
        }
        val mPrivilegedRecyclerAdapter = VipCenterItemAdapter()
        mPrivilegedRecyclerAdapter
            .addChildClickViewIds(R.id.vip_center_item)
        // Inside this lambda, position is the tapped index and shadows the field of the same name.
        mPrivilegedRecyclerAdapter.setOnItemClickListener { adapter, view, position ->
            vipItems?.forEach {
                it.mVipCheck = false
            }
            vipItems?.let {
                it[position].mVipCheck = true
            }
            // A full refresh is used because both the previously checked item and the new one
            // change.
            mPrivilegedRecyclerAdapter.notifyDataSetChanged()
            binding.rvVipCenter.smoothScrollToPosition(position)
            binding.rvPrivilegedDisplay.smoothScrollToPosition(position)
        }
        binding.rvVipCenter.adapter = mPrivilegedRecyclerAdapter

        val listAdapter = PrivilegedDisplayListAdapter()
        binding.rvPrivilegedDisplay.adapter = listAdapter

        try {
            vipItems = arguments?.getParcelableArrayList(ARG_DATA)
            // If arguments is null, both fields become null and the data block below is skipped.
            position = arguments?.getInt(ARG_POSITION)
        } catch (e: Exception) {
        }
        vipItems?.let {
            mPrivilegedRecyclerAdapter.setNewData(it)
            listAdapter.setNewData(it)
            //滑动到指定位置
            position?.let {
                // Position 0 is the first item, so no scroll is started for it.
                if (it != 0) {
                    binding.rvVipCenter.smoothScrollToPosition(it)
                    binding.rvPrivilegedDisplay.smoothScrollToPosition(it)
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PrivilegedDisplayBinding {
        return PrivilegedDisplayBinding.inflate(layoutInflater)
    }
}
