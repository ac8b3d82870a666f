/*
 * Lets the user pan, zoom and rotate an image inside a crop window of a set aspect ratio, then
 * returns the path of the cropped JPEG to the caller. initView takes the image and overlay views
 * from the CropView and registers this activity as their transform listener. initBundleData uses
 * those lateinit views, so initView must run before it. It reads the source path and aspect
 * values, sets up both views and starts an asynchronous load while the loading dialog shows. The
 * toolbar confirm button starts cropAndSaveImage, and cropCallback then sets the activity result;
 * the loading and cropping phases share one LoadingDialog.
 */
package com.hoho.base.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.android.lib.utils.FileUtils
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.hoho.base.R
import com.hoho.base.model.ImmersiveConfig
import com.hoho.base.ui.crop.CropCallback
import com.hoho.base.ui.crop.CropView
import com.hoho.base.ui.crop.GestureCropImageView
import com.hoho.base.ui.crop.OverlayView
import com.hoho.base.ui.crop.TransformImageView
import com.hoho.base.ui.dialog.LoadingDialog
import app.core.AppUtils as DensityUtil
import app.log2.Logger
import java.io.File

class CropActivity : BaseActivity(), TransformImageView.TransformListener {
    private lateinit var mOverlayView: OverlayView
    private lateinit var mGestureCropImageView: GestureCropImageView
    private lateinit var mRightBtn: TextView
    /**
     * Path of the source image; if it is null or empty, initBundleData finishes the activity
     * before anything loads.
     */
    private var dataPath: String? = null
    /**
     * Only the ratio aspectX / aspectY is used, so the defaults of 500 and 500 give a square 1:1
     * window.
     */
    private var aspectX = 0f
    private var aspectY = 0f
    private var circleDimmedLayer = true
    /**
     * Created on first use by showLoadingDialog and reused for both the loading and the cropping
     * message.
     */
    private var loadingDialog: LoadingDialog? = null
    private lateinit var crop_view: CropView
    override fun getLayoutResId() =R.layout.activity_crop


    override fun createImmersiveConfig(): ImmersiveConfig {
        val toolBarColor = ResourceUtils.getColor(R.color.toolbar_bg)
        return ImmersiveConfig(toolBarColor, statusBarDarkFont = false, toolBarColor = toolBarColor)
    }

    override val isToolBarShown: Boolean
        get() = true


    override fun initView(savedInstanceState: Bundle?) {
        crop_view = findViewById<CropView>(R.id.crop_view)
        setToolBarTitleRes(R.string.crop_title, R.color.toolbar_bg, false)
        setToolBarBackIcon(R.drawable.ic_back)
        setToolBarTitleColor(R.color.toolbar_title)
        initRightButton()
        mGestureCropImageView = crop_view.cropImageView
        mOverlayView = crop_view.overlayView
        mGestureCropImageView.setTransformImageListener(this)
    }

    override fun initBundleData(savedInstanceState: Bundle?) {
        // Saved state wins over intent extras; both branches read the same keys with the same
        // defaults.
        if (savedInstanceState != null) {
            dataPath = savedInstanceState.getString("data")
            circleDimmedLayer = savedInstanceState.getBoolean("is_circle_dimmed_layer", true)
            aspectX = savedInstanceState.getFloat("x", 500f)
            aspectY = savedInstanceState.getFloat("y", 500f)
        }
        if (savedInstanceState == null) {
            val bundle = intent.extras
            if (bundle != null) {
                dataPath = bundle.getString("data")
                circleDimmedLayer = bundle.getBoolean("is_circle_dimmed_layer", true)
                aspectX = bundle.getFloat("x", 500f)
                aspectY = bundle.getFloat("y", 500f)
            }
        }
        if (TextUtils.isEmpty(dataPath)) {
            finish()
            return
        }
        // Every crop writes to this one fixed temp file, so each result replaces the previous one.
        val outUri = Uri.fromFile(File(FileUtils.getTempDir(), "crop.jpg"))
        val uriFromPath = FileUtils.getUriFromPath(
            dataPath
        )
        if (uriFromPath == null) {
            finish()
            return
        }
        mOverlayView.setShowCropFrame(false)
        mOverlayView.setShowCropGrid(false)
        mOverlayView.setCircleDimmedLayer(circleDimmedLayer)
        mOverlayView.setFreestyleCropMode(
            0
        )
        mGestureCropImageView.setMaxScaleMultiplier(5f)
        mGestureCropImageView.setRotateEnabled(true)
        mGestureCropImageView.setMaxBitmapSize(1080)
        // For example, x = 3 and y = 4 give a target ratio of 0.75; if either value is zero or
        // negative, 0f is passed instead.
        if (aspectX > 0 && aspectY > 0) {
            mGestureCropImageView.setTargetAspectRatio(aspectX / aspectY)
        } else {
            mGestureCropImageView.setTargetAspectRatio(0f)
        }
        // The dialog stays up until onLoadComplete or onLoadFailure dismisses it.
        showLoadingDialog(R.string.loading)
        mGestureCropImageView.setImageUri(uriFromPath, outUri)
    }

    override fun onStop() {
        super.onStop()
        // Stops image animations that are still running once the screen is no longer visible.
        mGestureCropImageView.cancelAllAnimations()
    }

    override fun onRotate(currentAngle: Float) {}
    override fun onScale(currentScale: Float) {}
    /**
     * Fades the crop view to full opacity over 300 ms with an accelerating curve, then removes the
     * loading dialog.
     */
    override fun onLoadComplete() {
        crop_view.animate().alpha(1f).setDuration(300)
            .setInterpolator(AccelerateInterpolator())
        dismissLoadingDialog()
    }

    override fun onLoadFailure(e: Exception) {
        handleCropError(e)
        dismissLoadingDialog()
        finish()
    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    private fun dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        }
    }

    private fun initRightButton() {
        val paddingHorizontal = DensityUtil.dpToPxRounded(16f)
        mRightBtn = TextView(this)
        mRightBtn.setText(R.string.crop_confirm)
        mRightBtn.setTextSize(13f)
        mRightBtn.setGravity(Gravity.CENTER)
        mRightBtn.setTextColor(Color.WHITE)
        mRightBtn.setPadding(paddingHorizontal, 0, paddingHorizontal, 0)

        // The button is disabled while a crop runs so that repeated taps cannot start overlapping
        // crops; both callback branches enable it again.
        mRightBtn.setOnClickListener(View.OnClickListener { v ->
            setRightButtonClickable(false)
            showLoadingDialog(R.string.cropping)
            mGestureCropImageView.cropAndSaveImage(
                Bitmap.CompressFormat.JPEG, 90,
                cropCallback
            )
        })
        setRightButtonClickable(true)
        // This 26 dp value sets the button height; its width follows the text plus 16 dp of
        // padding on each side.
        val width = ScreenUtils.dpToPxInt(dp = 26f)
        val fl =
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        fl.height = width
        fl.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        addToolBarRightView(mRightBtn, fl)
    }

    /**
     * Does not finish by itself: onLoadFailure closes the activity, but after onCropFailure the
     * screen stays open so the user can try again.
     */
    private fun handleCropError(e: Throwable?) {
        e?.printStackTrace()
        setResult(RESULT_CROP_ERROR)
    }

    /**
     * The dialog is built once as non-cancelable; later calls only change its message and show it
     * again.
     */
    private fun showLoadingDialog(resId: Int) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this).setCancelableAll(false)
        }
        loadingDialog?.setMessageRes(resId)
        loadingDialog?.show()
    }

    private fun setRightButtonClickable(clickable: Boolean) {
        mRightBtn.setClickable(clickable)
    }

    /**
     * On success, returns the path of the output file under "crop_data" with result code 601 and
     * finishes the activity.
     */
    private val cropCallback: CropCallback = object : CropCallback {
        override fun onCropSuccess(
            resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int
        ) {
            setRightButtonClickable(true)
            dismissLoadingDialog()
            this@CropActivity.setResult(
                601,
                Intent().putExtra("crop_data", resultUri.path)
            )
            finish()
            Logger.logE("裁剪成功：$resultUri, $imageWidth, $imageHeight", tag)
        }

        override fun onCropFailure(t: Throwable) {
            setRightButtonClickable(true)
            dismissLoadingDialog()
            handleCropError(t)
        }
    }

    companion object {
        /**
         * Result code set when loading or cropping fails.
         */
        const val RESULT_CROP_ERROR = 400
    }
}
