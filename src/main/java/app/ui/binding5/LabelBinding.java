/*
 * Binds layout_label: a ShapeConstraintLayout root with a ShapeTextView and two TextViews found by
 * id. inflate passes no parent to inflateAttach, which inflates the layout, attaches it if asked,
 * and then calls bind. bind checks shape_text, label and subtitle in that order and throws a
 * NullPointerException naming the first one missing, so every field of a returned binding refers
 * to a view.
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

import com.jalvedex.R;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeTextView;

public final class LabelBinding implements ViewBinding {
            @NonNull
            private final ShapeConstraintLayout root;

            @NonNull
            public final ShapeTextView shapeText;

            @NonNull
            public final TextView label;

            @NonNull
            public final TextView subtitle;

            private LabelBinding(
                    @NonNull ShapeConstraintLayout root,
                    @NonNull ShapeTextView shapeText,
                    @NonNull TextView label,
                    @NonNull TextView subtitle
            ) {
                this.root = root;
                this.shapeText = shapeText;
                this.label = label;
                this.subtitle = subtitle;
            }

            @NonNull
            @Override
            public ShapeConstraintLayout getRoot() {
                return root;
            }

            @NonNull
            public static LabelBinding inflate(@NonNull LayoutInflater inflater) {
                return inflateAttach(inflater, null, false);
            }

            @NonNull
            public static LabelBinding inflateAttach(
                    @NonNull LayoutInflater inflater,
                    @Nullable ViewGroup parent,
                    boolean attachToParent
            ) {
                // The parent is used only for layout params; attachToRoot is false so the label's
                // root is what comes back.
                View view = inflater.inflate(R.layout.layout_label, parent, false);
                // This call requires a non-null parent whenever attachToParent is true.
                if (attachToParent) {
                    parent.addView(view);
                }
                return bind(view);
            }

            @NonNull
            public static LabelBinding bind(@NonNull View rootView) {
                // Always holds the id of the most recent lookup, which is the failing one when the
                // block is left.
                int id;

                // Leaving this block means the view with the current id is missing.
                missing: {
                id = R.id.shape_text;
                // Checked first; if shape_text and subtitle are both missing, only shape_text is
                // reported.
                ShapeTextView shapeText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                if (shapeText == null) {
                    break missing;
                }

                id = R.id.label;
                TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (label == null) {
                    break missing;
                }

                id = R.id.subtitle;
                TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitle == null) {
                    break missing;
                }

                // The root cast requires the layout's top-level view to be a
                // ShapeConstraintLayout; otherwise it throws ClassCastException.
                return new LabelBinding(
                        (ShapeConstraintLayout) rootView,
                        shapeText,
                        label,
                        subtitle
                );
            }

            // Only reachable through a break; getResourceName turns the stored id into a readable
            // resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
}
