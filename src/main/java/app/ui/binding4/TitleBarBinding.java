/*
 * Binds the title_bar view tree. The root ConstraintLayout is exposed both through getRoot and as
 * the content field. bind casts the root first, then looks up two required children, label and
 * then image. It throws a NullPointerException naming the first one missing.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

/**
 * View binding for the layout {@code title_bar}.
 */
public final class TitleBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final AppCompatImageView image;

    private TitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
            @NonNull AppCompatTextView label, @NonNull AppCompatImageView image) {
        this.rootView = rootView;
        this.content = content;
        this.label = label;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static TitleBarBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the layout root comes back for bind. A true attachToParent
        // needs a non-null parent for addView.
        View view = inflater.inflate(R.layout.title_bar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The cast to ConstraintLayout happens before any lookup. A root of another type therefore
     * throws ClassCastException even when children are also missing.
     */
    @NonNull
    public static TitleBarBinding bind(@NonNull View view) {
        // 根视图同时用作 content 字段。
        ConstraintLayout content = (ConstraintLayout) view;

        // 将布局文件的视图绑定到 ViewBinding。
        int id;
        // id lives outside this block so that after a break it still names the failed lookup.
        missingId: {
        id = R.id.title_bar_label;
        // Searches descendants of the root only, returning null when none has title_bar_label.
        AppCompatTextView label = ViewBindings.findChildViewById(view, id);
        if (label == null) {
            break missingId;
        }

        id = R.id.title_bar_image;
        AppCompatImageView image = ViewBindings.findChildViewById(view, id);
        if (image == null) {
            break missingId;
        }

        // The root is passed twice, once as rootView and once as content.
        return new TitleBarBinding(content, content, label, image);
        }
        // 错误：缺少所需的视图，发送 NullPointerException 消息以通知开发人员视图的 ID。
        String resourceName = view.getResources().getResourceName(id);
        // If the image lookup fails, the message ends in id/title_bar_image.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
