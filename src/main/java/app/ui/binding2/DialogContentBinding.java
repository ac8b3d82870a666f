/*
 * Builds a typed holder for the dialog_content layout: a shaped ConstraintLayout root with a
 * title, a description and two shaped text views labelled left and right. bind looks each child up
 * in a fixed order and stops at the first one missing, and both inflate overloads funnel into bind
 * after an optional addView.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.ui.shape.ShapeTextView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogContentBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout root;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final ShapeTextView tvLeft;

    @NonNull
    public final ShapeTextView tvRight;

    @NonNull
    public final TextView tvTitle;

    private DialogContentBinding(@NonNull ShapeConstraintLayout rootView, @NonNull TextView tvDesc,
                                 @NonNull ShapeTextView tvLeft, @NonNull ShapeTextView tvRight,
                                 @NonNull TextView tvTitle) {
        this.root = rootView;
        this.tvDesc = tvDesc;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogContentBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when the chain falls through it still holds the
        // id that failed; for example, with tv_desc found but tv_left absent, the thrown message
        // names tv_left's resource.
        int id = R.id.tv_desc;
        TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDesc != null) {
            id = R.id.tv_left;
            ShapeTextView tvLeft = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLeft != null) {
                id = R.id.tv_right;
                ShapeTextView tvRight = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvRight != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        // Only reached when all four lookups succeed; the root cast throws
                        // ClassCastException if the view is not a ShapeConstraintLayout.
                        return new DialogContentBinding((ShapeConstraintLayout) rootView, tvDesc, tvLeft, tvRight, tvTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's root for bind, while parent, if
        // given, still supplies layout params; attachToParent true needs a non-null parent.
        View inflate = inflater.inflate(R.layout.dialog_content, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
