/*
 * Holds typed references to the views of the badge_list layout: a ShapeConstraintLayout root with
 * an image, a RecyclerView and a divider. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or pass an already inflated view straight to bind.
 * bind looks up each child by id, then either builds the binding or throws with the name of the
 * first id it could not find.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;

import com.jalvedex.R;

public final class BadgeListBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout root;

    @NonNull
    public final AppCompatImageView badge;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final View divider;

    private BadgeListBinding(@NonNull ShapeConstraintLayout root, @NonNull AppCompatImageView badge, @NonNull RecyclerView list, @NonNull View divider) {
        this.root = root;
        this.badge = badge;
        this.list = list;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BadgeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BadgeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params, and
        // the view is added by hand only when asked. If attachToParent is true, parent must be
        // non-null, or addView throws a NullPointerException.
        View view = inflater.inflate(R.layout.badge_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BadgeListBinding bind(@NonNull View rootView) {

        int id;
        // Each failed lookup sets id and breaks out of this labeled block, so the code after the
        // block runs only on failure. Lookups go badge, list, divider, so when two are missing
        // only the first is reported.
        missingId:
        {
            AppCompatImageView badge = ViewBindings.findChildViewById(rootView, R.id.badgeIcon);
            if (badge == null) {
                id = R.id.badgeIcon;
                break missingId;
            }
            RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.badgeList);
            if (list == null) {
                id = R.id.badgeList;
                break missingId;
            }
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider == null) {
                id = R.id.divider;
                break missingId;
            }
            return new BadgeListBinding((ShapeConstraintLayout) rootView, badge, list, divider);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
