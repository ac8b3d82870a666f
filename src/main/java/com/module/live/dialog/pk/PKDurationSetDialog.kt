/*
 * Bottom dialog that lists PK durations and applies the one the user taps. A tap stores the row
 * position and sends that row's pkTime through the view model. When pkSet emits, the observer
 * marks the stored row as selected, passes its pkTime to callBack and redraws the list.
 * selectedIndex carries the choice from the tap to the response. Callers chain withCallBack after
 * newInstance, and onDestroy resets the callback.
 */
package com.module.live.dialog.pk

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvedex.R
import app.ui.binding5.RecyclerFooterBinding
import com.common.core.utils.ScreenUtils
import com.hoho.base.ui.dialog.BaseDialog
import com.module.live.model.PkDurationVo
import com.module.live.ui.adapter.LivePkDurationAdapter
import com.module.live.vm.LivePkViewModel

/**
 * extra
 *  "data"
 *
 */
class PKDurationSetDialog : BaseDialog<RecyclerFooterBinding>() {

    /**
     * Created directly rather than through a provider, so its state lives only as long as this
     * dialog.
     */
    private val pkViewModel by lazy { LivePkViewModel() }
    var pkDurations: ArrayList<PkDurationVo>? = null
    private val adapter by lazy { LivePkDurationAdapter() }
    /**
     * Written on tap and read when pkSet emits. For example, tapping row 2 makes the next emission
     * select item 2 and report its pkTime.
     */
    var selectedIndex: Int = 0

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RecyclerFooterBinding {
        return RecyclerFooterBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int
        = Gravity.BOTTOM

    override fun setupViews() {
        super.setupViews()
        // Any emission applies the stored selectedIndex, whatever value was emitted.
        pkViewModel.pkSet.observe(this) {
            // Clearing every flag before setting one leaves exactly one row selected.
            pkDurations?.forEach { it.select = false }
            pkDurations?.get(selectedIndex)?.select = true
            callBack.invoke(pkDurations?.get(selectedIndex)?.pkTime)
            adapter.notifyDataSetChanged()
        }
    }

    override fun bindViews() {
        binding.tvFooter.setOnClickListener {
            dismiss()
        }
        // The list is read from the arguments written by newInstance, and the observer later edits
        // these same items before calling notifyDataSetChanged.
        this.pkDurations = arguments?.getParcelableArrayList<PkDurationVo>(KEY_DATA) as ArrayList<PkDurationVo>
        binding.recycle.apply {
            this.adapter = this@PKDurationSetDialog.adapter
        }
        this.adapter.apply {
            addChildClickViewIds(R.id.pkDurationAdapterView)
            setOnItemChildClickListener { _, _, position ->
                this@PKDurationSetDialog.selectedIndex = position
                requestPkTime(adapter.getItem(position).pkTime)
            }
            setList(pkDurations)
        }
    }

    override fun getDialogHeight(): Int {
        // 80 percent of the screen height, so a 2000 px screen gives a 1600 px dialog.
        return (ScreenUtils.getScreenHeight() * 0.8).toInt()
    }

    /**
     * A no-op default lets the observer call it without a null check.
     */
    var callBack: (Int?) -> Unit = {}

    fun withCallBack(callBack: (Int?) -> Unit): PKDurationSetDialog {
        this.callBack = callBack
        return this
    }

    /**
     * A tap passes only timeS, and the other settings go through as null.
     */
    fun requestPkTime(timeS: Int? = null, switched: Boolean? = null, autoAddTime: Boolean? = null) {
        pkViewModel.requestPutPkSet(
            timeS = timeS,
            switched = switched,
            autoAddTime = autoAddTime
        )
    }

    override fun onDestroy() {
        // Resetting to a no-op drops the reference to the caller's lambda.
        callBack = {}
        super.onDestroy()
    }

    companion object {
        const val KEY_PK_TIME = "data_pkTime"

        const val KEY_DATA = "data"

        fun newInstance(mDataList: ArrayList<PkDurationVo>): PKDurationSetDialog {
            val fragment = PKDurationSetDialog()
            val args = Bundle()
            args.putParcelableArrayList(KEY_DATA, mDataList)
            fragment.arguments = args
            return fragment
        }
    }
}
