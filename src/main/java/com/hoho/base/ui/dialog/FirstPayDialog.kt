/*
 * Shows a grid of FirstPayVo items, each with its title, count and icon, above a confirm control.
 * Items must be passed with setItems before the dialog reaches onActivityCreated. setupViews reads
 * them once to pick the column count and build the adapter. An empty list leaves the list with no
 * layout manager or adapter.
 */
package com.hoho.base.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.android.lib.utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.R
import com.hoho.base.ext.loadBitmapFitSize
import com.hoho.yy.im.chat.model.FirstPayVo
import app.ui.binding2.HeadListBinding
import app.image.ImageSource

class FirstPayDialog : BaseDialog<HeadListBinding>() {
    private val payItems = mutableListOf<FirstPayVo>()
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HeadListBinding {
        return HeadListBinding.inflate(layoutInflater)
    }

    /**
     * Copies the given items into payItems, and null just clears them; returning this lets it
     * chain after newInstance.
     */
    fun setItems(items: List<FirstPayVo>?): FirstPayDialog {
        payItems.clear()
        items?.let {
            payItems.addAll(items)
        }

        return this
    }


    override fun bindViews() {
        binding.confirm.setOnClickListener(this)
    }

    override fun setupViews() {
        if(payItems.size == 0) return

        // Example: 5 items give 2 columns over 3 rows, 3 items give 3 columns in one row, and 1
        // item gives one column.
        if (payItems.size > 3) {
            binding.list.layoutManager = GridLayoutManager(context, 2)
        } else {
            binding.list.layoutManager = GridLayoutManager(context, payItems.size)
        }

        val adapter = FirstPayAdapter(payItems)
        binding.list.adapter = adapter
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_confirm) {
            dismiss()
        }
    }

    override fun getDialogTag(): String = FirstPayDialog.javaClass.simpleName

    class FirstPayAdapter(datas: MutableList<FirstPayVo>) :
        BaseQuickAdapter<FirstPayVo, BaseViewHolder>(R.layout.item_first_pay, datas) {
        override fun convert(holder: BaseViewHolder, item: FirstPayVo) {
            val icon = holder.getView<ImageView>(R.id.head)
            holder.setText(R.id.name, item.title)
                .setText(R.id.count, "x" + item.count)

            // The icon is loaded to fit a 61 dp size.
            icon.loadBitmapFitSize(
                ImageSource.FACTORY.fromCachedUrl(item.icon), context,
                ScreenUtils.dpToPxInt(dp = 61f)
            )
        }
    }


    companion object {
        fun newInstance(): FirstPayDialog {
            return FirstPayDialog()
        }
    }
}
