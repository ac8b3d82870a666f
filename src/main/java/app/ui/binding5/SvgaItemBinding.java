/*
 * Binds the svga_item layout, a ShapeConstraintLayout root holding two ImageViews, an
 * AppSvgaImageView and a TextView, into typed fields. Both inflate overloads pass the inflated
 * view to bind, which looks up iconLeft, iconRight, svgaImage and label in that order. bind throws
 * a NullPointerException naming the first one missing; otherwise getRoot returns the cast root.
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

import com.jalvedex.R;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.hoho.anim.view.AppSvgaImageView;

/**
 * Svga动画项布局绑定类
 */
public final class SvgaItemBinding implements ViewBinding {

    @NonNull
    private final ShapeConstraintLayout root;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    /**
     * Found under ID svgaImage, not under an ID matching the field name.
     */
    @NonNull
    public final AppSvgaImageView svg;

    @NonNull
    public final TextView label;

    private SvgaItemBinding(@NonNull ShapeConstraintLayout root, @NonNull ImageView iconLeft, @NonNull ImageView iconRight, @NonNull AppSvgaImageView svg, @NonNull TextView label) {
        this.root = root;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.svg = svg;
        this.label = label;
    }

    /**
     * 绑定视图
     *
     * @param rootView 根视图
     * @return 绑定实例
     */
    @NonNull
    public static SvgaItemBinding bind(@NonNull View rootView) {
        // id always holds the ID being searched. For example, if iconLeft and iconRight exist but
        // svgaImage does not, the break leaves id as svgaImage and the message names it.
        int id;
        missingId:
        {
            id = R.id.iconLeft;
            ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft != null) {
                id = R.id.iconRight;
                ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
                if (iconRight != null) {
                    id = R.id.svgaImage;
                    AppSvgaImageView svg = ViewBindings.findChildViewById(rootView, id);
                    if (svg != null) {
                        id = R.id.label;
                        TextView label = ViewBindings.findChildViewById(rootView, id);
                        if (label != null) {
                            // The root is cast only after all four children are found, so a root
                            // of another type surfaces here as ClassCastException.
                            return new SvgaItemBinding((ShapeConstraintLayout) rootView, iconLeft, iconRight, svg, label);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Shared by every missing-view path. A missing iconLeft reaches it without a break, with
        // id still iconLeft.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    /**
     * 创建绑定实例
     *
     * @param inflater 布局inflater
     * @return 绑定实例
     */
    @NonNull
    public static SvgaItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 创建绑定实例并可选地将其附加到父视图
     *
     * @param inflater       布局inflater
     * @param parent         父视图
     * @param attachToParent 是否附加到父视图
     * @return 绑定实例
     */
    @NonNull
    public static SvgaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the layout's root as the returned view while parent
        // supplies layout parameters. addView then attaches it, which needs a non-null parent when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.svga_item, parent, false);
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
