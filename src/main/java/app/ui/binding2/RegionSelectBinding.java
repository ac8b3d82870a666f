/*
 * Binds the region_select layout, a ShapeConstraintLayout root with an image view, a RecyclerView
 * and a text view as required children. The inflate methods create the tree and delegate to bind,
 * which checks the three ids in sequence. bind returns a populated binding only if every child
 * exists and otherwise throws with the missing id's name. References are final and fixed for the
 * binding's life.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.jalvedex.R;

public final class RegionSelectBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView arrowDown;

    @NonNull
    public final RecyclerView countryList;

    @NonNull
    public final TextView regionTitle;

    private RegionSelectBinding(
            @NonNull ShapeConstraintLayout rootView,
            @NonNull AppCompatImageView ivDown,
            @NonNull RecyclerView rvCountry,
            @NonNull TextView tvSelectRegion
    ) {
        this.rootView = rootView;
        this.arrowDown = ivDown;
        this.countryList = rvCountry;
        this.regionTitle = tvSelectRegion;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegionSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static RegionSelectBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachParent) {
        // The view is inflated detached and only then added to the parent if requested, so bind
        // always sees the layout's own root. A null parent with attachParent true throws at
        // addView.
        View rootView = inflater.inflate(R.layout.region_select, parent, false);
        if (attachParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static RegionSelectBinding bind(@NonNull View rootView) {
        // holds the id of the view being looked up, so a failure reports the missing one
        int id = R.id.iv_down;
        // findChildViewById does not test the root itself and returns null if the root has no
        // children to search. In that case iv_down is the id reported.
        AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
        if (ivDown != null) {
            id = R.id.rv_country;
            RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
            if (rvCountry != null) {
                id = R.id.tv_select_region;
                TextView tvSelectRegion = ViewBindings.findChildViewById(rootView, id);
                if (tvSelectRegion != null) {
                    // If iv_down, rv_country and tv_select_region are all present, the root is
                    // cast last. A root that is not a ShapeConstraintLayout throws
                    // ClassCastException here rather than the missing-view error.
                    return new RegionSelectBinding((ShapeConstraintLayout) rootView, ivDown, rvCountry, tvSelectRegion);
                }
            }
        }
        // Example: iv_down found but rv_country null leaves id at rv_country, so the message names
        // rv_country and tv_select_region is never searched.
        final
        String
                message =
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

}
