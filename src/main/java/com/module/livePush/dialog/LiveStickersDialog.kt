/*
 * Bottom dialog that lists sticker names in a PhotoSelectAdapter and reports the chosen one to an
 * OnStickerSelectedListener. The caller supplies the list, the preselected index and the
 * empty-state style through updateStickers. That call should run before the views are bound,
 * because bindViews decides once, from the adapter data at that moment, whether to show the empty
 * state. Tapping an item toggles its selection and passes the item and the adapter's selected
 * position to the listener. The empty state's action closes the dialog and opens the store.
 */
package com.module.livePush.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding6.ListStateBinding
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.ui.widget.EmptyLayout
import com.hoho.base.ui.widget.dialog.StateViewHelper
import com.hoho.base.utils.ClickUtils
import com.module.livePush.adapter.PhotoSelectAdapter
import com.jalvedex.R

class LiveStickersDialog : BaseDialog<ListStateBinding>() {

    private val adapter: PhotoSelectAdapter by lazy { PhotoSelectAdapter() } // 适配器，使用 by lazy 进行惰性初始化
    private var selectedIndex: Int? = null // 当前选中的贴纸索引
    private var listener: OnStickerSelectedListener? = null // 贴纸选择监听器
    /**
     * True chooses the alternate empty layout; null or false use the default layout.
     */
    private var emptyStateFlag: Boolean? = false
    // 定义处理贴纸选择的接口
    interface OnStickerSelectedListener {
        /**
         * 当贴纸被选中时调用此方法
         * @param sticker 选中的贴纸名称
         * @param index 选中的贴纸索引
         */
        fun onStickerSelected(sticker: String?, index: Int?)
    }

    override fun inflateBinding(
        inflater: LayoutInflater, parent: ViewGroup?,
    ): ListStateBinding {
        return ListStateBinding.inflate(layoutInflater)
    }

    private var stateViewHelper: StateViewHelper? = null
    override fun bindViews() {
        stateViewHelper = StateViewHelper(binding.stateView) // 初始化状态辅助类，用于管理状态视图
        binding.listView.adapter = adapter // 设置适配器
        adapter.setOnItemClickListener { baseAdapter, view, position -> // 设置列表项点击事件
            onItemClick(baseAdapter, view, position) // 处理列表项点击事件
        }
        // 检查适配器数据是否为空来决定状态显示
        if (adapter.data.isEmpty()) {
            // The empty state is shown only when a hosting activity exists, and this check is not
            // repeated when updateStickers runs later.
            activity?.let {
                stateViewHelper?.showEmpty(
                    it,
                    R.drawable.ic_empty,
                    ResourceUtils.instance.getFormattedString(R.string.empty_title),
                    if (this@LiveStickersDialog.emptyStateFlag == true)  EmptyLayout.alternateType() else   EmptyLayout.defaultType(),
                    ResourceUtils.instance.getFormattedString(R.string.empty_action)
                )
            }
        }
        // 设置重新加载状态的事件处理
        stateViewHelper?.setReloadState(reloadState = {
            // 关闭弹窗并打开指定的路由
            dismiss()
            AppRouter.openStore(8)
        })
    }

    /**
     * 处理列表视图中项目的点击事件。
     *
     * @param baseQuickAdapter 列表适配器。
     * @param view 被点击的视图。
     * @param position 被点击项目的位置。
     */
    private fun onItemClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // 防止快速连续点击导致的响应问题
        if (!ClickUtils.isFastClick(-1, 300L)) {
            // 切换选择状态，并通知监听器
            adapter.toggleSelect(position)
            // selectedPosition is read after toggleSelect has run, so the listener sees the
            // selection as it stands after this tap.
            listener?.onStickerSelected(adapter.getItem(position), adapter.selectedPosition)
        }
    }

    fun setListener(listener: OnStickerSelectedListener) {
        this.listener = listener
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun updateStickers(emptyState: Boolean? = false,stickers: List<String>?, index: Int?): LiveStickersDialog {
        emptyStateFlag = emptyState
        adapter.setNewData(stickers)
        selectedIndex = index
        // Null and -1 both mean nothing is preselected; any other index goes to toggleSelect after
        // the new data is set, so it refers to the new list.
        if (index != null && index != -1) {
            selectedIndex?.let {
                adapter.toggleSelect(it)

            }
        }
        return this
    }


    override fun getDimAmount(): Float {
        // Zero dim leaves the content behind the dialog fully visible.
        return 0.0f
    }

    override fun getDialogHeight(): Int {
        // Height follows screen width, not height: 45 percent, so 1080 px wide gives 486 px.
        return (ScreenUtils.instance.getScreenWidth() * 0.45).toInt()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
    companion object {
        fun newInstance(): LiveStickersDialog {

            return LiveStickersDialog()
        }
    }

}
