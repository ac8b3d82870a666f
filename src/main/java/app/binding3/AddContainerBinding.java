/*
 * Holds the views of the add_container layout, whose root is itself an AddContainerImageView, so
 * rootView and addImageView end up as the same object. inflate forwards to inflateAndAttach with
 * no parent, which inflates, optionally attaches, then passes the view to bind for the cast and
 * wrapping.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hoho.base.ui.widget.AddContainerImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jalvedex.R;
import androidx.viewbinding.ViewBinding;

public final class AddContainerBinding implements ViewBinding {
    @NonNull
    private final AddContainerImageView rootView;

    @NonNull
    public final AddContainerImageView addImageView;

    private AddContainerBinding(@NonNull AddContainerImageView rootView,
            @NonNull AddContainerImageView addImageView) {
        this.rootView = rootView;
        this.addImageView = addImageView;
    }

    @Override
    @NonNull
    public AddContainerImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static AddContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static AddContainerBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving parent with attachToRoot false lets the inflater size the view with parent's
        // layout params without adding it to parent.
        View root = inflater.inflate(R.layout.add_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddContainerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child lookup, so a root that is not an AddContainerImageView fails here with
        // ClassCastException.
        AddContainerImageView addImageView = (AddContainerImageView) rootView;

        return new AddContainerBinding((AddContainerImageView) rootView, addImageView);
    }
}
