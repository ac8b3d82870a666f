/*
 * Binds the shape_item_app_binding3 layout, whose root is a LinearLayoutCompat holding seven child
 * views: a shape-styled image, frame and button, a plain image, two text views and a plain View.
 * Both inflate methods end in bind, which resolves the children in field order and either builds
 * the holder or throws a NullPointerException naming the first missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.base.ui.shape.ShapeTextView;
import com.common.ui.widget.my.shape.ShapeFrameLayout;
import com.common.ui.widget.my.shape.ShapeImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jalvedex.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatTextView;

public final class ShapeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ShapeImageView iconImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ShapeFrameLayout containerLayout;

    @NonNull
    public final TextView captionText;

    /**
     * Uses the com.base.ui.shape ShapeTextView, a different class from the
     * com.common.ui.widget.my.shape one imported in other bindings here.
     */
    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final AppCompatTextView addFriendButtonText;

    /**
     * Typed as plain View, so bind accepts any widget carrying voice_mute_mic_hint.
     */
    @NonNull
    public final View voiceMuteMicHint;

    /**
     * The last two parameters are assigned first; order is irrelevant because each final field is
     * set exactly once.
     */
    private ShapeItemBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ShapeImageView iconImage,
            @NonNull ImageView badgeImage,
            @NonNull ShapeFrameLayout containerLayout,
            @NonNull TextView captionText,
            @NonNull ShapeTextView actionButton, @NonNull AppCompatTextView addFriendButtonText, @NonNull View voiceMuteMicHint) {
        this.voiceMuteMicHint = voiceMuteMicHint;
        this.addFriendButtonText = addFriendButtonText;
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.containerLayout = containerLayout;
        this.captionText = captionText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ShapeItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent provides layout params during inflation; when attachToParent is true it must be
        // non-null because addView follows.
        View root = inflater.inflate(R.layout.shape_item_app_binding3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource id.
        int id;
        missingId: {
            id = R.id.icon_image;
            // The return type is inferred from the variable, so a view under icon_image that is
            // not a ShapeImageView throws ClassCastException here instead of returning null.
            ShapeImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.badge_image;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.container_layout;
            ShapeFrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // The id name differs from the field name actionButton, so renaming the layout id
            // requires updating this line.
            id = R.id.shape_action_button;
            ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.add_friend_button_text;
            AppCompatTextView addFriendButtonText = ViewBindings.findChildViewById(rootView, id);
            if (addFriendButtonText == null) {
                break missingId;
            }

            id = R.id.voice_mute_mic_hint;
            View voiceMuteMicHint = ViewBindings.findChildViewById(rootView, id);
            if (voiceMuteMicHint == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayoutCompat.
            return new ShapeItemBinding((LinearLayoutCompat) rootView, iconImage, badgeImage,
                    containerLayout, captionText, actionButton, addFriendButtonText, voiceMuteMicHint);
        }
        // For example, if every view up to caption_text is found but shape_action_button is
        // missing, id holds R.id.shape_action_button, and add_friend_button_text and
        // voice_mute_mic_hint are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
