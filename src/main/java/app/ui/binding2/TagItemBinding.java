/*
 * Binds tag_item_app_ui_binding2, whose root is itself the only bound view: an AppCompatTextView
 * exposed both through getRoot and as tvTagItem. No id lookup is done, so bind can fail only on a
 * null root or one that is not an AppCompatTextView.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.jalvedex.R;

import java.util.Objects;

public final class TagItemBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    /**
     * This is the same object as rootView, so setting text here or on getRoot has the same effect.
     */
    @NonNull
    public final AppCompatTextView tvTagItem;

    private TagItemBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView tvTagItem) {
        this.rootView = rootView;
        this.tvTagItem = tvTagItem;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TagItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching is done by hand when requested.
        View root = inflater.inflate(R.layout.tag_item_app_ui_binding2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TagItemBinding bind(@NonNull View rootView) {
        // This check is needed because bind does no lookup. Casting null succeeds in Java, so a
        // null root would otherwise pass silently into the binding.
        Objects.requireNonNull(rootView, "rootView");
        AppCompatTextView tvTagItem = (AppCompatTextView) rootView;
        return new TagItemBinding((AppCompatTextView) rootView, tvTagItem);
    }
}
