/*
 * Inflates or wraps the image_two_text layout and keeps its image and two text views as final
 * fields. Both inflate overloads go to bind, which looks up the three children in a fixed order
 * and either builds the instance or throws naming the first view it could not find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTwoTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private ImageTwoTextBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView imageView,
                                @NonNull TextView firstText,
                                @NonNull TextView secondText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTwoTextBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without parent layout params and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTwoTextBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The inflater never attaches; addView below does it on request, so parent must not be
        // null when attachToParent is true.
        View root = inflater.inflate(R.layout.image_two_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTwoTextBinding bind(@NonNull View rootView) {
        int viewId;
        // viewId is reassigned before each lookup, so after a break it names exactly the view that
        // was missing. Lookups run image, first text, second text; if the image and first text are
        // found but the second is not, only image_two_text_second is reported.
        missingId:
        {
            viewId = R.id.image_two_text_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (imageView == null) {
                break missingId;
            }

            viewId = R.id.image_two_text_first;
            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (firstText == null) {
                break missingId;
            }

            viewId = R.id.image_two_text_second;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (secondText == null) {
                break missingId;
            }

            // The root is cast without a check and throws ClassCastException if it is not a
            // ConstraintLayout.
            return new ImageTwoTextBinding((ConstraintLayout) rootView,
                    imageView, firstText, secondText);
        }
        // The resource name for the id that failed, made readable for the exception message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
