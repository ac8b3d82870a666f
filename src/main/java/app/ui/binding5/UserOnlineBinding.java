/*
 * Binds the user_online layout, whose root is a ShapeConstraintLayout holding a FrameLayout, an
 * ImageButton, two ImageViews, a title, a ShapeTextView tip, an OnlineStatusView and a ShapeView.
 * inflate creates the layout and passes its root to bind. bind checks the eight children in a
 * fixed order, throws on the first missing id, and otherwise stores them along with the root.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.ui.shape.ShapeConstraintLayout;
import com.base.ui.shape.ShapeTextView;
import com.base.ui.shape.ShapeView;
import com.hoho.base.ui.widget.OnlineStatusView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalvedex.R;

public final class UserOnlineBinding implements ViewBinding {
    /**
     * The root type here is ShapeConstraintLayout, not ConstraintLayout, so bind requires the
     * layout root to be of that class. getRoot returns it with that type.
     */
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLottie;

    @NonNull
    public final ImageButton ibRedPackage;

    @NonNull
    public final ImageView ivDefaultSvgaIcon;

    @NonNull
    public final ImageView ivRoomAvatar;

    /**
     * Not looked up by id: bind sets this to the root view itself, so it is the same object as
     * getRoot().
     */
    @NonNull
    public final ShapeConstraintLayout root;

    @NonNull
    public final TextView tvRoomTitle;

    @NonNull
    public final ShapeTextView tvUserOnlineTip;

    @NonNull
    public final OnlineStatusView userOnlineView;

    @NonNull
    public final ShapeView vRoomBlurBackground;

    /**
     * Private; instances are created only by bind after every child lookup has succeeded.
     */
    private UserOnlineBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull FrameLayout frameLottie, @NonNull ImageButton ibRedPackage,
            @NonNull ImageView ivDefaultSvgaIcon, @NonNull ImageView ivRoomAvatar,
            @NonNull ShapeConstraintLayout root, @NonNull TextView tvRoomTitle,
            @NonNull ShapeTextView tvUserOnlineTip, @NonNull OnlineStatusView userOnlineView,
            @NonNull ShapeView vRoomBlurBackground) {
        this.rootView = rootView;
        this.frameLottie = frameLottie;
        this.ibRedPackage = ibRedPackage;
        this.ivDefaultSvgaIcon = ivDefaultSvgaIcon;
        this.ivRoomAvatar = ivRoomAvatar;
        this.root = root;
        this.tvRoomTitle = tvRoomTitle;
        this.tvUserOnlineTip = tvUserOnlineTip;
        this.userOnlineView = userOnlineView;
        this.vRoomBlurBackground = vRoomBlurBackground;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserOnlineBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.frameLottie;
            FrameLayout frameLottie = ViewBindings.findChildViewById(rootView, id);
            if (frameLottie == null) {
                break missingId;
            }

            id = R.id.ibRedPackage;
            ImageButton ibRedPackage = ViewBindings.findChildViewById(rootView, id);
            if (ibRedPackage == null) {
                break missingId;
            }

            id = R.id.ivDefaultSvgaIcon;
            ImageView ivDefaultSvgaIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDefaultSvgaIcon == null) {
                break missingId;
            }

            id = R.id.ivRoomAvatar;
            ImageView ivRoomAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivRoomAvatar == null) {
                break missingId;
            }

            // This cast runs after the first four lookups. If those succeed and the root is not a
            // ShapeConstraintLayout, a ClassCastException is thrown here before the remaining
            // children are checked.
            ShapeConstraintLayout root = (ShapeConstraintLayout) rootView;

            id = R.id.tvRoomTitle;
            TextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomTitle == null) {
                break missingId;
            }

            id = R.id.tvUserOnlineTip;
            ShapeTextView tvUserOnlineTip = ViewBindings.findChildViewById(rootView, id);
            if (tvUserOnlineTip == null) {
                break missingId;
            }

            id = R.id.userOnlineView;
            OnlineStatusView userOnlineView = ViewBindings.findChildViewById(rootView, id);
            if (userOnlineView == null) {
                break missingId;
            }

            id = R.id.vRoomBlurBackground;
            ShapeView vRoomBlurBackground = ViewBindings.findChildViewById(rootView, id);
            if (vRoomBlurBackground == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as the root field value cast
            // above.
            return new UserOnlineBinding((ShapeConstraintLayout) rootView, frameLottie, ibRedPackage,
                    ivDefaultSvgaIcon, ivRoomAvatar, root, tvRoomTitle, tvUserOnlineTip,
                    userOnlineView, vRoomBlurBackground);
        }
        // id is whatever was assigned just before the failed lookup. For example, if the first six
        // views exist and userOnlineView does not, id is R.id.userOnlineView and the message names
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UserOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The root's layout_ attributes are not
        // applied, and the caller must place getRoot() in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserOnlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout root rather than
        // parent. That root is what bind requires.
        View root = inflater.inflate(R.layout.user_online, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }
}
