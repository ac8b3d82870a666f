/*
 * Wraps the shop status item, a FrameLayout root holding one ShapeTextView. The root is exposed
 * twice: through getRoot and as the public frameContainer field, both set to the same view in
 * bind. Both inflate overloads end in bind, which looks up frame_text and throws if it is absent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.common.ui.widget.my.shape.ShapeTextView;

/**
 * View binding for the {@code item_shop_status} layout.
 */
public final class ShapeTextFrameBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeTextView textShape;

    /**
     * The root frame itself.
     */
    @NonNull
    public final FrameLayout frameContainer;

    private ShapeTextFrameBinding(@NonNull FrameLayout rootView, @NonNull ShapeTextView textShape,
            @NonNull FrameLayout frameContainer) {
        this.rootView = rootView;
        this.textShape = textShape;
        this.frameContainer = frameContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeTextFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeTextFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params. The root is added to it on the next line when
        // attachToParent is true, which then needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_shop_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeTextFrameBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.frame_text;
            ShapeTextView textShape = ViewBindings.findChildViewById(rootView, id);
            if (textShape == null) {
                break missingId;
            }

            // The cast comes after the only lookup, so a missing frame_text is reported before a
            // wrong root type could show up as a ClassCastException.
            FrameLayout frameContainer = (FrameLayout) rootView;

            return new ShapeTextFrameBinding((FrameLayout) rootView, textShape, frameContainer);
        }
        // id can only be R.id.frame_text here, the one required child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
