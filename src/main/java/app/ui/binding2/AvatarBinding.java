/*
 * Holds typed references to the avatar layout's image and text children under a ConstraintLayout
 * root. Either inflate overload inflates the layout and passes its root to bind, or callers pass
 * an already inflated view to bind directly. bind looks up each child by ID and throws on the
 * first one that is absent, so a returned instance never holds a null view.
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

import com.hoho.base.R;

public final class AvatarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * 头像
     */
    @NonNull
    public final ImageView avatar;

    /**
     * 头像背景
     */
    @NonNull
    public final ImageView avatarBg;

    /**
     * 名称
     */
    @NonNull
    public final TextView name;

    /**
     * 时间
     */
    @NonNull
    public final TextView time;

    /**
     * Private, so bind is the only place instances are built, and only after every lookup has
     * succeeded.
     */
    private AvatarBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatar,
            @NonNull ImageView avatarBg, @NonNull TextView name, @NonNull TextView time) {
        this.root = root;
        this.avatar = avatar;
        this.avatarBg = avatarBg;
        this.name = name;
        this.time = time;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created detached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, while parent still lets it build matching
        // layout params; attaching is done explicitly below. If attachToParent is true, parent
        // must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.avatar, parent, false);
        if (attachToParent) {
        parent.addView(root);
    }
        return bind(root);
    }

    @NonNull
    public static AvatarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so after a break it still holds the ID that was not
            // found. Because the checks run in a fixed order, only the first missing view is
            // reported.
            id = R.id.ivAvatar;
            ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.ivAvatarBg;
            ImageView avatarBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarBg == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, or this cast throws a
            // ClassCastException.
            return new AvatarBinding((ConstraintLayout) rootView, avatar, avatarBg, name, time);
        }
        // getResourceName turns the numeric ID into a readable package:type/name string for the
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
