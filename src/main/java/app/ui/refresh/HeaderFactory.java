package app.ui.refresh;

import android.content.Context;

import annotation.NonNull;
import refresh.RefreshHeader;
import refresh.RefreshLayout;

/**
 * 头部刷新控件工厂
 */
public interface HeaderFactory {

    /**
     * 刷新头部样式
     */
    @NonNull
    RefreshHeader createHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
