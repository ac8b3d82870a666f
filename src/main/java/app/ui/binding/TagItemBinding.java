/*
 * Holds the two required child views of the tag_item layout, an image and a TagFlowLayout, found
 * once when the binding is built. The inflate methods create the layout and pass its root to bind;
 * bind checks both IDs in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.ui.flowlayout.TagFlowLayout;

import com.jalvedex.R;

public final class TagItemBinding implements ViewBinding {
    /**
     * The ConstraintLayout that bind receives, returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * Read from R.id.tag_flow_layout and must be a TagFlowLayout or subclass, or the assignment in
     * bind throws a ClassCastException.
     */
    @NonNull
    public final TagFlowLayout tagFlowLayout;

    private TagItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView,
            @NonNull TagFlowLayout tagFlowLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.tagFlowLayout = tagFlowLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws at addView, so a parent must be given whenever
     * attaching.
     */
    @NonNull
    public static TagItemBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the item's own root is returned; a non-null parent only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root passed in must be a ConstraintLayout with both IDs beneath it.
     */
    @NonNull
    public static TagItemBinding bind(@NonNull View rootView) {
        int viewId;
        // A missing child view breaks out to the error below
        missingId: {
            // tag_item_image is checked first, so if both views are missing the error names
            // tag_item_image.
            viewId = R.id.tag_item_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, viewId);
            if (imageView == null) {
                break missingId;
            }

            viewId = R.id.tag_flow_layout;
            TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (tagFlowLayout == null) {
                break missingId;
            }

            // Built only after both lookups returned non-null views.
            return new TagItemBinding((ConstraintLayout) rootView, imageView, tagFlowLayout);
        }
        // The numeric ID from the failed lookup is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
