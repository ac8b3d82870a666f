/*
 * Shows a centered update prompt built from a VersionCheckVo passed in the fragment arguments. Its
 * action button either opens the store listing or downloads the new package inside the dialog.
 * newInstance packs the version info into the arguments, and bindViews reads it back into
 * versionInfo, which every later step reads. The in-dialog path runs PermissionsUtil's request
 * first. On O and above it then asks for the unknown-sources install grant through a settings
 * screen started by installPermissionLauncher, and finally calls startDownload, which swaps the
 * buttons for the progress view.
 */
package com.hoho.home.ui.widget

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.android.lib.utils.ResourceUtils
import com.common.core.utils.ScreenUtils
import com.hoho.base.ext.logDebug
import com.hoho.base.model.VersionCheckVo
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.utils.PermissionsUtil
import com.hoho.base.utils.ToastUtils
import app.ui.binding.ApkDownloadItemBinding
import res.R
import app.core.AppUtils

class AppUpdateDialog : BaseDialog<ApkDownloadItemBinding>() {

    /**
     * Registered as a field initializer, so it exists before the fragment starts, which
     * activity-result registration requires; every result is handed to onInstallPermissionResult.
     */
    val installPermissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onInstallPermissionResult)

    var versionInfo: VersionCheckVo? = null

    override fun getDialogWidth(): Int {
        // Leaves 65dp of total horizontal margin, e.g. a 1080px-wide screen at density 3 gives
        // 1080 - 195 = 885px.
        return ScreenUtils.getScreenWidth() - AppUtils.dpToPxRounded(65f)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun bindViews() {
        versionInfo = arguments?.getParcelable(VERSION_CHECK_KEY)
        // With no version info there is nothing to show or download, so the dialog closes itself
        // at once.
        if (versionInfo == null) {
            dismiss()
            return
        }
        if (versionInfo?.isForceUpdate == true) {
            // For a forced update the image is hidden, which removes the click that dismisses the
            // dialog in onClick, and the dialog is made non-cancelable.
            binding.image.visibility = View.GONE
            applyCancelable(false)
        } else {
            binding.image.visibility = View.VISIBLE
        }
        // Kotlin's toString on a null receiver gives the text "null" here.
        binding.size.text = versionInfo?.versionName.toString()
        binding.title.text = versionInfo?.remark
        // Lets a long remark scroll inside the title view instead of being cut off.
        binding.title.movementMethod = ScrollingMovementMethod.getInstance()
        binding.image.setOnClickListener(this)
        binding.action.setOnClickListener(this)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ApkDownloadItemBinding {
        return ApkDownloadItemBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Only the two views given this listener in bindViews reach here; other ids fall through
        // with no action.
        when (v.id) {
            R.id.item_image -> dismiss()
            R.id.action_button -> {
                versionInfo?.also {
                    // 根据更新类型决策升级方式
                    when (it.updateType) {
                        // Only updateType 2 goes to the store; every other value, unknown ones
                        // included, takes the in-dialog download path.
                        2 -> openAppStore()
                        else -> requestInstallPermission()
                    }
                }
            }
        }
    }

    private fun requestInstallPermission() {
        // The rest of the flow sits in this lambda, so it runs only when PermissionsUtil invokes
        // it.
        PermissionsUtil.requestAppExternalWriteReadPermissions(requireActivity()) {
            // canRequestPackageInstalls exists only from O, so older versions go straight to the
            // download.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val hasPermission = requireActivity().packageManager.canRequestPackageInstalls()
                if (!hasPermission) {
                    // The package: URI opens the unknown-sources setting for this app rather than
                    // the general list.
                    val packageURI = Uri.parse("package:${requireActivity().packageName}")
                    val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
                    installPermissionLauncher.launch(intent)
                } else {
                    startDownload()
                }
            } else {
                startDownload()
            }
        }
    }

    /**
     * The launcher is only started on O and above. The grant is re-checked whatever the result
     * code, since the settings screen usually returns cancelled; a grant still missing on return
     * ends with an error toast and no download.
     */
    private fun onInstallPermissionResult(result: ActivityResult) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val haveInstallPermission = requireActivity().packageManager.canRequestPackageInstalls()
                logDebug("haveInstallPermission-->${haveInstallPermission}")
                if (haveInstallPermission) {
                    startDownload()
                } else {
                    ToastUtils.showError("Unauthorized application installation, unable to update")
                }
            }
        } else {
            ToastUtils.showError("Unauthorized application installation, unable to update")
        }
    }

    private fun startDownload() {
        //进入下载
        binding.action.visibility = View.GONE
        binding.image.visibility = View.GONE
        binding.downloadProgress.visibility = View.VISIBLE
        binding.title.text = getString(R.string.downloading)
        binding.title.setTextColor(ResourceUtils.getColor(R.color.download_text))
        versionInfo?.also {
            val packageName = requireActivity().packageName
            // The file name joins the package name, the trimmed version name and the current
            // millis, e.g. "pkg_1.2.0_<millis>", so each attempt gets a distinct name.
            binding.downloadProgress.startDownloadNamed(it.pkgUrl, "${packageName}_${it.versionName.trim()}_${System.currentTimeMillis()}", packageName)
        }
    }


    private fun openAppStore() {
        val playPackage = requireActivity().packageName
        try {
            // The market URI is limited to the store app; if launching it throws, the catch opens
            // the web details page in whatever app handles it.
            val uri = Uri.parse("market://details?id=$playPackage")
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                setPackage("com.android.vending")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=$playPackage")
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }
    }

    companion object {

        /**
         * Shared key that newInstance writes and bindViews reads.
         */
        const val VERSION_CHECK_KEY = "versionCheck"

        /**
         * Putting the version info into arguments lets it survive fragment re-creation, since
         * bindViews reads it from there.
         */
        fun newInstance(versionCheck: VersionCheckVo): AppUpdateDialog {
            return AppUpdateDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(VERSION_CHECK_KEY, versionCheck)
                }
            }
        }
    }
}
