/*
 * Binds the two_text3 layout, a ShapeConstraintLayout root with two TextViews, to typed fields.
 * inflate creates the views and passes the root to bind. bind finds both children and constructs
 * the binding only if both exist; otherwise a NullPointerException names the missing ID.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;

import com.jalvedex.R;

public final class TwoTextBinding3 implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    /**
     * Found under R.id.two_text_first; textSecond likewise uses two_text_second.
     */
    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    private TwoTextBinding3(@NonNull ShapeConstraintLayout rootView, @NonNull TextView textFirst,
            @NonNull TextView textSecond) {
        this.rootView = rootView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because the root is added to it
        // after inflation.
        View root = inflater.inflate(R.layout.two_text3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextBinding3 bind(@NonNull View rootView) {
        // Each child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The first lookup to fail decides the reported ID, so if both children are missing only
        // two_text_first is named.
        missingId: {
            id = R.id.two_text_first;
            TextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = R.id.two_text_second;
            TextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            // The root must be a ShapeConstraintLayout, or the cast throws ClassCastException.
            return new TwoTextBinding3((ShapeConstraintLayout) rootView, textFirst, textSecond);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
