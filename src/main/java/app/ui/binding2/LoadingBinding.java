/*
 * Binds a loading layout whose only child is a LoadImage inside a ConstraintLayout root. The
 * inflate overloads create the view and pass it to bind, which finds the LoadImage by ID or throws
 * if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.R;
import com.hoho.base.ui.widget.LoadImage;

/**
 * Holds the root and the single loading view, both final and set once.
 */
public final class LoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * 加载
     */
    @NonNull
    public final LoadImage loading;

    private LoadingBinding(@NonNull ConstraintLayout root, @NonNull LoadImage loading) {
        this.root = root;
        this.loading = loading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; addView does when asked, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.loading, parent, false);
        if (attachToParent) {
        parent.addView(root);
    }
        return bind(root);
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The view with this ID must be a LoadImage, or the cast throws a ClassCastException.
            id = R.id.iv_loading;
            LoadImage loading = (LoadImage) ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new LoadingBinding((ConstraintLayout) rootView, loading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
