/*
 * Binds the views of the edit_text layout to typed final fields, so callers reach them without
 * doing their own id lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up each child by id in a fixed order and passes them all to the private
 * constructor. A binding exists only once every view is found, and the first missing id stops it
 * with a NullPointerException that names that resource. The layout's root must be a
 * ConstraintLayout, which getRoot returns.
 */
package app.ui.binding4;

import com.jalvedex.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalvedex.R;

import com.common.ui.widget.my.shape.ShapeTextView;

/**
 * view绑定：com.jalvedex.R.layout.edit_text
 */
public final class EditTextBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ShapeTextView actionText;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * Filled from the view with id edit_title_text.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Filled from photo_image_view, which bind checks outside the shared id-and-break pattern.
     */
    @NonNull
    public final AppCompatImageView PhotoImageView;

    private EditTextBinding(@NonNull ConstraintLayout rootLayout,
                            @NonNull EditText inputText,
                            @NonNull AppCompatImageView iconImage,
                            @NonNull ShapeTextView actionText,
                            @NonNull AppCompatTextView labelText,
                            @NonNull AppCompatTextView titleText,
                            @NonNull AppCompatTextView footerText, @NonNull AppCompatImageView PhotoImageView) {
        this.PhotoImageView = PhotoImageView;
        this.rootLayout = rootLayout;
        this.inputText = inputText;
        this.iconImage = iconImage;
        this.actionText = actionText;
        this.labelText = labelText;
        this.titleText = titleText;
        this.footerText = footerText;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EditTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditTextBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own root, since with true the
        // inflater would return parent instead. Parent still supplies layout params, and the view
        // is added by hand only when asked. Parent must be non-null when attachToParent is true,
        // or addView throws a NullPointerException.
        View root = inflater.inflate(com.jalvedex.R.layout.edit_text, parent, false);
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }

    @NonNull
    public static EditTextBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, and a null result breaks out of this
        // block to the throw after it. The message therefore names the first missing view in this
        // order: if icon_image is absent, the error names icon_image and the later ids are never
        // searched.
        missingId: {
            id = com.jalvedex.R.id.input_text;
            EditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText != null) {
            } else { break missingId; }

            id = com.jalvedex.R.id.icon_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
            } else { break missingId; }

            id = com.jalvedex.R.id.action_text;
            ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText != null) {
            } else { break missingId; }

            id = com.jalvedex.R.id.label_text;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
            } else { break missingId; }

            id = com.jalvedex.R.id.edit_title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
            } else { break missingId; }

            id = com.jalvedex.R.id.footer_text;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText != null) {
            } else { break missingId; }

            // Does not assign id, so a missing photo view is reported by this throw rather than by
            // the one after the block.
            AppCompatImageView PhotoImageView = ViewBindings.findChildViewById(rootView, R.id.photo_image_view);
            if (PhotoImageView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.photo_image_view)));
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new EditTextBinding((ConstraintLayout) rootView, inputText, iconImage, actionText, labelText, titleText, footerText, PhotoImageView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
