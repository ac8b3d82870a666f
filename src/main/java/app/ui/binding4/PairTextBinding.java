/*
 * Holds the pair_text layout: a ConstraintLayout root, also exposed as content, and two
 * AppCompatTextViews found by R.id.leftText and R.id.rightText. inflate builds the tree and calls
 * bind, which casts the root first and then looks up the two texts in order, throwing with the
 * first missing ID.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PairTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatTextView leftText;

    @NonNull
    public final AppCompatTextView rightText;

    private PairTextBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
                            @NonNull AppCompatTextView leftText, @NonNull AppCompatTextView rightText) {
        this.root = rootView;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PairTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PairTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // parent gives layout params only; attaching is done by addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.pair_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PairTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root view itself also serves as the content container.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = R.id.leftText;
            AppCompatTextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            // Reached only after leftText was found; a miss here leaves id at R.id.rightText for
            // the message.
            id = R.id.rightText;
            AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            // root and content end up as the same object.
            return new PairTextBinding((ConstraintLayout) rootView, content, leftText, rightText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
