/*
 * Binds layout_text_pair, whose two TextViews are inflated directly into the caller's container.
 * inflate attaches the layout's content to parent and then binds parent itself, so getRoot returns
 * that container. bind finds title_text and then subtitle_text, and throws a NullPointerException
 * with the resource name of the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

import java.util.Objects;

/**
 * {@link ViewBinding} 实现，用于 layout_text_pair.xml 布局文件。
 * @see ViewBindings
 */
public final class TextPairBinding implements ViewBinding {
    @NonNull
    private final View root;    // 根视图

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    private TextPairBinding(@NonNull View root, @NonNull TextView titleView, @NonNull TextView subtitleView) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * 将布局填充到父容器中并创建 TextPairBinding。
     * @param inflater 布局填充器
     * @param parent 父容器（不能为 null）
     * @return 准备好的 TextPairBinding 实例
     */
    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is refused here because the views are read back from parent right after
        // inflation.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_text_pair, parent);
        return bind(parent);
    }

    @NonNull
    public static TextPairBinding bind(@NonNull View rootView) {
        // 任一子视图缺失时跳出，并以该视图的 ID 抛出异常
        int id;
        // title_text is checked before subtitle_text, so when both are absent the error names
        // title_text.
        missingId: {
            id = R.id.title_text;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            return new TextPairBinding(rootView, titleView, subtitleView);
        }
        // The numeric ID is converted to its full resource name so the message identifies which
        // view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
