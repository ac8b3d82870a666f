/*
 * Binds the lottie layout: a ConstraintLayout root holding an ImageLottieView, a ShapeTextView, a
 * TextView and two divider views, all found by id in bind after either inflate path. The three
 * getters expose the first three views under other names, so callers read an icon, a title and a
 * count without knowing the field names. A missing view makes bind throw with its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.layout.ImageLottieView;
import com.common.ui.widget.my.shape.ShapeTextView;

import com.jalvedex.R;

public final class LottieBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageLottieView lottieView;

    @NonNull
    public final ShapeTextView shapeText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final View dividerLeft;

    @NonNull
    public final View dividerRight;

    /** The names the home tab view reads these by. */
    public ImageLottieView getIcon() { return lottieView; }
    /**
     * The title maps to infoText and the count to shapeText. Swapping these would send text into
     * the wrong widget.
     */
    public TextView getTitle() { return infoText; }
    public ShapeTextView getCount() { return shapeText; }

    private LottieBinding(@NonNull ConstraintLayout root, @NonNull ImageLottieView lottieView, @NonNull ShapeTextView shapeText, @NonNull TextView infoText, @NonNull View dividerLeft, @NonNull View dividerRight) {
        this.root = root;
        this.lottieView = lottieView;
        this.shapeText = shapeText;
        this.infoText = infoText;
        this.dividerLeft = dividerLeft;
        this.dividerRight = dividerRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LottieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. A true attachToParent adds the root by hand and so requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.lottie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the throw with id set to the failing id. Views are checked in
        // the order lottie_view, shape_text, info_text, divider_left, divider_right, and only the
        // first absent one is reported.
        missingId: {
        id = R.id.lottie_view;
        ImageLottieView lottieView = ViewBindings.findChildViewById(rootView, id);
        if (lottieView == null) {
          break missingId;
        }

        id = R.id.shape_text;
        ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, id);
        if (shapeText == null) {
          break missingId;
        }

        id = R.id.info_text;
        TextView infoText = ViewBindings.findChildViewById(rootView, id);
        if (infoText == null) {
          break missingId;
        }

        id = R.id.divider_left;
        View dividerLeft = ViewBindings.findChildViewById(rootView, id);
        if (dividerLeft == null) {
          break missingId;
        }

        id = R.id.divider_right;
        View dividerRight = ViewBindings.findChildViewById(rootView, id);
        if (dividerRight == null) {
          break missingId;
        }

        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new LottieBinding((ConstraintLayout) rootView, lottieView, shapeText, infoText,
            dividerLeft, dividerRight);
        }
        // The message carries the resolved resource name; for example, it ends in id/info_text
        // when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
