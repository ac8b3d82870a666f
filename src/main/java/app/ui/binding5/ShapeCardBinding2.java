/*
 * Inflates or binds R.layout.r4 and exposes two AppCompatTextViews, two AppCompatImageViews, a
 * ShapeTextView and a ShapeConstraintLayout under a ConstraintLayout root. bind checks six child
 * ids in order, v0, w0, W0, X0, S1 and Sh, recording each id first, and throws for the first one
 * missing. Otherwise the views go to the constructor in that same order.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeTextView;

import com.jalvedex.R;

public final class ShapeCardBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Its class is the ShapeTextView from com.common.ui.widget.my.shape. That is a different class
     * from the com.base.ui.shape one used in EditTextFormBinding and LiveMsgListBinding, so the
     * two are not interchangeable.
     */
    @NonNull
    public final ShapeTextView labelText;

    /**
     * A ShapeConstraintLayout child with id S1, separate from the plain ConstraintLayout root.
     */
    @NonNull
    public final ShapeConstraintLayout cardLayout;

    /**
     * Filled from the Sh view, the last of the six lookups in bind.
     */
    @NonNull
    public final AppCompatImageView dotImage;

    private ShapeCardBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView descriptionText, @NonNull AppCompatImageView iconImage,
            @NonNull ShapeTextView labelText, @NonNull ShapeConstraintLayout cardLayout,
            @NonNull AppCompatImageView dotImage) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.cardLayout = cardLayout;
        this.dotImage = dotImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeCardBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent gives layout params only; attachToParent true then needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.r4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeCardBinding2 bind(@NonNull View rootView) {
        // Setting id before each lookup lets the single throw at the end name the failing view.
        // With v0 through X0 present and S1 absent, id is S1 when the checks fall through.
        int id = R.id.v0;
        AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
        if (textView1 != null) {
            id = R.id.w0;
            AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 != null) {
                id = R.id.W0;
                AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.X0;
                    // The declared ShapeTextView type is applied at this assignment, so a view of
                    // another class under X0 fails with ClassCastException rather than returning
                    // null.
                    ShapeTextView labelText = ViewBindings.findChildViewById(rootView, id);
                    if (labelText != null) {
                        id = R.id.S1;
                        ShapeConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
                        if (cardLayout != null) {
                            id = R.id.Sh;
                            AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
                            if (imageView2 != null) {
                                // The two AppCompatTextViews share a type, and so do the two
                                // AppCompatImageViews. Their positions alone decide which becomes
                                // titleText or descriptionText, and iconImage or dotImage.
                                return new ShapeCardBinding2((ConstraintLayout) rootView, textView1, textView2,
                                        imageView, labelText, cardLayout, imageView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null, with id holding that view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
