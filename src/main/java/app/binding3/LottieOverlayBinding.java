/*
 * Binds the Lottie overlay layout, whose root is a ShapeConstraintLayout holding two image views,
 * three AppCompatTextViews, a ShapeTextView and an AppLottieView. inflate builds the root from
 * R.layout.lottie_overlay and hands it to bind, which finds the seven children in a fixed order
 * and fails on the first one that is absent. The private constructor stores the views unchanged,
 * so callers read non-null, final views and the binding holds no other state.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.base.ui.shape.ShapeConstraintLayout;
import com.base.ui.shape.ShapeTextView;
import com.hoho.anim.view.AppLottieView;

/**
 * 带 Lottie 动画、图标与文案的布局，根布局为 `ShapeConstraintLayout`。
 */
public final class LottieOverlayBinding implements ViewBinding {

    /** 根布局。 */
    @NonNull
    private final ShapeConstraintLayout root;

    /**
     * Filled from lottie_overlay_image_one, the first required child.
     */
    @NonNull
    public final AppCompatImageView imageOne;

    /**
     * Filled from lottie_overlay_image_two, the second lookup.
     */
    @NonNull
    public final AppCompatImageView imageTwo;

    /** 标题文本。 */
    @NonNull
    public final AppCompatTextView titleText;

    /** 副标题文本。 */
    @NonNull
    public final AppCompatTextView subtitleText;

    /** 按钮。 */
    @NonNull
    public final ShapeTextView buttonView;

    /**
     * Filled from lottie_overlay_caption, looked up after the button and before the animation
     * view.
     */
    @NonNull
    public final AppCompatTextView captionText;

    /** Lottie 动画视图。 */
    @NonNull
    public final AppLottieView lottieView;

    /**
     * Private so instances are produced only by bind, after every lookup has succeeded.
     */
    private LottieOverlayBinding(@NonNull ShapeConstraintLayout root,
                                @NonNull AppCompatImageView imageOne,
                                @NonNull AppCompatImageView imageTwo,
                                @NonNull AppCompatTextView titleText,
                                @NonNull AppCompatTextView subtitleText,
                                @NonNull ShapeTextView buttonView,
                                @NonNull AppCompatTextView captionText,
                                @NonNull AppLottieView lottieView) {
        this.root = root;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.buttonView = buttonView;
        this.captionText = captionText;
        this.lottieView = lottieView;
    }

    /** 获取根布局。 */
    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    /** 将指定视图绑定为当前绑定对象。 */
    @NonNull
    public static LottieOverlayBinding bind(@NonNull View view) {
        // Lookup order is image one, image two, title, subtitle, button, caption, Lottie view.
        // Each step first stores its id in id, so on failure the message names the exact missing
        // view. For example, the message names lottie_overlay_button when the first four views are
        // found but the button is not.
        int id = R.id.lottie_overlay_image_one;
        AppCompatImageView imageOne = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (imageOne != null) {
            id = R.id.lottie_overlay_image_two;
            AppCompatImageView imageTwo = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (imageTwo != null) {
                id = R.id.lottie_overlay_title;
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = R.id.lottie_overlay_subtitle;
                    AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = R.id.lottie_overlay_button;
                        // Each cast assumes the id maps to the declared class. A view of another
                        // type under that id raises ClassCastException instead of the missing-view
                        // message.
                        ShapeTextView buttonView = (ShapeTextView) ViewBindings.findChildViewById(view, id);
                        if (buttonView != null) {
                            id = R.id.lottie_overlay_caption;
                            AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (captionText != null) {
                                id = R.id.lottie_overlay_lottie_view;
                                AppLottieView lottieView = (AppLottieView) ViewBindings.findChildViewById(view, id);
                                if (lottieView != null) {
                                    // The root must itself be a ShapeConstraintLayout; it is cast
                                    // only now, after all seven children are known to exist.
                                    return new LottieOverlayBinding((ShapeConstraintLayout) view, imageOne, imageTwo,
                                            titleText, subtitleText, buttonView, captionText, lottieView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null, with id still holding that lookup's id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** 通过 LayoutInflater 创建尚未附加到父容器的绑定对象。 */
    @NonNull
    public static LottieOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** 通过 LayoutInflater 创建绑定对象，并根据 attachToParent 控制是否自动 attach。 */
    @NonNull
    public static LottieOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly. With false, the parent only supplies layout params for the inflated root.
        View root = inflater.inflate(R.layout.lottie_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
