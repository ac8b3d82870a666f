/*
 * Binds the refresh list layout, a ConstraintLayout root with a ShapeFrameLayout, two
 * FrameLayouts, a RecyclerView, a SmartRefreshLayout and a ShapeTextView. inflate creates the root
 * from R.layout.refresh_list_3 and passes it to bind. bind checks six children in order and builds
 * the binding through the private constructor only when all of them exist. The first five failures
 * share one exit that names the missing id, while the last child, fl_top, has its own check and
 * throw.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.base.ui.shape.ShapeTextView;
import com.common.ui.widget.my.shape.ShapeFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 刷新列表布局：ShapeFrameLayout、FrameLayout、RecyclerView、SmartRefreshLayout 与 ShapeTextView 按钮。
 */
public final class RefreshListBinding3 implements ViewBinding {

    /** 根布局。 */
    @NonNull
    private final ConstraintLayout root;

    /** Shape 容器。 */
    @NonNull
    public final ShapeFrameLayout shapeContainer;

    /**
     * Found under refresh_list_frame, the second lookup.
     */
    @NonNull
    public final FrameLayout frame;

    /** 内容列表。 */
    @NonNull
    public final RecyclerView recyclerView;

    /** 下拉刷新控件。 */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /** 操作按钮。 */
    @NonNull
    public final ShapeTextView actionButton;

    /**
     * Found under fl_top; unlike the other children it is checked by a separate branch inside
     * bind.
     */
    @NonNull
    public final FrameLayout flTop;

    /**
     * Private so that a binding exists only once all six views have been found. The order of the
     * assignments inside has no effect, since each field is set exactly once.
     */
    private RefreshListBinding3(@NonNull ConstraintLayout root,
                               @NonNull ShapeFrameLayout shapeContainer,
                               @NonNull FrameLayout frame,
                               @NonNull RecyclerView recyclerView,
                               @NonNull SmartRefreshLayout refreshLayout,
                               @NonNull ShapeTextView actionButton, @NonNull FrameLayout flTop) {
        this.flTop = flTop;
        this.root = root;
        this.shapeContainer = shapeContainer;
        this.frame = frame;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.actionButton = actionButton;
    }

    /** 获取根布局。 */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /** 将指定视图绑定为当前绑定对象。 */
    @NonNull
    public static RefreshListBinding3 bind(@NonNull View view) {
        // The first five lookups reassign id before each search, so the shared exit below names
        // the view that failed. For example, it names refresh_list_recycler_view when the two
        // frames are found but the list is not.
        int id = R.id.refresh_list_shape_container;
        ShapeFrameLayout shapeContainer = (ShapeFrameLayout) ViewBindings.findChildViewById(view, id);
        if (shapeContainer != null) {
            id = R.id.refresh_list_frame;
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frame != null) {
                id = R.id.refresh_list_recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.refresh_list_refresh_layout;
                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, id);
                    if (refreshLayout != null) {
                        id = R.id.refresh_list_action_button;
                        ShapeTextView actionButton = (ShapeTextView) ViewBindings.findChildViewById(view, id);
                        if (actionButton != null) {
                            // fl_top is looked up with its id passed directly rather than through
                            // id, so a failure here cannot reach the shared exit. It throws here
                            // with fl_top's own resource name, so the message still names the
                            // right view.
                            FrameLayout flTop = ViewBindings.findChildViewById(view, R.id.fl_top);
                            if (flTop == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fl_top)));
                            }

                            // The root is cast to ConstraintLayout only after all six children are
                            // confirmed.
                            return new RefreshListBinding3((ConstraintLayout) view, shapeContainer, frame,
                                    recyclerView, refreshLayout, actionButton, flTop);
                        }
                    }
                }
            }
        }
        // Reached only from the first five lookups, with id holding the one that returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** 通过 LayoutInflater 创建尚未附加到父容器的绑定对象。 */
    @NonNull
    public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** 通过 LayoutInflater 创建绑定对象，并根据 attachToParent 控制是否自动 attach。 */
    @NonNull
    public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToParent true requires a non-null parent, because addView is called on it.
        // Otherwise the parent only supplies layout params for the root.
        View root = inflater.inflate(R.layout.refresh_list_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
