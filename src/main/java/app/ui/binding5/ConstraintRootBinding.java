package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvedex.R;

import java.util.Objects;

/**
 * 约束布局根视图绑定类
 */
public final class ConstraintRootBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    private ConstraintRootBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    /**
     * 绑定视图到 ConstraintRootBinding 实例
     *
     * @param rootView 视图的根视图对象
     * @return 绑定后的 ConstraintRootBinding 实例
     */
    @NonNull
    public static ConstraintRootBinding bind(@NonNull View rootView) {
        // The layout has no required child views, so binding is only this null check and the cast.
        // A null view fails with a NullPointerException whose message is "rootView".
        Objects.requireNonNull(rootView, "rootView");
        // Any root that is not a ConstraintLayout throws ClassCastException.
        return new ConstraintRootBinding((ConstraintLayout) rootView);
    }

    /**
     * 加载视图并返回绑定实例的静态方法，不附加到父视图
     *
     * @param inflater 用于加载视图的 LayoutInflater 实例
     * @return 加载的 ConstraintRootBinding 实例
     */
    @NonNull
    public static ConstraintRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 加载视图并返回绑定实例的方法
     *
     * @param inflater       用于加载视图的 LayoutInflater 实例
     * @param parent         视图的父视图。如果 attachToParent 为 true，则加载的视图将被附加到该父视图。
     * @param attachToParent 是否将加载的视图附加到 parent 参数。如果为 true，则该参数的值必须非空。
     * @return 加载的 ConstraintRootBinding 实例
     */
    @NonNull
    public static ConstraintRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False so the inflater returns the inflated root rather than parent; attaching is done
        // afterwards.
        View view = inflater.inflate(R.layout.constraint_root, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * 获取根视图对象
     *
     * @return 根视图对象
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
