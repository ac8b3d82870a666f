/*
 * Wraps one inflated image_grid layout and keeps typed references to its nine required
 * descendants: six image views, a LinearLayout and two text views. Both inflate overloads end in
 * bind, which can also be called directly on a view tree that already exists. bind looks each
 * child up in a fixed order and calls the private constructor only after all nine are found, so a
 * built instance never holds a null field. The first child that cannot be found stops the lookup,
 * and bind throws with that child's resource name. Every field points into the view tree given to
 * bind; the binding keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

/**
 * Image-based grid variant.
 */
public final class ImageGridBinding implements ViewBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    /**
     * Typed as AppCompatImageView rather than ImageView, and bind finds it under badge_image
     * instead of a grid_ id. The layout must therefore define badge_image with that class or a
     * subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final AppCompatImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final ImageView fifthImage;

    /**
     * The only container among the fields. Like every other child, it is found by searching the
     * whole tree under the root, so moving views in or out of it does not change how bind finds
     * them.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView sixthImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;



    /**
     * Holds the view given to bind after the cast to ConstraintLayout; getRoot returns this same
     * object, so a root of any other class cannot produce a binding.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Private, and called only from bind, so every argument has already passed bind's null check
     * before it is stored.
     */
    private ImageGridBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView firstImage,
        @NonNull ImageView secondImage,
        @NonNull AppCompatImageView thirdImage,
        @NonNull ImageView fourthImage,
        @NonNull ImageView fifthImage,
        @NonNull LinearLayout container,
        @NonNull ImageView sixthImage,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText) {
        this.rootLayout = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.container = container;
        this.sixthImage = sixthImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passes a null parent, so the root element's layout_ attributes are not resolved against any
     * container; use the three-argument form when the view is going into a known ViewGroup.
     */
    @NonNull
    public static ImageGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageGridBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent is passed so the inflater can build layout params, but attaching is left off
        // so this call returns the layout root rather than the parent; addView then does the
        // attaching. With attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.image_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageGridBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the id of the first missing one is reported.
        int id = R.id.grid_first_image;
        // Before each search, id is set to the view being looked for. When the nested ifs fall
        // through, id still names the failed lookup. For example, if grid_first_image and
        // grid_second_image exist but badge_image does not, id ends as badge_image and the
        // remaining six ids are never searched.
        ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
        if (firstImage != null) {
            id = R.id.grid_second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage != null) {
                id = R.id.badge_image;
                AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
                if (thirdImage != null) {
                    id = R.id.grid_fourth_image;
                    ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
                    if (fourthImage != null) {
                        id = R.id.grid_fifth_image;
                        ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
                        if (fifthImage != null) {
                            id = R.id.grid_container;
                            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
                            if (container != null) {
                                id = R.id.grid_sixth_image;
                                ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
                                if (sixthImage != null) {
                                    id = R.id.grid_title;
                                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        id = R.id.grid_subtitle;
                                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                        if (subtitleText != null) {
                                            // The cast runs only after all nine lookups succeed,
                                            // so a root of the wrong class fails here with
                                            // ClassCastException, not with the missing-view
                                            // message.
                                            return new ImageGridBinding((ConstraintLayout) rootView, firstImage,
                                                secondImage, thirdImage, fourthImage, fifthImage, container,
                                                sixthImage, titleText, subtitleText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. It throws Resources.NotFoundException for an id that the view's resources do
        // not know.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see an incomplete layout as an unchecked NullPointerException, not as a
        // dedicated exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
