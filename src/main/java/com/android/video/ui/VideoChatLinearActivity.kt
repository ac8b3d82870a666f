/*
 * Activity that inflates the raisable image-preview layout through view binding. When its data is
 * initialised, it sets the orientation of the layout's pager to 1 and does nothing else.
 */
package com.android.video.ui

import android.os.Bundle
import com.jalvedex.base.base.BaseViewBindingActivity
import databinding.LayoutImagePreviewRaisableBinding

class VideoChatLinearActivity : BaseViewBindingActivity<LayoutImagePreviewRaisableBinding>() {
    override fun initData(savedInstanceState: Bundle?) {
        binding.pager.orientation = 1
    }

    override fun createBinding(): LayoutImagePreviewRaisableBinding =
        LayoutImagePreviewRaisableBinding.inflate(layoutInflater)
}
