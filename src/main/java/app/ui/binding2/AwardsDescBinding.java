/*
 * Turns the awards_desc layout into a holder with typed fields. The inflate overloads build the
 * view tree and pass its root to bind. bind looks up the icon and description views by id, casts
 * the root to ShapeConstraintLayout and returns the holder. A missing child makes bind throw, so a
 * partly filled binding is never returned.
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

public final class AwardsDescBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout root;

    @NonNull
    public final ImageView awardsIcon;

    @NonNull
    public final TextView awardsDesc;

    private AwardsDescBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull ImageView ivAwardsIcon, @NonNull TextView tvAwardsDesc) {
        this.root = rootView;
        this.awardsIcon = ivAwardsIcon;
        this.awardsDesc = tvAwardsDesc;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AwardsDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AwardsDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it.
        // Attaching is left to the next step, so calling with attachToParent true and a null
        // parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.awards_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AwardsDescBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup jumps out of the labeled block to one shared error path. id always
        // holds the last id tried, so the message names the first missing view. For example, if
        // the icon is found but tv_awards_desc is not, the message reports tv_awards_desc.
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

            return new AwardsDescBinding((ShapeConstraintLayout) rootView, ivAwardsIcon, tvAwardsDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
