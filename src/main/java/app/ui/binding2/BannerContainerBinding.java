/*
 * Wraps the banner_container layout: a FrameLayout root holding three LinearLayout containers for
 * default content, indicators and titles. The inflate overloads create the tree and delegate to
 * bind. bind finds each container by id and either returns a complete holder or throws, naming the
 * first id it could not find. The holder only exposes views and keeps no other state.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalvedex.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final LinearLayout defaultContainer;

    @NonNull
    public final LinearLayout indicatorContainer;

    @NonNull
    public final LinearLayout titleContainer;

    private BannerContainerBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout defaultContainer, @NonNull LinearLayout indicatorContainer,
            @NonNull LinearLayout titleContainer) {
        this.root = rootView;
        this.defaultContainer = defaultContainer;
        this.indicatorContainer = indicatorContainer;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static BannerContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no parent type to build layout params for. Layout
        // attributes on the root are not turned into layout params, and the new tree stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.banner_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerContainerBinding bind(@NonNull View rootView) {
        int id;
        // The containers are checked as default, indicator, then title. Because id is set just
        // before each lookup, the error path can turn it into a resource name for the exception
        // message. Lookups after the first failure are skipped.
        missingId:
        {
            id = R.id.default_container;
            LinearLayout defaultContainer = ViewBindings.findChildViewById(rootView, id);
            if (defaultContainer == null) {
                break missingId;
            }

            id = R.id.indicator_container;
            LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
            if (indicatorContainer == null) {
                break missingId;
            }

            id = R.id.title_container;
            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            // bind assumes the layout's root is a FrameLayout. Binding some other view that
            // happens to hold these three ids throws ClassCastException here.
            return new BannerContainerBinding((FrameLayout) rootView, defaultContainer,
                    indicatorContainer, titleContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
