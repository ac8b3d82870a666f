/*
 * Holds typed references to R.layout.raining_red_packet_layout. Both inflate overloads funnel into
 * bind, which rejects a null root and casts it to RainingRedPacketView. bind can also be called
 * directly on a view inflated elsewhere.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.live.ui.widget.RainingRedPacketView;

import java.util.Objects;

import app.R;

/**
 * The layout root is the RainingRedPacketView itself, so rootView and redPacketView refer to one
 * object.
 */
public final class RainingRedPacketBinding implements ViewBinding {

    /**
     * Returned by getRoot(). It is typed as the view class, so callers need no cast.
     */
    @NonNull
    private final RainingRedPacketView rootView;

    @NonNull
    public final RainingRedPacketView redPacketView;

    private RainingRedPacketBinding(@NonNull RainingRedPacketView rootView,
                                    @NonNull RainingRedPacketView redPacketView) {
        this.rootView = rootView;
        this.redPacketView = redPacketView;
    }

    @Override
    @NonNull
    public RainingRedPacketView getRoot() {
        return rootView;
    }

    @NonNull
    public static RainingRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is created without a parent, so no
        // layout params come from one, and it is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RainingRedPacketBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.raining_red_packet_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RainingRedPacketBinding bind(@NonNull View rootView) {
        // Checked before the cast, so a null root fails with a message naming rootView.
        Objects.requireNonNull(rootView, "rootView");
        RainingRedPacketView view = (RainingRedPacketView) rootView;
        return new RainingRedPacketBinding(view, view);
    }
}
