/*
 * Shows one page of gifts as a four-column grid and reports which gift the user picked.
 * newInstance copies the gifts into the fragment arguments. onViewReady loads them back into gifts
 * and sets up the grid. initViews hands the same gifts list to a new GiftPageItemAdapter.
 * getSelectedGift maps the adapter's clicked position back to an entry of gifts.
 */
package com.android.video.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.video.ui.adapter.GiftPageItemAdapter
import com.hoho.base.model.GiftVo
import com.jalvedex.base.base.BaseTitleFragment
import com.jalvedex.base.base.ParamKeys
import databinding.LayoutLinearRecyclerBinding

class GiftPageItemFragment : BaseTitleFragment<LayoutLinearRecyclerBinding>() {

    var gifts: MutableList<GiftVo> = ArrayList()

    fun getSelectedGift(): GiftVo? {
        // Returns null only when the list is empty. While the adapter is still null, position 0 is
        // used, so with three gifts and no adapter it returns gifts[0].
        return if (gifts.size == 0) null else gifts[adapter?.clickedPosition ?: 0]
    }

    override fun initViews() {
        adapter = GiftPageItemAdapter(gifts)
        binding.recyclerView.adapter = adapter
    }

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): LayoutLinearRecyclerBinding {
        return LayoutLinearRecyclerBinding.inflate(layoutInflater)
    }

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        // Gifts from the arguments replace the list contents, so running this twice on one instance keeps them once.
        arguments?.getParcelableArrayList<GiftVo>(ParamKeys.key1)?.let { list ->
            gifts.clear()
            list.forEach { gifts.add(it) }
        }
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 4)
    }

    companion object {
        fun newInstance(gifts: List<GiftVo>): GiftPageItemFragment {
            return GiftPageItemFragment().apply {
                arguments = Bundle().apply {
                    // Copies into an ArrayList because putParcelableArrayList takes an ArrayList,
                    // whatever List type the caller passed.
                    val safeGifts = ArrayList<GiftVo>().apply { gifts.forEach { add(it) } }
                    putParcelableArrayList(ParamKeys.key1, safeGifts)
                }
            }
        }
    }

    /**
     * Assigned in initViews. While it is null, getSelectedGift falls back to position 0.
     */
    var adapter: GiftPageItemAdapter? = null
}
