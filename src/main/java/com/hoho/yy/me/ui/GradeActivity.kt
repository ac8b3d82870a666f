package com.hoho.yy.me.ui

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import app.binding3.FrameBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.video.vm.GiftViewModel
import com.hoho.base.ext.handleState
import com.jalvedex.base.base.BaseViewBindingActivity

/**
 * The account's level page, opened by the me tab's level row (AppRouter.openGrade), which no first-commit class carries:
 * the level, the next level and the experience, as the server's level info (GiftApi.getLevelInfo, the gift panel's type 2) gives them.
 */
@Route(path = "/me/account/grade")
class GradeActivity : BaseViewBindingActivity<FrameBinding>() {
    private val giftViewModel by lazy { ViewModelProviders.of(this).get(GiftViewModel::class.java) }

    override fun usesBindingLayout() = true

    override fun createBinding() = FrameBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        setViewState(0)
        setupTitle("Level")
        val text = TextView(this).apply { textSize = 16f; setPadding(48, 48, 48, 48) }
        binding.frameContainer.addView(text)
        giftViewModel.getLevelData().observe(this) {
            it.handleState({ info ->
                info?.let { text.text = "LV${it.level.level}\nNext level: LV${it.nextLevel.level}\nEXP: ${it.currentExp}\nNeed EXP:${it.diffExp}" }
            })
        }
        giftViewModel.requestLevelInfoVo(2)
    }
}
