/*
 * Binds layout h5, which holds a nested ConstraintLayout, an image and three text views, to final
 * fields. bind looks up I0, J0 and K0, takes footer from the root itself, then looks up M3 and op.
 * root and footer end up as the same object.
 */
package app.ui.binding5;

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

import app.channel.R;

public final class ThreeTextPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView firstText;

    /**
     * Refers to the same view as getRoot(), so changes made through footer also affect the root.
     */
    @NonNull
    public final ConstraintLayout footer;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    private ThreeTextPanelBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container,
            @NonNull ImageView image, @NonNull TextView firstText, @NonNull ConstraintLayout footer,
            @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.root = root;
        this.container = container;
        this.image = image;
        this.firstText = firstText;
        this.footer = footer;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ThreeTextPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreeTextPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the call return the inflated root, and bind uses that root as
        // both root and footer.
        View root = inflater.inflate(R.layout.h5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreeTextPanelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById searches only below rootView, never rootView itself. That is why
            // footer is taken by casting rootView instead of by id.
            id = R.id.I0;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.J0;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.K0;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            // This view is the root layout itself.
            ConstraintLayout footer = (ConstraintLayout) rootView;

            // The footer cast happens before this lookup, so a root that is not a ConstraintLayout
            // throws ClassCastException even when M3 and op are missing.
            id = R.id.M3;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.op;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // The root is passed twice, once as root and once as footer. Reaching this line means
            // all five id lookups in the block have passed.
            return new ThreeTextPanelBinding((ConstraintLayout) rootView, container, image, firstText, footer,
                    secondText, thirdText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
