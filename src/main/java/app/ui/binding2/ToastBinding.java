/*
 * Binds the toast layout and exposes its LinearLayout root twice, through getRoot and as the
 * toastRoot field, along with an icon and a text view. inflate creates the tree and passes it to
 * bind. bind looks up toast_icon and toast_text and throws, naming the first one that is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class ToastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView toastIcon;

    /**
     * This is the same object as rootView, not a separate child view.
     */
    @NonNull
    public final LinearLayout toastRoot;

    @NonNull
    public final TextView toastText;

    private ToastBinding(@NonNull LinearLayout rootView, @NonNull ImageView toastIcon,
            @NonNull LinearLayout toastRoot, @NonNull TextView toastText) {
        this.rootView = rootView;
        this.toastIcon = toastIcon;
        this.toastRoot = toastRoot;
        this.toastText = toastText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params, and attaching is done by hand below. Passing
        // attachToParent as true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastBinding bind(@NonNull View rootView) {
        int id;
        // Breaks out to the error below as soon as a required view is missing.
        missingId: {
            id = R.id.toast_icon;
            ImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
            if (toastIcon == null) {
                break missingId;
            }

            // The root is taken by cast instead of by lookup, because findChildViewById searches
            // only below the root and would never match the root's own id. For that reason only
            // two ids can lead to the error below.
            LinearLayout toastRoot = (LinearLayout) rootView;

            id = R.id.toast_text;
            TextView toastText = ViewBindings.findChildViewById(rootView, id);
            if (toastText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, as the earlier cast already requires; otherwise a
            // ClassCastException is thrown before this point.
            return new ToastBinding((LinearLayout) rootView, toastIcon, toastRoot, toastText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
