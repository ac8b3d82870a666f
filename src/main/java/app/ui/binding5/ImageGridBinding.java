/*
 * Holds typed references to the three images and two text views of the shop info item, whose root
 * is a ShapeConstraintLayout. The one-argument inflate delegates to the three-argument one, which
 * inflates, optionally attaches and then calls bind. bind can also be used on its own with a view
 * already inflated from the same layout. Every field is final and set once, so the holder reflects
 * the view tree as it was when bind ran.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;

/**
 * View binding for the {@code item_shop_info} layout.
 */
public final class ImageGridBinding implements ViewBinding {

    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageCenter;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Private, so instances come only from bind, which has already checked each child for null.
     */
    private ImageGridBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView imageLeft,
            @NonNull ImageView imageCenter, @NonNull ImageView imageRight,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.imageLeft = imageLeft;
        this.imageCenter = imageCenter;
        this.imageRight = imageRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. With attachToParent set to true, the root
        // is added by hand on the next line, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_shop_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageGridBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Lookups run in declared order, image_left through subtitle_text. If image_left and
        // title_text were both absent, only image_left would be reported, because the break
        // happens at the first null.
        missingId: {
            id = R.id.image_left;
            ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = R.id.image_center;
            ImageView imageCenter = ViewBindings.findChildViewById(rootView, id);
            if (imageCenter == null) {
                break missingId;
            }

            id = R.id.image_right;
            ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
            if (imageRight == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a ShapeConstraintLayout. Any other
            // root type fails here with a ClassCastException, after all five children were found.
            return new ImageGridBinding((ShapeConstraintLayout) rootView, imageLeft, imageCenter,
                    imageRight, titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
