/*
 * Binds R.layout.password_layout, whose root is a LiveRoomPassWordLayout, and stores that single
 * view as both rootView and passwordLayout. inflate creates the tree and optionally attaches it.
 * bind does the null check and cast, and can also wrap a root that was already inflated.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.live.ui.widget.LiveRoomPassWordLayout;

import java.util.Objects;

import app.R;

public final class PassWordBinding implements ViewBinding {

    @NonNull
    private final LiveRoomPassWordLayout rootView;

    @NonNull
    public final LiveRoomPassWordLayout passwordLayout;

    private PassWordBinding(@NonNull LiveRoomPassWordLayout rootView,
                            @NonNull LiveRoomPassWordLayout passwordLayout) {
        this.rootView = rootView;
        this.passwordLayout = passwordLayout;
    }

    @Override
    @NonNull
    public LiveRoomPassWordLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PassWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PassWordBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.password_layout, parent, false);
        if (attachToParent) {
            // Attaching happens here, after inflation, so the root is added to parent once.
            // Calling with attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PassWordBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // Casting fails with ClassCastException if the view given to bind is not a
        // LiveRoomPassWordLayout.
        LiveRoomPassWordLayout view = (LiveRoomPassWordLayout) rootView;
        return new PassWordBinding(view, view);
    }
}
