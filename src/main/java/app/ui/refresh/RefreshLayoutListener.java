/*
 * Declares one callback that receives a non-null RefreshLayout instance.
 */
package app.ui.refresh;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 刷新布局监听
 */
public interface RefreshLayoutListener {

    void onRefreshLayoutAttached(@NonNull RefreshLayout layout);
}
