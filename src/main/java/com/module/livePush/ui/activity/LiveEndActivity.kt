/*
 * Screen shown after a live stream ends. initData reads the live id, a LiveCloseVo summary and a
 * time flag from the launching intent, sets up click handling and clears the group's attributes
 * through the IM group manager, using the live id as the group id. initViews then fills in viewer,
 * hot-count, earnings and duration text from those fields, so it relies on initData having run
 * first. The time flag chooses the title, the background and whether the duration row is shown.
 */
package com.module.livePush.ui.activity

import android.os.Bundle
import android.view.View
import app.ui.binding6.LiveEndBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.lib.utils.ResourceUtils
import com.hoho.base.model.LiveCloseVo
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.base.utils.SpannableBuilder
import com.hoho.base.utils.TimeUtils
import com.jalvedex.base.base.BaseViewBindingActivity
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.jalvedex.R

@Route(path = "/anchor/liveEnd")
class LiveEndActivity : BaseViewBindingActivity<LiveEndBinding>(), View.OnClickListener {

    /**
     * Stays zero when the intent carries no id. It is used both as the IM group id and as the
     * argument to the detail screens.
     */
    private var liveId: Long = 0
    /**
     * Null when the extra is missing or is not a LiveCloseVo. The counts and the duration then
     * fall back to zero.
     */
    private var liveCloseInfo: LiveCloseVo? = null

    // 为 true 时显示直播时长
    private var showLiveTime = true

    override fun createBinding(): LiveEndBinding = LiveEndBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        AppUtils.setModeEnabled(false)
        CrashReport.setUserSceneTag(this, 0)

        // All four views share this activity as their listener, and onClick tells them apart by
        // view id.
        binding.closeButton.setOnClickListener(this)
        binding.giftEarningText.setOnClickListener(this)
        binding.giftEarningLabel.setOnClickListener(this)
        binding.ticketEarningLayout.setOnClickListener(this)

        liveId = intent?.getLongExtra("id_key", 0L) ?: 0L
        liveCloseInfo = (intent?.getSerializableExtra("data") as? LiveCloseVo)
        liveCloseInfo = (intent?.getSerializableExtra("data") as? LiveCloseVo)
        showLiveTime = intent?.getBooleanExtra("data_1", true) ?: false

        // The title string and the background drawable both switch on the same flag that initViews
        // uses to show or hide the duration.
        binding.titleText.text = resources.getString(if (showLiveTime) R.string.live_end_title else R.string.live_end_title_without_time)
        binding.backgroundView.setBackgroundResource(if (showLiveTime) R.drawable.bg_live_end else R.drawable.bg_live_end_without_time)

        // The outcome of this call is not acted on, because the callback's success and error
        // handlers are both empty.
        V2TIMManager.getGroupManager().deleteGroupAttributes(liveId.toString(), null, DeleteGroupAttributesCallback())
        // Ticket earnings are made visible only for private lives. Otherwise they keep the
        // visibility they were inflated with.
        if (liveCloseInfo?.privateLive == true) {
            binding.ticketEarningLayout.visibility = View.VISIBLE
            binding.ticketEarningText.visibility = View.VISIBLE
        }
    }

    class DeleteGroupAttributesCallback : V2TIMCallback {
        override fun onSuccess() {

        }

        override fun onError(code: Int, desc: String?) {
        }

    }

    /**
     * Gift views open the present screen, ticket views open the receipts screen, and close
     * finishes. A null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.gift_earning_text,
            R.id.gift_earning_label -> {
                AppRouter.LiveRouter.openPresent(liveId)
            }

            R.id.ticket_earning_layout,
            R.id.ticket_earning_text -> {
                AppRouter.LiveRouter.openReceipts(liveId)
            }

            R.id.close_button -> {
                finish()
            }
        }
    }

    override fun initViews() {
        super.initViews()

        // The formatter receives zero when no summary was passed in.
        binding.watchCountText.text = NumberFormatUtils.formatCountWithSuffix(liveCloseInfo?.watchCount ?: 0)
        binding.maxHotCountText.text = NumberFormatUtils.formatCountWithSuffix(liveCloseInfo?.maxHotCount ?: 0)
        binding.giftEarningText.text = liveCloseInfo?.giftEarning.toString()

        binding.ticketEarningText.text = liveCloseInfo?.ticketEarning.toString()

        if (showLiveTime) {
            val time = TimeUtils.formatDuration(liveCloseInfo?.liveTime ?: 0L)
            // The label and the value each get their own colour, with a space between them.
            binding.liveTimeText.text = SpannableBuilder
                .start(resources.getString(R.string.the_live_time))
                .color(ResourceUtils.getColor(R.color.live_time_label))
                .append(" ")
                .append(time)
                .color(ResourceUtils.getColor(R.color.live_time_value))
                .build()
                .toCharSequence()
        } else {
            // INVISIBLE keeps the row's space in the layout, so the views around it don't move.
            binding.liveTimeText.visibility = View.INVISIBLE
        }
    }
}
