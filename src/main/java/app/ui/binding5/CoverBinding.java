/*
 * Wraps the cover layout, a ConstraintLayout root with an image, a frame container and a
 * background image, in typed fields. Callers either inflate the layout through one of the two
 * inflate overloads or hand an already inflated root to bind. Both paths end in bind, which looks
 * up the three children by id in a fixed order and throws if any is absent. The fields are final,
 * so an instance stays tied to the one view tree it was built from.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class CoverBinding implements ViewBinding {
    /**
     * Holds the same object bind received; bind casts it, so a root that is not a ConstraintLayout
     * fails with ClassCastException before any binding is built.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final AppCompatImageView backgroundImage;

    private CoverBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView coverImage,
            @NonNull FrameLayout containerLayout,
            @NonNull AppCompatImageView backgroundImage) {
        this.rootLayout = rootView;
        this.coverImage = coverImage;
        this.containerLayout = containerLayout;
        this.backgroundImage = backgroundImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CoverBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach set to false yields a detached root whose layout params are
        // not derived from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoverBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; attaching is
        // done by hand just below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoverBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that a break out of the labelled block leaves it
        // holding the failed id; the message therefore names the first missing view in lookup
        // order.
        int id = R.id.cover_image;
        missingId:
        {
            ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.cover_container;
            FrameLayout containerLayout =
                    (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.cover_background;
            AppCompatImageView backgroundImage =
                    (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            return new CoverBinding(
                    (ConstraintLayout) rootView,
                    coverImage,
                    containerLayout,
                    backgroundImage);
        }
        // getResourceName turns the numeric id into its full package:type/entry resource name for
        // the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
