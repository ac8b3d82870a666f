/*
 * Shows a dialog of scroll-wheel pickers for year, month, an optional day and optional hour and
 * minute, and reports the chosen moment as epoch milliseconds in the default time zone. A Builder
 * collects options and copies them into the private fields of a new dialog. onCreate then inflates
 * the layout and binds the views, and populate fills each picker and sizes the window from those
 * fields. Each selection lands in onSelect, which updates the matching field and rebuilds the day
 * list when the year or month changes. Confirm turns the fields into a Calendar time for
 * OnTimeSelectListener, and cancel only dismisses.
 */
package com.hoho.base.ui.datepicker

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.android.lib.utils.ScreenUtils
import com.hoho.base.R
import java.util.Calendar

class DatePickerDialog private constructor(context: Context) : Dialog(context),
    PickerView.OnSelectListener, View.OnClickListener {
    /**
     * Held apart from Dialog's own context and set by the Builder. populate needs it for strings,
     * density and the Activity cast, so it must be set before the dialog is shown.
     */
    private var context: Context? = null
    private var gravity = 0
    private var titleText: String? = null
    private var titleView: TextView? = null
    private var yearPicker: PickerView? = null
    private var monthPicker: PickerView? = null
    private var dayPicker: PickerView? = null
    private var hourPicker: PickerView? = null
    private var minutePicker: PickerView? = null
    private var cancelView: TextView? = null
    private var confirmView: TextView? = null
    private var cancelLabelView: TextView? = null
    private var confirmLabelView: TextView? = null
    private var toolbarLayout: LinearLayout? = null
    private var rootLayout: LinearLayout? = null
    /**
     * Zero for year or month means unset, and populate then substitutes the current year or month.
     */
    private var year = 0
    private var month = 0
    /**
     * Always reset to today's day of month in populate, whatever year and month were preset.
     */
    private var day = 0
    /**
     * In 12-hour mode this holds 0 to 11 and is combined with amPm on confirm; otherwise it holds
     * 0 to 23.
     */
    private var hour = 0
    private var minute = 0
    /**
     * Read once from the clock in 12-hour mode; no picker writes it.
     */
    private var amPm = 0
    private var showTime = false
    private var showDay = true
    private var is12Hour = false
    /**
     * A size or color of 0 or -1 leaves the layout's own styling in place.
     */
    private var confirmTextSize = 0f
    private var cancelTextSize = 0f
    private var confirmTextColor = 0
    private var cancelTextColor = 0
    private var cancelableOnTouchOutside = false
    private var timeSelectListener: OnTimeSelectListener? = null

    /**
     * Each setter stores a value and returns the builder for chaining; nothing touches a dialog
     * until build.
     */
    class Builder(private val mContext: Context) {
        private var gravity = 0
        private var titleText: String? = null
        private var showDay = true
        private var showTime = false
        private var is12Hour = false
        private var timeSelectListener: OnTimeSelectListener? = null
        private var year = 0
        private var month = 0
        private var confirmTextSize = 0f
        private var cancelTextSize = 0f
        private var confirmTextColor = 0
        private var cancelTextColor = 0
        private var cancelableOnTouchOutside = false

        fun setShowDay(showDay: Boolean): Builder {
            this.showDay = showDay
            return this
        }

        fun setIs12Hour(is12Hour: Boolean): Builder {
            this.is12Hour = is12Hour
            return this
        }

        /**
         * The dialog's views do not exist yet, so settings go into fields that populate reads once
         * onCreate runs.
         */
        fun build(): DatePickerDialog {
            val dialog = DatePickerDialog(mContext)
            applyTo(dialog)
            return dialog
        }

        fun setGravity(gravity: Int): Builder {
            this.gravity = gravity
            return this
        }

        fun setTitleText(titleText: String?): Builder {
            this.titleText = titleText
            return this
        }

        fun setShowTime(showTime: Boolean): Builder {
            this.showTime = showTime
            return this
        }

        fun setTimeSelectListener(timeSelectListener: OnTimeSelectListener?): Builder {
            this.timeSelectListener = timeSelectListener
            return this
        }

        fun setYear(year: Int): Builder {
            this.year = year
            return this
        }

        fun setMonth(month: Int): Builder {
            this.month = month
            return this
        }

        fun setConfirmTextStyle(confirmTextSize: Float, confirmTextColor: Int): Builder {
            this.confirmTextSize = confirmTextSize
            this.confirmTextColor = confirmTextColor
            return this
        }

        fun setCancelTextStyle(cancelTextSize: Float, cancelTextColor: Int): Builder {
            this.cancelTextSize = cancelTextSize
            this.cancelTextColor = cancelTextColor
            return this
        }

        fun setCancelableOnTouchOutside(cancelableOnTouchOutside: Boolean): Builder {
            this.cancelableOnTouchOutside = cancelableOnTouchOutside
            return this
        }

        private fun applyTo(dialog: DatePickerDialog) {
            // An unset gravity of 0 becomes CENTER, which selects the narrower centered layout in
            // populate rather than the full-width bottom sheet.
            if (gravity == 0) {
                gravity = Gravity.CENTER
            }
            dialog.context = mContext
            dialog.titleText = titleText
            dialog.gravity = gravity
            dialog.showDay = showDay
            dialog.showTime = showTime
            dialog.is12Hour = is12Hour
            dialog.cancelableOnTouchOutside = cancelableOnTouchOutside
            dialog.timeSelectListener = timeSelectListener
            dialog.year = year
            dialog.month = month
            dialog.confirmTextSize = confirmTextSize
            dialog.cancelTextSize = cancelTextSize
            dialog.confirmTextColor = confirmTextColor
            dialog.cancelTextColor = cancelTextColor
        }
    }

    /**
     * Adds 1 through endExclusive - 1, zero-padding single digits and writing specialValue as
     * "00"; for example, (list, 25, 24) gives 01..23 and then 00 in place of 24, so midnight sits
     * at the end.
     */
    private fun addPaddedNumbers(list: MutableList<String>, endExclusive: Int, specialValue: Int) {
        for (i in 1 until endExclusive) {
            if (i < 10) {
                list.add("0$i")
            } else if (i == specialValue) {
                list.add("00")
            } else {
                list.add(i.toString())
            }
        }
    }

    /**
     * Takes a 1-based month and converts it to Calendar's 0-based month; seconds are zeroed and
     * the default time zone applies.
     */
    private fun toTimeMillis(year: Int, month: Int, day: Int, hour: Int, minute: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, day, hour, minute, 0)
        return calendar.timeInMillis
    }

    private fun getDaysInMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        // Pinning the day to 1 before changing year and month stops lenient roll-over from skewing
        // the result: on January 31, setting February alone would land in March and report 31
        // days.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * Runs after bindViews; fills every picker, selects starting values, then sets the window's
     * gravity, size, background and which controls show.
     */
    private fun populate() {
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val i = calendar.get(Calendar.YEAR)
        val dayValueList: MutableList<String> = ArrayList()
        val monthValueList: MutableList<String> = ArrayList()
        val hourValueList: MutableList<String> = ArrayList()
        val minuteValueList: MutableList<String> = ArrayList()
        yearPicker?.setText(context!!.getString(R.string.mh_datepicker_d7))
        monthPicker?.setText(context!!.getString(R.string.mh_datepicker_d8))
        dayPicker?.setText(context!!.getString(R.string.mh_datepicker_d6))
        hourPicker?.setText(context!!.getString(R.string.mh_datepicker_d9))
        minutePicker?.setText(context!!.getString(R.string.mh_datepicker_d10))
        // Years run from 1971 to the current year inclusive, so a preset year outside that span
        // has no entry in the list.
        for (value in 1971..currentYear) {
            dayValueList.add(Integer.toString(value))
        }
        yearPicker?.setData(dayValueList)
        if (year == 0) {
            year = i
        }
        yearPicker?.setDefaultValue(year.toString())
        for (value in 1..12) {
            if (value < 10) {
                monthValueList.add("0$value")
            } else {
                monthValueList.add(value.toString())
            }
        }
        monthPicker?.setData(monthValueList)
        if (month == 0) {
            // Calendar.MONTH is 0-based, so 1 is added to match the 1-based month used everywhere
            // else here.
            month = calendar[Calendar.MONTH] + 1
        }
        monthPicker?.selectByFormattedValue(month.toString(), "month", "-1")
        // day must be set before updateDayPicker, which selects it in the rebuilt list.
        day = calendar[Calendar.DAY_OF_MONTH]
        updateDayPicker(year, month)
        if (!is12Hour) {
            hour = calendar[Calendar.HOUR_OF_DAY]
            // The 24-hour list reads 01..23 and then 00 for midnight.
            addPaddedNumbers(hourValueList, 25, 24)
            hourPicker?.setData(hourValueList)
            hourPicker?.selectByFormattedValue(hour.toString(), "hour_12", "24")
        } else {
            // Calendar.HOUR gives 0 to 11 and AM_PM gives 0 or 1; the list shows 01..11 and then
            // 00, which stands for hour 0.
            hour = calendar[Calendar.HOUR]
            amPm = calendar[Calendar.AM_PM]
            addPaddedNumbers(hourValueList, 13, 12)
            hourPicker?.setData(hourValueList)
            hourPicker?.selectByFormattedValue(hour.toString(), "hour_12", "12")
        }
        // The minutes list is 01..59 followed by 00.
        addPaddedNumbers(minuteValueList, 61, 60)
        minutePicker?.setData(minuteValueList)
        minute = calendar[Calendar.MINUTE]
        minutePicker?.selectByFormattedValue(minute.toString(), "minute", "60")
        if (!TextUtils.isEmpty(titleText)) {
            titleView?.text = titleText
        }
        // lp is edited below and written back to the window only at the end, which applies the
        // gravity, width and height.
        val window = window
        val lp = window?.attributes
        lp?.gravity = gravity
        window?.setBackgroundDrawableResource(R.color.background_timepicker_bottom_dialog)
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        setCanceledOnTouchOutside(cancelableOnTouchOutside)
        // Bottom gravity makes a full-width sheet without the toolbar; any other gravity hides
        // tvCancel and tvConfirm, leaving the label views as the buttons.
        if (gravity == Gravity.BOTTOM) {
            lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
            toolbarLayout!!.visibility = View.GONE
            rootLayout!!.setBackgroundResource(R.drawable.background_pickerview)
        } else {
            // Width is 8/9 of the activity's screen width, e.g. 1080 px gives 960 px.
            lp?.width = (DisplayUtil.getScreenWidth(context as Activity?) * 8 / 9).toInt()
            cancelView!!.visibility = View.GONE
            confirmView!!.visibility = View.GONE
            rootLayout!!.setBackgroundResource(R.drawable.background_pickerview)
        }
        if (showTime) {
            hourPicker?.visibility = View.VISIBLE
            minutePicker?.visibility = View.VISIBLE
            val screenDensity = context!!.resources.displayMetrics.density
            // Year column shrinks as density grows so that all five columns fit
            val weight = 2.6f + -0.4f * screenDensity
            val params = LinearLayout.LayoutParams(
                0,
                ScreenUtils.dpToPx(context, 160f).toInt(),
                weight
            )
            yearPicker?.layoutParams = params
        } else {
            hourPicker?.visibility = View.GONE
            minutePicker?.visibility = View.GONE
            // Without time columns the year column gets weight 1 at a fixed 160 dp height.
            val params = LinearLayout.LayoutParams(
                0,
                ScreenUtils.dpToPx(context, 160f).toInt(),
                1f
            )
            yearPicker?.layoutParams = params
        }
        dayPicker?.visibility = if (showDay) View.VISIBLE else View.GONE
        // Confirm styling goes on both the button and its label view so they stay matched.
        if (confirmTextSize != 0f && confirmTextSize != -1f) {
            confirmView!!.textSize = confirmTextSize
            confirmLabelView!!.textSize = confirmTextSize
        }
        if (confirmTextColor != 0 && confirmTextColor != -1) {
            confirmView!!.setTextColor(confirmTextColor)
            confirmLabelView!!.setTextColor(confirmTextColor)
        }
        if (cancelTextSize != 0f && cancelTextSize != -1f) {
            cancelView!!.textSize = cancelTextSize
            cancelLabelView!!.textSize = cancelTextSize
        }
        if (cancelTextColor != 0 && cancelTextColor != -1) {
            cancelView!!.setTextColor(cancelTextColor)
            cancelLabelView!!.setTextColor(cancelTextColor)
        }
        window?.attributes = lp
    }

    /**
     * Looks up every view from dialog_timepicker and routes all picker selections and all four
     * cancel and confirm clicks back to this dialog; setContentView must have run first.
     */
    private fun bindViews() {
        dayPicker = findViewById(R.id.dayPicker)
        yearPicker = findViewById(R.id.yearPicker)
        monthPicker = findViewById(R.id.monthPicker)
        hourPicker = findViewById(R.id.hourPicker)
        minutePicker = findViewById(R.id.minutePicker)
        titleView = findViewById(R.id.tvTitle)
        cancelView = findViewById(R.id.tvCancel)
        confirmView = findViewById(R.id.tvConfirm)
        cancelLabelView = findViewById(R.id.tvCancelLabel)
        confirmLabelView = findViewById(R.id.tvConfirmLabel)
        toolbarLayout = findViewById(R.id.layoutToolBar)
        rootLayout = findViewById(R.id.layoutRoot)
        yearPicker?.setOnSelectListener(this)
        monthPicker?.setOnSelectListener(this)
        dayPicker?.setOnSelectListener(this)
        hourPicker?.setOnSelectListener(this)
        minutePicker?.setOnSelectListener(this)
        cancelView?.setOnClickListener(this)
        confirmView?.setOnClickListener(this)
        cancelLabelView?.setOnClickListener(this)
        confirmLabelView?.setOnClickListener(this)
    }

    private fun updateDayPicker(year: Int, month: Int) {
        val dayList: MutableList<String> = ArrayList()
        // The day count comes from getDaysInMonth, e.g. February 2024 gives a bound of 1 + 29 = 30
        // and days 01..29; 32 is never reached, so no day turns into "00".
        addPaddedNumbers(dayList, 1 + getDaysInMonth(year, month), 32)
        dayPicker?.setData(dayList)
        dayPicker?.selectByFormattedValue(day.toString(), "day", "-1")
    }

    /**
     * Each picker reports its value as text, and the view id picks the field to update; selected
     * must be non-null and numeric, or the conversion throws.
     */
    override fun onSelect(view: View?, selected: String?) {
        when (view?.id) {
            R.id.yearPicker -> {
                // A year or month change rebuilds the day list, since the number of days depends
                // on both.
                year = selected!!.toInt()
                updateDayPicker(year, month)
            }

            R.id.monthPicker -> {
                month = selected!!.toInt()
                updateDayPicker(year, month)
            }

            // Padded values parse directly, e.g. "09" to 9 and "00" to 0.
            R.id.dayPicker -> day = selected!!.toInt()
            R.id.hourPicker -> hour = selected!!.toInt()
            R.id.minutePicker -> minute = selected!!.toInt()
        }
    }

    /**
     * Either cancel view dismisses; either confirm view reports the time and dismisses, but only
     * when a listener is set, and otherwise the dialog stays open.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvCancel, R.id.tvCancelLabel -> this.dismiss()
            R.id.tvConfirm, R.id.tvConfirmLabel -> {
                Log.i(TAG, "---$year-$month-$day-$hour-$minute")
                if (timeSelectListener != null) {
                    if (showTime) {
                        // In 12-hour mode the clock's AM/PM is added back, e.g. hour 3 with amPm 1
                        // gives 15.
                        timeSelectListener?.onTimeSelected(toTimeMillis(year, month, day, if (is12Hour) hour + 12 * amPm else hour, minute))
                    } else {
                        // Date-only mode reports hour and minute zero of the chosen day.
                        timeSelectListener?.onTimeSelected(toTimeMillis(year, month, day, 0, 0))
                    }
                    this.dismiss()
                }
            }
        }
    }

    /**
     * The layout must be set before bindViews can find views, and bindViews must run before
     * populate, which dereferences them.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_timepicker)
        bindViews()
        populate()
    }

    /**
     * Replaces the listener set through the Builder; usable after build and before confirm.
     */
    fun setOnTimeSelectListener(listener: OnTimeSelectListener?) {
        this.timeSelectListener = listener
    }

    interface OnTimeSelectListener {
        fun onTimeSelected(timeMillis: Long)
    }

    companion object {
        private const val DAY_FIELD = Calendar.DAY_OF_MONTH
        private val TAG: String = DatePickerDialog::class.java.simpleName
    }
}
