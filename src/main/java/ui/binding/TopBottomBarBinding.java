/*
 * Binds a label and two ShapeView bars under a ConstraintLayout root. inflate builds
 * R.layout.top_bottom_bar and passes it to bind. bind finds barLabel, topBar and bottomBar in that
 * order and throws NullPointerException naming the first missing id. getTitleText is a second name
 * for the labelText field and returns the same view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;

import com.common.ui.widget.my.shape.ShapeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopBottomBarBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * Found under R.id.barLabel, not under an id matching the field name.
     */
    public final @NonNull TextView labelText;
    /**
     * A ShapeView. A view of another class under topBar throws ClassCastException in bind rather
     * than being treated as missing.
     */
    public final @NonNull ShapeView topBar;
    public final @NonNull ShapeView bottomBar;
    /** The name the download progress reads the label by. */
    public @NonNull TextView getTitleText() { return labelText; }

    /**
     * Private, so bind is the only caller, and it passes views it has already null-checked.
     */
    private TopBottomBarBinding(
        @NonNull ConstraintLayout root,
        @NonNull TextView labelText,
        @NonNull ShapeView topBar,
        @NonNull ShapeView bottomBar
    ) {
        this.root = root;
        this.labelText = labelText;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TopBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopBottomBarBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent only supplies layout params here. attachToParent true needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.top_bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopBottomBarBinding bind(@NonNull View rootView) {
        // Always the id tried last, so after a break it is the first missing one. For example, a
        // layout lacking topBar reports topBar even if bottomBar is also absent.
        int id;
        missingId: {
            id = R.id.barLabel;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.topBar;
            ShapeView topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.bottomBar;
            ShapeView bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            // The root is cast here, after all three children were found.
            return new TopBottomBarBinding(
                (ConstraintLayout) rootView,
                labelText,
                topBar,
                bottomBar
            );
        }
        // Turns the failing int id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
