/*
 * Binds a layout with a ConstraintLayout root and one required ShapeTextView child. inflate and
 * inflateWithParent create the tree and hand it to bind, which finds the child or throws, then
 * casts the root.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.common.ui.widget.my.shape.ShapeTextView;

/**
 * Binding for layout: shapeText2
 */
public final class ShapeTextBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    /**
     * This ShapeTextView is the one in the common shape widget package, not the same-named class
     * imported by SvgaGiftBinding.
     */
    @NonNull
    public final ShapeTextView textView;

    private ShapeTextBinding2(@NonNull ConstraintLayout root,
                              @NonNull ShapeTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @NonNull
    public static ShapeTextBinding2 bind(@NonNull View rootView) {
        int textId = R.id.shapeText2Text;
        // A missing shapeText2Text id throws NullPointerException before the root cast is tried.
        ShapeTextView textView = ViewBindings.findChildViewById(rootView, textId);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(textId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ShapeTextBinding2((ConstraintLayout) rootView, textView);
    }

    @NonNull
    public static ShapeTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ShapeTextBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Attach is false here so the inflated root, not parent, reaches bind. Attaching, when
        // asked for, happens through addView.
        View root = inflater.inflate(R.layout.shape_text2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
