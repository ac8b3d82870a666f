package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

/**
 * View Binding 类：DoubleImageAltBinding
 * 使用者可通过此 Binding 对象直接访问布局内的视图（如：leftImage、rightImage、titleText、subtitleText），
 * 无需通过 findViewById 调用。
 * 使用方法一般如下：
 *   - 通过 inflate 方法创建 Binding 实例。
 *   - 通过 getRoot 获取根布局。
 *   - 直接访问相关 ImageView 和 TextView 对象。
 */

public final class DoubleImageAltBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * 左侧的 ImageView 组件，用于显示图片。
     */
    @NonNull
    public final ImageView leftImage;

    /**
     * 右侧的 ImageView 组件，用于显示图片。
     */
    @NonNull
    public final ImageView rightImage;

    /**
     * 标题的 TextView 组件，用于展示文本标题。
     */
    @NonNull
    public final TextView titleText;

    /**
     * 副标题的 TextView 组件，用于展示文本副标题。
     */
    @NonNull
    public final TextView subtitleText;

    private DoubleImageAltBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView leftImage,
                               @NonNull ImageView rightImage, @NonNull TextView titleText,
                               @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * 膨胀布局并生成 DoubleImageAltBinding 实例。
     *
     * @param inflater 布局膨胀器
     * @return 新的 DoubleImageAltBinding 实例
     */
    @NonNull
    public static DoubleImageAltBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 膨胀布局并生成 DoubleImageAltBinding 实例。
     *
     * @param inflater 布局膨胀器
     * @param parent   父布局
     * @param attachToParent  是否添加到父布局中
     * @return 新的 DoubleImageAltBinding 实例
     */
    @NonNull
    public static DoubleImageAltBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // parent is used only for layout params. Attaching is left to the explicit addView, so the
        // view is never added twice.
        View root = inflater.inflate(R.layout.double_image_alt, parent, false);
        if (attachToParent) {
            // parent is nullable, yet attachToParent true with a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定给定根视图，生成 DoubleImageAltBinding 实例。
     *
     * @param rootView 根视图
     * @return 新的 DoubleImageAltBinding 实例
     * @throws NullPointerException 如果任何必须存在的视图缺失时抛出。
     */
    @NonNull
    public static DoubleImageAltBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the exception below.
        int id;
        // These are the same four double_* ids that DoubleImageBinding looks up, so this bind also
        // accepts that layout's root if it is a ConstraintLayout. id keeps the last id tried, so
        // the error names the first one missing.
        missingId: {
            id = R.id.double_left_image;
            // The result is cast to ImageView. A view with this id but another class throws
            // ClassCastException instead of the missing-view error.
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.double_right_image;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.double_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.double_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root cast happens last, so a wrong root class shows up only when every child is
            // present.
            return new DoubleImageAltBinding((ConstraintLayout) rootView, leftImage, rightImage, titleText,
                    subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
