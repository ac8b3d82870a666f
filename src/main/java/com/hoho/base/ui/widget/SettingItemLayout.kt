/*
 * Settings row built from an inflated list-item layout with a title, a right-hand tag text, a
 * right icon, an optional picture and a bottom divider. The constructor reads the SettingItem XML
 * attributes once, sets visibility and content from them, and recycles the attribute array. The
 * public setters then change the same bound views at runtime.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.hoho.base.R
import app.core.AppUtils
import app.ui.binding2.ListItemBinding

class SettingItemLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: ListItemBinding

    init {
        // Passing true attaches the inflated views directly as children of this RelativeLayout.
        binding = ListItemBinding.inflate(LayoutInflater.from(context), this, true)
        val defaultTextColor: Int = ContextCompat.getColor(context, R.color.setting_tag_text)
        //获取自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItem)

        val itemTitle = typedArray.getString(R.styleable.SettingItem_itemTitle)
        val rightText = typedArray.getString(R.styleable.SettingItem_rightText)
        // Uses the setting_tag_text color when the attribute is not set.
        val tagTextColor = typedArray.getColor(R.styleable.SettingItem_tagTextColor, defaultTextColor)
        val rightTextShow = typedArray.getBoolean(R.styleable.SettingItem_rightTextShow, false)
        val rightImageShow = typedArray.getBoolean(R.styleable.SettingItem_rightImageShow, false)
        val picImageShow = typedArray.getBoolean(R.styleable.SettingItem_picImageShow, false)
        val showBottomLine = typedArray.getBoolean(R.styleable.SettingItem_showBottomLine, false)
        val rightImageResId = typedArray.getResourceId(R.styleable.SettingItem_rightImage, R.drawable.setting_item_right_icon)
        // -1 means the attribute is absent. The checks below skip the drawable in that case.
        val rightTextDrawableResId = typedArray.getResourceId(R.styleable.SettingItem_rightTextDrawable, -1)
        val titleDrawableResId = typedArray.getResourceId(R.styleable.SettingItem_titleDrawable, -1)
        //分割线颜色预留
        val bottomLineColor = typedArray.getInt(R.styleable.SettingItem_bottomLineColor, 1)

        // The array is recycled before any view is touched, since every value has already been
        // copied into a local.
        typedArray.recycle()

        // The hidden tag text and right icon use INVISIBLE and keep their space, while the picture
        // and divider below use GONE and collapse.
        if (rightTextShow) {
            binding.tagText.setVisibility(VISIBLE)
        } else {
            binding.tagText.setVisibility(INVISIBLE)
        }

        if (rightImageShow) {
            binding.rightIcon.setVisibility(VISIBLE)
        } else {
            binding.rightIcon.setVisibility(INVISIBLE)
        }

        if (picImageShow) {
            binding.picIcon.setVisibility(VISIBLE)
        } else {
            binding.picIcon.setVisibility(GONE)
        }

        if (showBottomLine) {
            binding.viewLine.setVisibility(View.VISIBLE)
        } else {
            binding.viewLine.setVisibility(View.GONE)
        }

        binding.titleText.setText(itemTitle)
        binding.tagText.setText(rightText)
        binding.tagText.setTextColor(tagTextColor)
        binding.rightIcon.setImageResource(rightImageResId)
        if (rightTextDrawableResId != -1){
            setRightDrawable(rightTextDrawableResId)
        }
        if (titleDrawableResId!=-1){
            setTitleDrawable(titleDrawableResId)
        }

    }

    fun getPic():AppCompatImageView =binding.picIcon
    /**
     * The JVM name picView avoids a clash between this property's generated getter and the getPic
     * function above, which returns the same view.
     */
    val pic: AppCompatImageView @JvmName("picView") get() = binding.picIcon
    fun setImageRight(resId: Int) {
        binding.rightIcon.setImageResource(resId)
    }

    fun setRightText(text: String?) {
        binding.tagText.setText(text)
    }
    var rightText: String?
        get() = binding.tagText.text?.toString()
        /**
         * The setter is renamed for the same reason, so it does not clash with setRightText.
         * Reading returns the tag text's current content.
         */
        @JvmName("rightText") set(value) = setRightText(value)

    fun setRightDrawable(resId: Int){
        // setCompoundDrawables draws with the drawable's own bounds, unlike the
        // WithIntrinsicBounds variant. The drawable from AppUtils.getDrawable must already have
        // bounds set to appear.
        binding.tagText.setCompoundDrawables(
            null,
            null,
            AppUtils.getDrawable(resId),
            null
        )
    }

    /**
     * Takes a color value, not a resource id.
     */
    fun setTagColor(color: Int) {
        binding.tagText.setTextColor(color)
    }

    fun setTitleDrawable(resId:Int){
        // Places the drawable on the left of the title, with the same bounds rule as
        // setRightDrawable.
        binding.titleText.setCompoundDrawables(AppUtils.getDrawable(resId),null,null,null)
    }

}
