/*
 * Binds the icon_button layout, a ConstraintLayout holding a ShapeTextView used as the button and
 * a separate text view for the icon. The inflate methods inflate the layout detached, add it to a
 * parent when asked, and pass it to bind. bind looks up the two children in turn and returns them
 * with the cast root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;
import com.jalvedex.R;

/**
 * 图标文字按钮
 */
public final class IconButtonBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ShapeTextView button;

    @NonNull
    public final TextView iconText;

    private IconButtonBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ShapeTextView tvBtn ,
                              @NonNull TextView tvIcon) {
                            this.root = rootView;
                            this.button = tvBtn;
                            this.iconText = tvIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IconButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static IconButtonBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // Because attachToRoot is false, a non-null parent here only supplies layout params.
        // Adding the view to it happens on the next line and requires parent to be non-null.
        View root = inflater.inflate(R.layout.icon_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconButtonBinding bind(@NonNull View rootView) {
        int id;
        // If tvBtn is missing, the error names it and tvIcon is never checked. id tracks whichever
        // lookup failed.
        id = R.id.tvBtn;
        ShapeTextView button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.tvIcon;
            TextView iconText = ViewBindings.findChildViewById(rootView, id);
            if (iconText != null) {
                return new IconButtonBinding((ConstraintLayout) rootView,
                        button, iconText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
