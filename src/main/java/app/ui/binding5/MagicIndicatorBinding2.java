/*
 * Binds the magic_indicator2 layout, whose root is a ShapeConstraintLayout, to typed references
 * for a MagicIndicator, a ViewPager2, two images and a TextView. inflate builds the view tree and
 * passes its root to bind. bind resolves the five children by ID and constructs the binding only
 * when all are present; otherwise it throws with the missing resource name.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.hoho.base.ui.navigator.MagicIndicator;

import com.jalvedex.R;

public final class MagicIndicatorBinding2 implements ViewBinding {
    /**
     * Typed as ShapeConstraintLayout, so getRoot returns that type and bind must cast the root to
     * it.
     */
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final MagicIndicator tabTitle;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TextView viewTitle;

    private MagicIndicatorBinding2(@NonNull ShapeConstraintLayout rootView,
            @NonNull ImageView imageLeft, @NonNull ImageView imageRight,
            @NonNull MagicIndicator tabTitle, @NonNull ViewPager2 viewPager,
            @NonNull TextView viewTitle) {
        this.rootView = rootView;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.tabTitle = tabTitle;
        this.viewPager = viewPager;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MagicIndicatorBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MagicIndicatorBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; attaching, which needs a non-null parent, is
        // done separately below.
        View root = inflater.inflate(R.layout.magic_indicator2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MagicIndicatorBinding2 bind(@NonNull View rootView) {
        // Each child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Lookups run tabTitle, viewPager, imageLeft, imageRight, viewTitle, which is not the
        // constructor's argument order. This order decides which ID is reported when several are
        // missing: with both tab_title and view_title absent, only tab_title is named.
        missingId: {
            id = R.id.tab_title;
            MagicIndicator tabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tabTitle == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.image_left;
            ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = R.id.image_right;
            ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
            if (imageRight == null) {
                break missingId;
            }

            id = R.id.view_title;
            TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTitle == null) {
                break missingId;
            }

            // Arguments are reordered to match the constructor; a root that is not a
            // ShapeConstraintLayout throws ClassCastException here.
            return new MagicIndicatorBinding2((ShapeConstraintLayout) rootView, imageLeft,
                    imageRight, tabTitle, viewPager, viewTitle);
        }
        // id still holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
