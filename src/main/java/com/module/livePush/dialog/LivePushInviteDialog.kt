/*
 * Bottom dialog with tabs for inviting viewers to a live room, which is passed in as a serialized
 * LiveInfoVo. setupViews reads that object from the arguments and builds the pager; a failure
 * along the way shows a data error toast and closes the dialog. Every room gets a Share tab, and
 * room type 7 adds Friends and Fans tabs backed by FriendsFragment, each of which can close this
 * dialog. A custom title indicator is bound to the same pager, so tapping a title switches pages.
 */
package com.module.livePush.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.binding6.IndicatorPagerBinding2
import app.navigator.GradientTitleAdapter
import com.android.lib.utils.ScreenUtils
import com.hoho.base.ext.bindCustomTitleViewPager
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.utils.ToastUtils
import com.jalvedex.R

class LivePushInviteDialog : BaseDialog<IndicatorPagerBinding2>() {
    var liveInfo: LiveInfoVo? = null
    /**
     * Kept index-aligned with the titles list inside initViewPager; both are filled in the same
     * order, so position n maps to the same tab in each.
     */
    var fragments: ArrayList<Fragment> = arrayListOf()
    private fun initViewPager() {
        val data = this@LivePushInviteDialog.liveInfo
        data?.let {
            val titles: ArrayList<String> = arrayListOf<String>()
            titles.add("Share")
            fragments.add(ShareFragment.newInstance(it))
            if (data.roomType == 7) {
                titles.add("Friends")
                titles.add("Fans")
                // Friends and Fans are the same fragment type, told apart by the second argument,
                // 3 and 2; their close callbacks dismiss the whole dialog.
                fragments.add(FriendsFragment.newInstance(it.roomId, 3).setOnClose {
                    dismiss()
                })
                fragments.add(
                    FriendsFragment.newInstance(
                        it.roomId,
                        2
                    ).setOnClose { dismiss() })
            }
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page in the resumed
            // state; the adapter hands out the fragments already created above instead of building
            // new ones.
            binding.pager.adapter =
                object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    override fun getCount(): Int {
                        return titles.size
                    }

                    override fun getPageTitle(position: Int): CharSequence? {
                        return titles[position]
                    }

                    override fun getItem(position: Int): Fragment {
                        return fragments[position]
                    }
                }
            context?.let {
                binding.indicator.bindCustomTitleViewPager(
                    it,
                    titles,
                    viewPager = binding.pager,
                    object :
                        GradientTitleAdapter.GradientItemListener {
                        override fun onItemSelected(index: Int) {
                            binding.pager.currentItem = index
                        }
                    },
                    indicatorWidth = R.dimen.line_width,
                    indicatorHeight = R.dimen.line_height,
                    indicatorGradientColors = intArrayOf(
                        Color.parseColor("#7F50FA"),
                        Color.parseColor("#7F50FA")
                    ),
                    fontPath = "font/roboto_medium.ttf"
                )


                // Room type 7 opens on the Friends tab at index 1 rather than Share; this only
                // happens when a context is available, since it sits inside the same block as the
                // indicator binding.
                if (liveInfo?.roomType == 7)
                binding.pager.currentItem = 1

            }


        }
    }


    override fun bindViews() {
        binding.imageOne.setOnClickListener(this)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): IndicatorPagerBinding2 {
        return IndicatorPagerBinding2.inflate(layoutInflater)
    }

    override fun setupViews() {
        super.setupViews()
        arguments?.let {
            // The cast and the whole pager setup share one try, so an exception from either leads
            // to the error toast and dismissal.
            try {
                liveInfo =
                    it.getSerializable(KEY_DATA) as LiveInfoVo?;
                initViewPager()
            } catch (e: Exception) {
                context?.resources?.let {
                    ToastUtils.showWithTint(it.getString(R.string.data_error))
                }
                dismiss()
            }

        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // Only this id closes the dialog; the click listener is registered on imageOne in
            // bindViews.
            R.id.indicator_pager_image_first -> {
                dismiss()
            }
        }
    }

    override fun getDialogHeight(): Int {
        // Height is 70 percent of the screen height, for example 2000 px gives 1400 px.
        val ratio = 0.7
        return (ScreenUtils.instance.getScreenHeight(context) * ratio).toInt()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    companion object {
        const val KEY_DATA = "data"

        fun newInstance(mLiveInfoVo: LiveInfoVo): LivePushInviteDialog {
            val fragment = LivePushInviteDialog()
            val args = Bundle()
            args.putSerializable(KEY_DATA, mLiveInfoVo)
            fragment.arguments = args
            return fragment
        }
    }
}
