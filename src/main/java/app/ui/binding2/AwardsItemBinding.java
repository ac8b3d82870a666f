/*
 * Binds the awards_item layout to a holder with its icon, description and name views, under a
 * ShapeConstraintLayout root. inflate creates the tree, optionally adds it to a parent, then calls
 * bind. bind resolves the three children in a fixed order and builds the holder through the
 * private constructor. Every public field is therefore set and non-null once an instance exists.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AwardsItemBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout root;

    @NonNull
    public final ImageView awardsIcon;

    @NonNull
    public final TextView awardsDesc;

    @NonNull
    public final TextView awardsName;

    private AwardsItemBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull ImageView ivAwardsIcon, @NonNull TextView tvAwardsDesc,
            @NonNull TextView tvAwardsName) {
        this.root = rootView;
        this.awardsIcon = ivAwardsIcon;
        this.awardsDesc = tvAwardsDesc;
        this.awardsName = tvAwardsName;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AwardsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AwardsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives the parent but never attaches to it. This keeps attaching in one
        // place: the addView below. That call runs only when attachToParent is true, and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.awards_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AwardsItemBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order icon, description, name, and stop at the first one that
        // returns null. For example, if tv_awards_name is missing, id still holds that id when
        // control leaves the block, and the exception names it. The two earlier views are found
        // but then dropped.
        missingId:
        {
            id = R.id.iv_awards_icon;
            ImageView ivAwardsIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAwardsIcon == null) {
                break missingId;
            }

            id = R.id.tv_awards_desc;
            TextView tvAwardsDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAwardsDesc == null) {
                break missingId;
            }

            id = R.id.tv_awards_name;
            TextView tvAwardsName = ViewBindings.findChildViewById(rootView, id);
            if (tvAwardsName == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view passed to bind is not a
            // ShapeConstraintLayout, even when all three children exist.
            return new AwardsItemBinding((ShapeConstraintLayout) rootView, ivAwardsIcon, tvAwardsDesc,
                    tvAwardsName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
