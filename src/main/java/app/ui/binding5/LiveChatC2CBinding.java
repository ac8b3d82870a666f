/*
 * Binds the live_chat_c2c layout, whose root is a ShapeLinearLayout holding one LiveChatC2CLayout
 * child with ID chatLayout. Inflating always goes through bind, which performs the single lookup
 * and returns a binding in which root and container are the same view.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

import com.base.ui.shape.ShapeLinearLayout;
import com.module.live.ui.widget.LiveChatC2CLayout;

/**
 * 直播C2C聊天布局绑定类
 */
public final class LiveChatC2CBinding implements ViewBinding {

    @NonNull
    private final ShapeLinearLayout root;

    @NonNull
    public final LiveChatC2CLayout chatLayout;

    @NonNull
    public final ShapeLinearLayout container;

    private LiveChatC2CBinding(@NonNull ShapeLinearLayout root, @NonNull LiveChatC2CLayout chatLayout, @NonNull ShapeLinearLayout container) {
        this.root = root;
        this.chatLayout = chatLayout;
        this.container = container;
    }

    /**
     * 绑定视图
     *
     * @param rootView 根视图
     * @return 绑定实例
     */
    @NonNull
    public static LiveChatC2CBinding bind(@NonNull View rootView) {
        // Only chatLayout is searched for. If it is absent, the NullPointerException carries its
        // resource name and the root cast is never reached.
        int id = R.id.chatLayout;
        LiveChatC2CLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
        if (chatLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // rootView is passed for both root and container, so both fields point to one
        // ShapeLinearLayout. A root of any other type raises ClassCastException here.
        return new LiveChatC2CBinding((ShapeLinearLayout) rootView, chatLayout, (ShapeLinearLayout) rootView);
    }

    /**
     * 创建绑定实例
     *
     * @param inflater 布局inflater
     * @return 绑定实例
     */
    @NonNull
    public static LiveChatC2CBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 创建绑定实例并可选地将其附加到父视图
     *
     * @param inflater       布局inflater
     * @param parent         父视图
     * @param attachToParent 是否附加到父视图
     * @return 绑定实例
     */
    @NonNull
    public static LiveChatC2CBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only supplies layout parameters during inflation. addView attaches the
        // view afterwards and needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.live_chat_c2c, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public ShapeLinearLayout getRoot() {
        return root;
    }

}
