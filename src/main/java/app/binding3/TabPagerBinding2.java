/*
 * Binds a two-part layout, a LinearLayoutCompat root holding a MagicIndicator and a ViewPager, and
 * exposes both as final fields. inflate builds the root from R.layout.tab_pager_2 and calls bind.
 * bind finds the indicator, then the pager, and builds the binding only when both are present.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jalvedex.R;
import com.hoho.base.ui.navigator.MagicIndicator;

/**
 * Tab + Pager 组合布局：`MagicIndicator` + `ViewPager`。
 */
public final class TabPagerBinding2 implements ViewBinding {

    /** 承载 Tab 和 Pager 的根容器。 */
    @NonNull
    private final LinearLayoutCompat root;

    /** Tab 指示器。 */
    @NonNull
    public final MagicIndicator indicator;

    /** 主内容 ViewPager。 */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Private so instances come only from bind, after both children have been found.
     */
    private TabPagerBinding2(@NonNull LinearLayoutCompat root,
                            @NonNull MagicIndicator indicator,
                            @NonNull ViewPager viewPager) {
        this.root = root;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    /** 获取根布局。 */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /** 将指定视图绑定为当前绑定对象。 */
    @NonNull
    public static TabPagerBinding2 bind(@NonNull View view) {
        // id is set before each lookup, so if the indicator is found but the pager is not, the
        // exception names tab_pager_view_pager.
        int id = R.id.tab_pager_indicator;
        MagicIndicator indicator = (MagicIndicator) ViewBindings.findChildViewById(view, id);
        if (indicator != null) {
            id = R.id.tab_pager_view_pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
            if (viewPager != null) {
                // The root is cast to LinearLayoutCompat only after both children exist.
                return new TabPagerBinding2((LinearLayoutCompat) view, indicator, viewPager);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** 通过 LayoutInflater 创建尚未附加到父容器的绑定对象。 */
    @NonNull
    public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** 通过 LayoutInflater 创建绑定对象，并根据 attachToParent 控制是否自动 attach。 */
    @NonNull
    public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.tab_pager_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
