/*
 * Builds a bottom-anchored action sheet. Callers chain the add methods to collect SheetItem
 * entries in a lazily created list, can set a top message and restyle the bottom cancel text, and
 * then call show. show clears the content layout and rebuilds one TextView per item with thin
 * dividers between rows. Each row's rounded background is chosen from its position and from
 * whether a message sits above it. Tapping a row passes the item and its index to the listener and
 * then dismisses; the cancel text only dismisses.
 */
package com.hoho.base.ui.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.annotation.StringRes
import com.android.lib.utils.ScreenUtils as DensityUtils
import com.hoho.base.R
import app.ui.binding2.ScrollDialogBinding

/**
 * 底部弹出列表对话框
 *
 * 显示在屏幕底部的列表对话框，支持：
 * - 标题和消息文字
 * - 列表项点击事件
 * - 颜色定制
 * - 列表项较多时限制高度为屏幕的一半
 */
class BottomListDialog(private val mContext: Context) :
    AppCompatDialog(mContext, R.style.BottomListDialogStyle) {

    companion object {
        /**
         * Row height in dp; each item TextView gets this height after conversion to pixels.
         */
        const val ITEM_HEIGHT_DP = 56
    }

    private val binding: ScrollDialogBinding
    /**
     * Set only by configureMessage and never cleared; buildItemViews reads it so no row takes the
     * top-rounded background while the message sits above the list.
     */
    private var hasMessage = false
    /**
     * Stays null until the first addSheetItem. Items keep their add order and duplicates are
     * allowed; the list index becomes the position passed to the listener.
     */
    private var items: MutableList<SheetItem>? = null
    var listener: OnListItemClickListener? = null
    fun setOnSheetItemClickListener(l: OnListItemClickListener) { listener = l }
    fun setOnItemClickListener(l: OnListItemClickListener) { listener = l }
    /**
     * The listener property already produces a JVM setter named setListener with this signature,
     * so JvmName renames this one to avoid the clash. All of these setters write the same field,
     * so the last call wins.
     */
    @JvmName("setListenerFun") fun setListener(l: OnListItemClickListener) { listener = l }
    fun setItemClickListener(l: OnListItemClickListener) { listener = l }
    fun setOnItemClick(l: OnListItemClickListener) { listener = l }

    init {
        binding = ScrollDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        binding.rootLayout.minimumWidth = with(DialogLayoutUtils) { mContext.screenSize }.x

        binding.titleText.visibility = View.GONE
        binding.cancelText.setOnClickListener { dismiss() }

        // Pins the window to the bottom edge and stretches it across the width, with zero x and y
        // offsets so it sits flush.
        window?.apply {
            setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL)
            val params = window!!.attributes
            params.x = 0
            params.y = 0
            window!!.attributes = params
        }
    }

    /**
     * 添加普通项（使用默认颜色）
     *
     * @param strItem 项文本
     */
    fun addDefaultColorItem(strItem: String): BottomListDialog =
        addColoredItem(strItem, ContextCompat.getColor(mContext, R.color.text_normal))

    /**
     * 添加指定颜色的项
     *
     * @param strItem 项文本
     * @param color 颜色值
     */
    fun addColoredItem(item: String, titleColor: Int): BottomListDialog =
        addSheetItem(SheetItem(item, titleColor))

    /**
     * 通过资源ID和颜色字符串添加项
     */
    fun addItemWithColor(@StringRes strId: Int, color: String): BottomListDialog {
        val text = mContext.getString(strId)
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so a bad
        // color fails here before any item is added.
        val textColor = Color.parseColor(color)
        return addSheetItem(SheetItem(text, textColor))
    }

    /**
     * 添加SheetItem对象
     */
    fun addSheetItem(item: SheetItem): BottomListDialog {
        if (items == null) {
            items = ArrayList()
        }
        items?.add(item)
        return this
    }

    /**
     * 设置标题（底部的取消按钮文字）
     */
    fun setTitleText(
        title: String?,
        color: Int = ContextCompat.getColor(mContext, R.color.text_title),
        size: Float = 16f,
        bold: Boolean = false
    ): BottomListDialog {
        // Despite the method name, this styles the bottom cancel text and not titleText; the bold
        // flag only switches the current typeface between bold and normal.
        binding.cancelText.apply {
            text = title
            setTextColor(color)
            textSize = size
            setTypeface(typeface, if (bold) Typeface.BOLD else Typeface.NORMAL)
        }
        return this
    }

    fun setTitleText(text: String?, textColor: Int) = setTitleText(title = text, color = textColor)

    /**
     * 设置消息（对话框顶部的文字）
     */
    fun setMessage(message: CharSequence?): BottomListDialog {
        return configureMessage(message)
    }

    /**
     * 配置消息的详细样式
     */
    fun configureMessage(
        message: CharSequence?,
        color: Int = ContextCompat.getColor(mContext, R.color.text_title),
        size: Float = 16f,
        bold: Boolean = false
    ): BottomListDialog {
        hasMessage = true
        binding.titleText.apply {
            visibility = View.VISIBLE
            text = message
            setTextColor(color)
            textSize = size
            setTypeface(typeface, if (bold) Typeface.BOLD else Typeface.NORMAL)
        }
        return this
    }

    override fun setTitle(title: CharSequence?) {
        configureMessage(title)
    }

    /**
     * 构建列表项视图
     */
    private fun buildItemViews() {
        // With no items added, nothing is built and only the message and the cancel text remain.
        items?.takeIf { it.isNotEmpty() }?.let { itemList ->
            val itemCount = itemList.size
            val screenHeight = with(DialogLayoutUtils) { mContext.screenSize }.y

            // 以 112dp 为单位估算，即 56dp 高的项总高度超过屏幕一半时
            val heightUnitPx = DensityUtils.dpToPxInt(dp = 112f)

            // 限制高度为屏幕的一半
            if (itemCount > screenHeight / heightUnitPx) {
                // Applies the cap when itemCount exceeds screenHeight divided by the 112 dp unit.
                // For example, if 112 dp comes to 336 px on a 1920 px screen, 1920 / 336 = 5 by
                // integer division, so six or more items set the height to 960 px. The params
                // object read from contentLayout is edited and then assigned to contentScroll.
                val params = binding.contentLayout.layoutParams as LinearLayout.LayoutParams
                params.height = screenHeight / 2
                binding.contentScroll.layoutParams = params
            }

            val dividerHeight = DensityUtils.dpToPxInt(dp = 0.8f)

            itemList.forEachIndexed { position, item ->
                // 创建分隔线
                val divider = View(mContext).apply {
                    setBackgroundResource(R.color.sheet_divider)
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dividerHeight
                    )
                }

                // 第一个项不需要分隔线
                if (position != 0) {
                    // A divider is created on every pass but attached only from the second item
                    // on, so n items get n - 1 dividers.
                    binding.contentLayout.addView(divider)
                }

                // 根据是否有消息和项的位置选择背景样式
                val backgroundRes = when {
                    // Examples: a single item with a message gets the bottom background, because
                    // the message acts as the top; a single item without one gets the single
                    // background. Three items with a message get middle, middle, bottom; without a
                    // message they get top, middle, bottom.
                    itemCount == 1 -> {
                        if (hasMessage) R.drawable.sheet_item_bottom else R.drawable.sheet_item_single
                    }
                    hasMessage -> {
                        if (position < itemCount - 1) R.drawable.sheet_item_middle else R.drawable.sheet_item_bottom
                    }
                    position == 0 -> R.drawable.sheet_item_top
                    position < itemCount - 1 -> R.drawable.sheet_item_middle
                    else -> R.drawable.sheet_item_bottom
                }

                // 创建项视图
                val itemView = TextView(mContext).apply {
                    text = item.getShowName()
                    textSize = 16f
                    gravity = Gravity.CENTER
                    setBackgroundResource(backgroundRes)
                    setTextColor(item.showColor)
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtils.dpToPx(mContext, ITEM_HEIGHT_DP.toFloat()).toInt()
                    )
                    // The listener runs before dismiss, so the dialog is still showing when it is
                    // called; with no listener set, a tap only dismisses.
                    setOnClickListener {
                        listener?.onItemClick(item, position)
                        dismiss()
                    }
                }

                binding.contentLayout.addView(itemView)
            }
        }
    }

    override fun show() {
        // Clearing first keeps a repeated show from duplicating rows, and items added since the
        // last show appear.
        binding.contentLayout.removeAllViews()
        buildItemViews()
        super.show()
    }
}
