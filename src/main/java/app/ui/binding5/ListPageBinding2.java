/*
 * Inflates list_page_2 and exposes seven required children, among them a RecyclerView and a
 * MultiStateView, under a ShapeConstraintLayout root. Both inflate overloads finish in bind. bind
 * finds each child by id in a fixed order and either returns the holder or throws an exception
 * naming the first id it could not find. The holder's fields are final and filled once by the
 * private constructor.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListPageBinding2 implements ViewBinding {
    /**
     * bind casts the root to ShapeConstraintLayout, so the layout's root element must be that
     * class or bind throws ClassCastException.
     */
    @androidx.annotation.NonNull
    private final ShapeConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final MultiStateView stateView;
    @androidx.annotation.NonNull
    public final ImageView imageLeft;
    @androidx.annotation.NonNull
    public final ImageView imageRight;
    @androidx.annotation.NonNull
    public final ShapeTextView actionButton;
    /**
     * Held as a plain View, so a view of any type may carry the divider id.
     */
    @androidx.annotation.NonNull
    public final View divider;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerList;
    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * bind passes arguments by position in this order, which differs from the field order, so keep
     * the two in step when changing either.
     */
    private ListPageBinding2(@androidx.annotation.NonNull ShapeConstraintLayout rootView, @androidx.annotation.NonNull ImageView imageLeft, @androidx.annotation.NonNull ImageView imageRight, @androidx.annotation.NonNull RecyclerView recyclerList, @androidx.annotation.NonNull MultiStateView stateView, @androidx.annotation.NonNull ShapeTextView actionButton, @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull View divider) {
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
    @androidx.annotation.NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull

    public static ListPageBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment, giving a detached root.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull

    public static ListPageBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment stays false even when the caller asks to attach, so the inflater returns the
        // new root rather than the parent. bind needs that root, and the attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.list_page_2, parent, false);
        // The parent must be non-null whenever attachToParent is true, since addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull

    public static ListPageBinding2 bind(@androidx.annotation.NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it identifies the missing view
        // for the message.
        int id;
        missingId: {
            // The first null ends the search. If image_left and image_right exist but
            // recycler_list does not, id is R.id.recycler_list at the break and the later lookups
            // never run.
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
            // No cast is needed because the field type is View itself.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new ListPageBinding2((ShapeConstraintLayout) rootView, imageLeft, imageRight,
                    recyclerList, stateView, actionButton, titleText, divider);
        }
        // Converts the int id into its package:type/entry resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
