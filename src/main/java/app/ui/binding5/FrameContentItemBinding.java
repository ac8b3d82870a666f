/*
 * Binds the frame_content_item layout to typed fields for a FrameLayout, two images and a text
 * view. Its ConstraintLayout root is exposed both as contentLayout and through getRoot. The
 * inflate overloads build the tree and pass it to bind. bind checks the four children by ID in
 * order and throws, naming the first one that is absent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameContentItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The same object as the root, not a separate child: bind assigns both fields from rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * Parameter order matches the lookup order in bind, with imageView before iconImage.
     */
    private FrameContentItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull FrameLayout frameLayout,
            @NonNull ImageView imageView,
            @NonNull ImageView iconImage,
            @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.iconImage = iconImage;
        this.textView = textView;
    }

    @NonNull
    public static FrameContentItemBinding bind(@NonNull View rootView) {
        // Casting first means a root of any other type fails with ClassCastException before any
        // child lookup runs.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        int id;
        // id tracks the latest lookup; if frameIconImage is missing, the break leaves with id =
        // R.id.frameIconImage, and that name goes into the message.
        missingId: {
            id = R.id.frameLayout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
                id = R.id.frameImageView;
                // Field names drop the frame prefix of their IDs: imageView, iconImage and
                // textView come from frameImageView, frameIconImage and frameTextView.
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.frameIconImage;
                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (iconImage != null) {
                        id = R.id.frameTextView;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            // A second cast of the same rootView, so rootLayout and contentLayout
                            // are identical.
                            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                            return new FrameContentItemBinding(rootLayout, contentLayout, frameLayout, imageView, iconImage, textView);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FrameContentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameContentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the check below adds the root to it and needs parent
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.frame_content_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
