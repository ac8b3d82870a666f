package app.ui.refresh;

import annotation.NonNull;
import refresh.RefreshLayout;

/**
 * 刷新布局监听
 */
public interface RefreshLayoutListener {

    /**
     * The layout passed here is declared non-null.
     */
    void onRefreshLayoutAttached(@NonNull RefreshLayout layout);
}
