/*
 * Collects a new user's profile after a phone or third-party sign-in: name, birthday, tab choice,
 * country and avatar. initView fills the routed intent fields first. The Next click then turns the
 * inputs into birthTime, name, countryCode and referralCode, and starts phone or third-party
 * registration. The registration results, observed in initData, post the profile through
 * guideViewModel. A successful post uploads the cropped avatar, records sign-up events, routes
 * onward and finishes the activity. Countries load through userViewModel, are matched to the
 * device locale, and feed the bottom-sheet adapter through the shared countryList LiveData.
 */
package com.hoho.user.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.core.AppUtils as DensityUtil
import com.base.login.core.LoginViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hoho.base.BaseApp
import com.hoho.base.ext.addAfterTextChangedListener
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.handleResult
import com.hoho.base.ext.launchSafely
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.ext.loadLocalPathImage
import com.hoho.base.ext.logDebug
import com.hoho.base.manager.AfEventManager
import com.hoho.base.manager.RecaptchaManager
import com.hoho.base.model.AppConfigVo
import com.hoho.base.model.CountryVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.PhotoUploadWorker
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.CropActivity
import com.hoho.base.ui.adapter.CountryAdapter
import com.hoho.base.ui.camera.MatisseImage
import com.hoho.base.ui.dialog.LoadingDialog
import com.hoho.base.ui.widget.dialog.DatePickerDialog
import com.hoho.base.utils.AppUUId
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ClickUtils
import com.hoho.base.utils.MmkvStore
import com.hoho.base.utils.PermissionsUtil
import com.hoho.base.utils.ToastUtils
import com.hoho.lib.upload.exception.UploadException
import com.hoho.user.R
import com.hoho.user.vm.GuideViewModel
import com.hoho.user.vm.UserViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import app.ui.binding4.AvatarEditBinding
import app.image.ImageSource
import java.io.File
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import app.log2.Logger
import picker.ImagePickerResult
import upload2.UploadBatchListener
import ui.widget.ViewBinder

@Route(path = "/user/main/register")
class RegisterActivity : BaseViewBindingActivity<AvatarEditBinding>(), View.OnClickListener,
    UploadBatchListener {

    companion object {
        /**
         * Request code for the image picker; onActivityResult matches it to send the first picked
         * path on to cropping.
         */
        private const val REQUEST_PICK_PHOTO = 0xC9
        /**
         * The only two accountType values for which requestRegister calls loginViewModel.register;
         * with any other type the third-party path does nothing.
         */
        private const val ACCOUNT_TYPE_5 = 5
        private const val ACCOUNT_TYPE_6 = 6
    }

    /**
     * Active tab: 1 after initDefaultTab or selectPhoneTab, 2 after selectEmailTab. initDefaultTab
     * runs in initView, so it is not 0 once the view is set up. It is passed unchanged to postUser
     * and must be nonzero for isFormValid.
     */
    private var selectedTab: Int = 0

    /**
     * Server-side avatar value taken from the upload batch result map in onBatchSuccess; sent to
     * postUser and required by isFormValid.
     */
    private var avatarUrl: String? = null
    /**
     * Local paths from the picker. The first one goes to CropActivity, the whole list goes to
     * uploadLocalFiles, and it is cleared after each successful batch.
     */
    private val pickedImages = ArrayList<String>()
    /**
     * Cropped image path returned by CropActivity; uploadAvatar starts an upload only when it is
     * non-null.
     */
    private var cropPath: String? = null
    private var loadingDialog: LoadingDialog? = null

    /**
     * Picked date kept as year-month-day so the Next click can parse it into birthTime.
     */
    private var birthday: String? = null
    /**
     * Set by a locale match or a dialog pick; isFormValid requires it.
     */
    private var countrySelected = false

    /**
     * Built on the first showCountryDialog call and reused on later calls.
     */
    private var countryDialog: BottomSheetDialog? = null
    /**
     * Assigned only in showCountryDialog, so the countryList observer checks isInitialized before
     * using it.
     */
    private lateinit var countryAdapter: CountryAdapter

    /**
     * Adapter position of the marked country, -1 for none; the row click handler uses it to unmark
     * the previous row.
     */
    private var selectedCountryIndex = -1
    private var selectedCountry: CountryVo? = null
    /**
     * Last slide offset reported by the sheet callback; read when the sheet starts settling to
     * decide whether to dismiss.
     */
    private var sheetOffset = 0f

    private var requestDialog: LoadingDialog? = null
    private var name: String? = null
    /**
     * Birthday as a string of epoch milliseconds for postUser; stays null when no date was picked.
     */
    private var birthTime: String? = null
    private var countryCode: String? = null


    /**
     * Trimmed text of nameInput, read on each Next click. A non-empty value sends the third-party
     * path through reCAPTCHA.
     */
    private var referralCode: String? = null

    /**
     * Activity-scoped ViewModel created on first access; the same instance serves every later
     * call.
     */
    private val userViewModel: UserViewModel by lazy {
        ViewModelProviders.of(this).get(UserViewModel::class.java)
    }


    private val guideViewModel: GuideViewModel by lazy {
        ViewModelProviders.of(this).get(GuideViewModel::class.java)
    }

    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    /**
     * Coroutine jobs started here; onDestroy cancels all of them.
     */
    private val jobs = mutableListOf<Job>()

    @Autowired(name = "thirdName")
    @JvmField
    var thirdName: String? = null

    @Autowired(name = "deviceId")
    @JvmField
    var deviceId: String? = null

    @Autowired(name = "openId")
    @JvmField
    var openId: String? = null

    @Autowired(name = "email")
    @JvmField
    var email: String? = null

    @Autowired(name = "verifyCode")
    @JvmField
    var verifyCode: String? = null

    @Autowired(name = "phoneNumber")
    @JvmField
    var phoneNumber: String? = null

    @Autowired(name = "password")
    @JvmField
    var password: String? = null

    @Autowired(name = "applicationToken")
    @JvmField
    var applicationToken: String? = null

    @Autowired(name = "applicationId")
    @JvmField
    var applicationId: String? = null

    /**
     * Starts non-null so the injector can pass it as the getIntExtra default.
     */
    @Autowired(name = "accountType")
    @JvmField
    var accountType: Int? = 0

    /**
     * On the Next click, true leads to phoneRegister and anything else to thirdRegister.
     */
    @Autowired(name = "isPhone")
    @JvmField
    var isPhone: Boolean? = false

    /**
     * 当前屏幕高度
     */
    private val screenHeight: Int
        get() = resources.displayMetrics.heightPixels


    /**
     * Called for every loaded country. When vo's code equals the locale country, it is marked,
     * stored as the selection and shown. If several codes match, the last index is kept.
     */
    private fun selectCountryIfMatch(vo: CountryVo, index: Int, localeCountry: String?) {
        if (vo.code == localeCountry) {
            selectedCountryIndex = index
            countrySelected = true
            selectedCountry = vo
            vo.selected = true
            showCountry(vo)
        }
    }

    /**
     * Clears the hint on cancelButton and shows the country's name and image.
     */
    private fun showCountry(vo: CountryVo) {
        binding.cancelButton.hint = ""
        binding.nameLabel.text = (vo.name)
        binding.ivCountry.loadAdjustedImage(
            url = ImageSource.getFullUrl(vo.img),
        )
    }


    /**
     * Highlights genderText, dims confirmText and sets tab 1. It has no early return of its own;
     * onClick skips the call when tab 1 is already active.
     */
    fun selectPhoneTab() {
        binding.confirmText.setBackgroundResource(R.drawable.bg_register_left)
        binding.genderText.setBackgroundResource(R.drawable.btn_select_normal)
        binding.genderText.setTextColor(Color.parseColor("#ffffff"))
        binding.confirmText.setTextColor(Color.parseColor("#979A9E"))
        binding.confirmText.setCompoundDrawablesWithIntrinsicBounds(
            resources.getDrawable(R.drawable.ic_register_email_un),
            null,
            null,
            null
        )
        binding.genderText.setCompoundDrawablesWithIntrinsicBounds(
            resources.getDrawable(R.drawable.ic_register_phone_n),
            null,
            null,
            null
        )
        //设置drawable与text之间的间距
        binding.confirmText.compoundDrawablePadding = DensityUtil.dp2px(dp = 4.0f)
        binding.genderText.compoundDrawablePadding = DensityUtil.dp2px(dp = 4.0f)

        selectedTab = 1
    }

    fun selectEmailTab() {
        // Already on tab 2, so the restyling is skipped.
        if (selectedTab == 2) return
        binding.confirmText.setBackgroundResource(R.drawable.btn_select_normal)
        binding.genderText.setBackgroundResource(R.drawable.bg_register_left)
        binding.confirmText.setTextColor(Color.parseColor("#ffffff"))
        binding.genderText.setTextColor(Color.parseColor("#979A9E"))
        binding.confirmText.setCompoundDrawablesWithIntrinsicBounds(
            resources.getDrawable(R.drawable.ic_register_email),
            null,
            null,
            null
        )
        binding.genderText.setCompoundDrawablesWithIntrinsicBounds(
            resources.getDrawable(R.drawable.ic_register_phone),
            null,
            null,
            null
        )
        //设置drawable与text之间的间距
        binding.confirmText.compoundDrawablePadding = DensityUtil.dp2px(dp = 4.0f)
        binding.genderText.compoundDrawablePadding = DensityUtil.dp2px(dp = 4.0f)
        selectedTab = 2
    }

    /**
     * Starts a background upload of the cropped image. It runs after the profile post succeeds, or
     * in anchor mode after phone registration.
     */
    fun uploadAvatar() {
        if (cropPath != null) {
            PhotoUploadWorker.startUpload(this, cropPath!!)
        }
    }

    /**
     * Ignores taps within 3000 ms of the last one. It then reads a UUID on the IO dispatcher and
     * registers with it; if that fails, it registers with a null UUID. The job is stored so
     * onDestroy can cancel it.
     */
    private fun phoneRegister() {
        if (ClickUtils.isRapidClick(R.id.mPhoneRegister, 3000L)) {
            return
        }
        val job = launchSafely({
            val uuid = async(Dispatchers.IO) {
                AppUUId.getUUID(this@RegisterActivity)
            }.await()
            registerPhone(uuid)
        }, onError = {
            registerPhone(null)
        })
        jobs.add(job)
    }

    private fun registerPhone(uuid: String?) {
        // All three routed extras must be non-empty; otherwise nothing is sent and nothing is
        // shown.
        if (password.isNullOrEmpty()) return
        if (phoneNumber.isNullOrEmpty()) return
        if (verifyCode.isNullOrEmpty()) return
        // The callback requests app config; the registration outcome itself arrives through the
        // phoneRegisterResult observer in initData.
        loginViewModel.phoneRegister(
            password!!, uuid, verifyCode!!, phoneNumber!!, referralCode
        ) {
            userViewModel.requestAppConfig()
        }
    }

    /**
     * 进行三方登录注册
     */
    private fun requestRegister(reCAPTCHAcode: String? = null, reCAPTCHAToken: String? = null) {
        // accountType and openId must both be present before the type check.
        if (accountType == null || openId == null) return
        // The result comes back through the registerResult observer, which posts the profile.
        if (accountType == ACCOUNT_TYPE_5 || accountType == ACCOUNT_TYPE_6) {
            loginViewModel.register(
                accountType!!,
                email,
                openId!!,
                deviceId, reCAPTCHAcode, reCAPTCHAToken, applicationToken, applicationId,
            ) {
                userViewModel.requestAppConfig()
            }
        }

    }

    /**
     * Does nothing when the config disallows avatar changes. Otherwise it asks for photo
     * permissions and opens the picker, whose result returns to onActivityResult.
     */
    private fun selectPhoto() {
        if (!AppConfigVo.isCanUpdateAvatar) return
        PermissionsUtil.requestPhotoPermissions(this, {
            MatisseImage.pickImageFromActivity(
                mActivity = this@RegisterActivity,
                requestCode = REQUEST_PICK_PHOTO
            )
        })
    }

    /**
     * Later calls only reshow the dialog. The first call builds the list, adapter, bottom sheet
     * and callbacks, then calls loadCountry(1); the loaded list reaches the adapter through the
     * countryList observer.
     */
    private fun showCountryDialog() {
        if (countryDialog != null) {
            countryDialog?.show()
            return
        }
        val layout = View.inflate(this, R.layout.layout_country_dialog, null)
        val countryList = layout.findViewById<RecyclerView>(R.id.mCountryRecyclerView)
        //第一步：创建布局管理器
        val layoutManager = LinearLayoutManager(this)
        countryList.layoutManager = layoutManager
        //第三步：创建适配器
        countryAdapter = CountryAdapter(this)

        // Fills the adapter with any countries already loaded.
        userViewModel.countryList.value?.let {
            countryAdapter.setItems(it)
        }
        countryList.setHasFixedSize(true)
        countryList.adapter = countryAdapter

        // On a row click: store and show the country, unmark the previous row, mark this one,
        // remember its position and close the sheet.
        countryAdapter.setOnItemClickListener(object : ViewBinder<CountryVo?> {
            override fun convert(v: View?, t: CountryVo?, position: Int) {
                countrySelected = true
                binding.cancelButton.hint = ""
                selectedCountry = t
                binding.nameLabel.text = (t?.name)
                binding.ivCountry.loadAdjustedImage(
                    url = ImageSource.getFullUrl(t?.img),
                )
                //更新之前选中的
                if (selectedCountryIndex != -1) {
                    countryAdapter.getItems()[selectedCountryIndex].selected = false
                    countryAdapter.notifyItemChanged(selectedCountryIndex)
                }

                t?.selected = true
                countryAdapter.notifyItemChanged(position)
                selectedCountryIndex = position

                countryDialog?.dismiss()
            }
        })

        val dialog = BottomSheetDialog(
            this, R.style.dialog_country
        )
        countryDialog = dialog
        dialog.setContentView(layout)

        //设置点击外部可取消
        countryDialog?.setCanceledOnTouchOutside(true)

        //获取布局的父级
        //这里的源码可以看到parent不能为null,不然会抛异常
        val parent = layout.parent as View
        // BottomSheetBehavior.from needs the sheet's parent view, which exists only after
        // setContentView.
        val behavior = BottomSheetBehavior.from(parent)
        // Peek height equal to the screen height makes the collapsed sheet span the whole screen.
        behavior.setPeekHeight(screenHeight)


        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                sheetOffset = slideOffset
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // HIDDEN snaps back to COLLAPSED, so the sheet never hides itself. Settling
                    // after a drag below -0.28 dismisses the dialog instead: -0.3 closes it, while
                    // -0.2 settles back.
                    BottomSheetBehavior.STATE_HIDDEN -> behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    BottomSheetBehavior.STATE_SETTLING -> if (sheetOffset <= -0.28) {
                        countryDialog?.dismiss()
                    }
                }
            }
        })

        countryDialog?.show()


        userViewModel.loadCountry(1)
    }

    /**
     * Logout failure path: closes the progress dialog and shows a failure toast.
     */
    private fun dismissRequestDialog() {
        requestDialog?.dismiss()
        ToastUtils.showResSafely(R.string.user_cancel_account_failed)
    }

    /**
     * Shows a non-cancelable dialog and uploads the picked paths. Progress and results return
     * through the UploadBatchListener methods, because initData registers this activity as the
     * upload callback.
     */
    private fun showLoadingDialog() {
        loadingDialog =
            LoadingDialog(this).setMessageRes(R.string.user_loading).setCancelableAll(false)
        loadingDialog?.show()
        userViewModel.uploadLocalFiles(pickedImages.toList())
    }

    /**
     * Besides closing the dialog, this override shows the avatar-failure toast, so onBatchError
     * reuses it.
     */
    override fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        ToastUtils.showResSafely(R.string.user_updata_avatar_failed)
    }


    /**
     * With no referral code it registers without reCAPTCHA values. Otherwise it runs the
     * "third_register" reCAPTCHA action and passes the referral code and the returned token. The
     * failure callback is empty, so a failure leaves the screen unchanged.
     */
    private fun thirdRegister() {
        if (referralCode == null || referralCode!!.isEmpty()) {
            requestRegister()
        } else {
            RecaptchaManager.execute(
                lifecycleScope,
                "third_register",
                {
                    requestRegister(referralCode, it)
                },
                {
                }
            )
        }


    }

    /**
     * True only when svName and saveButton (which holds the shown birthday) have text, a tab is
     * set, avatarUrl is non-empty and a country is chosen.
     */
    private fun isFormValid(): Boolean {
        return (binding.svName.text.toString().length > 0 &&
                binding.saveButton.text.toString().length > 0 &&
                selectedTab != 0 &&
                !TextUtils.isEmpty(avatarUrl) && countrySelected)
    }

    /**
     * Enables birthdayButton according to isFormValid.
     */
    private fun updateSubmitButton() {
        binding.birthdayButton.setEnabled(isFormValid())
    }

    private fun deleteLocalFile(path: String?) {
        if (path != null) {
            File(path).delete()
        }
    }

    /**
     * Deletes every local file in key, closes the dialog and clears the picked list. It stops
     * there when tag is false. Otherwise it looks up the map entry for the first key and, in a
     * post to ivPic, shows that value and stores it in avatarUrl. Example: key ["/a.jpg"] with map
     * {"/a.jpg": "u/1.jpg"} yields avatarUrl "u/1.jpg".
     */
    override fun onBatchSuccess(
        key: List<String>?,
        value: List<String>?,
        map: HashMap<String, String>?,
        tag: Boolean,
        msg: String?
    ) {
        key?.forEach {
            deleteLocalFile(it)
        }
        loadingDialog?.dismiss()
        pickedImages.clear()
        if (!tag) return
        map?.run {
            if (key != null) {
                if (this[key[0]] != null) {
                    binding.ivPic.post {
                        binding.ivPic.loadCircleImageSafe(
                            url = ImageSource.getFullUrl(this[key[0]]), context = this@RegisterActivity
                        )
                        avatarUrl = this[key[0]]
                    }
                }
            }
        }
    }

    /**
     * Removes the failed local file and shows the avatar-failure toast through
     * dismissLoadingDialog.
     */
    override fun onBatchError(path: String?, e: UploadException?) {
        deleteLocalFile(path)
        dismissLoadingDialog()
    }

    /**
     * Posts to the UI thread and caps the shown progress at 0.98, so the dialog never reads 100%
     * before success. 0.5 shows "50%", and 1.0 shows "98%".
     */
    override fun onProgress2(bytesSent: Long, totalBytesSent: Long, progress: Float) {
        binding.ivPic?.post {
            var shownProgress = progress
            if (!(shownProgress <= 0.98f)) shownProgress = 0.98f
            loadingDialog?.setMessage(
                getString(
                    R.string.user_updating_image, "${(shownProgress * 100).toInt()}%"
                )
            )
        }
    }

    override fun createBinding(): AvatarEditBinding {
        return AvatarEditBinding.inflate(layoutInflater)
    }

    override fun isTranslucent(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run first, so the routed extras are in the fields before the name prefill and the
        // logs read them.
        ARouter.getInstance().inject(this)

        setupWithGradientColor(
            getString(R.string.user_register_title_pubble2)
        )

        binding.saveButton.setOnClickListener(this)
        binding.ivPic.setOnClickListener(this)
        binding.confirmText.setOnClickListener(this)
        binding.genderText.setOnClickListener(this)
        binding.birthdayButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
        binding.phoneLabel.setOnClickListener(this)
        binding.svName.addAfterTextChangedListener {
        }

        initDefaultTab()
        // Prefills the name from the third-party account unless it is empty or contains "null".
        if (!TextUtils.isEmpty(thirdName) && !thirdName!!.contains("null")) {
            binding.svName.setText(thirdName)
        }
        if (isPhone == true) {
            Logger.logError("deviceId::${deviceId}::isPhone${isPhone}", "TAG")
        } else {
            Logger.logError("openId::${openId}::accountType${accountType}:::deviceId${deviceId}", "TAG")
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On a successful pick, replaces the list with the new paths and opens CropActivity on the
        // first path with request code 600.
        if (requestCode == REQUEST_PICK_PHOTO) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    if (pickedImages.isNotEmpty()) pickedImages.clear()
                    pickedImages.addAll(ImagePickerResult.getSelectedPaths(data) as ArrayList<String>)
                    val bundle = Bundle()
                    bundle.putString("data", pickedImages[0])
                    // 600: crop request code
                    BaseViewBindingActivity.startActivityForResult(
                        this,
                        CropActivity::class.java,
                        600,
                        bundle
                    )
                }
            }
        } else if (requestCode == 600) {
            // Crop results: 601 carries the path in "crop_data", 400 gets a failure toast, and any
            // other code is ignored.
            if (resultCode == 601) {
                cropPath = data?.getStringExtra("crop_data")
                // An empty path gets a toast and no preview.
                if (TextUtils.isEmpty(cropPath)) {
                    ToastUtils.showResSafely(R.string.common_failed_input_error)
                    return
                }
                cropPath?.let {
                    binding.ivPic.loadLocalPathImage(it)
                }
            } else if (resultCode == 400) {
                ToastUtils.showResSafely(R.string.common_failed_input_error)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.birthday_button -> {
                val datePickerDialog = DatePickerDialog.newInstance()
                    .setOnDateSelectListener(object : DatePickerDialog.OnDateSelectListener {
                        override fun onDateSelected(year: String, month: String, day: String) {
                            // Stored with dashes for later parsing and shown with slashes.
                            birthday = "$year-$month-$day"
                            binding.saveButton.text = ("$year/$month/$day")
                        }

                    })
                datePickerDialog.show3(supportFragmentManager)
            }
            R.id.avatar_image -> selectPhoto()
            R.id.mVerificationCode -> {
                if (selectedTab == 2) return
                selectEmailTab()
            }
            R.id.phone_tab -> {
                if (selectedTab == 1) return
                selectPhoneTab()
            }
            R.id.mNextBtn -> {
                if (ClickUtils.isRapidClick(
                        R.id.mNextBtn, 3000L
                    )
                ) {
                    return
                }
                // Parses the date as local midnight in the device's default time zone and stores
                // the epoch milliseconds. With the zone at UTC, 1970-01-02 gives "86400000".
                if (!TextUtils.isEmpty(birthday)) {
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val outSideNew = sdf.parse("$birthday 00:00:00")
                    val stampTime = outSideNew.time
                    birthTime = stampTime.toString()
                }

                // Updated only when the field has text. Line breaks are stripped, so "Ann\nLee"
                // becomes "AnnLee".
                if (!TextUtils.isEmpty(binding.svName.text.toString())) {
                    name = binding.svName.text?.toString()?.replace("\n", "")?.replace("\r", "")
                }

                if (selectedCountry != null) {
                    countryCode = selectedCountry?.code
                }
                referralCode = binding.nameInput.text.toString().trim()
                if (isPhone == true) {
                    phoneRegister()
                } else {
                    thirdRegister()
                }
            }
            R.id.mCountryLabel -> {
                showCountryDialog()
            }
            R.id.mLinkErrorTv -> {
                // The logoutState observer shows progress and, on success, clears the user,
                // finishes all activities and opens login.
                userViewModel.logout(this)
            }
        }
    }

    override fun initData() {
        // Last step of both flows: a successful profile post stores "is_bind", logs the sign-up
        // and login events, uploads the avatar, routes onward and finishes.
        guideViewModel.postUserResult.observe(this) { g ->
            dispatchResult(
                result = g,
                onSuccess = {
                    dismissLoading()
                    MmkvStore.putBoolean("is_bind", true)
                    val eventValue = HashMap<String, Any>()
                    it?.userId?.let { userId ->
                        eventValue[userId] = 1
                    }
                    val bundle = Bundle()
                    bundle.putString("UserID", it?.userId)
                    AppUtils.saveBundle("sign_up", bundle)

                    AfEventManager.instance.logEvent2(AfEventManager.signUpEvent, eventValue)
                    AfEventManager.instance.logEvent2(AfEventManager.logInEvent, HashMap())
                    val isOrganic = MmkvStore.getBoolean("isOrganic")
                    logDebug(
                        tag = "AppsFlyer",
                        message = "AppsFlyer是否自然转化日志统计---->是否自然转化:${isOrganic}--->用户信息:${it?.userNo}",
                        persistence = true,
                    )
                    uploadAvatar()
                    val bindTypes = it?.bindTypes
                    if (bindTypes != null && bindTypes.size == 1 && bindTypes.contains("6")) {
                        // When "6" is the only bind type, it opens the account-bound screen;
                        // otherwise it opens the main screen.
                        AppRouter.openAccountBound(false)
                    } else {
                        AppRouter.UserLoginRouter.openMainSkip()
                    }

                    finish()



                },
                onError = { code, e ->
                    dismissLoading()
                    e?.run {
                        ToastUtils.showSafely(this)
                    }
                },
                onLoading = {
                    showLoading()
                }
            )
        }
        userViewModel.setUploadCallback(this)
        // On each successful country load, every item is checked against the first system locale's
        // country for preselection, then the list is published.
        userViewModel.countryPageState.observe(this) { g ->
            dispatchResult(
                result = g,
                onSuccess = {
                    dismissLoading()
                    if (it != null) {
                        val list = it.list
                        if (list != null) {
                            // Resources.getSystem gives the device's locale rather than any
                            // override on this app's resources.
                            val locales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)

                            list.forEachIndexed { i, vo ->
                                try {
                                    locales[0]?.country?.let {
                                        selectCountryIfMatch(vo, i, it)
                                    }
                                } catch (e: Exception) {

                                }

                            }
                            // Publishing the list lets the countryList observer refresh the
                            // adapter if the dialog was already built.
                            userViewModel.countryList.postValue(list)
                        }
                    }
                },
                onError = { code, e ->
                    dismissLoading()
                    e?.run {
                        ToastUtils.showSafely(this)
                    }
                },
                onLoading = {
                    showLoading()
                }
            )


        }
        // Replaces the adapter items and redraws all rows, but only once the dialog has created
        // the adapter.
        userViewModel.countryList.observe(this) {
            if (::countryAdapter.isInitialized) {
                it?.let { items ->
                    countryAdapter.setItems(items)
                    countryAdapter.notifyDataSetChanged()
                }
            }
        }

        // Logout progress: a non-cancelable dialog while loading; on success the stored user is
        // cleared, every activity finishes and login opens.
        userViewModel.logoutState.observe(this) { result ->
            dispatchResult(
                result = result,
                onSuccess = { data ->
                    //关闭弹框
                    requestDialog?.dismiss()
                    UserManager.getDefault().setUserVo(null)
                    BaseApp.instance.finishActivities()
                    AppRouter.openLogin()


                },
                onError = { code, msg ->
                    dismissRequestDialog()

                },
                onLoading = {
                    Logger.d("登出登录loading....")
                    //开始显示
                    requestDialog =
                        LoadingDialog(this).setMessageRes(R.string.signing_out)
                            .setCancelableAll(false)
                    requestDialog?.show()

                }
            )
        }

        // Third-party registration succeeded, so the collected profile is posted.
        loginViewModel.registerResult.observe(this) { result ->
            result.handleResult(
                onSuccess = { value ->
                    guideViewModel.postUser(birthTime, name, avatarUrl, selectedTab, countryCode)
                }
            )
        }
        // On phone registration success, the register result is saved only when no access token
        // exists yet, and the user ID is stored for sign-up. In anchor mode the avatar is uploaded
        // and the anchor photo screen opens; otherwise the profile is posted.
        loginViewModel.phoneRegisterResult.observe(this) { result ->
            result.handleResult(
                onSuccess = {
                    it?.let { registerVo ->
                        if (UserManager.getDefault().getAccessToken() == null) {
                            val job = launchSafely({
                                loginViewModel.saveRegisterVo(registerVo)
                            })
                            jobs.add(job)
                        }
                        val bundle = Bundle()
                        bundle.putString("UserID", registerVo.userId)
                        AppUtils.saveBundle("sign_up", bundle)
                    }



                    if (AppUtils.isAnchorMode()) {
                        uploadAvatar()
                        AppRouter.openAnchorPic()
                    } else {
                        guideViewModel.postUser(
                            birthTime,
                            name,
                            avatarUrl,
                            selectedTab,
                            countryCode
                        )

                    }
                },
                onError = { code, msg ->

                    if (code == 501008) {
                        if (AppUtils.isAnchorMode()) {
                            uploadAvatar()
                            AppRouter.openAnchorPic()
                        } else {
                            guideViewModel.postUser(birthTime, name, avatarUrl, selectedTab, countryCode)
                        }
                    } else {
                        ToastUtils.showSafely(msg.toString())
                    }
                }
            )
        }
        // Initial load, so the locale match can preselect a country before the dialog is ever
        // opened.
        userViewModel.loadCountry(1)

    }

    /**
     * Styles only genderText and sets tab 1; confirmText keeps its layout styling until a tab
     * switch.
     */
    private fun initDefaultTab() {
        binding.genderText.setBackgroundResource(R.drawable.btn_select_normal)
        binding.genderText.setTextColor(Color.parseColor("#ffffff"))
        binding.genderText.setCompoundDrawablesWithIntrinsicBounds(
            resources.getDrawable(R.drawable.ic_register_phone_n), null, null, null
        )
        binding.genderText.compoundDrawablePadding = DensityUtil.dp2px(dp = 4.0f)
        selectedTab = 1
    }

    override fun onDestroy() {
        // Cancels the registration and save jobs before the base class tears down.
        jobs.forEach { it.cancel() }
        super.onDestroy()
    }
}
