package app.ui.refresh;

import android.content.Context;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 底部刷新控件工厂
 */
public interface FooterFactory {

    /**
     * 刷新底部样式
     */
    @NonNull
    RefreshFooter createFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}
