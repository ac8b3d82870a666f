/*
 * Collects five required views from a layout whose root is a LinearLayout: two images, a shape
 * container, a shape view and a text view. The inflate overloads create the tree and pass its root
 * to bind. bind checks the ids in the order firstImage, secondImage, shapeLayout, shapeView,
 * textView, and builds the binding only when all five are found. A failure leaves resId on the
 * failing id, which the trailing throw turns into a resource name.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeView;

/**
 * id/firstImage -> ImageView
 * id/secondImage -> ImageView
 * id/shapeLayout -> ShapeConstraintLayout
 * id/shapeView -> ShapeView
 * id/textView -> TextView
 */
public final class LinearImageBinding implements ViewBinding {
    /**
     * The inflated top element, cast to LinearLayout in bind and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ShapeConstraintLayout shapeLayout;

    @NonNull
    public final ShapeView shapeView;

    @NonNull
    public final TextView textView;

    /**
     * Private, so instances come only from bind, which passes nothing it has not found in the
     * tree.
     */
    private LinearImageBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull ShapeConstraintLayout shapeLayout,
            @NonNull ShapeView shapeView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.shapeLayout = shapeLayout;
        this.shapeView = shapeView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearImageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is detached and its placement is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearImageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the layout root, which is the view bind must
        // search; addView attaches it afterwards when asked.
        View root = inflater.inflate(app.R.layout.shop_layout_image_view3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearImageBinding bind(@NonNull View rootView) {
        int resId;
        resId = app.R.id.firstImage;
        ImageView firstImage = ViewBindings.findChildViewById(rootView, resId);
        if (firstImage != null) {
            resId = app.R.id.secondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, resId);
            if (secondImage != null) {
                resId = app.R.id.shapeLayout;
                ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, resId);
                if (shapeLayout != null) {
                    resId = app.R.id.shapeView;
                    ShapeView shapeView = ViewBindings.findChildViewById(rootView, resId);
                    if (shapeView != null) {
                        // Last lookup: reaching it means the first four views exist, so a null
                        // here leaves resId naming textView.
                        resId = app.R.id.textView;
                        TextView textView = ViewBindings.findChildViewById(rootView, resId);
                        if (textView != null) {
                            // The cast runs only after all five children are found, and it fails
                            // with ClassCastException for any root that is not a LinearLayout.
                            return new LinearImageBinding((LinearLayout) rootView,
                                    firstImage,
                                    secondImage,
                                    shapeLayout,
                                    shapeView,
                                    textView);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
