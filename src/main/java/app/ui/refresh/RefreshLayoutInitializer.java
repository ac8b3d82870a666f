package app.ui.refresh;

import android.content.Context;

import annotation.NonNull;
import refresh.RefreshLayout;

/**
 * 刷新布局初始化配置
 */
public interface RefreshLayoutInitializer {

    /**
     * 初始化刷新布局
     */
    void initialize(@NonNull Context context, @NonNull RefreshLayout layout);
}
