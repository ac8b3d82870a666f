/*
 * Holds typed references to the views of the check_in_tags layout, which is one tag flow view
 * under a ConstraintLayout root. The inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and then pass the new view to bind, which looks up the required
 * child and builds the holder.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;
import com.hoho.base.ui.flowlayout.TagFlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckInTagsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TagFlowLayout checkInDays;

    private CheckInTagsBinding(@NonNull ConstraintLayout rootView, @NonNull TagFlowLayout checkInDays) {
        this.root = rootView;
        this.checkInDays = checkInDays;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CheckInTagsBinding bind(@NonNull View rootView) {
        int id = R.id.check_in_days;
        TagFlowLayout tagFlowLayout = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
        // A missing check_in_days child fails fast with the resource name of that id, rather than
        // leaving a null field.
        if (tagFlowLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CheckInTagsBinding((ConstraintLayout) rootView, tagFlowLayout);
    }

    @NonNull
    public static CheckInTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckInTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root that bind expects; parent
        // must be non-null when attachToParent is true.
        View inflate = inflater.inflate(R.layout.check_in_tags, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
