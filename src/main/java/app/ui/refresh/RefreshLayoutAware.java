package app.ui.refresh;

import annotation.NonNull;
import refresh.RefreshLayout;

/**
 * 刷新布局感知接口
 */
public interface RefreshLayoutAware {

    /**
     * 传递刷新布局实例
     */
    void setRefreshLayout(@NonNull RefreshLayout layout);
}
