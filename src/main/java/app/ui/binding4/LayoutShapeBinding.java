/*
 * Binds the layout_shape view tree to seven typed child fields. bind looks the children up in a
 * fixed order, and the first one missing ends the search with a NullPointerException that names
 * its ID. Each child must also be an instance of its declared class, including the ShapeTextView
 * from com.common.ui.widget.my.shape; otherwise the assignment throws ClassCastException.
 * Instances come only from bind, reached directly or through the two inflate methods.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeLinearLayout;
import com.common.ui.widget.my.shape.ShapeFrameLayout;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.jalvedex.R;

/**
 * View binding for the layout {@code layout_shape}.
 */
public final class LayoutShapeBinding implements ViewBinding {
    /**
     * Same object as the view given to bind, returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeFrameLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final ShapeLinearLayout infoPanel;

    @NonNull
    public final ShapeTextView footerButton;

    /**
     * Private so that every field is a non-null child already found by bind.
     */
    private LayoutShapeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeFrameLayout container, @NonNull ImageView icon,
            @NonNull ShapeTextView actionButton, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull ShapeLinearLayout infoPanel,
            @NonNull ShapeTextView footerButton) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoPanel = infoPanel;
        this.footerButton = footerButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShapeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LayoutShapeBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the result is the layout root. Passing
        // attachToParent true with a null parent makes addView throw after inflation.
        View view = inflater.inflate(R.layout.layout_shape, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutShapeBinding bind(@NonNull View view) {
        // Declared outside the labeled block so its last value, the failing ID, survives the
        // break.
        int id;
        // 将布局文件的视图绑定到 ViewBinding。
        missingId: {
        id = R.id.shape_container;
        // A null result means no descendant of view has this ID. A descendant with the ID but
        // another class throws ClassCastException at this assignment instead.
        ShapeFrameLayout container = ViewBindings.findChildViewById(view, id);
        if (container == null) {
            // Any break skips the remaining lookups, so with several absent views only the
            // earliest in this order is reported.
            break missingId;
        }

        id = R.id.shape_icon;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon == null) {
            break missingId;
        }

        id = R.id.shape_action_button;
        ShapeTextView actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton == null) {
            break missingId;
        }

        id = R.id.shape_title_text;
        AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            break missingId;
        }

        id = R.id.shape_subtitle_text;
        AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            break missingId;
        }

        id = R.id.shape_info_panel;
        ShapeLinearLayout infoPanel = ViewBindings.findChildViewById(view, id);
        if (infoPanel == null) {
            break missingId;
        }

        id = R.id.shape_footer_button;
        ShapeTextView footerButton = ViewBindings.findChildViewById(view, id);
        if (footerButton == null) {
            break missingId;
        }

        // Reached only when all seven lookups succeeded. The root cast can still throw
        // ClassCastException.
        return new LayoutShapeBinding((ConstraintLayout) view, container, icon, actionButton,
                titleText, subtitleText, infoPanel, footerButton);
        }
        // 错误：缺少所需的视图，发送 NullPointerException 消息以通知开发人员视图的 ID。
        String resourceName = view.getResources().getResourceName(id);
        // For example, a missing shape_info_panel produces a message ending in
        // id/shape_info_panel.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
