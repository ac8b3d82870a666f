package app.ui.refresh;

import android.content.Context;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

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
