/*
 * Wraps the pk_gif layout, whose root is a PkGifLayoutView with no child bound by id. bind rejects
 * a null root, casts it, and stores the same view as both root and container. The inflate
 * overloads inflate the layout, optionally add it to a parent, and then call bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.live.ui.widget.gifView.PkGifLayoutView;

import java.util.Objects;

import com.jalvedex.R;

public final class PkGifBinding implements ViewBinding {
    @NonNull
    private final PkGifLayoutView rootLayout;

    @NonNull
    public final PkGifLayoutView container;

    private PkGifBinding(@NonNull PkGifLayoutView rootLayout, @NonNull PkGifLayoutView container) {
        this.rootLayout = rootLayout;
        this.container = container;
    }

    @Override
    @NonNull
    public PkGifLayoutView getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PkGifBinding bind(@NonNull View rootView) {
        // This explicit null check stops a null root from reaching the constructor, because
        // casting null does not throw.
        Objects.requireNonNull(rootView, "rootView");
        PkGifLayoutView root = (PkGifLayoutView) rootView;
        // root fills both fields, so container is just another name for getRoot.
        return new PkGifBinding(root, root);
    }

    @NonNull
    public static PkGifBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PkGifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean shouldAttachToParent) {
        // Inflated detached so that the return value is the PkGifLayoutView itself, which the cast
        // in bind relies on; attachment is optional and done afterwards.
        View root = inflater.inflate(R.layout.pk_gif, parent, false);
        if (shouldAttachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
