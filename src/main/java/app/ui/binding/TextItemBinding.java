/*
 * Wraps the text_item layout, whose root is a ConstraintLayout with a single required
 * AppCompatTextView child. The inflate methods build the layout and hand its root to bind, which
 * looks up R.id.text_item_text and throws a NullPointerException with the ID's resource name if it
 * is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class TextItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Private, so bind is the only way to create an instance.
     */
    private TextItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the item's root comes back; a parent, when given, only supplies
        // layout parameters unless attachToParent adds it.
        View root = inflater.inflate(R.layout.text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one view to check, no labeled block is needed; the single check below throws
     * directly.
     */
    @NonNull
    public static TextItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.text_item_text;
        AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
        // A null result means the ID is not under rootView; the error carries its
        // package:type/entry name.
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root to be a ConstraintLayout, or it throws a
        // ClassCastException.
        return new TextItemBinding((ConstraintLayout) rootView, textView);
    }
}
