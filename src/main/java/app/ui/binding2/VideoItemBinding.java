/*
 * Wraps the video_item2 layout: a LinearLayout root containing one video base view. inflate builds
 * the tree, optionally attaches it to a parent, then calls bind. bind finds the base view by id
 * and returns a holder, or throws with the missing id's resource name. The holder adds no playback
 * logic of its own; it only exposes the root and the video view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvedex.R;
import com.hoho.base.ui.video.TXVideoBaseView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TXVideoBaseView videoItemView;

    private VideoItemBinding(@NonNull LinearLayout rootView,
            @NonNull TXVideoBaseView baseItemView) {
        this.root = rootView;
        this.videoItemView = baseItemView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource is video_item2, not a name matching the class. The parent is passed
        // for layout params only; attaching waits for addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.video_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoItemBinding bind(@NonNull View rootView) {
        int id;
        // The block has a single lookup. If base_item_view is missing, id still holds it when
        // control falls through, and the exception names it. A view of another type under that id
        // throws ClassCastException instead.
        missingId:
        {
            id = R.id.base_item_view;
            TXVideoBaseView baseItemView = ViewBindings.findChildViewById(rootView, id);
            if (baseItemView == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type fails this cast with
            // ClassCastException.
            return new VideoItemBinding((LinearLayout) rootView, baseItemView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
