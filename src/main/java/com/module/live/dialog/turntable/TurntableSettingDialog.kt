/*
 * Lets the user pick one turntable play setting, asks TurntableViewModel to start the turntable,
 * and passes a built URL to a listener. bindViews reads the room id and master flag from the
 * arguments and the access token from UserManager. initData requests the settings and observes two
 * results. The settings result fills the adapter and preselects the first item. The start result
 * builds the URL, notifies the listener and dismisses, and errors from both go to
 * TurntableErrorToast.
 */
package com.module.live.dialog.turntable

import com.module.livePush.ui.activity.TurntableViewModelFactory
import com.module.livePush.ui.activity.TurntableErrorToast
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.AppUtils
import app.log.Logger
import app.ui.binding5.ImageGridBinding2
import com.common.core.utils.ScreenUtils
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.model.UserManager
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.utils.ToastUtils
import com.module.live.model.PlaySettingDto
import com.module.live.vm.TurntableViewModel

class TurntableSettingDialog() : BaseDialog<ImageGridBinding2>() {
    companion object {
        const val ARG_ROOM_ID = "roomId"
        const val ARG_IS_MASTER = "isMaster"
        const val ARG_TOKEN = "token"

        /**
         * Only the room id and master flag travel in the arguments. The token is fetched in
         * bindViews.
         */
        fun newInstance(roomId: Long, isMaster: Boolean): TurntableSettingDialog {
            return TurntableSettingDialog().apply {
                arguments = Bundle().apply {
                    putLong(ARG_ROOM_ID, roomId)
                    putBoolean(ARG_IS_MASTER, isMaster)
                }
            }
        }
    }

    interface SettingSuccessListener {
        /**
         * activityUrl is turntableUrl with the query string added; h5Url is the bare turntableUrl.
         */
        fun onSuccess(activityUrl: String, h5Url: String)
    }

    private var isMaster = false
    private var accessToken: String? = null
    private var listener: SettingSuccessListener? = null
    private var roomId: Long? = 0
    /**
     * This is the item sent by the start button. It stays null when the settings list is empty,
     * and then the button does nothing.
     */
    private var selectedItem: PlaySettingDto? = null
    /**
     * The fee stays 5 until a settings response arrives. A response with no data or no fee sets it
     * to null, and the info button then falls back to 5.
     */
    private var fee: Int? = 5

    private val mAdapter by lazy { TurntableItemAdapter() }
    private val mTurntableViewModel by lazy(TurntableViewModelFactory)

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ImageGridBinding2 {
        return ImageGridBinding2.inflate(layoutInflater)
    }

    override fun getDialogWidth(): Int {
        return ScreenUtils.getScreenWidth() - AppUtils.dpToPxRounded(64f)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initData() {
        // The request is issued before the observer is attached, and the result is delivered
        // through the turntableSetting LiveData.
        mTurntableViewModel.requestTurntableSetting()
        mTurntableViewModel.turntableSetting.observe(this) { result ->
            result.dispatchResultWithDefaults(
                onSuccess = { data ->
                    fee = data?.fee
                    data?.let {
                        val list = data.list
                        list?.let {
                            // Preselecting the first item means the start button works without a
                            // tap. The flag is set before setList so the first row draws as
                            // selected.
                            if (list.size > 0) {
                                list[0].isSelect = true
                                selectedItem = list[0]
                            }
                            mAdapter.setList(list)
                        }
                    }
                },
                onError = TurntableErrorToast
            )
        }

        mTurntableViewModel.startTurntable.observe(this) { result ->
            result.dispatchResultWithDefaults(
                onSuccess = { data ->
                    data?.let {
                        // For example, with turntableUrl U, token t, room 12 and master true, the
                        // result is U?token=t&roomId=12&isMaster=1.
                        val url = it.turntableUrl + "?token=$accessToken&roomId=$roomId&isMaster=${if (isMaster) 1 else 0}"
                        listener?.onSuccess(url, it.turntableUrl)
                        // The dialog dismisses only after the listener, if one is set, has
                        // received the URL.
                        dismiss()
                    }
                },
                onError = TurntableErrorToast
            )
        }
    }

    override fun bindViews() {
        arguments?.let {
            // getLong returns 0 and getBoolean returns false if a key is absent.
            roomId = it.getLong(ARG_ROOM_ID)
            isMaster = it.getBoolean(ARG_IS_MASTER)
        }
        accessToken = UserManager.getDefault().getAccessToken()

        binding.itemList.adapter = mAdapter
        // Keep exactly one item selected
        mAdapter.setOnItemClickListener {
            _, _, position ->
            val list = mAdapter.data
            val value = mAdapter.getItem(position)
            if (!value.isSelect) {
                value.isSelect = true
            }
            for (index in 0 until list.size) {
                if (index == position) continue
                val itemValue = list[index]
                if (itemValue.isSelect) {
                    itemValue.isSelect = false
                }
            }
            // Passes the adapter's own data back in so every row rebinds with the new flags.
            mAdapter.setList(list)
            selectedItem = mAdapter.getItem(position)
        }

        binding.topRightImage.setOnClickListener {
            activity?.let {
                Logger.error("${fee ?: 5}%", "TAG")
                // Shows FreeSpinDialog with the fee from the settings response, or 5 if there is
                // none.
                FreeSpinDialog.newInstance(fee ?: 5).showForced(it.supportFragmentManager)
            }
        }
        binding.topLeftImage.setOnClickListener {
            dismiss()
        }
        binding.bottomLeftImage.setOnClickListener {
            selectedItem?.let {
                // A null playSettingId or roomId is sent as 0. The result arrives in the
                // startTurntable observer set up in initData.
                mTurntableViewModel.requestStartTurntable(it.playSettingId ?: 0, roomId ?: 0)
            }
        }
    }

    /**
     * The listener must be set before a start request succeeds. Otherwise the URL is dropped, but
     * the dialog still dismisses.
     */
    fun setListener(turntableSettingSuccess: SettingSuccessListener) {
        this.listener = turntableSettingSuccess
    }
}
