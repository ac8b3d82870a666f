/*
 * Binds a picture tip layout: an image, a tip view and a title text, under a RelativeLayout root.
 * inflate builds the views and passes the root to bind, which looks up each child by ID in order
 * and throws on the first one absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.R;

/**
 * All references are final and set once; the tip is held as a plain View.
 */
public final class PicTipBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * 图片
     */
    @NonNull
    public final AppCompatImageView pic;

    /**
     * 提示
     */
    @NonNull
    public final View tip;

    /**
     * 标题
     */
    @NonNull
    public final AppCompatTextView title;

    private PicTipBinding(@NonNull RelativeLayout root, @NonNull AppCompatImageView pic,
            @NonNull View tip, @NonNull AppCompatTextView title) {
        this.root = root;
        this.pic = pic;
        this.tip = tip;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static PicTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, giving a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PicTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach; addView does when attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.pic_tip, parent, false);
        if (attachToParent) {
        parent.addView(root);
    }
        return bind(root);
    }

    @NonNull
    public static PicTipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so a break leaves the missing ID for the error message.
            id = R.id.iv_pic;
            AppCompatImageView pic = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (pic == null) {
                break missingId;
            }

            id = R.id.sv_tip;
            // No cast is applied, so any view type carrying this ID is accepted.
            View tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all three children exist; the root must be a RelativeLayout.
            return new PicTipBinding((RelativeLayout) rootView, pic, tip, title);
        }
        // The saved id becomes a readable resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
