/*
 * Binds the user_avatar_app_ui_binding2 layout to six required children under a ConstraintLayout
 * root: four image views, a HeadWearLayout and a text view. Both inflate paths delegate to bind,
 * which looks the ids up one after another. bind builds the binding only when all six are found
 * and otherwise throws with the resource name of the first missing one. Fields are final and set
 * once in the private constructor.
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

import com.jalvedex.R;
import com.hoho.base.ui.widget.HeadWearLayout;

public final class UserAvatarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView animIcon;

    /**
     * Found under iv_avatar but typed as HeadWearLayout, so the view under that id must be that
     * class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final HeadWearLayout avatar;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView sexIcon;

    @NonNull
    public final TextView nameText;

    private UserAvatarBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAnim,
            @NonNull HeadWearLayout ivAvatar,
            @NonNull ImageView ivIcon1,
            @NonNull ImageView ivIcon2,
            @NonNull ImageView ivSex,
            @NonNull TextView tvName
    ) {
        this.rootView = rootView;
        this.animIcon = ivAnim;
        this.avatar = ivAvatar;
        this.firstIcon = ivIcon1;
        this.secondIcon = ivIcon2;
        this.sexIcon = ivSex;
        this.nameText = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static UserAvatarBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachParent) {
        // attachToRoot stays false and attaching is done separately, keeping the layout root as
        // the value bound below. A null parent with attachParent true fails at addView.
        View rootView = inflater.inflate(R.layout.user_avatar_app_ui_binding2, parent, false);
        if (attachParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static UserAvatarBinding bind(@NonNull View rootView) {
        // holds the id of the view being looked up, so a failure reports the missing one
        int id = R.id.iv_anim;
        // Six lookups nest in the order iv_anim, iv_avatar, iv_icon1, iv_icon2, iv_sex, tv_name.
        // The first null stops the chain, and the later ids are not searched.
        ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
        if (ivAnim != null) {
            id = R.id.iv_avatar;
            HeadWearLayout ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar != null) {
                id = R.id.iv_icon1;
                ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
                if (ivIcon1 != null) {
                    id = R.id.iv_icon2;
                    ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
                    if (ivIcon2 != null) {
                        id = R.id.iv_sex;
                        ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
                        if (ivSex != null) {
                            id = R.id.tv_name;
                            TextView tvName = ViewBindings.findChildViewById(rootView, id);
                            if (tvName != null) {
                                // The root is cast only after all six children are found, so a
                                // wrong root type surfaces as ClassCastException rather than the
                                // missing-view message.
                                return new UserAvatarBinding((ConstraintLayout) rootView, ivAnim, ivAvatar, ivIcon1, ivIcon2, ivSex, tvName);
                            }
                        }
                    }
                }
            }
        }
        // If, say, the first four are found but iv_sex is null, id was last set to iv_sex and that
        // resource name ends the message.
        final
        String
                message =
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

}
