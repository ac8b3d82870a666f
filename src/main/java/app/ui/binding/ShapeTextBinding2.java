/*
 * Wraps one inflated shape_text_card layout, whose root must be a ShapeConstraintLayout. It keeps
 * typed references to two images, a title and a subtitle text view, and a ShapeTextView action.
 * Both inflate overloads build the tree and pass it to bind, which also accepts a tree that
 * already exists. bind checks the five children in a fixed order and calls the private constructor
 * only after all are found; otherwise it throws with the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeTextView;

import com.jalvedex.R;

/**
 * Shape card variant.
 */
public final class ShapeTextBinding2 implements ViewBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Found under card_action. The view there must be a ShapeTextView or a subclass, or the
     * assignment in bind fails with ClassCastException even though the id exists.
     */
    @NonNull
    public final ShapeTextView actionButton;

    /**
     * getRoot returns this; its type comes from the ShapeConstraintLayout cast in bind, so a
     * differently typed root never reaches here.
     */
    @NonNull
    private final ShapeConstraintLayout rootLayout;

    /**
     * Private and called only from bind, after every child reference has been checked for null.
     */
    private ShapeTextBinding2(
        @NonNull ShapeConstraintLayout rootView,
        @NonNull ImageView firstImage,
        @NonNull ImageView secondImage,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull ShapeTextView actionButton) {
        this.rootLayout = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ShapeTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeTextBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent supplies layout params, but attach stays false so this returns the card root
        // itself; addView attaches it only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.shape_text_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeTextBinding2 bind(@NonNull View rootView) {
        // Looks up every required child view; the id of the first missing one is reported.
        int id = R.id.card_first_image;
        // id always holds the view currently being searched for. For example, if both images exist
        // but card_title does not, control leaves the nest with id equal to card_title, and
        // card_subtitle and card_action are never searched.
        ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
        if (firstImage != null) {
            id = R.id.card_second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage != null) {
                id = R.id.card_title;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.card_subtitle;
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = R.id.card_action;
                        ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
                        if (actionButton != null) {
                            // The root is cast only after all five children are found; a root of
                            // another class throws ClassCastException here rather than the
                            // missing-view error.
                            return new ShapeTextBinding2((ShapeConstraintLayout) rootView, firstImage,
                                secondImage, titleText, subtitleText, actionButton);
                        }
                    }
                }
            }
        }
        // Converts the id that failed into its full resource name for the message; an id unknown
        // to the resources makes this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
