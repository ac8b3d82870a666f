/*
 * Holds six required views under a ShapeConstraintLayout root: an image, a recycler list, a
 * MultiStateView, two text views and a divider. Both inflate overloads inflate detached and
 * delegate to bind. bind resolves the ids one after another and builds the binding only when every
 * view is present; otherwise it throws NullPointerException naming the first missing id.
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

/**
 * id/stateImageView -> ImageView
 * id/stateRecyclerView -> RecyclerView
 * id/stateView -> MultiStateView
 * id/stateTitleText -> TextView
 * id/subtitleText -> TextView
 * id/dividerView -> View
 */
public final class MultiStateBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    /**
     * Filled from id stateImageView.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Filled from id stateRecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MultiStateView stateView;

    /**
     * Filled from id stateTitleText; subtitleText keeps the same name as its id.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Typed as plain View, so whatever widget class carries id dividerView satisfies the lookup.
     */
    @NonNull
    public final View dividerView;

    /**
     * Private; bind is the only caller and passes only views it has found.
     */
    private MultiStateBinding(
            @NonNull ShapeConstraintLayout rootView,
            @NonNull ImageView imageView,
            @NonNull RecyclerView recyclerView,
            @NonNull MultiStateView stateView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull View dividerView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.stateView = stateView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiStateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is returned detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiStateBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned view as the layout root for bind; addView attaches it
        // when attachToParent is true.
        View root = inflater.inflate(app.R.layout.layout_widget_multistate3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiStateBinding bind(@NonNull View rootView) {
        int resId;
        // If stateView is missing, resId already holds R.id.stateView when the chain falls
        // through, so the message names stateView rather than an id looked up before or after it.
        resId = app.R.id.stateImageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, resId);
        if (imageView != null) {
            resId = app.R.id.stateRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, resId);
            if (recyclerView != null) {
                resId = app.R.id.stateView;
                MultiStateView stateView = ViewBindings.findChildViewById(rootView, resId);
                if (stateView != null) {
                    resId = app.R.id.stateTitleText;
                    TextView titleText = ViewBindings.findChildViewById(rootView, resId);
                    if (titleText != null) {
                        resId = app.R.id.subtitleText;
                        TextView subtitleText = ViewBindings.findChildViewById(rootView, resId);
                        if (subtitleText != null) {
                            resId = app.R.id.dividerView;
                            View dividerView = ViewBindings.findChildViewById(rootView, resId);
                            if (dividerView != null) {
                                // Runs only after all six lookups succeed; a root that is not a
                                // ShapeConstraintLayout throws ClassCastException here.
                                return new MultiStateBinding((ShapeConstraintLayout) rootView,
                                        imageView,
                                        recyclerView,
                                        stateView,
                                        titleText,
                                        subtitleText,
                                        dividerView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives package:type/entry text, for example ending in
        // ':id/stateTitleText' when that text view is absent.
        String missingId = rootView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
