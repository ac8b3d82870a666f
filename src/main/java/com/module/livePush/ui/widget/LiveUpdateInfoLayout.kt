/*
 * Shows an overlay form for editing a live room's name, cover and room type over a set of other
 * views. start() stores the submit and album callbacks, fills the form through bindRoomInfo, fades
 * the given views out and fades this layout in. hideLayout() fades those views back in and sets
 * this layout GONE once its own fade ends. The typeUpdate listeners write the room type, tag and
 * password into shared fields. onClick and the password tip dialog read those fields and pass
 * them, with the typed name, to the submit callback.
 */
package com.module.livePush.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.log.Logger
import com.common.core.utils.FileUtils
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.hoho.base.BaseApp
import com.hoho.base.ext.loadScaledImageSafe
import com.hoho.base.ext.logDebug
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.LiveRoomTypeVo
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.utils.MmkvStore
import com.hoho.yy.im.util.ImChatHelper
import com.module.live.model.LiveAuthorityVo
import app.image.ImageSource
import ya.R
import app.ui.binding6.ScrollFormBinding

class LiveUpdateInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    var activity: FragmentActivity? = null

    var mFragmentManager: FragmentManager? = null

    /**
     * Runs when the cover icon is tapped; init sets it to an empty lambda until start() replaces
     * it.
     */
    var mOpenAlbum: () -> Unit

    companion object {

        const val TYPE_NAME = 5

        const val TYPE_NOTICE = 6

        const val TYPE_PASSWORD = 7

        const val TAG = "LiveUpdateInfoLayout"
    }

    private var binding: ScrollFormBinding


    /**
     * Stays null until start() runs, so a hideLayout() call before that only fades this layout.
     */
    private var animViews: Array<View>? = null

    /**
     * Receives tag, name, room type, password and whether the type equals TYPE_PASSWORD; does
     * nothing until start() assigns a callback.
     */
    private var mSubmitCallback: ((Int?, String, Int, String?, Boolean) -> Unit) =
        { _, _, _, _, _ -> }

    private var roomTag: Int? = 0
    private var roomType: Int = TYPE_NAME
    /**
     * Keeps the last non-null password from the type picker; a later null leaves the old value
     * here.
     */
    private var password: String? = null

    /**
     * Both branches keep the 24dp radius; only the fill color and the enabled/clickable state
     * differ.
     */
    private fun updateSubmitButton(isEnable: Boolean) {
        if (isEnable) {
            binding.shapeText.getShapeBuilder()
                .setSolidColor(ResourceUtils.getColor(R.color.submit_enabled))
                .setRadius(ScreenUtils.dp2px(dp = 24f)).apply()
            binding.shapeText.setEnabled(true)
            binding.shapeText.setClickable(true)
        } else {
            binding.shapeText.getShapeBuilder()
                .setSolidColor(ResourceUtils.getColor(R.color.submit_disabled))
                .setRadius(ScreenUtils.dp2px(dp = 24f)).apply()
            binding.shapeText.setEnabled(false)
            binding.shapeText.setClickable(false)
        }
    }

    init {
        binding = ScrollFormBinding.inflate(LayoutInflater.from(context), this, true)
        // The fragment manager is set only when the top activity is a FragmentActivity; otherwise
        // it stays null and the password tip dialog is never shown.
        val topActivity = BaseApp.getInstance().getTopActivity()
        if (topActivity != null) {
            if (topActivity is FragmentActivity) {
                activity = topActivity
                mFragmentManager = activity?.supportFragmentManager
            }
        }
        binding.closeButton.setOnClickListener(this)
        binding.shapeText.setOnClickListener(this)
        binding.liveUpdateIcon.setOnClickListener(this)
        binding.typeUpdate.setListeners({ mRoomType, tag ->
            roomType = mRoomType.toInt()
            roomTag = tag.toInt()
        }, { password ->
            if (null != password) {
                this.password = password
                MmkvStore.putString("livePush_Pass_word", password)
            }
            // A null or empty password disables submit, so a password room cannot be submitted
            // without one.
            updateSubmitButton((null != password && password.isNotEmpty()))
        })

        // Caps the room name at 20 characters and blocks line breaks
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            Logger.debug("source=$source")
            // Counts the characters still allowed after the replaced range is removed; with 18
            // characters present and no selection, keep is 2, so pasting "xyz" inserts "xy".
            val keep = 20 - (dest.length - (dend - dstart))
            if (keep < end - start) {

                return@InputFilter if (keep <= 0) "" else source.subSequence(start, start + keep)
            }
            // Only a source that is exactly one newline is rejected; pasted text with other
            // characters passes unchanged.
            if (source.toString().contentEquals("\n")) {
                return@InputFilter ""
            }
            // Returning null accepts the input as typed.
            null
        }

        binding.etName.setFilters(arrayOf(filter))
        // Starts fully transparent so the fade-in in start() is visible.
        setAlpha(0f)
        mOpenAlbum = {

        }
    }

    private fun loadCoverImage(uri: String?) {
        val imageView = binding.liveUpdateIcon

        imageView.loadScaledImageSafe(
            imageSource = ImageSource.fromUrl(uri),
            borderWidth = 8,
            width = -1,
            height = -1
        )
    }


    private fun onShowPassWordTip() {
        val ctx = context ?: return
        val resources = ctx.resources ?: return
        val fm = mFragmentManager ?: return


        val dialog = TipDialog.newInstance()
            .setShowCloseButton(true)
            .setTitle(resources.getString(R.string.tips))
            .setContent(resources.getString(R.string.updateRoomPass))
            .setOnTipDialogSingleListener {

                // The name is read when the dialog is confirmed, so edits made before confirming
                // are included.
                val info = binding.etName.text.toString()


                mSubmitCallback(
                    roomTag,
                    info,
                    roomType,
                    password,
                    roomType == TYPE_PASSWORD
                )
                false
            }

        dialog.showForced(fm)
    }

    override fun onClick(v: View?) {
        // The cover icon, submit button and close button are told apart by reference; any other
        // view does nothing.
        if (v == binding.liveUpdateIcon) {

            mOpenAlbum()
            return
        }
        if (v == binding.shapeText) {
            // Password rooms go through the confirmation dialog, and submit fires only from its
            // listener; with no fragment manager, the tap has no effect.
            if (roomType == TYPE_PASSWORD) {
                onShowPassWordTip()
                return
            }
            val info = binding.etName.text.toString()

            logDebug("SubmitCallback-->$roomType-->${roomType == TYPE_PASSWORD}")
            mSubmitCallback.invoke(roomTag, info, roomType, password, roomType == TYPE_PASSWORD)
            return
        }
        if (v == binding.closeButton) {
            hideLayout()
            return
        }

    }


    fun setCover(uri: String?) {
        // Posts the load to the main thread, so callers need not be on the UI thread.
        ImChatHelper.getInstance().runOnMainThread {
            loadCoverImage(uri)
        }
    }

    fun bindRoomInfo(
        liveInfo: LiveInfoVo? = null,
        data: ArrayList<LiveRoomTypeVo>,
        roomType: Int,
    ) {
        binding.typeUpdate.setUpdateData(data, roomType)

        binding.etName.apply {
            setText(liveInfo?.roomName ?: "")
            // Moves the cursor to the end of the prefilled name.
            setSelection(binding.etName.length())
        }

        binding.liveUpdateIcon.loadScaledImageSafe(
            imageSource = ImageSource.fromUrl(liveInfo?.roomImage),
            borderWidth = 8,
            width = -1,
            height = -1
        )
    }

    fun start(
        submit: ((Int?, String, Int, String?, Boolean) -> Unit) = { _, _, _, _, _ -> },
        openAlbum: () -> Unit = {},
        view: Array<View>,
        roomTypeData: ArrayList<LiveRoomTypeVo>,
        roomType: Int,
        authority: LiveAuthorityVo?,
        data: LiveInfoVo?
    ) {

        logDebug("roomType-->$roomType")
        animViews = view
        this.visibility = View.VISIBLE

        // Sets the type before binding, so it matches the type passed to typeUpdate even if no
        // selection event follows.
        this.roomType = roomType
        bindRoomInfo(data, roomTypeData, roomType)
        mOpenAlbum = openAlbum
        mSubmitCallback = submit

        // Each view fades out over 400 ms, in step with this layout fading in.
        for (v in view) {
            v.animate().setDuration(400L).alpha(0.0f).start()
        }

        animate().setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {

            }
        }).setDuration(400L).alpha(1f).start()
    }

    fun hideLayout() {
        animViews?.apply {
            for (v in this) {
                v.animate().setDuration(300L).alpha(1.0f).start()
            }
        }

        FileUtils.hideKeyboard(context, binding.etName)
        // Replaces the empty listener set by start(), so GONE is applied only after this 300 ms
        // fade-out finishes.
        animate().setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                visibility = View.GONE
            }
        }).alpha(0f).setDuration(300L).start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()


    }
}
