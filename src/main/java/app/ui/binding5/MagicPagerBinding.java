/*
 * Binds the magic_pager layout, a ShapeConstraintLayout root containing a MagicIndicator and a
 * ViewPager2, into typed fields. Both inflate overloads delegate to bind, which finds
 * magicIndicator and then viewPager. It throws a NullPointerException naming whichever ID it fails
 * on first; otherwise getRoot returns the cast root.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvedex.R;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.hoho.base.ui.navigator.MagicIndicator;

/**
 * 魔术指示器和分页组件绑定类
 */
public final class MagicPagerBinding implements ViewBinding {

    @NonNull
    private final ShapeConstraintLayout root;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ViewPager2 pager;

    private MagicPagerBinding(@NonNull ShapeConstraintLayout root, @NonNull MagicIndicator indicator, @NonNull ViewPager2 pager) {
        this.root = root;
        this.indicator = indicator;
        this.pager = pager;
    }

    /**
     * 绑定视图
     */
    @NonNull
    public static MagicPagerBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. A missing magicIndicator ends the block with id
        // magicIndicator, a missing viewPager breaks out with id viewPager, and the throw below
        // names that ID.
        int id;
        missingId:
        {
            id = R.id.magicIndicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator != null) {
                id = R.id.viewPager;
                ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
                if (viewPager2 != null) {
                    // The root is cast only once both children exist, so a root that is not a
                    // ShapeConstraintLayout raises ClassCastException at this point.
                    return new MagicPagerBinding((ShapeConstraintLayout) rootView, magicIndicator, viewPager2);
                }
                break missingId;
            }
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    /**
     * 创建绑定实例
     */
    @NonNull
    public static MagicPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 创建绑定实例并可选地将其附加到父视图
     */
    @NonNull
    public static MagicPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Setting attachToParent to true needs a non-null parent, because attaching is done by
        // addView after inflating with attach set to false.
        View view = inflater.inflate(R.layout.magic_pager, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public ShapeConstraintLayout getRoot() {
        return root;
    }
}
