/*
 * Binds the badge detail layout, which holds a shaped badge icon, a close image, a shaped content
 * container, and name, description and description-title texts, under a ConstraintLayout root. The
 * inflate overloads build the view tree and pass its root to bind. bind finds each child by ID in
 * turn and fails on the first one missing, so a returned binding holds no null views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeImageView;
import com.hoho.base.R;

/**
 * All views are resolved once in bind and held in final fields; the class keeps no other state.
 */
public final class BadgeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * 徽章图标
     */
    @NonNull
    public final ShapeImageView badgeIcon;

    /**
     * 关闭
     */
    @NonNull
    public final ImageView close;

    /**
     * 内容
     */
    @NonNull
    public final ShapeConstraintLayout content;

    /**
     * 描述
     */
    @NonNull
    public final TextView desc;

    /**
     * 描述标题
     */
    @NonNull
    public final TextView descTitle;

    /**
     * 徽章名称
     */
    @NonNull
    public final TextView name;

    /**
     * Private; instances come only from bind, which has checked every argument for null.
     */
    private BadgeBinding(@NonNull ConstraintLayout root, @NonNull ShapeImageView badgeIcon,
            @NonNull ImageView close, @NonNull ShapeConstraintLayout content, @NonNull TextView desc,
            @NonNull TextView descTitle, @NonNull TextView name) {
        this.root = root;
        this.badgeIcon = badgeIcon;
        this.close = close;
        this.content = content;
        this.desc = desc;
        this.descTitle = descTitle;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BadgeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root: no parent for layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; attachment, when asked for, happens through addView,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.badge, parent, false);
        if (attachToParent) {
        parent.addView(root);
    }
        return bind(root);
    }

    @NonNull
    public static BadgeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in declaration order, and id always holds the ID currently being
            // searched, so a break reports the right name.
            id = R.id.iv_badge_icon;
            ShapeImageView badgeIcon = (ShapeImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.iv_close;
            // Typed as a plain ImageView, so any ImageView subclass in the layout satisfies this
            // cast.
            ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.scl_content;
            // The scl_content view must be a ShapeConstraintLayout or a subclass, or the cast
            // fails with a ClassCastException.
            ShapeConstraintLayout content = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.tv_badge_desc;
            TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.tv_badge_desc_title;
            TextView descTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descTitle == null) {
                break missingId;
            }

            id = R.id.tv_badge_name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // Only reached when all six lookups found a view; the root cast requires the layout
            // root to be a ConstraintLayout.
            return new BadgeBinding((ConstraintLayout) rootView, badgeIcon, close, content, desc, descTitle, name);
        }
        // The ID left in id after a break is turned into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
