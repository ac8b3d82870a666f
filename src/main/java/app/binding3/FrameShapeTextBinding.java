/*
 * Binds the frame_shape_text layout, a FrameLayout root with one required ShapeTextView; bind
 * resolves that child by ID and throws an exception naming it if it is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.common.ui.widget.my.shape.ShapeTextView;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameShapeTextBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeTextView textView;

    /**
     * Not a separate child: bind sets it to the root itself, so container and getRoot() return the
     * same FrameLayout.
     */
    @NonNull
    public final FrameLayout container;

    private FrameShapeTextBinding(@NonNull FrameLayout rootView, @NonNull ShapeTextView textView,
                                  @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.textView = textView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameShapeTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameShapeTextBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the layout params only; addView below attaches on request and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.frame_shape_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameShapeTextBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.text_view;
            ShapeTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // No lookup is needed because this is the root; the cast fails with ClassCastException
            // if the layout's root is not a FrameLayout.
            FrameLayout container = (FrameLayout) rootView;

            // The same rootView is passed twice, once as the private root and once as container.
            return new FrameShapeTextBinding((FrameLayout) rootView, textView, container);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
