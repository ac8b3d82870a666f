/*
 * Binds layout_pager, whose LinearLayout root contains a ViewPager with ID view_pager. inflate
 * creates the root, optionally attaches it, and then bind looks up the pager and wraps both in a
 * binding. If the pager is not found, bind throws a NullPointerException naming view_pager's
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jalvedex.R;

/**
        * ViewBinding 布局包装类：layout_pager
 *  */
public final class PagerLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ViewPager pager;

    private PagerLayoutBinding(@NonNull LinearLayout root, @NonNull ViewPager pager) {
        this.root = root;
        this.pager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the root, not parent, is returned and bound. Adding it
        // afterwards requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.view_pager;
        ViewPager pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Casting to LinearLayout means bind accepts only roots of that type; any other view
        // throws ClassCastException.
        return new PagerLayoutBinding((LinearLayout) rootView, pager);
    }
}
