/*
 * Shows the signed-in user's profile rows and sends each tap to an editor screen, picker or
 * dialog; changes go through MeViewModel.requestUpdateUser. initData observes MeViewModel's user
 * info and fills the rows, and onResume asks for that info again on each resume. A new avatar
 * passes through several steps: photo permission, then the picker result under
 * REQUEST_CODE_CAMERA, then the crop screen result, then an upload through MyPhotoViewModel. The
 * upload callbacks report progress and end by handing the uploaded URL to updatePortrait.
 * selectedPaths, mediaList and userVo carry state between these steps.
 */
package com.hoho.yy.me.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.lib.utils.ScreenUtils
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.model.AppConfigVo
import com.hoho.base.model.MediaInfoVo
import com.hoho.base.model.UpdateUserVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.UserVo
import com.hoho.base.ui.CropActivity
import com.hoho.base.ui.camera.MatisseImage
import com.hoho.base.ui.dialog.LoadingDialog
import com.hoho.base.ui.widget.NotifyDataDialog
import com.hoho.base.ui.widget.dialog.ChoiceDialog
import com.hoho.base.ui.widget.dialog.DatePickerDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.PermissionsUtil
import com.hoho.base.utils.TimeUtils
import com.hoho.base.utils.ToastUtils
import com.hoho.lib.upload.exception.UploadException
import com.hoho.yy.im.util.ImImageUtil
import com.hoho.yy.me.ui.personal.PersonalVideoMoreActivity
import com.hoho.yy.me.vm.MeViewModel
import com.hoho.yy.me.vm.MyPhotoViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import com.jalvedex.R
import app.binding3.PersonDataBinding as SettingsBinding
import app.image.ImageSource
import app.picker.ImagePicker
import app.core.AppUtils as DisplayUtils
import upload2.UploadBatchListener
import java.io.File
import java.text.SimpleDateFormat

/**
 * ARouter registers this screen under this path, so it can be opened by path instead of by class.
 */
@Route(path = "/me/setting/personData")
class PersonDataActivity : BaseViewBindingActivity<SettingsBinding>(), UploadBatchListener,
    View.OnClickListener {
    /**
     * Created in startUpload. It is dismissed on upload success, on upload failure, or when
     * getUserVo3 reports success.
     */
    private var uploadDialog: LoadingDialog? = null

    /**
     * Local image paths for the avatar flow. The list is cleared before picker results are added,
     * and again before the single cropped path is added.
     */
    private val selectedPaths: MutableList<String> = java.util.ArrayList()
    /**
     * Rebuilt on every fully successful batch, with one entry per uploaded URL; updatePortrait
     * reads only the first entry.
     */
    private var mediaList: MutableList<MediaInfoVo?>? = null

    /**
     * Source for the portrait and birthday updates. It is replaced by the user-info observer, by
     * getUserVo3 success and by the nickname result.
     */
    private var userVo: UserVo? = null

    /**
     * Lazy, so ViewModelProviders is only queried on first use, when the activity already exists.
     */
    private val myPhotoViewModel: Lazy<MyPhotoViewModel> =
        lazy { ViewModelProviders.of(this).get<MyPhotoViewModel>(
            MyPhotoViewModel::class.java) }
    private val meViewModel: Lazy<MeViewModel> =
        lazy { ViewModelProviders.of(this).get<MeViewModel>(MeViewModel::class.java) }

    /**
     * Latest user info from the observer; onClick reads its nickname, signature and sex.
     */
    private var userInfo: UserInfoVo? = null

    private var loadingDialog: NotifyDataDialog? = null

    public override fun initViews(savedInstanceState: Bundle?) {
        // All nine rows share this activity as their click listener, and onClick dispatches on
        // view id.
        setViewState(0)
        initTitleBar(getString(R.string.personal_data))
        mBinding!!.fourthItem.setOnClickListener(this)
        mBinding!!.secondItem.setOnClickListener(this)
        mBinding!!.firstItem.setOnClickListener(this)
        mBinding!!.fifthItem.setOnClickListener(this)
        mBinding!!.thirdItem.setOnClickListener(this)
        mBinding!!.eighthItem.setOnClickListener(this)
        mBinding!!.ninthItem.setOnClickListener(this)
        mBinding!!.seventhItem.setOnClickListener(this)
        mBinding!!.sixthItem.setOnClickListener(this)
    }

    public override fun createBinding(): SettingsBinding {
        return SettingsBinding.inflate(layoutInflater)
    }

    override fun onProgress2(currentBytes: Long, totalBytes: Long, progress: Float) {
        // Posting through the view runs the dialog update on the UI thread, whichever thread
        // reports progress. Example: progress 0.437 becomes (43.7).toInt() = 43 and the text
        // "43%"; a progress of 1 or more shows the plain uploading text.
        mBinding!!.sixthItem.pic.post(Runnable {
            runnable@ if (progress < 1f) {
                uploadDialog?.setMessage(getString(R.string.upload_progress,
                    ((progress * 100).toInt().toString() + "%")))
            } else {
                uploadDialog?.setMessageRes(R.string.uploading)
            }
        })
    }

    override fun onBatchError(batchTag: String?, exception: UploadException?) {
        // The batch tag is treated as a file path and deleted before the failure toast.
        deleteTempFile(batchTag)
        showUploadFailed()
    }

    override fun onBatchSuccess(
        tempFiles: List<String>?,
        failures: List<String>?,
        resourceUrls: HashMap<String, String>?,
        allSuccess: Boolean,
        uploadKey: String?,
    ) {
        // The dialog closes whatever the outcome; a partial success returns here without building
        // mediaList or updating the portrait.
        uploadDialog?.dismiss()
        if (!allSuccess) {
            return
        }
        mediaList = java.util.ArrayList<MediaInfoVo?>()
        if (resourceUrls != null) {
            // Keys are local file paths and values are uploaded URLs. startUpload sends the single
            // cropped path, so the map holds one entry in that flow.
            for ((key, value) in resourceUrls) {
                val mediaInfoVo = MediaInfoVo()
                mediaInfoVo.url = value
                // Reads width at index 0 and height at index 1 from the local file, so this must
                // run before the temp files are deleted below.
                val imageSize = ImImageUtil.getPathImageSize(key)
                mediaInfoVo.width = imageSize[0]
                mediaInfoVo.height = imageSize[1]
                mediaList?.add(mediaInfoVo)
            }
        }
        tempFiles?.forEach {
            deleteTempFile(it)
        }

        // Posted so that the portrait update starts from the UI thread.
        mBinding!!.sixthItem.pic?.post(Runnable { updatePortrait() })
    }

    /**
     * A null path is ignored and the result of delete is not checked.
     */
    private fun deleteTempFile(path: String?) {
        if (path != null) {
            File(path).delete()
        }
    }

    /**
     * Dismisses the dialog only if it is showing, always cancels it, then drops the reference, so
     * a repeated call does nothing.
     */
    override fun dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
            loadingDialog!!.cancel()
            loadingDialog = null
        }
    }

    public override fun initData() {
        super.initData()

        // Without a user id the rows are not filled, but the upload callback and the getUserVo3
        // observer are still registered.
        val userId = UserManager.getDefault().getUserId()
        if (userId != null) {
            meViewModel.value.getUserInfoLiveData(userId).observe(this, Observer { info ->
                info ?: return@Observer

                userInfo = info
                userVo = UserVo.userInfoVo2UserVo(info)
                // The ninth row is only ever made visible here, never hidden again.
                if (AppUtils.isAnchorMode) {
                    mBinding!!.ninthItem.visibility = View.VISIBLE
                }
                mBinding!!.fourthItem.rightText = info.nickName
                // Sex 1 and 2 get the lighter tag color. Any other value, including 0 (the only
                // value for which the gender row opens the chooser), gets the darker color.
                when (info.sex) {
                    1 -> {
                        mBinding!!.seventhItem.setTagColor(Color.parseColor("#BCBFC5"))
                        mBinding!!.seventhItem.rightText =
                            resources.getString(R.string.gender_male)
                    }

                    2 -> {
                        mBinding!!.seventhItem.setTagColor(Color.parseColor("#BCBFC5"))
                        mBinding!!.seventhItem.rightText =
                            resources.getString(R.string.gender_female)
                    }

                    else -> {
                        mBinding!!.seventhItem.setTagColor(Color.parseColor("#6A6E74"))
                        mBinding!!.seventhItem.rightText =
                            resources.getString(R.string.gender_male)
                    }
                }

                // A null birthday leaves the row text unchanged.
                info.birthday?.let { time ->
                    mBinding!!.secondItem.setRightText(TimeUtils.formatTime(time))
                }

                if (TextUtils.isEmpty(info.signature)) {
                    mBinding!!.firstItem.setRightText("Tell me a little about yourself")
                } else {
                    mBinding!!.firstItem.setRightText(info.signature)
                }


                // Sizes the avatar view to 53 dp square, the same size passed to the image loader.
                mBinding!!.sixthItem.pic.layoutParams.width = ScreenUtils.instance.dpToPxInt(dp = 53f)
                mBinding!!.sixthItem.pic.layoutParams.height = ScreenUtils.instance.dpToPxInt(dp = 53f)

                mBinding!!.sixthItem.pic.loadCircleImageSafe(ImageSource.fromUrl(info.portrait),
                    this,
                    ScreenUtils.instance.dpToPxInt(dp = 53f),
                    ScreenUtils.instance.dpToPxInt(dp = 53f))

                setCountry(cover = info.countryImg,
                    English = info.countryName)
            })
        }

        // Registers this activity for the onProgress2 and onBatch callbacks of uploads started in
        // startUpload.
        myPhotoViewModel.value.addUploadCallback(this)

        meViewModel.value.getUserVo3().observe(this) { apiResult ->
            dispatchResult(apiResult,
                success@ {
                    uploadDialog?.dismiss()
                    this.userVo = it
                })
        }
    }

    override fun usesBindingLayout(): Boolean {
        return true
    }

    /**
     * Takes the first uploaded URL as the new portrait. If the list is empty, the existing
     * portrait is sent again; with a null userVo, no request is made.
     */
    private fun updatePortrait() {


        mediaList?.let {
            if (it.isNotEmpty()) {
                this.userVo?.portrait = it[0]!!.url
            }
        }
        if (userVo != null) meViewModel.value.requestUpdateUser(
            UpdateUserVo(portrait = userVo?.portrait))
    }


    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Accepts only RESULT_OK with a UserVo parcel under "data"; a missing extra returns
            // early.
            REQUEST_CODE_NICKNAME -> {
                if (resultCode != RESULT_OK) {
                    return
                }
                data?.let {
                    val parcelableExtra: UserVo =
                        data.getParcelableExtra<UserVo>("data") ?: return
                    this.userVo = parcelableExtra
                }
            }


            REQUEST_CODE_CAMERA -> {
                if (resultCode != RESULT_OK) {
                    return
                }
                // A previous pick's paths are removed so index 0 below is always from this result.
                if (selectedPaths.isNotEmpty()) {
                    selectedPaths.clear()
                }
                Log.e("OnActivityResult ",
                    "OnActivityResult-------->" + ImagePicker.getSelectedPaths(data))
                selectedPaths.addAll(ImagePicker.getSelectedPaths(data))
                val intent = Intent(this, CropActivity::class.java)
                val bundle = Bundle()
                // Only the first selected path goes to the crop screen, whose result comes back
                // under 0x258.
                bundle.putString("data", selectedPaths[0])
                intent.putExtras(bundle)
                startActivityForResult(intent, 0x258)
            }

            // Result code 400 and a 601 result without a path both show the crop-failed toast; any
            // other result code does nothing.
            0x258 -> {

                when (resultCode) {
                    400 ->
                        ToastUtils.showResSafely(R.string.crop_failed)

                    601 -> {
                        val path = data?.getStringExtra("crop_data")
                        if (!TextUtils.isEmpty(path)) {
                            if (selectedPaths.isNotEmpty()) {
                                selectedPaths.clear()
                            }
                            // Replaces the list with the single cropped path before the upload
                            // starts.
                            selectedPaths.add(path!!)
                            startUpload()
                        } else {
                            ToastUtils.showResSafely(R.string.crop_failed)
                        }


                    }
                }
            }
        }
        // Checked after the when for every request. Request 1 comes from the cover row, and this
        // result opens the video list with type 1.
        if (resultCode == 100000 && requestCode == 1) {
            val intent = Intent(this, PersonalVideoMoreActivity::class.java)
            intent.putExtra("data", userVo?.userId)
            intent.putExtra("data_1", 1)
            startActivity(intent)
        }

    }

    private fun startUpload() {
        // Not cancelable, so it stays until a batch callback or getUserVo3 success dismisses it.
        uploadDialog =
            LoadingDialog(this).setMessageRes(R.string.uploading)
                .setCancelableAll(false)
        uploadDialog?.show()

        // toList passes a copy, so later clears of selectedPaths do not change the list being
        // uploaded.
        myPhotoViewModel.value.asyncUploadAsync(selectedPaths.toList(), true)
    }

    private fun showUploadFailed() {
        uploadDialog?.dismiss()
        ToastUtils.showResSafely(R.string.upload_failed)
    }

    public override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.item_nickname -> {
                val intent = Intent(this@PersonDataActivity, NickNameActivity::class.java)
                val bundle = Bundle()
                bundle.putString("nick_name", userInfo?.nickName)
                intent.putExtra("activity_bundle_data", bundle)
                startActivity(intent)
            }

            R.id.item_birthday -> {
                showBirthdayPicker()
            }

            R.id.item_about_me -> {
                val bundle = Bundle()
                bundle.putString("signature", userInfo?.signature)
                val intent = Intent(this@PersonDataActivity, AboutMeActivity::class.java)
                intent.putExtra("activity_bundle_data", bundle)
                startActivity(intent)
            }

            R.id.item_cover -> {
                val intent = Intent(this@PersonDataActivity, UserCoverActivity::class.java)
                startActivityForResult(intent, 1)
            }

            R.id.item_avatar -> {
                // Tapping the avatar does nothing when the app config forbids avatar changes; once
                // photo permission is granted, the picker opens with REQUEST_CODE_CAMERA.
                if (!AppConfigVo.isCanUpdateAvatar()) {
                    return
                }
                PermissionsUtil.requestPhotoPermissions(this, {
                    MatisseImage.pickImageFromActivity(this@PersonDataActivity, REQUEST_CODE_CAMERA)
                })
            }

            R.id.item_country -> {
                val intent = Intent(this@PersonDataActivity, CountryActivity::class.java)
                startActivity(intent)
            }

            R.id.item_gender -> {
                // Gender can only be chosen while sex is 0; the chooser's selected value is sent
                // as the new sex.
                if (userInfo?.sex == 0) {
                    ChoiceDialog.factory.create({
                        meViewModel.value.requestUpdateUser(UpdateUserVo(sex = it))
                    }).showForced(supportFragmentManager)
                }
            }

            // Both video rows open the same screen and differ only in "data_1": 1 here, 2 below.
            R.id.item_video_one -> {
                val intent =
                    Intent(this@PersonDataActivity, PersonalVideoMoreActivity::class.java)
                intent.putExtra("data", userVo?.userId)
                intent.putExtra("data_1", 1)
                startActivity(intent)
            }

            R.id.item_video_two -> {
                val intent =
                    Intent(this@PersonDataActivity, PersonalVideoMoreActivity::class.java)
                intent.putExtra("data", userVo?.userId)
                intent.putExtra("data_1", 2)
                startActivity(intent)
            }
        }
    }


    private fun showBirthdayPicker() {
        // The row text changes at once, before the update request. The date is parsed at midnight
        // in the default time zone: "1995","03","07" becomes "1995-03-07 00:00:00", and its epoch
        // milliseconds are stored in userVo and sent as a string.
        DatePickerDialog.factory.create()
            .setOnDateSelectListener(object : DatePickerDialog.OnDateSelectListener {
                override fun onDateSelected(year: String, month: String, day: String) {
                    mBinding!!.secondItem.setRightText(year + "-" + month + "-" + day)
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val parse = simpleDateFormat.parse("$year-$month-$day 00:00:00")
                    val time = parse.time
                    userVo?.birthday = time
                    meViewModel.value.requestUpdateUser(UpdateUserVo(userVo?.birthday.toString()))
                }
            }).show3(supportFragmentManager)
    }


    public override fun onResume() {
        super.onResume()
        // Asks for fresh user info on every resume, with no user id meaning no request.
        UserManager.getDefault().getUserId()?.let {
            meViewModel.value.requestUserInfo(it, true)
        }
    }

    /**
     * The country name is set even when null. A null or empty flag URL returns before loading, so
     * the previous flag image stays.
     */
    private fun setCountry(cover: String?, English: String?) {
        mBinding!!.thirdItem.setRightText(English)

        if (cover.isNullOrEmpty()) return

        // Loads the flag with corners rounded to 20 dp.
        mBinding!!.thirdItem.pic.loadAdaptiveImage(
            source = ImageSource.fromUrl(cover),
            radiusPx = DisplayUtils.dpToPxRounded(20f),
            context = this,
            scale = 1f
        )
    }


    companion object {
        /**
         * Request code for the avatar picker, handled in onActivityResult; the nickname code is
         * public while this one is private.
         */
        private const val REQUEST_CODE_CAMERA = 201
        const val REQUEST_CODE_NICKNAME: Int = 100
    }
}
