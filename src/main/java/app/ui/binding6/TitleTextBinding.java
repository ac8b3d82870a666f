/*
 * Binds the title_text layout, a ConstraintLayout root holding one TextView, to a small immutable
 * object. Inflation passes the root to bind, which looks up the text view and throws, naming its
 * id, if the view is missing.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ya.R;

public final class TitleTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    private TitleTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleTextBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root. If attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.title_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only lookup, so any failure reports title_text_view.
            id = R.id.title_text_view;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only after the text view is found, so a non-ConstraintLayout root
            // fails here with ClassCastException.
            return new TitleTextBinding((ConstraintLayout) rootView, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
