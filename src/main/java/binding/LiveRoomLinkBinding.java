/*
 * Binds the live_room_link layout: three TCAudioView slots, a link button and a status view, all
 * under a ConstraintLayout root. inflate builds the tree and hands its root to bind, which
 * resolves the five views in order and stops at the first one missing. The three audio views share
 * one type and differ only by id. If the layout swapped R.id.first_audio and R.id.second_audio,
 * they would be bound to each other's fields without any error.
 */
package binding;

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
import com.module.live.ui.TCAudioView;

/**
 * Binding for R.layout.live_room_link: the views that its callers use, under a ConstraintLayout root.
 */
public final class LiveRoomLinkBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TCAudioView firstAudio;

    @NonNull
    public final TCAudioView secondAudio;

    @NonNull
    public final TCAudioView thirdAudio;

    @NonNull
    public final AppCompatTextView linkButton;

    @NonNull
    public final com.common.ui.widget.my.shape.ShapeTextView statusView;

    /**
     * Private and reached only from bind after all five lookups pass, so no public field is ever
     * null.
     */
    private LiveRoomLinkBinding(@NonNull ConstraintLayout rootView, @NonNull TCAudioView firstAudio, @NonNull TCAudioView secondAudio, @NonNull TCAudioView thirdAudio, @NonNull AppCompatTextView linkButton, @NonNull com.common.ui.widget.my.shape.ShapeTextView statusView) {
        this.rootView = rootView;
        this.firstAudio = firstAudio;
        this.secondAudio = secondAudio;
        this.thirdAudio = thirdAudio;
        this.linkButton = linkButton;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRoomLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies the root's layout params. attachToRoot false makes the call return
        // the layout root, which bind expects, and leaves attaching to the explicit addView.
        View root = inflater.inflate(R.layout.live_room_link, parent, false);
        // This branch needs a non-null parent. The one-argument inflate never takes it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomLinkBinding bind(@NonNull View rootView) {
        // The shared id variable always holds the id being looked up, so each failure message
        // names the view that was actually missing.
        int id;
        // Order of checks: first_audio, second_audio, third_audio, link_button, status_view. With
        // both second_audio and status_view missing, the exception names second_audio only.
        id = R.id.first_audio;
        TCAudioView firstAudio = ViewBindings.findChildViewById(rootView, id);
        if (firstAudio == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.second_audio;
        TCAudioView secondAudio = ViewBindings.findChildViewById(rootView, id);
        if (secondAudio == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.third_audio;
        TCAudioView thirdAudio = ViewBindings.findChildViewById(rootView, id);
        if (thirdAudio == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.link_button;
        AppCompatTextView linkButton = ViewBindings.findChildViewById(rootView, id);
        if (linkButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.status_view;
        // Like the other lookups, the generic result is cast to the declared type. A view of
        // another class under R.id.status_view throws ClassCastException instead of the
        // missing-view error.
        com.common.ui.widget.my.shape.ShapeTextView statusView = ViewBindings.findChildViewById(rootView, id);
        if (statusView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast runs last. A root that is not a ConstraintLayout throws ClassCastException
        // even though all five children were found.
        return new LiveRoomLinkBinding((ConstraintLayout) rootView, firstAudio, secondAudio, thirdAudio, linkButton, statusView);
    }
}
