/*
 * Shows a bottom-sheet year/month/day picker that offers dates from 1900 up to today and reports
 * the confirmed date as strings. Three picker views are filled from DateBean lists. Choosing a
 * year rebuilds the month and day lists, and choosing a month rebuilds the day list, so the later
 * columns never offer a date after today. initViews must run first to fill all three lists and
 * select today by default. The confirm button reads all three selections, turns the month name
 * into a two-digit number and passes year, month and day to the listener before dismissing.
 */
package com.hoho.base.ui.widget.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.lib.utils.ResourceUtils
import com.hoho.base.R
import com.hoho.base.model.DateBean
import com.hoho.base.ui.dialog.BaseBindingBottomSheetDialog
import com.hoho.base.ui.picker.DatePickerUtils
import app.ui.binding2.DatePickerBinding

class DatePickerDialog : BaseBindingBottomSheetDialog<DatePickerBinding>() {
    /**
     * Null until initViews runs, which dereferences each one with !! right after building it; each
     * rebuild replaces the whole list.
     */
    private var monthList: MutableList<DateBean>? = null
    private var dayList: MutableList<DateBean>? = null

    private var yearList: MutableList<DateBean>? = null

    /**
     * Set only by the year and month selection callbacks; onClick reads the pickers' selected
     * items instead of these.
     */
    private var selectedYear = 0
    private var selectedMonth = 0


    private var listener: OnDateSelectListener? = null

    override fun isWrapContent(): Boolean {
        return true
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DatePickerBinding {
        return DatePickerBinding.inflate(this.layoutInflater)
    }

    override fun getDialogTag(): String {
        return DatePickerDialog::class.java.simpleName
    }

    override fun initViews() {
        binding.tvDetermine?.setOnClickListener(this)
        updateYears()
        // Selecting the last entry picks the current year, since createYears ends there. The same
        // holds below for the current month and today, because those lists stop at the current
        // date.
        binding.pickerViewYear.setSelectedItemPosition(yearList!!.size - 1)

        updateMonths(DatePickerUtils.getCurrentYear())
        binding.pickerViewMonth.setSelectedItemPosition(monthList!!.size - 1)
        updateDays(DatePickerUtils.getCurrentYear(), DatePickerUtils.getCurrentMonth())
        binding.pickerViewDay.setSelectedItemPosition(dayList!!.size - 1)
    }


    /**
     * Indexed by DateBean.date for months, so position 0 is January; onClick also finds a month
     * name's position here to get its number.
     */
    private val monthNames: ArrayList<String> = arrayListOf(
        ResourceUtils.getFormattedString(R.string.month_january),
        ResourceUtils.getFormattedString(R.string.month_february),
        ResourceUtils.getFormattedString(R.string.month_march),
        ResourceUtils.getFormattedString(R.string.month_april),
        ResourceUtils.getFormattedString(R.string.month_may),
        ResourceUtils.getFormattedString(R.string.month_june),
        ResourceUtils.getFormattedString(R.string.month_july),
        ResourceUtils.getFormattedString(R.string.month_august),
        ResourceUtils.getFormattedString(R.string.month_september),
        ResourceUtils.getFormattedString(R.string.month_october),
        ResourceUtils.getFormattedString(R.string.month_november),
        ResourceUtils.getFormattedString(R.string.month_december)
    )

    private fun updateMonths(year: Int) {
        monthList = createMonths(year)
        // The callback captures this call's year, which is why a year change must call
        // updateMonths again rather than only rebuilding the days.
        binding.pickerViewMonth.setItems<DateBean>(monthList) { monthBean: DateBean ->
            this.onMonthSelected(
                year,
                monthBean
            )
        }
        binding.pickerViewMonth.notifyDataSetChanged()
    }

    private fun onMonthSelected(year: Int, monthBean: DateBean) {
        selectedMonth = monthBean.date
        updateDays(year, selectedMonth)
    }

    /**
     * Month values are zero-based indices into monthNames. For the current year the list stops at
     * DatePickerUtils.getCurrentMonth(); for any other year it holds all 12 months (0..11).
     */
    private fun createMonths(year: Int): MutableList<DateBean> {
        val monthList: MutableList<DateBean> = ArrayList()
        var month = 11
        if (year == DatePickerUtils.getCurrentYear()) {
            month = DatePickerUtils.getCurrentMonth()
        }
        for (i in 0..month) {
            monthList.add(DateBean(monthNames[i], i))
        }
        return monthList
    }

    private fun updateDays(year: Int, month: Int) {
        dayList = createDays(year, month)
        binding.pickerViewDay.setItems<DateBean>(dayList) { dayBean: DateBean ->
            this.onDayPicked(
                dayBean
            )
        }
        binding.pickerViewDay.notifyDataSetChanged()
    }

    private fun onDayPicked(dayBean: DateBean) {
    }

    /**
     * Days are one-based and padded to two digits. With 30 days the list runs "01".."09", then
     * "10".."30", each keeping its plain number as date.
     */
    private fun createDays(year: Int, month: Int): MutableList<DateBean> {
        var count: Int = DatePickerUtils.getDaysInMonth(year, month)
        // The current month only offers days up to today
        if (year == DatePickerUtils.getCurrentYear() && month == DatePickerUtils.getCurrentMonth()) {
            count = DatePickerUtils.getCurrentDay()
        }

        val dayList: MutableList<DateBean> = ArrayList()
        for (i in 1..count) {
            if (i <= 9) {
                dayList.add(DateBean("0" + i, i))
            } else {
                dayList.add(DateBean("" + i, i))
            }
        }

        return dayList
    }

    private fun updateYears() {
        yearList = createYears()
        binding.pickerViewYear.setItems<DateBean>(yearList) { yearBean: DateBean -> this.onYearSelected(yearBean) }
        binding.pickerViewYear.notifyDataSetChanged()
    }

    /**
     * Reads the month picker's selection after its list has been rebuilt for the new year, so the
     * day list follows whatever month the picker now reports.
     */
    private fun onYearSelected(yearBean: DateBean) {
        selectedYear = yearBean.date
        updateMonths(selectedYear)
        val monthBean = binding.pickerViewMonth.getSelectedItem(DateBean::class.java) as DateBean
        updateDays(selectedYear, monthBean.date)
    }

    /**
     * Covers 1900 through the current year inclusive, oldest first, so the current year is the
     * last index.
     */
    private fun createYears(): MutableList<DateBean> {
        val endYear = DatePickerUtils.getCurrentYear()
        val yearList: MutableList<DateBean> = ArrayList()
        for (i in 1900..endYear) {
            yearList.add(DateBean("" + i, i))
        }
        return yearList
    }

    fun setOnDateSelectListener(listener: OnDateSelectListener): DatePickerDialog {
        this.listener = listener
        return this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvDetermine -> {
                // With no listener set, the confirm button does nothing and the dialog stays open.
                if (listener != null) {
                    val yearBean =
                        binding.pickerViewYear.getSelectedItem(DateBean::class.java) as DateBean
                    val monthBean =
                        binding.pickerViewMonth.getSelectedItem(DateBean::class.java) as DateBean
                    val dayBean =
                        binding.pickerViewDay.getSelectedItem(DateBean::class.java) as DateBean
                    // Replace the selected month name with its two-digit month number
                    run {
                        var i: Int
                        var monthName: String
                        i = 0
                        while (i < monthNames.size) {
                            monthName = monthNames[i]
                            if (monthName == monthBean.text) {
                                if (i + 1 <= 9) {
                                    monthBean.text = "0${i + 1}"
                                } else {
                                    monthBean.text = "" + (i + 1)
                                }
                            }
                            ++i
                        }
                    }
                    listener!!.onDateSelected(yearBean.text, monthBean.text, dayBean.text)
                    dismiss()
                }
            }
        }
    }

    interface OnDateSelectListener {
        fun onDateSelected(year: String, month: String, day: String)
    }

    companion object {
        /**
         * newInstance and getInstance each build a new dialog through create; factory returns the
         * companion object itself.
         */
        fun create(): DatePickerDialog {
            return DatePickerDialog()
        }
        fun newInstance(): DatePickerDialog = create()
        val factory get() = this
        fun getInstance(): DatePickerDialog = create()
    }
}
