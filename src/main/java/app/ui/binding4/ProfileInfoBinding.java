/*
 * Binds the profile_info view tree to eight typed child fields. inflate and inflateWithParent
 * create the tree and delegate to bind, which checks each child ID in order and throws a
 * NullPointerException naming the first absent one. The root must be a ConstraintLayout, and each
 * child must match its declared class, such as ShapeConstraintLayout for card, or a
 * ClassCastException is thrown. Once built, the binding only exposes the found views and does no
 * further lookups.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;

import com.jalvedex.R;

/**
 * View binding for the layout {@code profile_info}.
 */
public final class ProfileInfoBinding implements ViewBinding {
    /**
     * The view that was searched in bind, returned as is by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final AppCompatTextView emailText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView zipText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ShapeConstraintLayout card;

    /**
     * Private, so arguments are always views that bind has located and checked for null.
     */
    private ProfileInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
            @NonNull TextView phoneText, @NonNull AppCompatTextView emailText,
            @NonNull TextView addressText, @NonNull TextView zipText,
            @NonNull AppCompatTextView statusText, @NonNull ImageView avatar,
            @NonNull ShapeConstraintLayout card) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.addressText = addressText;
        this.zipText = zipText;
        this.statusText = statusText;
        this.avatar = avatar;
        this.card = card;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ProfileInfoBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects. If
        // attachToParent is true, parent must be non-null for the addView below.
        View view = inflater.inflate(R.layout.profile_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ProfileInfoBinding bind(@NonNull View view) {
        // Set before every lookup and kept outside the block, so after a break it names the view
        // that could not be found.
        int id;
        // 将布局文件的视图绑定到 ViewBinding。
        missingId: {
        id = R.id.profile_name_text;
        // findChildViewById looks only at descendants of view and returns null on no match. A
        // match of another class fails with ClassCastException on this assignment.
        TextView nameText = ViewBindings.findChildViewById(view, id);
        if (nameText == null) {
            // Breaking here skips the seven later lookups, so only this first missing ID is
            // reported.
            break missingId;
        }

        id = R.id.profile_phone_text;
        TextView phoneText = ViewBindings.findChildViewById(view, id);
        if (phoneText == null) {
            break missingId;
        }

        id = R.id.profile_email_text;
        AppCompatTextView emailText = ViewBindings.findChildViewById(view, id);
        if (emailText == null) {
            break missingId;
        }

        id = R.id.profile_address_text;
        TextView addressText = ViewBindings.findChildViewById(view, id);
        if (addressText == null) {
            break missingId;
        }

        id = R.id.profile_zip_text;
        TextView zipText = ViewBindings.findChildViewById(view, id);
        if (zipText == null) {
            break missingId;
        }

        id = R.id.profile_status_text;
        AppCompatTextView statusText = ViewBindings.findChildViewById(view, id);
        if (statusText == null) {
            break missingId;
        }

        id = R.id.profile_avatar;
        ImageView avatar = ViewBindings.findChildViewById(view, id);
        if (avatar == null) {
            break missingId;
        }

        id = R.id.profile_card;
        ShapeConstraintLayout card = ViewBindings.findChildViewById(view, id);
        if (card == null) {
            break missingId;
        }

        // All eight lookups succeeded by this point. Casting the root can still throw
        // ClassCastException if the layout's top element changes type.
        return new ProfileInfoBinding((ConstraintLayout) view, nameText, phoneText, emailText,
                addressText, zipText, statusText, avatar, card);
        }
        // 错误：缺少所需的视图，发送 NullPointerException 消息以通知开发人员视图的 ID。
        String resourceName = view.getResources().getResourceName(id);
        // The text ends in the entry name, for example id/profile_card when the card is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
