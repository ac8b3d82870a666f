/*
 * Binds the title_value layout, an icon and two text views under a ConstraintLayout root. bind
 * resolves them in the order icon, label, value, with inflate creating the tree first. Any absent
 * child ends in a NullPointerException that names it.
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

import com.jalvedex.R;

public final class TitleValueBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView iconImage;

    /**
     * This field is filled from the view with ID labelText, not titleText.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    private TitleValueBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconImage,
            @NonNull TextView titleText, @NonNull TextView valueText) {
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitleValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent without attaching gives the root layout params derived from parent;
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.title_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleValueBinding bind(@NonNull View view) {
        int id;
        // id tracks the current lookup; for example, if only valueText is absent, the code leaves
        // this block with id equal to R.id.valueText and the message names it.
        missingId: {
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(view, id);
            if (iconImage != null) {
                id = R.id.labelText;
                TextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = R.id.valueText;
                    TextView valueText = ViewBindings.findChildViewById(view, id);
                    if (valueText != null) {
                        // titleText and valueText are both TextView, so their argument order here
                        // is all that keeps label and value apart.
                        return new TitleValueBinding((ConstraintLayout) view, iconImage, titleText, valueText);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
