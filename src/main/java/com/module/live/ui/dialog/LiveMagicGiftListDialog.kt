/*
 * Shows the outcome of a magic gift play: the won diamonds, a three-column grid of won presents,
 * the gift icon and a play-again button. newInstance packs the values into arguments, and
 * bindViews reads them back with the same keys and fills the views. The play-again button
 * dismisses the dialog and hands the play count to onPlayAgainBack. A skip-animation toggle keeps
 * its state in MmkvStore under "skip_magic_animation".
 */
package com.module.live.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.jalvedex.R
import app.core.AppUtils
import app.image.ImageSource
import app.ui.binding5.ContentItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.core.AppUtils as DisplayUtils
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.ext.logDebug
import com.hoho.base.model.PresentBaseVo
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.utils.AppMode
import com.hoho.base.utils.MmkvStore
import com.module.live.ui.adapter.PresentAdapter
import decoration.ShadowConfig

class LiveMagicGiftListDialog : BaseDialog<ContentItemBinding>() {

    /**
     * These four fields are overwritten from arguments in bindViews, so values set on them
     * beforehand do not last.
     */
    var wonPresents: ArrayList<PresentBaseVo>? = null
    var wonDiamond: Int? = null
    var playNumber: Int? = null
    var giftIcon: String? = null

    var playing = false
    /**
     * This flag mirrors the stored skip_magic_animation value. bindViews loads it, and each tap on
     * avatarView flips it.
     */
    var skipAnimation = false

    /**
     * This receives playNumber, or 0 when it is null, after actionButton dismisses the dialog. By
     * default it does nothing.
     */
    var onPlayAgainBack: (Int) -> Unit = {}


    override fun getGravity() = Gravity.CENTER

    override fun bindViews() {

        logDebug("LiveMagicGiftListDialog-->initView")
        try {
            // Bundle.getInt gives 0 for a missing key, and a null arguments leaves every field
            // null. On an exception the dialog is dismissed, and the rest of bindViews still runs
            // with the fields as they stand.
            wonPresents = arguments?.getParcelableArrayList<PresentBaseVo>(WON_PRESENT_LIST_KEY)
            wonDiamond = arguments?.getInt(WON_PRESENT_DIAMOND_KEY)
            playNumber = arguments?.getInt(PLAY_NUMBER_KEY)
            giftIcon = arguments?.getString(GIFT_ICON_KEY)
        } catch (_: Exception) {
            dismiss()
        }

        logDebug("LiveMagicGiftListDialog-->$wonPresents")
        // Elvis binds tighter than >, so this reads as (wonDiamond ?: 0) > 0. A null or zero value
        // hides the row but keeps its space, because INVISIBLE is used rather than GONE.
        if (wonDiamond ?: 0 > 0) {
            binding.contentLayout.visibility = View.VISIBLE
        } else {
            binding.contentLayout.visibility = View.INVISIBLE
        }

        // When no value was read, toString on the nullable Int shows "null".
        binding.subtitleView.text = wonDiamond.toString()

        // Only a count above 1 adds a suffix: 5 gives the play_again text followed by "X5". A null
        // count leaves the button text from the layout unchanged.
        playNumber?.let {
            if (it > 1) {
                binding.actionButton.text =
                    resources.getString(R.string.play_again) + "X" + playNumber
            } else {
                binding.actionButton.text =
                    resources.getString(R.string.play_again)
            }
        }

        binding.magicIcon.loadImageWithCallback(ImageSource(giftIcon))

        val adapter: BaseQuickAdapter<PresentBaseVo, BaseViewHolder> = PresentAdapter()
        binding.listView.adapter = adapter
        // The 3 passed to ShadowConfig matches the span count of the GridLayoutManager below.
        binding.listView.addItemDecoration(
            ShadowConfig(
                3, AppUtils.dpToPxRounded(10f), false
            )
        )
        binding.listView.layoutManager = GridLayoutManager(context, 3)
        adapter.setList(wonPresents)

        binding.iconView.setOnClickListener {
            dismiss()
        }

        binding.actionButton.setOnClickListener {
            dismiss()
            onPlayAgainBack.invoke(playNumber ?: 0)
        }
        binding.titleView.setOnClickListener {
            AppMode.openInfo()
            dismiss()
        }
        // The icon reflects the stored value before any tap.
        skipAnimation = MmkvStore.getBoolean("skip_magic_animation", false)
        if (skipAnimation) binding.avatarView.setImageResource(R.drawable.ic_skip_on)
        else binding.avatarView.setImageResource(R.drawable.ic_skip_off)

        // Each tap writes the new value straight back, so the next dialog opens with it.
        binding.avatarView.setOnClickListener {
            skipAnimation = !skipAnimation
            if (skipAnimation) {
                binding.avatarView.setImageResource(R.drawable.ic_skip_on)
                MmkvStore.putBoolean("skip_magic_animation", true)
            } else {
                binding.avatarView.setImageResource(R.drawable.ic_skip_off)
                MmkvStore.putBoolean("skip_magic_animation", false)
            }
        }
    }


    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?) =
        ContentItemBinding.inflate(this.layoutInflater, group, false)

    /**
     * This returns this so the call can chain after newInstance.
     */
    fun withPlayAgainCallback(playAgainBack: (Int) -> Unit): LiveMagicGiftListDialog {
        this.onPlayAgainBack = playAgainBack
        return this
    }

    /**
     * The 65dp is taken from the screen width once in total, not once per side.
     */
    override fun getDialogWidth() =
        DisplayUtils.getScreenWidth() - AppUtils.dpToPxRounded(65f)

    override fun getDimAmount() = 0.1f


    companion object {
        const val WON_PRESENT_LIST_KEY = "wonPresentList"
        const val WON_PRESENT_DIAMOND_KEY = "wonPresentDiamond"
        const val PLAY_NUMBER_KEY = "playNumber"
        const val GIFT_ICON_KEY = "gift_Icon"

        /**
         * All four values go into the arguments Bundle. bindViews reads them back using the
         * matching key constants.
         */
        fun newInstance(
            playNumber: Int, giftIcon: String, wonPresentList: ArrayList<PresentBaseVo>, wonDiamond: Int,
        ): LiveMagicGiftListDialog {
            val bundle = Bundle().apply {
                putParcelableArrayList(WON_PRESENT_LIST_KEY, wonPresentList)
                putInt(WON_PRESENT_DIAMOND_KEY, wonDiamond)
                putInt(PLAY_NUMBER_KEY, playNumber)
                putString(GIFT_ICON_KEY, giftIcon)
            }
            return LiveMagicGiftListDialog().apply {
                arguments = bundle
            }
        }

    }
}
