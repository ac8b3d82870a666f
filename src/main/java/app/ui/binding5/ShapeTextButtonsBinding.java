/*
 * Binds the shape_text_buttons layout, which is inflated directly into a caller-supplied parent,
 * to three ShapeTextViews and two TextViews. inflate attaches the layout's content to the parent
 * and then binds against the parent itself, so the parent becomes this binding's root. bind looks
 * up the five ids in order and throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;

import java.util.Objects;

import app.R;

public final class ShapeTextButtonsBinding implements ViewBinding {
    /**
     * Typed as a plain View because it is whatever view bind was given; after inflate, that is the
     * parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ShapeTextView firstButton;

    @NonNull
    public final ShapeTextView secondButton;

    @NonNull
    public final ShapeTextView thirdButton;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    private ShapeTextButtonsBinding(
            @NonNull View rootView,
            @NonNull ShapeTextView firstButton,
            @NonNull ShapeTextView secondButton,
            @NonNull ShapeTextView thirdButton,
            @NonNull TextView firstLabel,
            @NonNull TextView secondLabel) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no overload without a parent, because the inflated content is placed straight into
     * it.
     */
    @NonNull
    public static ShapeTextButtonsBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent", before any inflation is attempted.
        Objects.requireNonNull(parent, "parent");
        // The two-argument LayoutInflater.inflate attaches the inflated content to parent, because
        // a non-null root is given.
        inflater.inflate(R.layout.shape_text_buttons, parent);
        // Binds against parent, not the inflated view, so the children are searched for among
        // parent's descendants.
        return bind(parent);
    }

    /**
     * rootView is stored as is, without a cast, so any View type is accepted as the root.
     */
    @NonNull
    public static ShapeTextButtonsBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so a failure leaves the missing view's id in place.
        int id = R.id.first_button;
        ShapeTextView firstButton = ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null) {
            id = R.id.second_button;
            ShapeTextView secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton != null) {
                id = R.id.third_button;
                ShapeTextView thirdButton = ViewBindings.findChildViewById(rootView, id);
                if (thirdButton != null) {
                    id = R.id.first_label;
                    TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
                    if (firstLabel != null) {
                        id = R.id.second_label;
                        TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
                        if (secondLabel != null) {
                            return new ShapeTextButtonsBinding(
                                    rootView,
                                    firstButton,
                                    secondButton,
                                    thirdButton,
                                    firstLabel,
                                    secondLabel);
                        }
                    }
                }
            }
        }
        // For example, if R.id.third_button is missing, id holds it, and R.id.first_label and
        // R.id.second_label are not searched.
        throw new NullPointerException("Missing required view with ID: " + rootView
                .getResources()
                .getResourceName(id));
    }
}
