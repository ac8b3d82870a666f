/*
 * Holds the image_text_item layout: a ConstraintLayout root with a nested header, two
 * AppCompatImageView icons, title and subtitle TextViews and a divider. inflate builds the tree
 * and hands it to bind, which first wraps the header view in its own SimpleViewBinding and then
 * looks up the remaining five views in order. The first ID not found stops the search and is named
 * in the thrown exception.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding2.SimpleViewBinding;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * A nested binding built from the view found by R.id.header, not a View.
     */
    @NonNull
    public final SimpleViewBinding header;

    @NonNull
    public final AppCompatImageView iconStart;

    @NonNull
    public final AppCompatImageView iconEnd;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    private ImageTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleViewBinding header,
                                 @NonNull AppCompatImageView iconStart, @NonNull AppCompatImageView iconEnd,
                                 @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View divider) {
        this.root = rootView;
        this.header = header;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent only for layout params; when attachToParent is true, parent must
        // be non-null for addView below.
        View root = inflater.inflate(R.layout.image_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header != null) {
                // The header is bound before any other lookup, so whatever SimpleViewBinding.bind
                // does with the header's children happens before iconStart is searched.
                SimpleViewBinding binding_header = SimpleViewBinding.bind(header);
                id = R.id.iconStart;
                AppCompatImageView iconStart = ViewBindings.findChildViewById(rootView, id);
                if (iconStart == null) {
                    break missingId;
                }

                id = R.id.iconEnd;
                AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
                if (iconEnd == null) {
                    break missingId;
                }

                id = R.id.titleText;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText == null) {
                    break missingId;
                }

                id = R.id.subtitleText;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText == null) {
                    break missingId;
                }

                id = R.id.divider;
                // divider is kept as a plain View, so any view type with this ID is accepted.
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider == null) {
                    break missingId;
                }

                // The cast runs only after all six views were found; a root other than
                // ConstraintLayout fails here with ClassCastException.
                return new ImageTextItemBinding((ConstraintLayout) rootView, binding_header, iconStart, iconEnd,
                        titleText, subtitleText, divider);
            }
            else {
                // A missing header leaves id at R.id.header, so the message names it; none of the
                // later IDs are searched.
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
