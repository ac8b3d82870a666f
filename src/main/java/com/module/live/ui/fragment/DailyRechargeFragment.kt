/*
 * Runs a daily recharge activity screen. It loads the day's totals through LiveViewModel and shows
 * the remaining draws, the recharge sum, a countdown, a progress bar and a set of flip cards. The
 * secondText button's action depends on rechargeState: it either starts a card draw or opens the
 * recharge dialog and notifies the listener. Picking a card requests a draw. The drawn award is
 * then moved into the chosen card slot and shown in a result dialog, whose callback lowers the
 * draw count and refreshes the button. The awards list, remainDrawNum, selectedPosition and
 * rechargeState are shared across the observers and click handlers.
 */
package com.module.live.ui.fragment

import android.animation.Animator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.android.lib.utils.ResourceUtils
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.ui.widget.dialog.RechargeDialog
import com.module.live.model.DailyAwards
import com.module.live.model.LiveDailyTotalActVo
import com.module.live.ui.dialog.LiveRechargeDrawResultDialog
import com.module.live.ui.dialog.LiveRechargeRecordDialog
import com.module.live.ui.dialog.LiveRechargeRuleDialog
import com.module.live.vm.LiveViewModel
import com.jalvedex.base.base.BaseTitleFragment
import com.jalvedex.R
import app.ui.binding5.LiveDailyRechargeBinding
import util.swap

class DailyRechargeFragment : BaseTitleFragment<LiveDailyRechargeBinding>() {

    private var remainDrawNum: Int? = null
    private var awards: List<DailyAwards>? = null
    /**
     * Holds 1 when draws remain, 0 when the user should recharge and -1 when the goal is reached.
     * Only refreshRechargeButtons sets it; the secondText click handler has no branch for -1, so a
     * click then does nothing.
     */
    private var rechargeState = 0
    private var totalActVo: LiveDailyTotalActVo? = null
    private var listener: DismissListener? = null
    private val liveViewModel by lazy {
        ViewModelProviders.of(this)[LiveViewModel::class.java]
    }
    /**
     * Stays -1 until the flip-card callback stores the picked card's index, just before the draw
     * request. The award observer uses it as the target slot.
     */
    private var selectedPosition = -1

    /**
     * Checks remaining draws first, so draws win even when the goal is reached. Example with
     * thresholds [100, 500]: remainDrawNum 2 gives state 1; remainDrawNum 0 with sumRecharge 600
     * gives -1; sumRecharge 300 gives 0. A missing or single-entry threshold list always falls
     * through to state 0. State 1 leaves fourthImage's background unchanged.
     */
    private fun refreshRechargeButtons() {
        ResourceUtils.instance.apply {
            binding.firstText.text = "${getFormattedString(R.string.remain_draw_count)} $remainDrawNum"
            if ((remainDrawNum ?: 0) > 0) {
                rechargeState = 1
                binding.secondText.apply {
                    setBackgroundResource(R.drawable.draw_button_bg)
                    text = getFormattedString(R.string.draw_now)
                }

            } else if ((totalActVo?.run {
                    // the second threshold marks the day's recharge goal as reached
                    this.rechargeThreshold?.takeIf { it.size > 1 }?.let { (sumRecharge ?: 0) >= it[1] }
                } == true)) {
                binding.secondText.apply {
                    setBackgroundResource(R.drawable.draw_button_done_bg)
                    text = getFormattedString(R.string.recharge_reached)
                }
                binding.fourthImage.setBackgroundResource(R.drawable.tip_done_bg)
                rechargeState = -1
            } else {
                rechargeState = 0
                binding.secondText.apply {
                    setBackgroundResource(R.drawable.draw_button_bg)
                    text = getFormattedString(R.string.go_recharge)
                }
                binding.fourthImage.setBackgroundResource(R.drawable.tip_bg)
            }
        }
    }

    /**
     * The listener is cleared in onDestroyView, so it must be set again for a new view.
     */
    fun setListener(listener: DismissListener?) {
        this.listener = listener
    }

    companion object {
        fun create() = DailyRechargeFragment()
        fun newInstance() = create()
    }
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): LiveDailyRechargeBinding = LiveDailyRechargeBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Sends the request and then observes the LiveData that receives its result, bound to this
        // fragment's lifecycle.
        liveViewModel.requestDayTotalAct()
        liveViewModel.getDailyTotal().observe(this) { result ->
            result.dispatchResultWithDefaults({ totalActVo ->
                this@DailyRechargeFragment.totalActVo = totalActVo
                awards = totalActVo?.awards
                remainDrawNum = totalActVo?.remainDrawNum
                ResourceUtils.instance.apply {
                    binding.firstText.text = "${getFormattedString(R.string.remain_draw_count)} $remainDrawNum"
                    binding.thirdText.text = "${getFormattedString(R.string.recharge_total)}${totalActVo?.sumRecharge}"
                    // Reads totalActVo and remainDrawNum, so it must run after both are assigned
                    // above.
                    refreshRechargeButtons()
                }
                // A missing countdown becomes 0.
                binding.countDownView.startCountDown(totalActVo?.countdown ?: 0L)
                activity?.let {
                    // The card callback stores the slot before requesting a draw; the award
                    // arrives through getDailyAwardsLiveData below.
                    binding.flipCardLayout.setCards(it, totalActVo?.awards) { awardsPosition ->
                        selectedPosition = awardsPosition
                        liveViewModel.requestTurnDayTotalAct()
                    }
                }
                binding.progressView.setData(totalActVo)
            })
        }
        liveViewModel.getDailyAwardsLiveData().observe(this) { result ->
            result.dispatchResultWithDefaults({ awards ->
                binding.shapeText.visibility = View.GONE
                // Finds the drawn award by awardId and calls swap with its index and
                // selectedPosition. Example: if the drawn award is at index 2 and the user picked
                // card 0, this calls swap(2, 0).
                activity?.let { act ->
                    this.awards?.forEachIndexed { index, dailyAwards ->
                        if (dailyAwards.awardId == awards?.awardId) {
                            this.awards?.swap(index, selectedPosition)
                        }
                    }
                    binding.flipCardLayout.setSelectCard(awards)
                    // The callback passed to setAwardResult lowers the count, refreshes the button
                    // and passes the reordered awards back to the cards.
                    LiveRechargeDrawResultDialog.newInstance().apply {
                        setAwardResult(awards) {
                            // A null count stays null.
                            remainDrawNum = remainDrawNum?.minus(1)
                            refreshRechargeButtons()
                            this@DailyRechargeFragment.binding.flipCardLayout.setNewCardList(this@DailyRechargeFragment.awards)
                        }
                    }.showForced(act.supportFragmentManager)
                }
            })
        }
    }

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        binding.firstImage.setOnClickListener {
            activity?.let {
                LiveRechargeRecordDialog.newInstance().showForced(it.supportFragmentManager)
            }
        }
        binding.secondImage.setOnClickListener {
            activity?.let {
                LiveRechargeRuleDialog.newInstance().showForced(it.supportFragmentManager)
            }
        }
        binding.secondText.setOnClickListener {
            when (rechargeState) {
                // Rechecks the count before drawing. It hides the cards while the animation plays
                // and enables card flipping.
                1 -> if ((remainDrawNum ?: 0) > 0) {
                    binding.animationView.apply {
                        visibility = View.VISIBLE
                        playAnimation()
                    }
                    binding.flipCardLayout.visibility = View.INVISIBLE
                    binding.shapeText.visibility = View.GONE
                    binding.flipCardLayout.setFlipCardDraw(true)
                }
                // Opens the recharge dialog and stops the countdown. It then calls onFinish2,
                // which by default forwards to onDismissed.
                0 -> if (activity != null) {
                    activity?.let {
                        RechargeDialog.newInstance().showForced(it.supportFragmentManager)
                    }
                    binding.countDownView.stopCountDown()
                    listener?.onFinish2()
                }
            }
        }
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            // Shows the cards and the hint again once the animation finishes; the other callbacks
            // do nothing.
            override fun onAnimationEnd(animation: Animator) {
                binding.flipCardLayout.visibility = View.VISIBLE
                binding.shapeText.visibility = View.VISIBLE
                binding.animationView.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }
    override fun onDestroyView() {
        // Stops the timer and animation and drops the listener before super, while the binding is
        // still reachable.
        binding.countDownView.stopCountDown()
        binding.animationView.cancelAnimation()
        listener = null
        super.onDestroyView()
    }
    /**
     * onFinish2 has a default that calls onDismissed, so implementers only have to supply
     * onDismissed.
     */
    interface DismissListener {
        fun onFinish2() = onDismissed()
        fun onDismissed()
    }
}
