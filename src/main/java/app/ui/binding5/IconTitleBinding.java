/*
 * Binds layout_icon_title: a ShapeConstraintLayout root plus an icon and a title text found by id
 * below it. inflate and inflateAttach both end in bind, which checks each required child before
 * building the single instance. The container field is not a separate child but the root view
 * itself, so root and container always refer to the same object.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;

public final class IconTitleBinding implements ViewBinding {
            @NonNull
            private final ShapeConstraintLayout root;

            @NonNull
            public final AppCompatImageView icon;

            @NonNull
            public final ShapeConstraintLayout container;

            @NonNull
            public final AppCompatTextView titleText;

            private IconTitleBinding(
                    @NonNull ShapeConstraintLayout root,
                    @NonNull AppCompatImageView icon,
                    @NonNull ShapeConstraintLayout container,
                    @NonNull AppCompatTextView titleText
            ) {
                this.root = root;
                this.icon = icon;
                this.container = container;
                this.titleText = titleText;
            }

            @NonNull
            @Override
            public ShapeConstraintLayout getRoot() {
                return root;
            }

            @NonNull
            public static IconTitleBinding inflate(@NonNull LayoutInflater inflater) {
                return inflateAttach(inflater, null, false);
            }

            @NonNull
            public static IconTitleBinding inflateAttach(
                    @NonNull LayoutInflater inflater,
                    @Nullable ViewGroup parent,
                    boolean attachToParent
            ) {
                // The parent only supplies layout params; attachToRoot is false so the inflated
                // view itself comes back, and attaching happens below.
                View view = inflater.inflate(R.layout.layout_icon_title, parent, false);
                // When attachToParent is true the parent must be non-null, since addView is called
                // on it.
                if (attachToParent) {
                    parent.addView(view);
                }
                return bind(view);
            }

            @NonNull
            public static IconTitleBinding bind(@NonNull View rootView) {
                // Holds the id of the lookup in progress, which the exception below reports.
                int id;

                // Leaving this block means the view with the current id is missing.
                missing: {
                id = R.id.icon;
                // Checked first, so a layout missing both views is reported as missing icon, not
                // title_text.
                AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (icon == null) {
                    break missing;
                }

                // No lookup is made for the container: it is the root cast once more, so it cannot
                // be missing and has no id to report.
                ShapeConstraintLayout container = (ShapeConstraintLayout) rootView;

                id = R.id.title_text;
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText == null) {
                    break missing;
                }

                // Root and container are passed the same view, as both come from rootView.
                return new IconTitleBinding(
                        (ShapeConstraintLayout) rootView,
                        icon,
                        container,
                        titleText
                );
            }

            // Reached only by a break; the message carries the full resource name of the id that
            // was not found.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
}
