package app.ui.refresh;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 刷新布局感知接口
 */
public interface RefreshLayoutAware {

    /**
     * 传递刷新布局实例
     */
    void setRefreshLayout(@NonNull RefreshLayout layout);
}
