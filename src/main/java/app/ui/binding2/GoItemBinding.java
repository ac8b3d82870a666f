/*
 * Gives typed access to the go_item layout, a ShapeConstraintLayout root with an image and two
 * text views. bind looks up ivPic, tvGo and tvName in that order and throws a NullPointerException
 * naming the first missing id. inflate builds the tree and hands its root to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeConstraintLayout;
import com.jalvedex.R;

public final class GoItemBinding implements ViewBinding {
    /**
     * itemLayout is the root itself, the same object getRoot returns, not a child found by id.
     */
    @NonNull
    public final ShapeConstraintLayout itemLayout;
    @NonNull
    public final TextView goText;
    @NonNull
    public final ImageView picImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    private final ShapeConstraintLayout rootView;

    private GoItemBinding(@NonNull ShapeConstraintLayout view, @NonNull ImageView picImage, @NonNull TextView goText, @NonNull TextView nameText, @NonNull ShapeConstraintLayout itemLayout) {
        this.rootView = view;
        this.picImage = picImage;
        this.goText = goText;
        this.nameText = nameText;
        this.itemLayout = itemLayout;
    }

    @NonNull
    public static GoItemBinding bind(@NonNull View view) {
        int missingId;
        ImageView picImageImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPic);
        if (picImageImageView != null) {
            TextView goTextTextView = (TextView) ViewBindings.findChildViewById(view, R.id.tvGo);
            if (goTextTextView != null) {
                TextView nameTextTextView = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                if (nameTextTextView != null) {
                    // The root cast runs only after all three lookups succeed. A missing child is
                    // therefore reported before a wrong root type could raise ClassCastException.
                    ShapeConstraintLayout itemLayoutShapeConstraintLayout = (ShapeConstraintLayout) view;
                    return new GoItemBinding(itemLayoutShapeConstraintLayout, picImageImageView, goTextTextView, nameTextTextView, itemLayoutShapeConstraintLayout);
                }
                missingId = R.id.tvName;
            } else {
                missingId = R.id.tvGo;
            }
        } else {
            missingId = R.id.ivPic;
        }
        // The message carries the full resource name, for example ending in id/tvGo when that
        // lookup fails, rather than the int id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static GoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params that match parent
        // without adding it. When attachToParent is true, parent must be non-null, because addView
        // is then called on it.
        View root = inflater.inflate(R.layout.go_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return this.rootView;
    }
}
