/*
 * Hosts a web game fragment in a bottom dialog that keeps the screen on while it is shown.
 * newInstance stores the URL, height, maker, full-screen flag and finish flag in the arguments.
 * onViewCreated copies them into fields and puts the game fragment in the container.
 * applyWindowLayout sizes the window and the container from gameHeight, gameMaker and the
 * full-screen flag. On dismiss the screen-on flag is cleared and, if asked for, the host activity
 * is finished.
 */
package com.module.live.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalvedex.R
import app.ui.binding5.FrameContainerBinding2
import com.hoho.base.model.UserManager
import com.hoho.base.ui.dialog.BaseDialog
import com.android.lib.utils.ScreenUtils
import com.module.live.ui.fragment.LiveGameH5Fragment

/**
 * Live Game Dialog
 *
 * Displays live room games in a bottom dialog.
 * Displays game content in a child fragment.
 *
 * ## Features
 * - Bottom game interface
 * - Screen-on during games
 *
 * ## Usage
 * ```kotlin
 * val dialog = GameDialog.newInstance(url, false, height, maker, needFinish)
 * dialog.show(supportFragmentManager, "GameDialog")
 * ```
 */
class GameDialog : BaseDialog<FrameContainerBinding2>() {

    /**
     * Height in dp from the arguments; it only counts when gameMaker is the default.
     */
    private var gameHeight = 0
    /**
     * Provider id; the default value picks the dp-based height, and any other value picks half the
     * screen height.
     */
    private var gameMaker = 1
    /**
     * Null when there are no arguments. Only true finishes the activity on dismiss.
     */
    private var needFinish: Boolean ?= false

    companion object {
        const val ARG_GAME_URL = "game_url"
        const val ARG_GAME_HEIGHT = "game_height"
        const val ARG_FULL_SCREEN = "full_screen"
        const val ARG_GAME_MAKER = "game_maker"
        const val ARG_IS_NEED_FINISH = "is_need_finish"
        /**
         * Used both as the default provider id and when the caller passes a null maker.
         */
        const val DEFAULT_GAME_MAKER = 1

        /**
         * Creates a new GameDialog instance.
         *
         * @param url Game URL
         * @param fullScreen Whether to display in full screen mode
         * @param gameHeight Game height in dp (default 0)
         * @param gameMaker Game maker ID (default 1)
         * @param needFinish Whether to finish activity on dismiss (default false)
         * @return New GameDialog instance
         */
        fun newInstance(
            url: String,
            fullScreen: Boolean,
            gameHeight: Int?,
            gameMaker: Int?,
            needFinish: Boolean ?= false
        ): GameDialog {
            return GameDialog().apply {
                val args = Bundle().apply {
                    putString(ARG_GAME_URL, url)
                    // A null height becomes 0. For the default maker that gives a non-full-screen
                    // container 0 px tall.
                    putInt(ARG_GAME_HEIGHT, gameHeight ?: 0)
                    putInt(ARG_GAME_MAKER, gameMaker ?: DEFAULT_GAME_MAKER)
                    putBoolean(ARG_FULL_SCREEN, fullScreen)
                    // A null flag is stored as false, so the activity stays open on dismiss.
                    putBoolean(ARG_IS_NEED_FINISH, needFinish?:false)
                }
                arguments = args
            }
        }
    }

    override fun bindViews() {

    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FrameContainerBinding2 {
        return FrameContainerBinding2.inflate(layoutInflater)
    }

    /**
     * Shows game fragment in the container.
     *
     * @param fragment Game fragment to display
     * @param tag Optional fragment tag
     */
    private fun showGameFragment(fragment: LiveGameH5Fragment?, tag: String? = null) {
        // A null fragment is ignored and leaves the container as it is.
        if (fragment == null) return
        // replace swaps out whatever is already in the container, so a second call changes the
        // game instead of stacking another one.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.za, fragment, tag)
            .commit()
    }

    override fun applyWindowLayout() { // 设置窗口属性
        dialog?.apply {
            window?.apply {
                // Keeps the display awake while the game dialog is showing.
                addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) // 游戏运行时保持屏幕亮屏
            }
        }
        // Example: the default maker with gameHeight 380 dp on a density-2 screen gives 760 px,
        // and 760 / 1.9 = 400 px. Any other maker gets half the screen, so 2400 px gives 1200 px.
        // The value is cut to whole pixels where the container params are built.
        val height =
            if(gameMaker == DEFAULT_GAME_MAKER) {
                (ScreenUtils.instance.dpToPx(context, gameHeight.toFloat()) / 1.9)
            }else{
                ScreenUtils.instance.getScreenHeight(context) / 2f
            }


        val layoutParams = dialog?.window?.attributes
        layoutParams?.apply {
            gravity = Gravity.BOTTOM
            // Nothing behind the dialog is dimmed.
            dimAmount = 0.0f
            windowAnimations = R.style.bottom_dialog_animation
            width = ViewGroup.LayoutParams.MATCH_PARENT

            // With no arguments the container keeps its own layout params, and the window height
            // is left as it was.
            arguments?.let {
                val containerLayoutParams: ViewGroup.LayoutParams =
                    if (it.getBoolean(ARG_FULL_SCREEN)) {
                        // This sets the window attribute height, not the local height computed
                        // above. In full screen both the window and the container fill the screen,
                        // and the computed height goes unused.
                        this.height = ViewGroup.LayoutParams.MATCH_PARENT
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.MATCH_PARENT
                        )
                    } else {
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            height.toInt()
                        )

                    }
                // Only the container inside the window gets the computed height.
                binding.frameContainer?.layoutParams = containerLayoutParams
            }

        }
        // The attributes are assigned back so the window applies the changed gravity, size, dim
        // and animation.
        dialog?.window?.attributes = layoutParams
        // Taps outside the game do not close the dialog.
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * Clears the screen-on flag first, then finishes the host activity if needFinish is true, and
     * only then calls super.
     */
    override fun onDismiss(dialogInterface: DialogInterface) {
        // 关闭就不需要保持屏幕常亮
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // 如果dialog是退出需要关闭的, 此时需要关闭当前页面
        if(needFinish == true){
            activity?.finish()
        }
        super.onDismiss(dialogInterface)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These fields are filled before the game fragment is created below, so gameMaker is set
        // when it is passed to newInstance.
        gameHeight = arguments?.getInt(ARG_GAME_HEIGHT) ?: 0

        // 保存游戏提供标识, 1: 默认
        gameMaker = arguments?.getInt(ARG_GAME_MAKER) ?: DEFAULT_GAME_MAKER

        // 保存游戏关闭时是否需要关闭当前页面
        needFinish = arguments?.getBoolean(ARG_IS_NEED_FINISH)

        // Without a URL no fragment is added, and the container stays empty.
        arguments?.getString(ARG_GAME_URL)?.let {
            showGameFragment(
                fragment =
                LiveGameH5Fragment
                    .newInstance(
                        UserManager.default.accessToken,
                        it,
                        gameMaker
                    )
                    .apply {
                        // Gives the fragment a reference to this dialog.
                        setLiveGameDialog(this@GameDialog)
                    }
            )
        }
    }

    override fun getGravity(): Int {
        // Window gravity is set directly to BOTTOM in applyWindowLayout.
        return Gravity.NO_GRAVITY
    }
}
