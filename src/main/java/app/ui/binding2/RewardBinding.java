/*
 * Binds the reward layout, a ShapeConstraintLayout root holding one required image, iv_content.
 * The inflate overloads create the layout and hand it to bind, which finds the image among the
 * root's children and fills both root and rewardRoot with the same root view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.jalvedex.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RewardBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout root;

    @NonNull
    public final ImageView contentImage;
    @NonNull
    public final ShapeConstraintLayout rewardRoot;

    private RewardBinding(@NonNull ShapeConstraintLayout root, @NonNull ImageView contentImage,
                          @NonNull ShapeConstraintLayout rewardRoot) {
        this.root = root;
        this.contentImage = contentImage;
        this.rewardRoot = rewardRoot;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardBinding bind(@NonNull View view) {
        int id;
        // findChildViewById searches the children only, so the root's own ID could not be found
        // this way; the root is used directly instead.
        id = R.id.iv_content;
        ImageView contentImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (contentImage != null) {
            // Both fields refer to the same object cast from view; a ClassCastException here means
            // the root is not a ShapeConstraintLayout.
            return new RewardBinding((ShapeConstraintLayout) view, contentImage, (ShapeConstraintLayout) view);
        }
        // Only iv_content can be named here, since it is the sole lookup.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
