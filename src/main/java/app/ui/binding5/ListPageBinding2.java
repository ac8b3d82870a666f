package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import com.base.ui.shape.ShapeTextView;
import com.common.ui.widget.my.layout.MultiStateView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Holds typed references to the views of R.layout.list_page_2. Every field is assigned once, from
 * bind, and none is null afterwards.
 */
public final class ListPageBinding2 implements ViewBinding {
    @annotation.NonNull
    private final ShapeConstraintLayout rootView;

    @annotation.NonNull
    public final MultiStateView stateView;
    @annotation.NonNull
    public final ImageView imageLeft;
    @annotation.NonNull
    public final ImageView imageRight;
    @annotation.NonNull
    public final ShapeTextView actionButton;
    @annotation.NonNull
    public final View divider;
    @annotation.NonNull
    public final RecyclerView recyclerList;
    @annotation.NonNull
    public final TextView titleText;

    /**
     * The parameter order differs from the field order. The call in bind passes arguments by
     * position, so reordering parameters must be mirrored there.
     */
    private ListPageBinding2(@annotation.NonNull ShapeConstraintLayout rootView, @annotation.NonNull ImageView imageLeft, @annotation.NonNull ImageView imageRight, @annotation.NonNull RecyclerView recyclerList, @annotation.NonNull MultiStateView stateView, @annotation.NonNull ShapeTextView actionButton, @annotation.NonNull TextView titleText, @annotation.NonNull View divider) {
        this.rootView = rootView;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.recyclerList = recyclerList;
        this.stateView = stateView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.divider = divider;
    }

    @Override
    @annotation.NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @annotation.NonNull

    public static ListPageBinding2 inflate(@annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @annotation.NonNull

    public static ListPageBinding2 inflate(@annotation.NonNull LayoutInflater inflater, @annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets parent supply layout params. The view is
        // added below only when asked. If attachToParent is true with a null parent, addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.list_page_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NonNull

    public static ListPageBinding2 bind(@annotation.NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the first view that is
        // absent. Views after it are not checked, so only one missing id is ever reported.
        missingId: {
            id = R.id.image_left;
            ImageView imageLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = R.id.image_right;
            ImageView imageRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageRight == null) {
                break missingId;
            }

            id = R.id.recycler_list;
            RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = R.id.state_view;
            MultiStateView stateView = (MultiStateView) ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.action_button;
            ShapeTextView actionButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // If the root is not a ShapeConstraintLayout, this cast throws ClassCastException
            // rather than the missing-view error.
            return new ListPageBinding2((ShapeConstraintLayout) rootView, imageLeft, imageRight,
                    recyclerList, stateView, actionButton, titleText, divider);
        }
        // getResourceName returns the "package:type/entry" form, so the message names the id entry
        // of the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
