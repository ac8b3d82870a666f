/*
 * Binds the list_multistate layout: three ImageViews, a RecyclerView and a MultiStateView under a
 * ConstraintLayout root become final public fields. The inflate overloads produce the root and
 * hand it to bind. bind resolves each child by id and stops at the first absent one with a
 * NullPointerException; otherwise it builds the holder. Code holding the binding reads the views
 * through these fields instead of repeating findViewById.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.common.ui.widget.my.layout.MultiStateView;

/**
 * View binding for the {@code list_multistate} layout.
 */
public final class MultiStateListBinding2 implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    /**
     * Looked up under R.id.state_recycler, an id that does not match the field name, so a layout
     * edit must keep that id.
     */
    @NonNull
    public final RecyclerView recyclerList;

    /**
     * bind casts whatever view carries R.id.state_view to MultiStateView, so that view must be of
     * that type.
     */
    @NonNull
    public final MultiStateView stateView;

    private MultiStateListBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
            @NonNull RecyclerView recyclerList, @NonNull MultiStateView stateView) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.recyclerList = recyclerList;
        this.stateView = stateView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiStateListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiStateListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only. Adding the root to the parent happens below when
        // attachToParent is true, which then needs parent to be non-null.
        View root = inflater.inflate(R.layout.list_multistate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiStateListBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Five lookups run in field order. For instance, if only state_view is missing, the four
        // earlier views are found and then discarded at the break.
        missingId: {
            id = R.id.image_one;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.image_two;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.image_three;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.state_recycler;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = R.id.state_view;
            MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            // The ConstraintLayout cast is the last check and runs only once all five children
            // exist.
            return new MultiStateListBinding2((ConstraintLayout) rootView, imageOne, imageTwo,
                    imageThree, recyclerList, stateView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
