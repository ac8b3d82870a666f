package app.ui.refresh;

import android.content.Context;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 刷新布局初始化配置
 */
public interface RefreshLayoutInitializer {

    /**
     * 初始化刷新布局
     */
    void initialize(@NonNull Context context, @NonNull RefreshLayout layout);
}
