/*
 * Binds layout_image_pair, a ConstraintLayout root holding two ImageViews found by id. inflate
 * passes no parent to inflateAttach, inflateAttach inflates the layout and optionally attaches it,
 * and bind checks cover_image and then avatar_image before building the instance. A missing child
 * makes bind throw a NullPointerException naming that child's resource, so a binding with empty
 * fields is never returned.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class ImagePairBinding implements ViewBinding {
            @NonNull
            private final ConstraintLayout root;

            @NonNull
            public final ImageView coverImage;

            @NonNull
            public final ImageView avatarImage;

            private ImagePairBinding(
                    @NonNull ConstraintLayout root,
                    @NonNull ImageView coverImage,
                    @NonNull ImageView avatarImage
            ) {
                this.root = root;
                this.coverImage = coverImage;
                this.avatarImage = avatarImage;
            }

            @NonNull
            @Override
            public ConstraintLayout getRoot() {
                return root;
            }

            @NonNull
            public static ImagePairBinding inflate(@NonNull LayoutInflater inflater) {
                return inflateAttach(inflater, null, false);
            }

            @NonNull
            public static ImagePairBinding inflateAttach(
                    @NonNull LayoutInflater inflater,
                    @Nullable ViewGroup parent,
                    boolean attachToParent
            ) {
                // Inflated with attachToRoot false so the image pair itself is returned; the
                // parent, if any, only provides layout params.
                View view = inflater.inflate(R.layout.layout_image_pair, parent, false);
                // Attaching is done by hand here, which requires a non-null parent whenever the
                // flag is true.
                if (attachToParent) {
                    parent.addView(view);
                }
                return bind(view);
            }

            @NonNull
            public static ImagePairBinding bind(@NonNull View rootView) {
                // Updated before each lookup so the exception can name the view that was not
                // found.
                int id;

                // Leaving this block means the view with the current id is missing.
                missing: {
                id = R.id.cover_image;
                // Looked up before avatar_image; if both are absent, cover_image is the one
                // reported.
                ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (coverImage == null) {
                    break missing;
                }

                id = R.id.avatar_image;
                ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (avatarImage == null) {
                    break missing;
                }

                // Casting the root assumes the layout's top-level view is a ConstraintLayout;
                // otherwise this throws ClassCastException.
                return new ImagePairBinding(
                        (ConstraintLayout) rootView,
                        coverImage,
                        avatarImage
                );
            }

            // Reached only when a lookup above breaks out; getResourceName expands the stored id
            // into its resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
}
