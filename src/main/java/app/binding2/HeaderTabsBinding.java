/*
 * Binds the header_tabs layout, whose ConstraintLayout root carries an SVGA image, an icon, a
 * themed Lottie view, a sliding tab strip, a status view and a ViewPager. bind requires all six of
 * these children and throws on the first one absent. It also looks up one optional background
 * image that may be null. The inflate overloads inflate the layout detached, optionally attach it
 * to a parent, and delegate to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.common.ui.widget.my.layout.StatusView;
import com.hoho.anim.view.AppSvgaImageView;
import com.hoho.base.ui.tab.SlidingTab;
import com.hoho.base.ui.theme.ThemeLottieView;

import com.jalvedex.R;

public final class HeaderTabsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppSvgaImageView svgaImage;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ThemeLottieView lottieView;

    @NonNull
    public final SlidingTab tabs;

    @NonNull
    public final StatusView statusView;

    @NonNull
    public final ViewPager viewPager;

    /** The themed header background behind the tabs (main_top_background). */
    public android.widget.ImageView mainTopBackground;

    /**
     * The constructor takes only the six required views. The optional background is set by bind
     * after the object is built, which is why that field is not final.
     */
    private HeaderTabsBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppSvgaImageView svgaImage, @NonNull AppCompatImageView iconImage, @NonNull ThemeLottieView lottieView, @NonNull SlidingTab tabs, @NonNull StatusView statusView, @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.svgaImage = svgaImage;
        this.iconImage = iconImage;
        this.lottieView = lottieView;
        this.tabs = tabs;
        this.statusView = statusView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HeaderTabsBinding bind(@NonNull View rootView) {
        // Lookups run svga, icon, lottie, tabs, status, pager. id always holds the one being
        // tried, so if, say, the status view is absent, id is R.id.header_tabs_status when control
        // reaches the exception.
        int id = R.id.header_tabs_svga;
        AppSvgaImageView svgaImage = (AppSvgaImageView) ViewBindings.findChildViewById(rootView, id);
        if (svgaImage != null) {
            id = R.id.header_tabs_icon;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = R.id.header_tabs_lottie;
                ThemeLottieView lottieView = (ThemeLottieView) ViewBindings.findChildViewById(rootView, id);
                if (lottieView != null) {
                    id = R.id.header_tabs_tabs;
                    SlidingTab tabs = (SlidingTab) ViewBindings.findChildViewById(rootView, id);
                    if (tabs != null) {
                        id = R.id.header_tabs_status;
                        StatusView statusView = (StatusView) ViewBindings.findChildViewById(rootView, id);
                        if (statusView != null) {
                            id = R.id.header_tabs_pager;
                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                            if (viewPager != null) {
                                // The root is cast to ConstraintLayout only here, after every
                                // required child has been found.
                                HeaderTabsBinding binding = new HeaderTabsBinding((ConstraintLayout) rootView, svgaImage, iconImage, lottieView, tabs, statusView, viewPager);
                                // Unlike the six required views, this lookup never throws.
                                // findViewById returns null when the tree has no view with that
                                // id, so callers must null-check mainTopBackground before using
                                // it. Because the field is public and not final, callers can also
                                // replace it later.
                                binding.mainTopBackground = rootView.findViewById(R.id.main_top_background);
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested null checks fails; getResourceName turns the numeric
        // id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HeaderTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean shouldAttachToParent) {
        // The parent, when given, only supplies layout params here; attachment happens in the next
        // step so that the returned view stays the layout root.
        View root = inflater.inflate(R.layout.header_tabs, parent, false);
        if (shouldAttachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
