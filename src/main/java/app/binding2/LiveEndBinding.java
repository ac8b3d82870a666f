/*
 * Binds R.layout.live_end_layout, whose root view is a LiveEndLayout. rootView and endLayout are
 * set to that same instance, so getRoot() and endLayout return one object. inflate builds the tree
 * and defers to bind for the null check and cast.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.livepull.ui.widget.LiveEndLayout;

import java.util.Objects;

import app.R;

public final class LiveEndBinding implements ViewBinding {

    @NonNull
    private final LiveEndLayout rootView;

    @NonNull
    public final LiveEndLayout endLayout;

    private LiveEndBinding(@NonNull LiveEndLayout rootView,
                           @NonNull LiveEndLayout endLayout) {
        this.rootView = rootView;
        this.endLayout = endLayout;
    }

    @Override
    @NonNull
    public LiveEndLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveEndBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // With the one-argument inflate, parent is null, so the root gets no layout params derived
        // from a parent and attachToParent is false.
        View root = inflater.inflate(R.layout.live_end_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveEndBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // A root of any other type fails here with ClassCastException.
        LiveEndLayout view = (LiveEndLayout) rootView;
        return new LiveEndBinding(view, view);
    }
}
