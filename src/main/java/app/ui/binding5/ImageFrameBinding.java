/*
 * Wraps a layout whose root is a ConstraintLayout holding two FrameLayouts and an ImageView,
 * giving typed access to them. Either inflate overload creates the view, optionally adds it to a
 * parent, and hands it to bind. bind looks up each child by id, then either builds the binding or
 * throws naming the first id it could not find.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class ImageFrameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final ImageView image;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    private final ConstraintLayout root;

    private ImageFrameBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout leftFrame, @NonNull ImageView image, @NonNull FrameLayout rightFrame) {
        this.root = root;
        this.leftFrame = leftFrame;
        this.image = image;
        this.rightFrame = rightFrame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageFrameBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that, on failure, it still holds the id that came
        // back null; if leftFrame is found but image is not, the message names R.id.bf.
        int id = R.id.ea;
        FrameLayout leftFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (leftFrame != null) {
            id = R.id.bf;
            ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
            if (image != null) {
                id = R.id.zk;
                FrameLayout rightFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (rightFrame != null) {
                    // The root view itself must be a ConstraintLayout, otherwise this cast throws
                    // ClassCastException.
                    return new ImageFrameBinding((ConstraintLayout) view, leftFrame, image, rightFrame);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs, while
        // the parent still shapes its layout params.
        View view = layoutInflater.inflate(R.layout.i4, parent, false);
        // Callers passing true must also supply a non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

}
