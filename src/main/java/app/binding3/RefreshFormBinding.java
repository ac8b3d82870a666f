/*
 * Binds the refresh_form layout: a ConstraintLayout root with a RecyclerView, a
 * SmartRefreshLayout, a ShapeTextView button, a TextView and a ShapeConstraintLayout. Inflation
 * always ends in bind, which finds the five children by id in order and returns the holder or
 * throws with the first missing id's name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jalvedex.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ShapeTextView headerButton;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ShapeConstraintLayout contentLayout;

    private RefreshFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull ShapeTextView headerButton,
            @NonNull TextView emptyText,
            @NonNull ShapeConstraintLayout contentLayout) {
        // Fields are final and set once; this holder never rebinds, so a new inflation needs a new
        // call to bind.
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.headerButton = headerButton;
        this.emptyText = emptyText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static RefreshFormBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is passed only for layout params; whether it also receives the view is decided by
        // attachToParent below.
        View root = inflater.inflate(R.layout.refresh_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshFormBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource id.
        int id;
        missingId: {
            id = R.id.recycler_view;
            // The search covers all descendants of the root's children, so the RecyclerView is
            // found even if nested inside the refresh layout.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The field is headerButton but the id is action_button, the same id name
            // RecyclerPageBinding resolves for its actionButton, so both layouts must keep it for
            // their binders to succeed.
            id = R.id.action_button;
            ShapeTextView headerButton = ViewBindings.findChildViewById(rootView, id);
            if (headerButton == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ShapeConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
            return new RefreshFormBinding((ConstraintLayout) rootView, recyclerView, refreshLayout,
                    headerButton, emptyText, contentLayout);
        }
        // If, say, recycler_view and refresh_layout are found but action_button is not, id is
        // R.id.action_button and the message names it, with empty_text and content_layout never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
