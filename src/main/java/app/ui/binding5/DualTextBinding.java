/*
 * Binds the dual_text layout, a LinearLayoutCompat root holding two ShapeTextView children, into
 * typed fields. Either inflate overload inflates the layout and hands the view to bind, which
 * looks up firstText and then secondText. If either is absent, bind throws a NullPointerException
 * naming the first ID it cannot find; otherwise getRoot returns the cast root.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

import com.common.ui.widget.my.shape.ShapeTextView;

/**
 * 双文本视图绑定类
 */
public final class DualTextBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat root;

    @NonNull
    public final ShapeTextView firstText;

    @NonNull
    public final ShapeTextView secondText;

    private DualTextBinding(@NonNull LinearLayoutCompat root, @NonNull ShapeTextView firstText, @NonNull ShapeTextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * 绑定视图到 DualTextBinding 实例
     *
     * @param rootView 视图的根视图对象
     * @return 绑定后的 DualTextBinding 实例
     */
    @NonNull
    public static DualTextBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so when the labeled block is left
        // early it names the view that was missing, for example secondText when only that one is
        // absent.
        int id;
        missingId:
        {
            id = R.id.firstText;
            ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
            if (shapeTextView != null) {
                id = R.id.secondText;
                ShapeTextView shapeTextView2 = ViewBindings.findChildViewById(rootView, id);
                if (shapeTextView2 != null) {
                    return new DualTextBinding((LinearLayoutCompat) rootView, shapeTextView, shapeTextView2);
                }
                // Reached only when secondText is missing, and falls through to the shared throw
                // below with id still set to secondText. When firstText is missing the block
                // simply ends, with id set to firstText.
                break missingId;
            }
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    /**
     * 加载视图并返回绑定实例的静态方法，不附加到父视图
     *
     * @param inflater 用于加载视图的 LayoutInflater 实例
     * @return 加载的 DualTextBinding 实例
     */
    @NonNull
    public static DualTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 加载视图并返回绑定实例的方法
     *
     * @param inflater       用于加载视图的 LayoutInflater 实例
     * @param parent         视图的父视图。如果 attachToParent 为 true，则加载的视图将被附加到该父视图。
     * @param attachToParent 是否将加载的视图附加到 parent 参数。如果为 true，则该参数的值必须非空。
     * @return 加载的 DualTextBinding 实例
     */
    @NonNull
    public static DualTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets parent supply layout parameters, while the
        // view returned is the layout's own root rather than parent. Attaching is then done
        // separately by addView.
        View view = inflater.inflate(R.layout.dual_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * 获取根视图对象
     *
     * @return 根视图对象
     */
    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

}
