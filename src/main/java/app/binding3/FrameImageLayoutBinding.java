/*
 * Wraps an inflated FrameLayout that holds one image view and one text view, so callers get typed
 * references instead of repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind, which looks up the two children by id and builds the instance. bind can also be called
 * on a view tree that was inflated elsewhere. The root stays private and is reached only through
 * getRoot.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameImageLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView textView;

    /**
     * Private, so bind is the only way to get an instance, and bind passes only views it has
     * checked for null.
     */
    private FrameImageLayoutBinding(@NonNull FrameLayout rootLayout,
                                    @NonNull AppCompatImageView iconImage, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FrameImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to resolve the root's layout attributes
        // against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater builds layout params for the root, and
        // attaching is always done in the next step. If attachToParent is true, parent must not be
        // null, or addView throws.
        View root = inflater.inflate(R.layout.m4_app_binding3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameImageLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // id is set before each lookup, so after a break it still holds the id of the view
            // that was not found.
            id = R.id.fb;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.up;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new FrameImageLayoutBinding((FrameLayout) rootView, iconImage, textView);
        }
        // getResourceName turns the numeric id into its resource name, so a missing R.id.up is
        // reported by its name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
