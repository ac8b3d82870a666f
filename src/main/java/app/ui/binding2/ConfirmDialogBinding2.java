/*
 * Holds typed references to the views of the confirm_dialog layout: an image, a title, a
 * description and two button texts. inflate and inflateWithParent inflate R.layout.confirm_dialog
 * and pass the result to bind. bind finds each required child by ID and throws
 * NullPointerException naming the first ID it cannot find. It then passes the five views and the
 * root to the private constructor, and getRoot returns that root ConstraintLayout.
 */
package app.ui.binding2;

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
 * <p>
 * 确认对话框
 * </p>
 *
 */
public final class ConfirmDialogBinding2 implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the given view to ConstraintLayout, so a layout with
     * a different root type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView rejectButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView agreeButton;


    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The arguments map in order to image, desc, rejectButton, title and agreeButton.
     */
    private ConfirmDialogBinding2(
            @NonNull final ConstraintLayout rootView,
            @NonNull final ImageView ivImg,
            @NonNull final TextView tvDesc,
            @NonNull final TextView tvJujue,
            @NonNull final TextView tvTitle,
            @NonNull final TextView tvTongyi
    ) {
        this.rootView = rootView;
        this.image = ivImg;
        this.desc = tvDesc;
        this.rejectButton = tvJujue;
        this.title = tvTitle;
        this.agreeButton = tvTongyi;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmDialogBinding2 bind(@NonNull View rootView) {
        // iv_img is reused for each lookup, so the exception message always names the ID whose
        // lookup just failed. ViewBindings.findChildViewById searches the root's descendants, and
        // the first missing view stops binding.
        int iv_img = R.id.iv_img;
        ImageView image = ViewBindings.findChildViewById(rootView, iv_img);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(iv_img)));
        }

        iv_img = R.id.tv_desc;
        TextView desc = ViewBindings.findChildViewById(rootView, iv_img);
        if (desc == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(iv_img)));
        }

        iv_img = R.id.tv_jujue;
        TextView jujue = ViewBindings.findChildViewById(rootView, iv_img);
        if (jujue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(iv_img)));
        }

        iv_img = R.id.tv_title;
        TextView title = ViewBindings.findChildViewById(rootView, iv_img);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(iv_img)));
        }

        iv_img = R.id.tv_tongyi;
        TextView tongyi = ViewBindings.findChildViewById(rootView, iv_img);
        if (tongyi == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(iv_img)));
        }

        // The root is cast only after all five children were found, so a missing child is reported
        // before a wrong root type.
        return new ConfirmDialogBinding2(
                (ConstraintLayout) rootView,
                image,
                desc,
                jujue,
                title,
                tongyi
        );


    }

    @NonNull
    public static ConfirmDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no parent layout params and is not attached
        // anywhere.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ConfirmDialogBinding2 inflateWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching is requested, so the parent only
        // supplies layout params here. Attaching is done by addView below, which needs a non-null
        // parent whenever attachToParent is true.
        View view = inflater.inflate(R.layout.confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }


}
