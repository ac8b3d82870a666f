/*
 * Bottom sheet for adjusting beauty levels and choosing a filter. It is full screen with no
 * background dim. A ViewPager holds two horizontal item lists, one for beauty and one for filters,
 * and a single seek bar edits the selected item on the current page. The beautyValues map stores
 * each item's progress under the item's value, with the two selected positions under keys 10 and
 * 20. Selecting an item or a page sets the seek bar. onProgressChanged stores the progress and
 * sends it to BeautyController, and onDestroy saves the map to preferences.
 */
package com.hoho.base.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.PagerAdapter
import beauty.BeautyController
import beauty.BeautyItem
import app.ui.binding2.BeautyBinding
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.R
import com.hoho.base.utils.PreferenceUtils
import com.hoho.yy.im.video.manager.beautyl.BeautyFactory

class BeautyFilterDialog : BaseDialog<BeautyBinding>(), SeekBar.OnSeekBarChangeListener,
    ViewPager.OnPageChangeListener {

    companion object BeautyDialogFactory {
        fun create(): BeautyFilterDialog {
            val dialog = BeautyFilterDialog()
            return dialog
        }
        fun newInstance(): BeautyFilterDialog = create()
        val factory get() = this
    }

    private var pagerAdapter: BeautyPagerAdapter? = null
    /**
     * Index of the selected item in itemLists[0]. filterPosition is the index in itemLists[1],
     * where 0 means no filter.
     */
    private var beautyPosition = 0
    private var filterPosition = 0

    private var dismissListener: BeautyDismissListener? = null
    /**
     * The page count and titles come from this array, and each page index also indexes itemLists,
     * so there must be at least two item groups.
     */
    private var tabTitles = arrayOf("Beauty", "Filter")
    private var itemLists = BeautyFactory.getItemGroups()

    private var beautyValues = BeautyController.getInstance().levels as MutableMap<Int, Int>
    override fun bindViews() {
        pagerAdapter = BeautyPagerAdapter()
        binding.beautyPager.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.beautyPager)
        // If a stored position is outside its list, indexing throws. The exception is swallowed
        // and the seek bar keeps its layout default.
        try {
            // Keys 10 and 20 hold the selected beauty and filter positions.
            beautyPosition = beautyValues.get(10) ?: 0
            filterPosition = beautyValues.get(20)?:0
            // An item with no stored level starts at 50.
            binding.seekBar.progress =  beautyValues.get(itemLists[0][beautyPosition].value)?:50
            updateSeekBarPosition()
        } catch (ignore: Exception) { }

        // Listeners are attached only after the initial progress is set, so restoring the value
        // does not call onProgressChanged or reapply the level.
        binding.seekBar.setOnSeekBarChangeListener(this)
        binding.beautyPager.addOnPageChangeListener(this)
    }

    // Moves the progress label so that it follows the seek bar thumb.
    private fun updateSeekBarPosition(){
        val progress = binding.seekBar.progress
        val screenUtils = ScreenUtils
        // The track is the screen width minus 16dp on each side, split into 100 steps.
        val totalWidthPx = screenUtils.getScreenWidthPx() - screenUtils.dpToPxFloat(dp = 16f) * 2
        val perProgressWidth = totalWidthPx / 100f
        val tvWidthPx = screenUtils.dpToPxFloat(dp = 30f)
        val marginStartPx = screenUtils.dpToPxFloat(dp = 16f)
        // offset is half the amount by which the 30dp label is wider than the 16dp margin.
        val offset = (tvWidthPx - marginStartPx) / 2f
        val base = marginStartPx - offset

        binding.tvPro.text = progress.toString()
        // The base term shrinks to 0 at progress 100 while the subtracted offset grows to its full
        // size. At density 1 on a 360px screen, the track is 328, the offset is 7 and the base is
        // 9, so progress 0 gives x=9, progress 50 gives 165 and progress 100 gives 321.
        val dynamicAdjust = base * (1 - progress / 100f)
        var tx = dynamicAdjust + progress * perProgressWidth
        tx -= progress / 100f * offset
        binding.tvPro.x = tx
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BeautyBinding {
        return BeautyBinding.inflate(inflater, container, false)
    }

    fun setDismissListener(l: BeautyDismissListener): BeautyFilterDialog {
        dismissListener = l
        return this
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Each page change shows the bar again and loads the level of that page's selected item. If
     * the value differs, setting progress calls onProgressChanged and reapplies it.
     */
    override fun onPageSelected(position: Int) {
        binding.seekBar.visibility = View.VISIBLE
        binding.tvPro.visibility = View.VISIBLE
        val list = itemLists[position]
        if (position == 0) {
            binding.seekBar.progress =  beautyValues.get(list[beautyPosition].value)?:50
        } else {
            // Filter index 0 has no level, so the bar and label are hidden.
            if (filterPosition == 0) {
                binding.seekBar.visibility = View.INVISIBLE
                binding.tvPro.visibility = View.INVISIBLE
                return
            }
            binding.seekBar.progress = beautyValues.get(list[filterPosition].value)?:50
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onDestroy() {
        // The whole map, levels and both selected positions, is saved under "BEAUTY_DATA" when the
        // fragment is destroyed.
        PreferenceUtils.put(requireContext(), "BEAUTY_DATA", beautyValues)
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        dismissListener?.onDismiss()
        super.onDismiss(dialog)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        updateSeekBarPosition()
        // The current page decides whether the progress goes to the selected beauty item or to the
        // selected filter.
        val position = binding.beautyPager.currentItem
        val list = itemLists[position]
        if (position == 0) {
            beautyValues[list[beautyPosition].value] = progress
            val range = 9
            // Beauty levels run from 0 to 9, truncated. Progress 50 gives 4.5, applied as 4, and
            // 100 gives 9.
            val finalValue = (progress / 100f * range).toInt()
            BeautyController.getInstance().applyBeautyLevel(list[beautyPosition].value, finalValue)
        } else {
            beautyValues[list[filterPosition].value] = progress
            // Filter strength is a fraction, so progress 50 gives 0.5.
            val finalValue = progress / 100f
            BeautyController.getInstance().applyFilter(list[filterPosition].value, finalValue)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

    interface BeautyDismissListener {
        fun onDismiss()
    }

    inner class BeautyPagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return tabTitles.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Without a context, no RecyclerView is built and the call falls back to the
            // PagerAdapter default.
            val context = context ?: return super.instantiateItem(container, position)
            val recyclerView = RecyclerView(context)
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val list = itemLists[position]
            // The page position becomes the adapter's mode: 0 for beauty, anything else for
            // filters.
            val adapter = BeautyItemAdapter(position, list.toMutableList())
            recyclerView.adapter = adapter
            container.addView(recyclerView)
            return recyclerView
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Each page view is its own key, so removing the object removes the view.
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * mode selects which position, beautyPosition or filterPosition, this adapter highlights and
     * updates on click.
     */
    inner class BeautyItemAdapter(var mode: Int, datas: MutableList<BeautyItem>) :
        BaseQuickAdapter<BeautyItem, BaseViewHolder>(R.layout.item_beauty, datas) {

        override fun convert(helper: BaseViewHolder, item: BeautyItem) {
            helper.setImageResource(R.id.iv_beauty_icon, item.id).setText(R.id.tv_beauty_name, item.name)
            val tv : TextView = helper.getView(R.id.tv_beauty_name)
            if(mode == 0){
                // Only the row whose adapter position equals the current selection shows the
                // marker and the selected color.
                helper.setVisible(R.id.iv_beauty_selected,helper.adapterPosition == beautyPosition)
                tv.setTextColor(if(helper.adapterPosition == beautyPosition) ResourceUtils.getColor(R.color.beauty_selected) else Color.WHITE)
            }else{
                helper.setVisible(R.id.iv_beauty_selected,helper.adapterPosition == filterPosition)
                tv.setTextColor(if(helper.adapterPosition == filterPosition) ResourceUtils.getColor(R.color.beauty_selected) else Color.WHITE)
            }

            helper.itemView.setOnClickListener {
                binding.seekBar.visibility = View.VISIBLE
                binding.tvPro.visibility = View.VISIBLE
                if (mode == 0) {
                    beautyPosition = helper.adapterPosition
                    // The selection is stored under key 10, or 20 for filters, so bindViews can
                    // restore it next time.
                    beautyValues[10] = beautyPosition
                } else {
                    filterPosition = helper.adapterPosition
                    beautyValues[20] = filterPosition
                    // Choosing filter 0 clears the filter by applying (0, 0f) and hides the bar,
                    // so no level is edited.
                    if(filterPosition == 0){
                        binding.seekBar.visibility = View.INVISIBLE
                        binding.tvPro.visibility = View.INVISIBLE
                        BeautyController.getInstance().applyFilter(0, 0f)
                        // A full refresh redraws every row's highlight, because both the old and
                        // the new selection change.
                        notifyDataSetChanged()
                        return@setOnClickListener
                    }
                }
                val value = beautyValues[item.value]
                // As in bindViews, an unstored level shows as 50. If the progress changes,
                // onProgressChanged applies it to the newly selected item.
                binding.seekBar.progress = value?:50
                notifyDataSetChanged()

            }
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * A dim of 0 leaves the content behind the sheet undarkened.
     */
    override fun getDimAmount(): Float {
        return 0.0f
    }

}
