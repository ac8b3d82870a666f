/*
 * Wraps the tab_count layout: a ConstraintLayout root with a tab label text and a number text.
 * bind finds the two children in order and builds the holder, throwing if either is absent. Both
 * inflate overloads inflate the layout detached, optionally add it to a parent, and then call
 * bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabCountBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView tvNumberCount;

    @NonNull
    public final TextView tvTabText;

    private TabCountBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView tvNumberCount,
                             @NonNull TextView tvTabText) {
        this.root = rootView;
        this.tvNumberCount = tvNumberCount;
        this.tvTabText = tvTabText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabCountBinding2 bind(@NonNull View rootView) {
        // id is updated before each lookup, so a missing tv_tab_text with tv_number_count present
        // yields a message naming tv_tab_text.
        int id = R.id.tv_number_count;
        TextView tvNumberCount = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvNumberCount != null) {
            id = R.id.tv_tab_text;
            TextView tvTabText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTabText != null) {
                // The root cast throws ClassCastException if bind receives a view that is not a
                // ConstraintLayout.
                return new TabCountBinding2((ConstraintLayout) rootView, tvNumberCount, tvTabText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static TabCountBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabCountBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Detached inflation returns the layout root for bind; parent must be non-null when
        // attachToParent is true.
        View inflate = inflater.inflate(R.layout.tab_count, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
