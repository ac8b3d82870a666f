/*
 * Binds the tag_text layout, whose root is itself the single AppCompatTextView. bind does no id
 * lookup: it checks the view for null and casts it. The root and tag fields therefore reference
 * the same object. The inflate overloads create the view, optionally add it to a parent, and call
 * bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class TagTextBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView root;

    @NonNull
    public final AppCompatTextView tag;

    private TagTextBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView tvTag) {
        this.root = rootView;
        this.tag = tvTag;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return root;
    }

    @NonNull
    public static TagTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TagTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tag_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TagTextBinding bind(@NonNull View rootView) {
        // A null rootView throws here with the message "rootView". There is no missing-id error
        // path, since no child is searched for.
        Objects.requireNonNull(rootView, "rootView");
        // Both the tag field and the root field come from this one cast, so writing to tag changes
        // the root view. Any rootView that is not an AppCompatTextView throws ClassCastException.
        AppCompatTextView tvTag = (AppCompatTextView) rootView;
        return new TagTextBinding((AppCompatTextView) rootView, tvTag);
    }
}
