package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import com.opensource.svgaplayer.SVGAImageView;
import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Holds typed references to the views of R.layout.svga_item_2. All three children are required.
 */
public final class SvgaItemBinding2 implements ViewBinding {
    @annotation.NonNull
    private final ConstraintLayout rootView;

    @annotation.NonNull
    public final SVGAImageView animationView;
    @annotation.NonNull
    public final AppCompatTextView nameText;
    @annotation.NonNull
    public final AppCompatImageView avatarImage;

    private SvgaItemBinding2(@annotation.NonNull ConstraintLayout rootView, @annotation.NonNull SVGAImageView animationView, @annotation.NonNull AppCompatTextView nameText, @annotation.NonNull AppCompatImageView avatarImage) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
    }

    @Override
    @annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @annotation.NonNull

    public static SvgaItemBinding2 inflate(@annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @annotation.NonNull

    public static SvgaItemBinding2 inflate(@annotation.NonNull LayoutInflater inflater, @annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the parent's layout params without adding the view. The add below
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.svga_item_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NonNull

    public static SvgaItemBinding2 bind(@annotation.NonNull View rootView) {
        int id;
        // id is set before each lookup, so breaking out leaves it naming the first absent view.
        // For example, a missing name_text is reported even if avatar_image is also absent.
        missingId: {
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

            // The root of svga_item_2 must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new SvgaItemBinding2((ConstraintLayout) rootView, animationView, nameText,
                    avatarImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
