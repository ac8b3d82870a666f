/*
 * Binds the awards layout to typed references. bind looks up the icon and description under a
 * given root and wraps them with it, and both inflate overloads build the layout first and then
 * hand its root to bind. A missing child ends bind with a NullPointerException naming that child's
 * resource, so every field of a returned binding is set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeImageView;
import com.jalvedex.R;

public final class AwardsBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final ShapeImageView awardsIcon;

    @NonNull
    public final TextView awardsDesc;

    private AwardsBinding(@NonNull ShapeConstraintLayout rootView,
                          @NonNull ShapeImageView awardsIcon, @NonNull TextView awardsDesc) {
        this.rootView = rootView;
        this.awardsIcon = awardsIcon;
        this.awardsDesc = awardsDesc;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AwardsBinding bind(@NonNull View rootView) {
        // Any missing child breaks out to report the id that was not found.
        int id;
        missingId: {
            // Children are checked in order, so id holds the last one tried. If the icon is found
            // but the description is not, the break leaves id at R.id.tv_awards_desc, and that is
            // the name reported.
            id = R.id.iv_awards_icon;
            ShapeImageView awardsIcon = ViewBindings.findChildViewById(rootView, id);
            if (awardsIcon == null) {
                break missingId;
            }

            id = R.id.tv_awards_desc;
            TextView awardsDesc = ViewBindings.findChildViewById(rootView, id);
            if (awardsDesc == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ShapeConstraintLayout.
            return new AwardsBinding((ShapeConstraintLayout) rootView, awardsIcon, awardsDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AwardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AwardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params that suit
        // the parent without adding the view; adding happens only in the next step.
        View root = inflater.inflate(R.layout.awards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
