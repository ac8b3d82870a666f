/*
 * Binds the shape_edit_text layout, with its ShapeConstraintLayout root, to five required views: a
 * ShapeEditText, two TextViews, a ShapeTextView and an AppCompatEditText. inflate inflates the
 * layout and passes the view to bind. bind checks the first four ids in a nested chain and the
 * fifth separately, and builds the binding only after all five are found. Any miss throws a
 * NullPointerException carrying the missing id's resource name.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeEditText;
import com.base.ui.shape.ShapeTextView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;

import app.R;
import androidx.appcompat.widget.AppCompatEditText;

public final class ShapeEditTextBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootLayout;

    /**
     * The ShapeEditText type here comes from com.base.ui.shape.
     */
    @NonNull
    public final ShapeEditText inputEdit;

    @NonNull
    public final TextView inputLabel;

    /**
     * This ShapeTextView is the com.base.ui.shape type, not the com.common one used by the other
     * bindings.
     */
    @NonNull
    public final ShapeTextView submitButton;

    @NonNull
    public final TextView hintText;

    /**
     * Found by R.id.et_announcement_content, outside the nested chain in bind.
     */
    @NonNull
    public final AppCompatEditText etAnnouncementContent;

    /**
     * Private, so instances exist only after bind has found all five views.
     */
    private ShapeEditTextBinding(
            @NonNull ShapeConstraintLayout rootLayout,
            @NonNull ShapeEditText inputEdit,
            @NonNull TextView inputLabel,
            @NonNull ShapeTextView submitButton,
            @NonNull TextView hintText, @NonNull AppCompatEditText etAnnouncementContent) {
        this.etAnnouncementContent = etAnnouncementContent;
        this.rootLayout = rootLayout;
        this.inputEdit = inputEdit;
        this.inputLabel = inputLabel;
        this.submitButton = submitButton;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ShapeEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeEditTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so the returned view is the layout root. An explicit addView follows
        // only when attachToParent is true, and then parent must be non-null.
        View view = inflater.inflate(R.layout.shape_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ShapeEditTextBinding bind(@NonNull View view) {
        // id is reassigned before each of the first four lookups, so the final throw can report
        // which one failed.
        int id = R.id.input_edit;
        ShapeEditText inputEdit = ViewBindings.findChildViewById(view, id);
        if (inputEdit != null) {
            id = R.id.input_label;
            TextView inputLabel = ViewBindings.findChildViewById(view, id);
            if (inputLabel != null) {
                id = R.id.submit_button;
                ShapeTextView submitButton = ViewBindings.findChildViewById(view, id);
                if (submitButton != null) {
                    id = R.id.hint_text;
                    TextView hintText = ViewBindings.findChildViewById(view, id);
                    if (hintText != null) {
                        // This lookup does not touch id. If it fails, the exception is thrown
                        // here, and its message names R.id.et_announcement_content directly.
                        AppCompatEditText etAnnouncementContent = ViewBindings.findChildViewById(view, R.id.et_announcement_content);
                        if (etAnnouncementContent == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.et_announcement_content)));
                        }

                        // The cast requires a ShapeConstraintLayout as the layout's root element.
                        return new ShapeEditTextBinding(
                                (ShapeConstraintLayout) view,
                                inputEdit,
                                inputLabel,
                                submitButton,
                                hintText, etAnnouncementContent);
                    }
                }
            }
        }
        // Reached only from the first four checks. For example, a missing R.id.submit_button
        // leaves id at that value.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
