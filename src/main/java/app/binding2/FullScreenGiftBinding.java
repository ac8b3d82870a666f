/*
 * Binds R.layout.full_screen_gift_layout, whose root is itself a LiveFullScreenGiftView. inflate
 * creates the tree and passes it to bind, which checks for null, casts the root and stores that
 * one object under both rootView and giftView.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.live.ui.widget.fullgift.LiveFullScreenGiftView;

import java.util.Objects;

import app.R;

public final class FullScreenGiftBinding implements ViewBinding {

    @NonNull
    private final LiveFullScreenGiftView rootView;

    @NonNull
    public final LiveFullScreenGiftView giftView;

    private FullScreenGiftBinding(@NonNull LiveFullScreenGiftView rootView,
                                  @NonNull LiveFullScreenGiftView giftView) {
        this.rootView = rootView;
        this.giftView = giftView;
    }

    @Override
    @NonNull
    public LiveFullScreenGiftView getRoot() {
        return rootView;
    }

    @NonNull
    public static FullScreenGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FullScreenGiftBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. The parent, when given, only shapes the
        // root's layout params, and attaching follows below if requested.
        View root = inflater.inflate(R.layout.full_screen_gift_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FullScreenGiftBinding bind(@NonNull View rootView) {
        // A null root fails here with a message naming rootView, before the cast can run.
        Objects.requireNonNull(rootView, "rootView");
        LiveFullScreenGiftView view = (LiveFullScreenGiftView) rootView;
        return new FullScreenGiftBinding(view, view);
    }
}
