/*
 * Gives typed access to three icons, a MagicIndicator and a ViewPager2 from the magic_indicator
 * layout. inflate builds the layout and calls bind. bind looks up the five children in order,
 * stops at the first missing one and reports its resource name. Otherwise it wraps them together
 * with the root, cast to ConstraintLayout.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvedex.R;
import com.hoho.base.ui.navigator.MagicIndicator;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MagicIndicatorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView moreIcon;

    /**
     * Held next to pager, but this class does not connect the two.
     */
    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ViewPager2 pager;

    private MagicIndicatorBinding(@NonNull ConstraintLayout root, @NonNull ImageView backIcon, @NonNull ImageView closeIcon, @NonNull ImageView moreIcon, @NonNull MagicIndicator indicator, @NonNull ViewPager2 pager) {
        this.root = root;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.moreIcon = moreIcon;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MagicIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MagicIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only lends layout parameters during inflation. When attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.magic_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MagicIndicatorBinding bind(@NonNull View rootView) {
        // id follows each lookup so the final throw names the first absent view. For example, if
        // the back, close and more icons exist but indicator_tabs does not, the message names
        // indicator_tabs.
        int id;
        id = R.id.indicator_back;
        ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
        if (backIcon != null) {
            id = R.id.indicator_close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon != null) {
                id = R.id.indicator_more;
                ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
                if (moreIcon != null) {
                    id = R.id.indicator_tabs;
                    MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
                    if (indicator != null) {
                        id = R.id.indicator_pager;
                        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
                        if (pager != null) {
                            // The root cast happens only after all five children are found. A root
                            // of another type then throws ClassCastException.
                            return new MagicIndicatorBinding((ConstraintLayout) rootView, backIcon, closeIcon, moreIcon, indicator, pager);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; getResourceName gives the readable name for id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
