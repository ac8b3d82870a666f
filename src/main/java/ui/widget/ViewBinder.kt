package ui.widget

import android.view.View

/**
 * 用于 View 数据绑定事件回调
 */
interface ViewBinder<in T> {

    /**
     * 数据绑定触发事件
     */
    fun convert(v: View?, data: T?, position: Int)
}
