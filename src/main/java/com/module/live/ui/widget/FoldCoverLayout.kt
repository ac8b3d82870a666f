/*
 * Shows a row of overlapping avatars by stacking image views in a FrameLayout, each shifted
 * further from the start edge. setImageList rebuilds all the children from the list on every call.
 */
package com.module.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.android.lib.utils.ScreenUtils
import com.hoho.base.ext.loadImage
import com.hoho.base.model.UserVo
import app.image.ImageSource

class FoldCoverLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
):FrameLayout(context, attrs, defStyleAttr)  {

    private fun addAvatar(index: Int, vo: UserVo) {
        // The offset grows by 20dp per index, so the fourth avatar starts 60dp in. Later views are
        // drawn over the earlier ones they overlap.
        val margin = (index * ScreenUtils.dpToPxInt(context, 20f))
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val imageView = ImageView(context)
        params.marginStart = margin
        imageView.layoutParams = params
        imageView.loadImage(ImageSource.buildUrl(vo.portrait))
        addView(imageView)
    }

    fun setImageList(list: List<UserVo>?) {
        if (childCount > 0) {
            removeAllViews()
        }
        // A null list leaves the layout empty once the old avatars are removed.
        list?.forEachIndexed { index, value ->
            addAvatar(index, value)
        }
    }
}
