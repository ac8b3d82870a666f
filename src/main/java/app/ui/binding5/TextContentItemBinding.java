package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.channel.ResourceIds;
import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Only one child is looked up. contentLayout is the root itself, not a separate view.
 */
public final class TextContentItemBinding implements c_2 {
    @e0_2
    private final ConstraintLayout rootLayout;

    @e0_2
    public final ConstraintLayout contentLayout;

    @e0_2
    public final TextView textView;

    private TextContentItemBinding(@e0_2 ConstraintLayout rootLayout,
            @e0_2 TextView textView,
            @e0_2 ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.contentLayout = contentLayout;
    }

    @e0_2
    public static TextContentItemBinding bind(@e0_2 View rootView) {
        int id;
        missingId: {
            // The single required child. A null result skips the constructor and reaches the
            // exception below.
            id = ResourceIds.Id.contentTextView;
            TextView textView = (TextView) d_2.a(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Both casts are of the same root, so contentLayout and getRoot() return one object. A
            // root that is not a ConstraintLayout throws ClassCastException.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            return new TextContentItemBinding(rootLayout, textView, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @e0_2
    public static TextContentItemBinding inflate(@e0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @e0_2
    public static TextContentItemBinding inflate(@e0_2 LayoutInflater inflater,
            @g0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so bind always sees the layout root rather than parent.
        View root = inflater.inflate(ResourceIds.Layout2.textContentItem, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @e0_2
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
