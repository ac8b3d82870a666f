/*
 * Shows a bottom-anchored dialog, 397dp tall, that lists the recharge tags from the app config
 * with a name and an icon per row. Tapping a row passes that tag's id, name and position to the
 * registered listener and then closes the dialog. The adapter is created lazily the first time
 * bindViews touches it, and rows are filled from whatever list the config holds at bind time.
 * newInstance builds a separate dialog carrying a boolean argument under DEFAULT_KEY.
 */
package com.hoho.base.ui.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import app.image.ImageSource
import app.ui.binding2.RegionSelectBinding
import com.android.lib.utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvedex.R
import com.hoho.base.BaseApp
import com.hoho.base.ext.loadImage
import com.hoho.base.model.AppConfigVo
import com.hoho.base.ui.dialog.BaseDialog

/**
 * @Description 选地区弹窗
 */
class SelectRegionDialog : BaseDialog<RegionSelectBinding>() {

    // 监听器
    private var listener: RegionSelectListener? = null

    override fun bindViews() {
        // 读取默认选中参数，结果未使用
        arguments?.getBoolean(DEFAULT_KEY)
        // appConfig is nullable, so the list handed to the adapter can be null when no config is
        // loaded.
        val appConfig = BaseApp.getInstance().appConfig
        val transferCountries = appConfig?.rechargeTags
        binding.countryList.adapter = adapter
        adapter.setList(transferCountries)

        // The listener is called before dismiss, so the caller sees the selection while the dialog
        // is still attached; with no listener set, a tap only closes the dialog.
        adapter.setOnItemClickListener { _, _, position ->
            val itemClick = adapter.getItem(position)
            val items = adapter.data
            val selectItem: AppConfigVo.RechargeTagsVo = itemClick
            // A missing tagId is reported as 0 and a missing name as an empty string, so the
            // callback never receives nulls.
            listener?.onRegionSelected(selectItem.tagId ?: 0, selectItem.name ?: "", position)
            adapter.setList(items)
            dismiss()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RegionSelectBinding {
        return RegionSelectBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDialogHeight(): Int {
        return ScreenUtils.dpToPxInt(context, 397f) //设置固定高度 397dp
    }

    /**
     * @param isSelected 选中状态
     */
    fun newInstance(isSelected: Boolean? = false): SelectRegionDialog {
        // Returns a new dialog rather than configuring the receiver; a null isSelected is stored
        // as false.
        val dialog = SelectRegionDialog()
        val args = Bundle()
        args.putBoolean(DEFAULT_KEY, isSelected ?: false)
        dialog.arguments = args
        return dialog
    }

    /**
     * Same as newInstance with its default, so the stored flag is false.
     */
    fun setup() = newInstance()

    companion object {
        const val DEFAULT_KEY = "default"
    }

    // Adapter
    private val adapter: RegionAdapter by lazy {
        RegionAdapter()
    }

    /**
     * An inner class, so each row binding can reach the enclosing dialog; rows inflate
     * item_region.
     */
    inner class RegionAdapter :
        BaseQuickAdapter<AppConfigVo.RechargeTagsVo, BaseViewHolder>(
            R.layout.item_region) {
        override fun convert(holder: BaseViewHolder, item: AppConfigVo.RechargeTagsVo) {
            holder.setText(R.id.tv_name, item.name)
            val imageView = holder.getView<ImageView>(R.id.iv_icon)
            // The stored image path is expanded with ImageSource.getFullUrl before loading into
            // the row icon.
            imageView.loadImage(ImageSource.getFullUrl(item.image))
        }
    }

    /**
     * @Description 国家选择回调接口
     */
    interface RegionSelectListener {
        fun onRegionSelected(regionId: Int, region: String, position: Int)
    }

    // 设置监听器
    fun setRegionSelectListener(selectRegionListener: RegionSelectListener) {
        this.listener = selectRegionListener
    }

}
