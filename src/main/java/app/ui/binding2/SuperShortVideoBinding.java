/*
 * Binds the super_short_video layout: a RelativeLayout root holding one required RecyclerView.
 * inflate creates the tree and delegates to bind, which looks up the list and throws if it is
 * absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class SuperShortVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvSuperShortVideo;

    private SuperShortVideoBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView rvSuperShortVideo) {
        this.rootView = rootView;
        this.rvSuperShortVideo = rvSuperShortVideo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuperShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuperShortVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, and the view is attached by hand below.
        // Passing attachToParent as true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.super_short_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuperShortVideoBinding bind(@NonNull View rootView) {
        int id = R.id.rv_super_short_video;
        // Only the root's children and their descendants are searched, so rv_super_short_video
        // cannot be the root view itself.
        RecyclerView rvSuperShortVideo = ViewBindings.findChildViewById(rootView, id);
        if (rvSuperShortVideo == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a RelativeLayout or this cast throws ClassCastException.
        return new SuperShortVideoBinding((RelativeLayout) rootView, rvSuperShortVideo);
    }
}
