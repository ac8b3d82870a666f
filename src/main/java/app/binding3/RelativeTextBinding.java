/*
 * Inflates or wraps the relative_text layout, keeping its RelativeLayout root, a text view and a
 * divider as final fields. Both inflate overloads go through bind, which looks up the two children
 * in order and throws naming the first one missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeTextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Typed as plain View, so any view class in the layout is accepted for the divider.
     */
    @NonNull
    public final View divider;

    private RelativeTextBinding(@NonNull RelativeLayout rootView,
                                @NonNull AppCompatTextView textView,
                                @NonNull View divider) {
        this.rootView = rootView;
        this.textView = textView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeTextBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Attaching is done only by addView below, so parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.relative_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeTextBinding bind(@NonNull View rootView) {
        int viewId;
        // viewId is set before each lookup so a break leaves it naming the missing view; the text
        // view is checked before the divider.
        missingId:
        {
            viewId = R.id.relative_text_view;
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
            if (textView == null) {
                break missingId;
            }

            viewId = R.id.relative_divider;
            // No cast is applied, so this lookup can fail only by returning null.
            View divider = ViewBindings.findChildViewById(rootView, viewId);
            if (divider == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new RelativeTextBinding((RelativeLayout) rootView,
                    textView, divider);
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
