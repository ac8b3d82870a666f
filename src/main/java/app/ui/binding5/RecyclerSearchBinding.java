/*
 * Binds layout l2, rooted at a ShapeConstraintLayout, to eight descendant views, including a
 * RecyclerView, a MultiStateView and a MyTextInputEditText. inflate builds the tree and calls
 * bind, which looks the views up in a fixed id order that differs from the field and constructor
 * order. Construction happens only when all eight are found; otherwise a NullPointerException
 * names the first missing id. getRoot returns the ShapeConstraintLayout type, so callers need no
 * cast.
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
import com.hoho.base.ui.widget.MyTextInputEditText;

import app.channel.R;

public final class RecyclerSearchBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout root;

    @NonNull
    public final MyTextInputEditText inputEditText;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView image;

    /**
     * The constructor takes its arguments in field order, while bind finds the views in another
     * order. The call in bind must therefore match arguments by name, not by lookup order.
     */
    private RecyclerSearchBinding(@NonNull ShapeConstraintLayout root,
            @NonNull MyTextInputEditText inputEditText, @NonNull ImageView secondImage,
            @NonNull MultiStateView stateView, @NonNull TextView titleText,
            @NonNull TextView captionText, @NonNull View divider, @NonNull RecyclerView recyclerView,
            @NonNull ImageView image) {
        this.root = root;
        this.inputEditText = inputEditText;
        this.secondImage = secondImage;
        this.stateView = stateView;
        this.titleText = titleText;
        this.captionText = captionText;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.image = image;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here, so the call returns the inflated ShapeConstraintLayout, not
        // parent. The view is attached only through addView, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.l2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerSearchBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides which id is reported. If both D9 and Qm are missing, the block
        // breaks at D9 first, so the message names D9 and Qm is never checked.
        missingId: {
            id = R.id.D2;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.p3;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.q3;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.D9;
            MyTextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }

            id = R.id.Af;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.Qm;
            MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.nv;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.yw;
            // divider is typed as plain View, so a view of any class carrying id yw satisfies the
            // lookup.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The cast to ShapeConstraintLayout is unchecked until here. A root of another type
            // throws ClassCastException after all eight lookups have passed.
            return new RecyclerSearchBinding((ShapeConstraintLayout) rootView, inputEditText, secondImage,
                    stateView, titleText, captionText, divider, recyclerView, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
