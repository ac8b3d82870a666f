/*
 * Binds the star_content layout: a ShapeConstraintLayout root with a star ImageView and a content
 * TextView. bind finds iv_star, then tv_star_content, and throws NullPointerException naming the
 * first missing ID. It casts the root after both are found. The inflate methods inflate
 * R.layout.star_content and delegate to bind.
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

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.jalvedex.R;

/**
 * <p>
 * 星标图标和内容文字
 * </p>
 *
 */
public final class StarContentBinding implements ViewBinding {
    /**
     * This ShapeConstraintLayout is imported from com.common.ui.widget.my.shape, not from
     * com.base.ui.shape as in RechargeTipDialogBinding. The two are separate types, so the layout
     * root must be the one imported here or the cast in bind fails.
     */
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final ImageView starIcon;

    @NonNull
    public final TextView starContent;


    private StarContentBinding(
            @NonNull final ShapeConstraintLayout rootView,
            @NonNull final ImageView ivStar,
            @NonNull final TextView tvStarContent
    ) {
        this.rootView = rootView;
        this.starIcon = ivStar;
        this.starContent = tvStarContent;
    }

    @NonNull
    @Override
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StarContentBinding bind(@NonNull View rootView) {

        // Reused for the second lookup, so the exception always names the ID that failed.
        int iv_star = R.id.iv_star;

        ImageView ivStar = ViewBindings.findChildViewById(rootView, iv_star);
        if (ivStar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(iv_star)));
        }

        iv_star = R.id.tv_star_content;
        TextView starContent = ViewBindings.findChildViewById(rootView, iv_star);
        if (starContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(iv_star)));
        }

        // The root is cast only after both lookups succeed, so a missing child is reported before
        // a wrong root type.
        return new StarContentBinding(
                (ShapeConstraintLayout) rootView,
                ivStar,
                starContent
        );


    }

    @NonNull
    public static StarContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static StarContentBinding inflateWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params; addView below
        // needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.star_content, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
