/*
 * Binds the state_list layout, a ShapeConstraintLayout root with an ImageView, a RecyclerView, a
 * MultiStateView, a TextView and a plain View. Both inflate overloads inflate the layout and pass
 * it to bind, which also accepts a view inflated elsewhere. bind looks up the five children in
 * field order and returns the binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.layout.MultiStateView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;

import com.jalvedex.R;

public final class StateListBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout root;

    /**
     * Filled from the id stateImage, while list comes from stateList, so field names and ids
     * differ for these two.
     */
    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final TextView title;

    /**
     * Typed as a plain View, so any widget with id toolbar satisfies the lookup. Callers must cast
     * it to use anything beyond View methods.
     */
    @NonNull
    public final View toolbar;

    private StateListBinding(@NonNull ShapeConstraintLayout root, @NonNull ImageView image, @NonNull RecyclerView list, @NonNull MultiStateView stateView, @NonNull TextView title, @NonNull View toolbar) {
        this.root = root;
        this.image = image;
        this.list = list;
        this.stateView = stateView;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static StateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent here provides layout params only. Attaching happens below when
        // attachToParent is true, and then parent must be non-null.
        View view = inflater.inflate(R.layout.state_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static StateListBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            ImageView image = ViewBindings.findChildViewById(rootView, R.id.stateImage);
            if (image == null) {
                id = R.id.stateImage;
                break missingId;
            }
            RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.stateList);
            if (list == null) {
                id = R.id.stateList;
                break missingId;
            }
            MultiStateView stateView = ViewBindings.findChildViewById(rootView, R.id.stateView);
            if (stateView == null) {
                id = R.id.stateView;
                break missingId;
            }
            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }
            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                id = R.id.toolbar;
                break missingId;
            }
            // The cast to ShapeConstraintLayout is unchecked, so a root of another type throws
            // ClassCastException after every child lookup has passed.
            return new StateListBinding((ShapeConstraintLayout) rootView, image, list, stateView, title, toolbar);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
