/*
 * Wraps the banner layout, a FrameLayout root holding three ImageView children, so callers reach
 * those views through final fields instead of repeated lookups. Either inflate overload creates
 * the root view and hands it to bind, which resolves the three children in order and builds the
 * binding through the private constructor. bind can also be called directly on a view inflated
 * elsewhere, and once built every field is non-null and never changes.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

/**
 * 包含三张图片的 FrameLayout 布局。
 */
public final class BannerBinding implements ViewBinding {

    /** 根容器。 */
    @NonNull
    private final FrameLayout root;

    /** 图片位 1。 */
    @NonNull
    public final ImageView imageOne;

    /** 图片位 2。 */
    @NonNull
    public final ImageView imageTwo;

    /** 图片位 3。 */
    @NonNull
    public final ImageView imageThree;

    /**
     * Private so that instances come only from bind, which has already checked that every view
     * exists.
     */
    private BannerBinding(@NonNull FrameLayout root,
                          @NonNull ImageView imageOne,
                          @NonNull ImageView imageTwo,
                          @NonNull ImageView imageThree) {
        this.root = root;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
    }

    /** 获取根布局。 */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /** 将指定视图绑定为当前绑定对象。 */
    @NonNull
    public static BannerBinding bind(@NonNull View view) {
        // id is overwritten before each lookup, so after a failed lookup it still holds the id
        // that was missed. For example, if banner_image_one is found but banner_image_two is not,
        // the exception names banner_image_two and the third lookup never runs.
        int id = R.id.banner_image_one;
        ImageView imageOne = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageOne != null) {
            id = R.id.banner_image_two;
            ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageTwo != null) {
                id = R.id.banner_image_three;
                ImageView imageThree = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageThree != null) {
                    // The root is cast only after all three children are found, so a missing child
                    // is reported before a root of the wrong type could raise a
                    // ClassCastException.
                    return new BannerBinding((FrameLayout) view, imageOne, imageTwo, imageThree);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** 通过 LayoutInflater 创建尚未附加到父容器的绑定对象。 */
    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** 通过 LayoutInflater 创建绑定对象，并根据 attachToParent 控制是否自动 attach。 */
    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // The parent is passed with attach set to false so it can still supply layout params
        // without the view being added. Attaching is done by addView instead, so attachToParent
        // true needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.banner_app_binding3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
