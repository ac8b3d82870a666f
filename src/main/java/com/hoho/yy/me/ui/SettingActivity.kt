/*
 * Builds the settings screen. On creation it injects the routed "data" flag, wires each settings
 * row to a destination or dialog, and observes three result streams from MeViewModel. Logout goes
 * from a confirmation dialog to the view model's logout call, then to handleUserInfoState, which
 * clears local login state and reopens the main screen. Log upload goes from a tip dialog to a
 * date picker to uploadLogFile, which hands a path list to MyPhotoViewModel. Progress and outcome
 * come back through the UploadBatchListener overrides, which share loadingDialog with
 * uploadLogFile. A version-check result is kept in versionInfo and decides what the version row
 * does when tapped.
 */
package com.hoho.yy.me.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.lib.utils.ResourceUtils
import com.hoho.base.BaseApp
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.base.ext.logDebug
import com.hoho.base.model.UserManager
import com.hoho.base.model.VersionCheckVo
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.dialog.LoadingDialog
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.ui.widget.dialog.DatePickerDialog
import com.hoho.base.ui.widget.dialog.MessageDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.SpUtils
import com.hoho.base.utils.ToastUtils
import com.hoho.lib.upload.exception.UploadException
import com.hoho.net.ApiResult
import com.hoho.yy.me.vm.MeViewModel
import com.hoho.yy.me.vm.MyPhotoViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import app.binding3.SettingsBinding2
import com.jalvedex.R
import app.log2.Logger
import upload2.UploadBatchListener
import java.io.File
import java.text.SimpleDateFormat

/**
 * 设置页面
 */
@Route(path = "/me/setting/main")
class SettingActivity : BaseViewBindingActivity<SettingsBinding2>(), UploadBatchListener {
    /**
     * Created on first access, which happens in initData. ViewModelProviders scopes it to this
     * activity, so it outlives configuration changes.
     */
    private val meViewModel by lazy {
        ViewModelProviders.of(this).get(MeViewModel::class.java)
    }
    /**
     * Scoped the same way. This activity registers itself as its upload callback in initData.
     */
    private val myPhotoViewModel by lazy {
        ViewModelProviders.of(this).get(MyPhotoViewModel::class.java)
    }
    /**
     * Replaced on each upload started by uploadLogFile, and dismissed by the success or error
     * callback.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * A new dialog is created each time the logout stream reports loading. It is dismissed on
     * success or error.
     */
    private var logoutDialog: LoadingDialog? = null
    /**
     * Stays null until a version check succeeds with a non-null payload. Non-null makes the
     * version row open an update dialog instead of a "no new version" toast.
     */
    var versionInfo: VersionCheckVo? = null


    /**
     * 路由参数 data：传给安全设置页，为 false 时在入口右侧显示图标
     */
    @Autowired(name = "data")
    @JvmField
    var dataFlag: Boolean = false

    override fun createBinding(): SettingsBinding2 {
        return SettingsBinding2.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        setViewState(0)
        // Must run before the dataFlag check below. Without it the field keeps its default false,
        // and the badge is always shown.
        ARouter.getInstance().inject(this)
        setToolbarTitle("Settings")
        // Registered before any upload can start, so progress and result callbacks reach this
        // activity.
        myPhotoViewModel.addUploadCallback(this)
        setClickListeners()
        if (!dataFlag) {
            viewBinding.settingItem1.setRightDrawable(R.drawable.ic_setting_badge)
        }
        // Hidden, so the store-page click handler wired below cannot be tapped unless the row is
        // made visible elsewhere.
        viewBinding.settingItem7.visibility = View.GONE
        // Carries the logout result; handleUserInfoState maps each state to dialog and navigation
        // steps.
        meViewModel.getCommonResult().observe(this) {
            it.handleUserInfoState()
        }
        meViewModel.getFollowState().observe(
            this@SettingActivity,
            object : Observer<ApiResult<Boolean>> {
                // Built once per observer and reused for every emission. It cannot be cancelled,
                // so the user waits for the follow request to finish.
                val dialog =
                    LoadingDialog(this@SettingActivity).setCancelableAll(false)
                        .setMessageRes(R.string.please_wait)

                override fun onChanged(result: ApiResult<Boolean>) {
                    when (result) {
                        is ApiResult.Loading -> {
                            dialog.show()
                        }
                        is ApiResult.Success -> {
                            // Only success shows a toast. Error and ClientFailure just close the
                            // dialog, with no message.
                            ToastUtils.showResSafely(R.string.operation_success)
                            dialog.dismiss()
                        }
                        is ApiResult.Error -> {
                            dialog.dismiss()
                        }
                        is ApiResult.ClientFailure -> {
                            dialog.dismiss()
                        }
                    }
                }
            }
        )
        meViewModel.getVersionCheck().observe(this) {
            // Only the success branch is supplied; error and client-failure states fall to the
            // extension's defaults. A null payload leaves versionInfo null.
            it.dispatchResultWithClientErrorDefaults({
                it?.let {
                    versionInfo = it
                    // Shows the installed app's version name from AppUtils, not a value from the
                    // check result, prefixed with "V".
                    viewBinding.settingItem8.setRightText(
                        "V${AppUtils.getVersionName(this)}"
                    )
                    viewBinding.settingItem8.setRightDrawable(R.drawable.ic_version_new)
                }
            })
        }
    }

    override fun usesBindingLayout(): Boolean {
        return true
    }

    /**
     * On success the order is: close the dialog, clear the bind flag and user data, mark the user
     * logged out, open the main screen, then close this task's activities. That way the main
     * screen is already launched when the stack is torn down.
     */
    private fun ApiResult<Any>.handleUserInfoState() {
        dispatchResult(
            onSuccess = {
                onLogoutSuccess()
                logoutDialog?.dismiss()
                SpUtils.putBoolean("is_bind", false)
                UserManager.getDefault().userVo = null
                UserManager.getDefault().isLogin = false
                AppRouter.openMain()
                try {
                    // finishAffinity throws IllegalStateException when this activity was started
                    // for a result. The app-wide finishActivities is the fallback in that case.
                    finishAffinity()
                } catch (e: IllegalStateException) {
                    BaseApp.instance.finishActivities()
                }
            },
            onError = { msg, _ ->
                logoutDialog?.dismiss()
                ToastUtils.showResSafely(R.string.logout_failed)
            },
            onLoading = {
                Logger.d("登出登录loading....")
                logoutDialog = LoadingDialog(this@SettingActivity).setMessageRes(R.string.logging_out).setCancelableAll(false)
                logoutDialog?.show()
            }
        )
    }

    private fun onLogoutSuccess() {
    }

    private fun setClickListeners() {
        viewBinding.settingItem1.setOnClickListener {
            AppRouter.openSecurity(dataFlag)
        }
        viewBinding.settingItem5.setOnClickListener {
            AppRouter.openBlackList()
        }
        viewBinding.logoutButton.setOnClickListener {
            // Logout runs only from the right button. Cancel just closes the dialog.
            val dialog = MessageDialog(this).setTitleText("Tips")
                .setContent("Are you sure you want to log out?")
                .setLeftButton("Cancel") {
                }
                .setRightButton(
                    "Log Out",
                    { meViewModel.logout(this) },
                    titleColor = ResourceUtils.getColor(R.color.dialog_logout_text)
                )
            dialog.show()
        }
        viewBinding.settingItem4.setOnClickListener {
            AppRouter.openAbout()
        }
        viewBinding.settingItem8.setOnClickListener {
            // A local copy lets the update lambda capture a non-null value even if versionInfo
            // changes later.
            val checkVo = versionInfo
            if (checkVo == null) {
                ToastUtils.showResSafely(R.string.no_new_version)
            } else {
                val dialog2 = MessageDialog(this).setTitleText("Tips")
                    .setContent("A new version was detected")
                    .setLeftButton("Cancel") {
                    }
                    .setRightButton(
                        "Update",
                        { AppRouter.openVersionCheck(checkVo) },
                        titleColor = ResourceUtils.getColor(R.color.dialog_update_text)
                    )
                dialog2.show()
            }
        }
        viewBinding.settingItem6.setOnClickListener {
            MessageDialog(this).setTitleText("Clear cache")
                .setContent(
                    "This only clears the image cache \n" +
                        "and contains no messages"
                )
                .setLeftButton("Cancel") {
                }
                .setRightButton("Define") {
                    // Runs only after the user confirms in the dialog. Cancel does nothing.
                    meViewModel.clearAppCache()
                }.show()
        }
        viewBinding.settingItem7.setOnClickListener {
            val appPackage = this.packageName
            try {
                // The store app is tried first with a market: URI. If startActivity throws, the
                // catch opens the same details page as an https link without a package
                // restriction.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + this.packageName)
                )
                intent.setPackage(appPackage)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (exception: Exception) {
                exception.printStackTrace()
                val intent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + this.packageName)
                    )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
        viewBinding.settingItem2.setOnClickListener {
            startActivity(Intent(this, LanguageActivity::class.java))
        }
        viewBinding.settingItem3.setOnClickListener {
            // The right button starts the date-picker flow in uploadLog. Its callback returns
            // false to TipDialog.
            val tipDialog = TipDialog.create()
                .setContent(resources.getString(R.string.upload_log_desc))
                .setLeftText(resources.getString(R.string.search_cancel))
                .setRightText(resources.getString(R.string.upload)) {
                    uploadLog()
                    false
                }

            tipDialog.showForced(supportFragmentManager)
        }
    }
    private fun uploadLog() {
        val mDialog = DatePickerDialog.newInstance()
            .setOnDateSelectListener(object : DatePickerDialog.OnDateSelectListener {
                override fun onDateSelected(year: String, month: String, day: String) {
                    // The picked strings are joined as given, with no separators, giving
                    // log/liteav/LiteAV_C_<year><month><day>.clog under the app's external files
                    // directory. Any zero padding must come from the picker.
                    val file = "log/liteav/LiteAV_C_${year}${month}${day}.clog"
                    // The uploaded name is the bare file name, without the local log/liteav
                    // prefix.
                    val mServerName = "LiteAV_C_${year}${month}${day}.clog"
                    // If getExternalFilesDir returns null or the directory does not exist, nothing
                    // happens and no toast is shown. Only a missing log file reports "not file".
                    getExternalFilesDir("")?.let {
                        if (it.exists()) {
                            val logFile = File(it, file)
                            if (logFile.exists()) {
                                uploadLogFile(logFile, mServerName)
                            } else {
                                ToastUtils.showSafely("not file")
                            }
                        }
                    }
                }
            })
        mDialog.showDialog(this.supportFragmentManager)
    }

    fun uploadLogFile(logFile: File, mServerName: String) {
        try {
            logDebug("log-->${logFile.path}")
            // The year/month folder comes from the current time, not from the picked log date.
            // Example: a log picked from an earlier month still goes under this month's folder.
            val years = SimpleDateFormat("yyyy/MM/").format(System.currentTimeMillis())
            val userVo = UserManager.getDefault().userVo
            // With no logged-in user or no userNo, no dialog appears and no upload starts. Any
            // exception in this method is caught and dropped with no message.
            userVo?.userNo?.let {
                // 服务器路径：userlog/年/月/用户号/文件名
                val server = "userlog/" + years + it + "/" + mServerName
                logDebug("time-->$server")
                val data = mutableListOf<String>()
                data.add(logFile.path)

                loadingDialog =
                    LoadingDialog(this).setMessageRes(R.string.uploading).setCancelableAll(false)
                loadingDialog?.show()
                // The single-entry path list is uploaded to the server path built above. The
                // outcome arrives through onProgress2, onBatchSuccess or onBatchError.
                myPhotoViewModel.asyncUploadAsync(data, false, server, true)
            }
        } catch (e: Exception) {
        }
    }

    override fun onProgress2(count: Long, total: Long, progress: Float) {
        // post runs the update on the view's UI thread, whichever thread delivers the callback.
        viewBinding.settingItem3.post {
            // The shown value is capped at 98 percent, so the dialog never reads 100% before the
            // success callback closes it. Example: 0.995 shows 98%, and 0.5 shows 50%.
            val shownProgress = if (progress > 0.98f) {
                0.98f
            } else {
                progress
            }
            loadingDialog?.setMessage(getString(R.string.upload_progress, "${(shownProgress * 100).toInt()}%"))
        }
    }

    override fun onBatchSuccess(
        ok: List<String>?,
        failed: List<String>?,
        serverPaths: HashMap<String, String>?,
        done: Boolean,
        stage: String?
    ) {
        // Success is recognised only when the first uploaded local path has a server path in the
        // map. Otherwise the dialog stays open and no toast appears. failed, done and stage are
        // not read.
        val name = ok?.firstOrNull()?.let { serverPaths?.get(it) }
        name?.let {
            logDebug("photoPath---------->$it")
            loadingDialog?.dismiss()
            ToastUtils.showResSafely(R.string.upload_success)
        }
    }

    override fun onBatchError(stage: String?, exception: UploadException?) {
        logDebug("onUploadFilesFail-->$stage-->${exception?.message}")
        // Every error closes the dialog and shows the same failure toast, whatever the stage or
        // exception.
        loadingDialog?.dismiss()
        ToastUtils.showResSafely(R.string.upload_failed)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
