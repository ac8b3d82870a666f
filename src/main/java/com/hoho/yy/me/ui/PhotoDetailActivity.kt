/*
 * Shows a horizontal full-screen pager of images whose string list comes from the "data_list"
 * intent extra. initData reads the list and wires the back arrow. initViews builds the adapter and
 * closes the activity if there is no list. The adapter's callback also closes the activity.
 */
package com.hoho.yy.me.ui

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.binding3.ViewPagerBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.yy.me.ui.adapter.ImageAdapter
import com.jalvedex.base.base.BaseViewBindingActivity

@Route(path = "/photo/detail/page")
class PhotoDetailActivity : BaseViewBindingActivity<ViewPagerBinding>() {

    private lateinit var mPhotoDetailAdapter: ImageAdapter
    private var photoList: List<String>? = null

    override fun initData(bundle: Bundle?) {
        photoList = intent.getStringArrayListExtra("data_list")
        binding.arrowImage.setOnClickListener { onBackPressed() }
    }

    override fun createBinding(): ViewPagerBinding {
        return ViewPagerBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // Finishes and returns when the extra is absent. An empty list does not finish; it leaves
        // an empty pager.
        val photoList = photoList ?: return finish()
        mPhotoDetailAdapter = ImageAdapter(this) { finish() }
        mPhotoDetailAdapter.setItems(photoList)
        with(binding.viewPager) {
            // Opens on the first image without a scroll animation.
            setCurrentItem(0, false)
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = mPhotoDetailAdapter
        }
    }
}
