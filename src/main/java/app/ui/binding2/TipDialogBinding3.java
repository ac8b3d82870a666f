/*
 * Binds the tip_dialog3 layout: a ConstraintLayout root with a close image, three plain text views
 * and four ShapeTextViews. inflate creates the tree and calls bind. bind resolves eight ids in a
 * fixed order and throws, naming the first one that is absent. A returned binding therefore has
 * all eight fields non-null, and it sets nothing on them itself.
 */
package app.ui.binding2;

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

import com.common.ui.widget.my.shape.ShapeTextView;
import com.jalvedex.R;

public final class TipDialogBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView tipClose;

    @NonNull
    public final ShapeTextView tvBottom;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final ShapeTextView tvLeft;

    @NonNull
    public final ShapeTextView tvRight;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ShapeTextView tvTop;

    /**
     * Same-typed parameters repeat here: four ShapeTextViews and three TextViews. The compiler
     * cannot catch swapped arguments, so the call at the end of bind must keep exactly this order.
     */
    private TipDialogBinding3(@NonNull ConstraintLayout rootView, @NonNull ImageView tipClose,
            @NonNull ShapeTextView tvBottom, @NonNull TextView tvContent,
            @NonNull ShapeTextView tvLeft, @NonNull ShapeTextView tvRight,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull ShapeTextView tvTop) {
        this.rootView = rootView;
        this.tipClose = tipClose;
        this.tvBottom = tvBottom;
        this.tvContent = tvContent;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvTop = tvTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TipDialogBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TipDialogBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, and attaching is done by hand below. Passing
        // attachToParent as true requires a non-null parent.
        View root = inflater.inflate(R.layout.tip_dialog3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TipDialogBinding3 bind(@NonNull View rootView) {
        int id;
        // Breaks out to the error below as soon as a required view is missing.
        missingId: {
            // Lookups run in alphabetical id order, from tip_close first to tv_top last. If both
            // tv_left and tv_top are missing, the error names tv_left.
            id = R.id.tip_close;
            ImageView tipClose = ViewBindings.findChildViewById(rootView, id);
            if (tipClose == null) {
                break missingId;
            }

            id = R.id.tv_bottom;
            ShapeTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvBottom == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_left;
            ShapeTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            ShapeTextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            // tv_sub_title and tv_title accept any TextView. tv_bottom, tv_left, tv_right and
            // tv_top must be ShapeTextView, or the implicit cast throws ClassCastException instead
            // of reaching the missing-view error.
            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_top;
            ShapeTextView tvTop = ViewBindings.findChildViewById(rootView, id);
            if (tvTop == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new TipDialogBinding3((ConstraintLayout) rootView, tipClose, tvBottom, tvContent,
                    tvLeft, tvRight, tvSubTitle, tvTitle, tvTop);
        }
        // id still holds the lookup that broke out, so the message names exactly that view's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
