/*
 * Binds the text_image layout, a ConstraintLayout root containing a title text, a divider view and
 * an icon, into typed fields. Both inflate overloads hand the inflated view to bind, which checks
 * title, divider and icon in that order and throws a NullPointerException naming the first ID
 * missing. The root and content fields hold the same ConstraintLayout.
 */
package app.ui.binding5;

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

public final class TextImageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView icon;

    private TextImageBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout content, @NonNull AppCompatTextView title, @NonNull View divider, @NonNull AppCompatImageView icon) {
        this.root = root;
        this.content = content;
        this.title = title;
        this.divider = divider;
        this.icon = icon;
    }

    /**
     * 绑定视图
     */
    @NonNull
    public static TextImageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The cast happens before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException before any child is checked and never reaches the
            // missing-view message.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            id = R.id.title;
            AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView != null) {
                id = R.id.divider;
                View view = ViewBindings.findChildViewById(rootView, id);
                if (view != null) {
                    id = R.id.icon;
                    AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
                    if (appCompatImageView != null) {
                        // The same cast root is passed twice, once as root and once as content.
                        return new TextImageBinding(constraintLayout, constraintLayout, appCompatTextView, view, appCompatImageView);
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // A missing title ends the block with id title. A missing divider or icon breaks out with
        // id set to that view, and the message carries its resource name.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    /**
     * 创建绑定实例
     */
    @NonNull
    public static TextImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 创建绑定实例并可选地将其附加到父视图
     */
    @NonNull
    public static TextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout parameters, and the view is attached afterward
        // by addView. Setting attachToParent to true therefore requires a non-null parent.
        View view = inflater.inflate(R.layout.text_image, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * 获取根视图
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

}
