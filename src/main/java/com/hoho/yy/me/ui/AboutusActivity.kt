/*
 * Shows the app label and a "version.channel" footer, and links to the privacy and service pages.
 * When a local app config exists, it also fills in two contact rows; tapping one copies its value
 * to the clipboard. If no local config exists, those rows get no text or listeners, and titleText
 * and contentLayout stay visible. Two hidden gestures remain: repeated taps on the label reveal
 * the channel, and the avatar asks ClickUtils for debug mode.
 */
package com.hoho.yy.me.ui

import android.os.Bundle
import android.view.View
import app.binding3.SettingsScrollBinding
import com.jalvedex.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.model.AppConfigVo
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ClickUtils
import com.hoho.base.utils.ToastUtils
import com.jalvedex.base.base.BaseViewBindingActivity

@Route(path = "/me/setting/about")
class AboutusActivity : BaseViewBindingActivity<SettingsScrollBinding>() {

    /**
     * Counts taps on the label for the life of the activity and is never reset.
     */
    private var clickCount = 0

    override fun createBinding(): SettingsScrollBinding {
        return SettingsScrollBinding.inflate(layoutInflater)
    }

    override fun usesBindingLayout(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        setViewState(0)

        setupTitleBar("About us")

        binding.subtitleText.text = AppUtils.getAppLabel(this)
        // For example, version name "1.2.0" and channel "gp" give "1.2.0.gp".
        binding.footerText.text = AppUtils.getVersionName(this) + "." +
            AppUtils.getChannel()

        binding.settingItem1.setOnClickListener { openPrivacyPolicy(it) }
        binding.settingItem6.setOnClickListener { openServiceTerms(it) }

        AppConfigVo.localAppConfig?.let { config ->
            binding.settingItem5.rightText = config.officialContactContactUs ?: ""
            binding.settingItem4.rightText = config.officialContactWhatsapp ?: ""

            binding.titleText.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE

            // The listener captures the config read here, so a later change to localAppConfig does
            // not reach it.
            binding.settingItem5.setOnClickListener { copyOfficialContact(config, it) }
            binding.settingItem4.setOnClickListener { copyOfficialWhatsapp(config, it) }
        }

        binding.subtitleText.setOnClickListener { onVersionTap(it) }
        binding.avatarImage.setOnClickListener { enableVConsole(it) }
    }

    private fun copyInstitutionContact(config: AppConfigVo, view: View) {
        AppUtils.copyToClipboard(this, config.institutionSettledContactUs ?: "")
        ToastUtils.show(resources.getString(R.string.copy_success))
    }

    private fun copyInstitutionWhatsapp(config: AppConfigVo, view: View) {
        AppUtils.copyToClipboard(this, config.institutionSettledWhatsapp ?: "")
        ToastUtils.show(resources.getString(R.string.copy_success))
    }

    private fun copyOfficialContact(config: AppConfigVo, view: View) {
        // A null field copies an empty string, and the success toast still appears.
        AppUtils.copyToClipboard(this, config.officialContactContactUs ?: "")
        ToastUtils.show(resources.getString(R.string.copy_success))
    }

    private fun copyOfficialWhatsapp(config: AppConfigVo, view: View) {
        AppUtils.copyToClipboard(this, config.officialContactWhatsapp ?: "")
        ToastUtils.show(resources.getString(R.string.copy_success))
    }

    private fun openPrivacyPolicy(view: View) {
        AppRouter.openUrl("https://www.site.example/private.html")
    }

    private fun openServiceTerms(view: View) {
        AppRouter.openUrl("https://www.site.example/service.html")
    }

    // Shows the channel once the label has been tapped more than ten times.
    private fun onVersionTap(view: View) {
        clickCount++
        if (clickCount > 10) {
            // Since the count only grows, every tap from the eleventh on shows the toast again.
            ToastUtils.show(AppUtils.getChannel())
        }
    }

    private fun enableVConsole(view: View) {
        ClickUtils.requestDebugMode { isEnable ->
            AppUtils.setAgreed(isEnable)
            if (isEnable) {
                ToastUtils.show("Successfully open showVConsole")
            }
        }
    }
}
