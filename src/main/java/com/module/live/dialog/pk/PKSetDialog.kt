/*
 * Shows the live PK settings sheet. It asks LivePkViewModel for the current setting and uses the
 * observed result to fill two switches and a duration label. Each switch toggle made by the user
 * goes straight back to the server through updateSettings. The fetched PkSettingVo is kept in
 * pkSetting, so tapping the duration label can open PKDurationSetDialog with a list built from its
 * pkTimeList. initView starts the request and wires the listeners, and initData observes the
 * response.
 */
package com.module.live.dialog.pk

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding5.SettingsBinding
import com.common.core.utils.ScreenUtils
import com.hoho.base.ext.dispatchResultWithClientError
import com.hoho.base.ext.logDebug
import com.hoho.base.ui.dialog.BaseDialog
import com.module.live.model.PkDurationVo
import com.module.live.model.PkSettingVo
import com.module.live.vm.LivePkViewModel

/**
 * 直播设置
 */
class PKSetDialog : BaseDialog<SettingsBinding>() {

    /**
     * Lazy, so the request started in initView and the observer added in initData use the same
     * instance.
     */
    private val mPkViewModel by lazy { LivePkViewModel() }
    var pkSetting: PkSettingVo? = null
    var durations: ArrayList<PkDurationVo> = arrayListOf()

    override fun initView() {
        mPkViewModel.requestPkSetting()
        binding.versionText.setOnClickListener { dismiss() }
        binding.pushSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                updateSettings(null, null, isChecked)
            }
        }
        binding.muteSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                updateSettings(null, isChecked, null)
            }
        }

        binding.muteLabel.setOnClickListener {
            // The tap does nothing if any piece is missing: no loaded setting, no time list, no
            // current time, or no host activity (or one that is finishing).
            val data = pkSetting ?: return@setOnClickListener
            val pkTimeList = data.pkTimeList ?: return@setOnClickListener
            val pkTime = data.pkTime ?: return@setOnClickListener
            val act = activity ?: return@setOnClickListener
            if (act.isFinishing) return@setOnClickListener
            // The shared list is rebuilt on each tap, so marks from an earlier opening don't
            // linger. For example, list [300, 600] with pkTime "600" marks only the 600 entry.
            durations.clear()
            pkTimeList.forEach { minute ->
                durations.add(PkDurationVo("minute", minute, pkTime.toInt() == minute))
            }
            val durationDialog = PKDurationSetDialog.newInstance(durations).withCallBack { minute ->
                if (minute != null) {
                    data.pkTime = minute.toString()
                    val mm = minute
                    // The stored value is divided by 60 for display, as in onUpdateUi, so a pick
                    // of 600 shows as "10minute".
                    val min = mm / 60
                    binding.muteLabel.text = "${min}minute"
                }
            }
            durationDialog.showForced(act.supportFragmentManager)
        }
    }

    override fun initData() {
        super.initData()
        mPkViewModel.pkSetting().observe(this) {
            it.dispatchResultWithClientError({ t ->
                t?.let { result -> onUpdateUi(result) }
            })
        }
    }


    private fun onUpdateUi(setting: PkSettingVo) {
        pkSetting = setting
        binding.pushSwitch.isChecked = setting.acceptNonFriendOn == true
        binding.muteSwitch.isChecked = setting.acceptOn == true
        // A missing pkTime falls back to "0", which gives "0minute". A non-numeric string makes
        // toInt throw. For example, "300" becomes 5.
        var minute = (setting.pkTime ?: "0").toInt()
        minute = minute / 60
        logDebug("onUpdateUi-->${minute}")
        binding.muteLabel.text = "${minute}minute"
    }


    /**
     * Each switch listener passes one non-null value, the one its control changed. All three
     * values are handed to requestPutPkSet as given.
     */
    fun updateSettings(
        pkTime: Int? = null,
        acceptOn: Boolean? = null,
        acceptNonFriendOn: Boolean? = null
    ) {
        mPkViewModel.requestPutPkSet(pkTime, acceptOn, acceptNonFriendOn)
    }

    override fun getGravity() = Gravity.BOTTOM

    companion object {
        /**
         * Computed once from the screen height when the companion is first loaded, and returned by
         * getDialogHeight. For example, a 2000 px screen gives 1600.
         */
        val dialogWidth = (ScreenUtils.getScreenHeight() * 0.8).toInt()
        fun newInstance(): PKSetDialog {
            return PKSetDialog()
        }
    }

    override fun getDialogHeight(): Int {
        return dialogWidth
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsBinding {
        return SettingsBinding.inflate(layoutInflater)
    }
}
