/*
 * Shows the PK battle bar with the top three ranked avatars for each side, and opens the rank
 * dialog when either side is tapped. setPkInfoData stores the latest info, passes it to the
 * progress bar and reloads avatars only while pkStatus is 2 or 3. reset clears the bar and
 * restores the default avatars. Taps do nothing until setDialogManager supplies a manager, because
 * clicks only go through it.
 */
package com.module.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding5.PkBattleBinding
import com.jalvedex.R
import com.hoho.base.ext.getViewScreenWidth
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.ext.logDebug
import com.module.live.manager.LiveDialogManager
import com.module.live.model.PkInfoVo
import app.image.ImageSource

class LivePkProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {


    private lateinit var binding: PkBattleBinding
    private var pkInfo: PkInfoVo? = null
    private var halfWidth = 0
    private var quarterWidth = 0
    private var dialogManager: LiveDialogManager? = null
    var data = false
    var startOffset = 0


    init {
        binding = PkBattleBinding.inflateAttach(LayoutInflater.from(context), this, true)
        // halfWidth holds whatever getViewScreenWidth returns for this view and quarterWidth holds
        // half of it; that half also becomes startOffset.
        halfWidth = getViewScreenWidth(this).toInt()
        quarterWidth = halfWidth / 2
        binding.let {
            it.leftContainer?.setOnClickListener(this)
            it.rightContainer?.setOnClickListener(this)
        }
        data = true
        startOffset = quarterWidth
    }


    /**
     * Leaves pkInfo as it was, so taps still use the last stored room ids.
     */
    fun reset() {
        binding.pkProgress.reset()
        setDefaultAvatars()
    }

    fun setDefaultAvatars() {
        binding.avatarLeft.setImageResource(R.drawable.pk_avatar_left_default)
        binding.avatarLeftThird.setImageResource(R.drawable.pk_avatar_left_default)
        binding.avatarLeftSecond.setImageResource(R.drawable.pk_avatar_left_default)
        binding.avatarRight.setImageResource(R.drawable.pk_avatar_right_default)
        binding.avatarRightThird.setImageResource(R.drawable.pk_avatar_right_default)
        binding.avatarRightSecond.setImageResource(R.drawable.pk_avatar_right_default)
    }

    fun setDialogManager(manager: LiveDialogManager?) {
        dialogManager = manager
    }

    override fun onClick(view: View?) {
        logDebug("onClick--->" + view)
        when (view?.id) {
            R.id.left_container -> {
                logDebug("LeftSeat-->" + dialogManager)
                // Both sides pass the room ids in the same order, part one then part two; a
                // missing part or id becomes 0L.
                dialogManager?.let {
                    it.showPkRankDialog(
                        pkInfo?.pkPartOne?.roomId ?: 0L,
                        pkInfo?.pkPartTwo?.roomId ?: 0L
                    )
                }
            }

            R.id.right_container -> {
                logDebug("RightSeat-->" + dialogManager)
                dialogManager?.let {
                    // The right side differs from the left only by the extra argument 1.
                    it.showPkRankDialog(
                        pkInfo?.pkPartOne?.roomId ?: 0L,
                        pkInfo?.pkPartTwo?.roomId ?: 0L,
                        1
                    )
                }
            }
        }
    }

    fun setPkInfoData(vo: PkInfoVo?) {
        // Stored before the status check, so the tap handlers see the newest room ids even when
        // the display is not refreshed.
        pkInfo = vo
        val status = vo?.pkStatus
        if (vo == null || (status != 2 && status != 3)) return
        binding.pkProgress.setPkInfo(vo)
        // Defaults are set first, so when a side has fewer than three ranked entries its unused
        // avatar slots do not keep portraits from an earlier update.
        setDefaultAvatars()
        vo.pkPartOne?.rank?.let {
            if (it.size >= 1) {
                // Entry 0 fills avatarLeft, entry 1 avatarLeftSecond and entry 2 avatarLeftThird;
                // any entries past three are ignored.
                binding.avatarLeft.loadImageWithCallback(
                    ImageSource.fromCachedUrl(it[0].portrait)
                )
            }
            if (it.size >= 2) {
                binding.avatarLeftSecond.loadImageWithCallback(
                    ImageSource.fromCachedUrl(it[1].portrait)
                )
            }
            if (it.size >= 3) {
                binding.avatarLeftThird.loadImageWithCallback(
                    ImageSource.fromCachedUrl(it[2].portrait)
                )
            }
        }
        // The right side follows the left's pattern, filling avatarRight, avatarRightSecond and
        // avatarRightThird from entries 0 to 2.
        vo.pkPartTwo?.rank?.let {
            if (it.size >= 1) {
                binding.avatarRight.loadImageWithCallback(
                    ImageSource.fromCachedUrl(it[0].portrait)
                )
            }
            if (it.size >= 2) {
                binding.avatarRightSecond.loadImageWithCallback(
                    ImageSource.fromCachedUrl(it[1].portrait)
                )
            }
            if (it.size >= 3) {
                binding.avatarRightThird.loadImageWithCallback(
                    ImageSource.fromCachedUrl(it[2].portrait)
                )
            }
        }
    }
}
