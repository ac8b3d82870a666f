/*
 * Binds the linear_text_app_binding3 layout, a LinearLayoutCompat root with one required TextView
 * at R.id.title; both inflate overloads end in bind, which returns the binding or throws an
 * exception naming the missing ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Set by bind to the root view itself, so content and getRoot() are the same object.
     */
    @NonNull
    public final LinearLayoutCompat content;

    @NonNull
    public final TextView title;

    private LinearTextBinding(@NonNull LinearLayoutCompat rootView,
                              @NonNull LinearLayoutCompat content, @NonNull TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearTextBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies the layout params only; addView below attaches when asked, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.linear_text_app_binding3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearTextBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Cast before id is first assigned: a root that is not a LinearLayoutCompat fails here
            // with ClassCastException, never with the missing-view error.
            LinearLayoutCompat content = (LinearLayoutCompat) rootView;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new LinearTextBinding((LinearLayoutCompat) rootView, content, title);
        }
        // Reached only by the break after the title lookup, when id has been set.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
