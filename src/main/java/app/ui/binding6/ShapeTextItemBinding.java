/*
 * Binds the shape_text_item layout: one text label under a ShapeConstraintLayout root from
 * com.common.ui.widget.my.shape. bind looks up only the label. The root is exposed twice, through
 * getRoot and through the public root field, and both hold the same cast view.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;

import app.R;

public final class ShapeTextItemBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView label;

    /**
     * Public alias of rootView, filled from the cast root in bind rather than found by id.
     */
    @NonNull
    public final ShapeConstraintLayout root;

    private ShapeTextItemBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull AppCompatTextView label, @NonNull ShapeConstraintLayout root) {
        this.rootView = rootView;
        this.label = label;
        this.root = root;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.shape_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeTextItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.shape_text_label;
            // This is the only search in bind, so a missing label is the one case that reaches the
            // NullPointerException below.
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // findChildViewById does not match the root itself, so the root is cast instead; a
            // root of another class throws ClassCastException here.
            ShapeConstraintLayout root = (ShapeConstraintLayout) rootView;

            return new ShapeTextItemBinding((ShapeConstraintLayout) rootView, label, root);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
