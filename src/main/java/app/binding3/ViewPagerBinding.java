/*
 * Binds the view_pager layout, whose root is a FrameLayout rather than a ConstraintLayout and
 * holds a background image, an arrow image, a ShapeTextView and a ViewPager2. inflate creates the
 * tree and bind looks the four children up in order. bind returns a binding only when all four
 * exist and otherwise throws a NullPointerException naming the missing ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.base.ui.shape.ShapeTextView;

import com.jalvedex.R;

public final class ViewPagerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final ShapeTextView tabButton;

    @NonNull
    public final ViewPager2 viewPager;

    private ViewPagerBinding(@NonNull FrameLayout root, @NonNull ImageView backgroundImage,
            @NonNull AppCompatImageView arrowImage, @NonNull ShapeTextView tabButton,
            @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.backgroundImage = backgroundImage;
        this.arrowImage = arrowImage;
        this.tabButton = tabButton;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent without attaching lets the inflater derive the root's layout params from
        // parent; attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPagerBinding bind(@NonNull View view) {
        int id;
        // id is assigned before every lookup, so leaving this block on a null result leaves id set
        // to whichever of the four children was missing first.
        missingId: {
            id = R.id.backgroundImage;
            ImageView backgroundImage = ViewBindings.findChildViewById(view, id);
            if (backgroundImage != null) {
                id = R.id.arrowImage;
                AppCompatImageView arrowImage = ViewBindings.findChildViewById(view, id);
                if (arrowImage != null) {
                    id = R.id.tabButton;
                    ShapeTextView tabButton = ViewBindings.findChildViewById(view, id);
                    if (tabButton != null) {
                        id = R.id.viewPager;
                        ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
                        if (viewPager != null) {
                            // The cast throws ClassCastException if the root is not a FrameLayout,
                            // for example when bind is given a view from a layout with a different
                            // root type.
                            return new ViewPagerBinding((FrameLayout) view, backgroundImage, arrowImage, tabButton, viewPager);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
