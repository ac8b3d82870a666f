/*
 * Wraps the inflated gift video layout so callers reach its GiftVideoView through a typed field
 * instead of searching the tree. Both inflate methods build the view tree and pass it to bind.
 * bind finds the video view, throws a NullPointerException naming any missing id, and builds the
 * binding around the ConstraintLayout root.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.ui.video2.GiftVideoView;

import com.jalvedex.R;

public final class GiftVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final GiftVideoView giftVideo;

    private GiftVideoBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull GiftVideoView giftVideo) {
        this.rootLayout = rootLayout;
        this.giftVideo = giftVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static GiftVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while inflating with attach set to false lets LayoutInflater give the
        // root LayoutParams suited to that parent. Attaching happens afterwards, and only when
        // asked, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.gift_video_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftVideoBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.gift_video;
        // A view of another class under gift_video fails this cast with ClassCastException rather
        // than with the missing-view error below.
        GiftVideoView giftVideo = (GiftVideoView) ViewBindings.findChildViewById(rootView, id);
        if (giftVideo == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new GiftVideoBinding((ConstraintLayout) rootView, giftVideo);
    }
}
