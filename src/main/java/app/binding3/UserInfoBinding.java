/*
 * Binds the user_info layout, an avatar image, an AppSvgaImageView, a UserStatusView and three
 * text views under a ConstraintLayout root. inflate creates the tree and bind resolves the six
 * children in a fixed order. The binding is constructed only after all six are found; otherwise
 * bind throws a NullPointerException carrying the first missing ID's resource name.
 */
package app.binding3;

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

import com.hoho.anim.view.AppSvgaImageView;
import com.hoho.base.ui.widget.UserStatusView;

import com.jalvedex.R;

public final class UserInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final AppSvgaImageView svgaImage;

    @NonNull
    public final UserStatusView userStatusView;

    /**
     * It is bound to R.id.valueText, so a search for a levelText ID in the layout finds nothing.
     */
    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView ageText;

    /**
     * Parameters follow bind's lookup order rather than field order; nameText, levelText and
     * ageText are all TextView, so reordering them at a call site compiles but binds the wrong
     * text.
     */
    private UserInfoBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatarImage, @NonNull AppSvgaImageView svgaImage, @NonNull UserStatusView userStatusView, @NonNull TextView nameText, @NonNull TextView levelText, @NonNull TextView ageText) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.svgaImage = svgaImage;
        this.userStatusView = userStatusView;
        this.levelText = levelText;
        this.ageText = ageText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while never attaching lets the inflater build the root's layout params
        // from parent; attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserInfoBinding bind(@NonNull View view) {
        int id;
        // Each lookup sets id first; for example, a layout without ageText leaves this block with
        // id equal to R.id.ageText, and that name goes into the exception.
        missingId: {
            id = R.id.userAvatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(view, id);
            if (avatarImage != null) {
                id = R.id.svgaImage;
                AppSvgaImageView svgaImage = ViewBindings.findChildViewById(view, id);
                if (svgaImage != null) {
                    id = R.id.userStatusView;
                    UserStatusView userStatusView = ViewBindings.findChildViewById(view, id);
                    if (userStatusView != null) {
                        id = R.id.nameText;
                        TextView nameText = ViewBindings.findChildViewById(view, id);
                        if (nameText != null) {
                            id = R.id.valueText;
                            TextView levelText = ViewBindings.findChildViewById(view, id);
                            if (levelText != null) {
                                id = R.id.ageText;
                                TextView ageText = ViewBindings.findChildViewById(view, id);
                                if (ageText != null) {
                                    // The cast throws ClassCastException if the root of the given
                                    // view is not a ConstraintLayout.
                                    return new UserInfoBinding((ConstraintLayout) view, avatarImage, svgaImage, userStatusView, nameText, levelText, ageText);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
