/*
 * Inflates svga_item_2 and binds three required children under a ConstraintLayout root: an
 * SVGAImageView from the svgaplayer library, a name text and an avatar image. Both inflate
 * overloads pass the new root to bind, which finds each child by id and throws an exception naming
 * the first one that is absent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import com.opensource.svgaplayer.SVGAImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SvgaItemBinding2 implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * bind casts to SVGAImageView, so the layout element with this id must be that class or a
     * subclass of it.
     */
    @androidx.annotation.NonNull
    public final SVGAImageView animationView;
    @androidx.annotation.NonNull
    public final AppCompatTextView nameText;
    @androidx.annotation.NonNull
    public final AppCompatImageView avatarImage;

    private SvgaItemBinding2(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull SVGAImageView animationView, @androidx.annotation.NonNull AppCompatTextView nameText, @androidx.annotation.NonNull AppCompatImageView avatarImage) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull

    public static SvgaItemBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, returning a detached root.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull

    public static SvgaItemBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment stays false so the inflater returns the item root for bind; the parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.svga_item_2, parent, false);
        // The parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull

    public static SvgaItemBinding2 bind(@androidx.annotation.NonNull View rootView) {
        // Carries the id being looked up, so the exception can name it after a break.
        int id;
        missingId: {
            // The order decides what gets reported: with animation_view missing, the message names
            // it even if name_text and avatar_image are missing as well.
            id = R.id.animation_view;
            SVGAImageView animationView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.name_text;
            AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            return new SvgaItemBinding2((ConstraintLayout) rootView, animationView, nameText,
                    avatarImage);
        }
        // Gives the full package:type/entry name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
