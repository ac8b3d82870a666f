/*
 * Collects a name, birthday and country for an anchor sign-up and submits them through
 * GuideViewModel. initData fills the fields from the logged-in user, loads the country list and
 * pre-selects a row. It also sets observers whose success branches open the next screen. The
 * submit button is enabled from the name text, the birthday text and the countrySelected flag, and
 * this is rechecked after each change. Country selection is shared between the first load and the
 * bottom-sheet picker through selectedCountryPosition and each CountryVo's selected flag. A true
 * value on the "anchor_register_success" bus closes the screen.
 */
package com.hoho.user.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.addAfterTextChangedListener
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.model.CountryVo
import com.hoho.base.model.LaborVo
import com.hoho.base.model.UserManager
import com.hoho.base.ui.adapter.CountryAdapter
import com.hoho.base.ui.widget.dialog.DatePickerDialog
import com.hoho.base.utils.TimeUtils
import com.hoho.base.utils.ToastUtils
import com.hoho.user.R
import com.hoho.user.vm.GuideViewModel
import com.hoho.user.vm.UserViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import app.image.ImageSource
import app.ui.binding4.SearchHeaderBinding
import ui.widget.ViewBinder
import java.text.SimpleDateFormat
import java.util.Date

@Route(path = "/user/anchor/data")
class AnchorSignDataActivity : BaseViewBindingActivity<SearchHeaderBinding>(), View.OnClickListener {

    companion object {
        private const val T0 = 201
    }

    private val userViewModel by lazy {
        ViewModelProviders.of(this).get(UserViewModel::class.java)
    }

    private val guideViewModel by lazy {
        ViewModelProviders.of(this).get(GuideViewModel::class.java)
    }

    /**
     * Kept as year-month-day text, because submit parses it after appending " 00:00:00".
     */
    private var birthday: String = ""
    private var countrySelected = false

    private lateinit var countryAdapter: CountryAdapter
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Last offset reported by onSlide, read when the sheet starts settling.
     */
    private var sheetSlideOffset = 0f
    /**
     * Index of the highlighted country row; -1 means none, so there is no earlier row to clear.
     */
    private var selectedCountryPosition = -1
    /**
     * Starts empty and is replaced only by the launch bundle's "photoPath" entry; postUser
     * receives it with a non-null assertion.
     */
    private var photoPath: String? = ""

    /**
     * Country code from the user's profile; once the list loads it takes precedence over the "BD"
     * default.
     */
    var userCountry: String? = null

    /**
     * Filled by ARouter.inject from the extra "Anchor_Success_Data"; when it is non-null, submit
     * sends the invitation request instead of postUser.
     */
    @JvmField
    @Autowired(name = "Anchor_Success_Data")
    var successData: LaborVo? = null

    private var selectedCountry: CountryVo? = null

    /**
     * Sent to postUser; it stays "ID" unless a country was selected before submit.
     */
    private var selectedCountryCode: String = "ID"

    /**
     * Registered with observeForever, so it is not bound to the lifecycle and must be removed in
     * onDestroy. Null values are ignored, and finish runs only on true while the activity is not
     * destroyed.
     */
    private val registerSuccessObserver = Observer<Boolean> {
        if (it == null) return@Observer
        if (it && !isDestroyed) {
            finish()
        }
    }


    override fun initData(savedInstanceState: Bundle?) {
        // The loading state is dismissed by the country-list callbacks below.
        showLoading(getString(R.string.user_loading_hint))

        // Must run before submit reads successData.
        ARouter.getInstance().inject(this)
        intent?.getBundleExtra("activity_bundle_data")?.let {
            photoPath = it.getString("photoPath")
        }
        countryAdapter = CountryAdapter(this)

        binding.actionButton.setOnClickListener(this)
        binding.emptyText.setOnClickListener(this)
        binding.divider.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)

        binding.svName.addAfterTextChangedListener {
            updateSubmitEnabled()
        }

        // Clearing the hints lets the stored nickname and birthday show; birthday keeps the
        // date-string form while the button shows the display form.
        UserManager.default.userVo?.let { vo ->
            binding.actionButton.hint = null
            binding.svName.hint = null
            binding.svName.setText(vo.nickName)
            birthday = TimeUtils.toDateString(vo.birthday)
            binding.actionButton.text = TimeUtils.toDisplayDate(vo.birthday)
            userCountry = vo.country
            updateSubmitEnabled()
        }

        // Every row is offered to applyCountrySelection with "BD", but only matching rows are
        // marked, and a later duplicate would overwrite an earlier one. An empty result shows the
        // empty state instead.
        userViewModel.countryPageState.observe(this) {
            dispatchResult(
                it,
                onSuccess = { page ->
                    dismissLoading()
                    page?.list?.let { countries ->
                        countries.forEachIndexed { index, country ->
                            applyCountrySelection(country, index, "BD")
                        }
                        // The user's own country overrides the "BD" default chosen above. The
                        // default row is cleared and the user's row keeps its real position.
                        userCountry?.let { userCountryCode ->
                            val countryList = countries.filter {
                                 it.code == userCountryCode
                            }
                            if (countryList.isNotEmpty()) {
                                if (selectedCountryPosition != -1) countries[selectedCountryPosition].selected = false
                                applyCountrySelection(countryList[0], countries.indexOf(countryList[0]), countryList[0].code)
                            }

                        }
                    }

                    countryAdapter.setItems(page?.list)
                },
                onError = { _, message ->
                    dismissLoading()
                    message?.let { ToastUtils.showError(it) }
                },
                empty = {
                    showEmptyState()
                }
            )
        }
        // The observers above are registered first, so the loaded page is delivered to them.
        userViewModel.loadCountry(1)

        // Success opens AnchorSignSuccessActivity and closes this screen; an empty result calls
        // retry.
        guideViewModel.invitedResult.observe(this) {
            dispatchResult(
                it,
                onSuccess = {
                    dismissLoading()
                    BaseViewBindingActivity.launchActivity(this, AnchorSignSuccessActivity::class.java)
                    finish()
                },
                onError = { _, message ->
                    dismissLoading()
                    message?.let { ToastUtils.showError(it) }
                },
                empty = {
                    retry()
                }
            )
        }
        // Success opens AnchorSignCodeActivity without finishing this screen.
        guideViewModel.postUserResult.observe(this) {
            dispatchResult(
                it,
                onSuccess = { response ->
                    dismissLoading()
                    launchActivity(this, AnchorSignCodeActivity::class.java)

                },
                onError = { _, message ->
                    dismissLoading()
                    message?.let { ToastUtils.showError(it) }
                },
                empty = {
                    showEmptyState()
                }
            )
        }

    }
    private fun applyCountrySelection(
        country: CountryVo,
        index: Int,
        defaultCode: String
    ) {
        // Only the row whose code equals defaultCode is marked. For example, with [ID, BD, IN] and
        // "BD", only index 1 is stored. The user-country call passes the row's own code, so it
        // always matches.
        if (country.code != defaultCode) {
            return
        }
        selectedCountryPosition = index
        countrySelected = true
        selectedCountry = country
        country.selected = true
        showCountry(country)
        updateSubmitEnabled()
    }

    override fun createBinding(): SearchHeaderBinding {
        return SearchHeaderBinding.inflate(layoutInflater)
    }

    override fun usesCustomLayout(): Boolean {
        return true
    }

    override fun initViews() {
        LiveDataBus.with("anchor_register_success", Boolean::class.java)
            .observeForever(registerSuccessObserver)
    }

    /**
     * The branch is chosen by view id: action_button picks the date, vip_vs opens the country
     * sheet and app_empty submits. Any other id does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.action_button -> {
                // The picked date is stored in two forms: 1995, 03 and 07 give birthday
                // "1995-03-07" and button text "1995/03/07".
                val dialog = DatePickerDialog.newInstance()
                    .setOnDateSelectListener(object : DatePickerDialog.OnDateSelectListener {
                        override fun onDateSelected(year: String, month: String, day: String) {
                            birthday = "$year-$month-$day"
                            binding.actionButton.text = "$year/$month/$day"
                            updateSubmitEnabled()
                        }
                    })
                dialog.show(supportFragmentManager)

            }
            R.id.vip_vs -> {
                showCountryPicker()
            }
            R.id.app_empty -> {
                 // Submit stops without a message when the name or the date text is empty.
                 if(binding.svName.text.toString().isEmpty()){
                     return
                 }
                if(binding.actionButton.text.toString().isEmpty()){
                    return
                }
                 // "1995-03-07 00:00:00" is read as midnight in the device's default time zone,
                 // and its epoch milliseconds are sent as a string.
                 val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss") //加上时间
                val date: Date = formatter.parse("$birthday 00:00:00")
                // A picked country's code replaces the "ID" fallback.
                selectedCountry?.let {
                    selectedCountryCode = it.code
                }
                // The invitation path sends only when invitedCode is non-null. Both paths strip
                // "\n" and "\r" from the name.
                if (successData != null) {
                    successData?.invitedCode?.let {inviteCode->
                        guideViewModel.postInvited(date.time.toString(), inviteCode, binding.svName.text.toString().replace("\n", "").replace("\r", ""),type = 2)
                    }
                } else {

                    // This path sends sex as 2 and the country code; photoPath must be non-null
                    // here.
                    guideViewModel.postUser(date.time.toString(), binding.svName.text.toString().replace("\n", "").replace("\r", ""),photoPath!!,sex = 2, selectedCountryCode)
                }

            }
            else -> {
                return
            }
        }

    }
    /**
     * Runs after each name edit, date pick and initial country selection.
     */
    private fun updateSubmitEnabled() {
        binding.submitButton.isEnabled = isFormValid()
    }

    private fun isFormValid(): Boolean {
        return binding.svName.text.toString().isNotEmpty() &&
            binding.actionButton.text.toString().isNotEmpty() &&
            countrySelected
    }

    /**
     * Recomputed from the display metrics on every read.
     */
    private val screenHeight: Int
        get() = resources.displayMetrics.heightPixels

    /**
     * A null vo clears the name text and passes a null image URL.
     */
    private fun showCountry(vo: CountryVo?) {
        binding.tvCountry.text = vo?.name
        binding.ivCountry.loadAdjustedImage(ImageSource.fromUrl(vo?.img))
    }

    private fun showCountryPicker() {
        // The sheet is built once; later calls show the same dialog, adapter and listener again.
        if (bottomSheetDialog != null) {
            bottomSheetDialog?.show()
            return
        }
        val sheetView = View.inflate(this, R.layout.app_layout_country_picker, null)
        (sheetView.findViewById<View>(R.id.country_list) as RecyclerView).also {
            it.layoutManager = LinearLayoutManager(this)
            it.setHasFixedSize(true)
            it.adapter = countryAdapter
        }
        // A tap clears the previous row's flag, marks the tapped row, refreshes both rows and
        // closes the sheet.
        countryAdapter.setOnItemClickListener(object : ViewBinder<CountryVo?> {
            override fun convert(v: View?, item: CountryVo?, position: Int) {
                countrySelected = true
                selectedCountry = item
                binding.tvCountry.text = item?.name
                binding.ivCountry.loadAdjustedImage(ImageSource.fromUrl(item?.img))
                if (selectedCountryPosition != -1) {
                    (countryAdapter.items[selectedCountryPosition] as CountryVo).selected = false
                    countryAdapter.notifyItemChanged(selectedCountryPosition)
                }
                item?.selected = true
                countryAdapter.notifyItemChanged(position)
                selectedCountryPosition = position
                bottomSheetDialog?.dismiss()
            }
        })
        bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        bottomSheetDialog!!.setContentView(sheetView)
        bottomSheetDialog?.setCanceledOnTouchOutside(true)
        val behavior = BottomSheetBehavior.from(sheetView.parent as View)
        // A peek height equal to the screen height makes the collapsed state show the whole sheet.
        behavior.setPeekHeight(screenHeight)
        // A hidden sheet is brought back to collapsed; a far enough downward drag closes the dialog.
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    // The slide offset runs from 0 when collapsed to -1 when hidden, so -0.28
                    // means the sheet was dragged down past 28% of its peek height.
                    BottomSheetBehavior.STATE_SETTLING -> if (sheetSlideOffset <= -0.28) {
                        bottomSheetDialog?.dismiss()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                sheetSlideOffset = slideOffset
            }
        })
        bottomSheetDialog?.show()
    }

    /**
     * The observer is removed before super.onDestroy, matching the observeForever call in
     * initViews.
     */
    override fun onDestroy() {
        LiveDataBus.with("anchor_register_success", Boolean::class.java)
            .removeObserver(registerSuccessObserver)
        super.onDestroy()
    }
}
