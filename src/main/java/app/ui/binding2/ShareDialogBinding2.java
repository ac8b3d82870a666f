/*
 * Gives typed access to the share_dialog layout: an image, four AppCompatTextView children and two
 * plain Views with ids viewLineH and viewLineV. inflate builds the tree and hands its root to
 * bind. bind resolves seven ids in a fixed order and builds the instance only if all of them
 * exist; otherwise it throws a NullPointerException naming the first one missing. The root
 * ShapeConstraintLayout is private and returned by getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeConstraintLayout;
import com.jalvedex.R;

public final class ShareDialogBinding2 implements ViewBinding {
    @NonNull
    public final AppCompatTextView cancelText;
    @NonNull
    public final AppCompatTextView descText;
    /**
     * horizontalLine and verticalLine are typed only as View, so bind performs no cast on them and
     * accepts a view of any class under viewLineH or viewLineV.
     */
    @NonNull
    public final View horizontalLine;
    @NonNull
    public final AppCompatImageView picImage;
    @NonNull
    private final ShapeConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView sendText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final View verticalLine;

    private ShareDialogBinding2(@NonNull ShapeConstraintLayout view, @NonNull AppCompatImageView picImage, @NonNull AppCompatTextView cancelText, @NonNull AppCompatTextView descText, @NonNull AppCompatTextView sendText, @NonNull AppCompatTextView titleText, @NonNull View horizontalLine, @NonNull View verticalLine) {
        this.rootView = view;
        this.picImage = picImage;
        this.cancelText = cancelText;
        this.descText = descText;
        this.sendText = sendText;
        this.titleText = titleText;
        this.horizontalLine = horizontalLine;
        this.verticalLine = verticalLine;
    }

    @NonNull
    public static ShareDialogBinding2 bind(@NonNull View view) {
        int missingId;
        // The ids are checked in the order ivPic, tvCancel, tvDesc, tvSend, tvTitle, viewLineH,
        // viewLineV. For example, if tvDesc and viewLineV are both missing, the message names
        // tvDesc.
        AppCompatImageView picImageAppCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivPic);
        if (picImageAppCompatImageView != null) {
            AppCompatTextView cancelTextAppCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
            if (cancelTextAppCompatTextView != null) {
                AppCompatTextView descTextAppCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvDesc);
                if (descTextAppCompatTextView != null) {
                    AppCompatTextView sendTextAppCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvSend);
                    if (sendTextAppCompatTextView != null) {
                        AppCompatTextView titleTextAppCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                        if (titleTextAppCompatTextView != null) {
                            View horizontalLineView = ViewBindings.findChildViewById(view, R.id.viewLineH);
                            if (horizontalLineView != null) {
                                View verticalLineView = ViewBindings.findChildViewById(view, R.id.viewLineV);
                                if (verticalLineView != null) {
                                    // The root is cast to ShapeConstraintLayout only after all
                                    // seven lookups succeed. A root of another type then fails
                                    // with ClassCastException.
                                    return new ShareDialogBinding2((ShapeConstraintLayout) view, picImageAppCompatImageView, cancelTextAppCompatTextView, descTextAppCompatTextView, sendTextAppCompatTextView, titleTextAppCompatTextView, horizontalLineView, verticalLineView);
                                }
                                missingId = R.id.viewLineV;
                            } else {
                                missingId = R.id.viewLineH;
                            }
                        } else {
                            missingId = R.id.tvTitle;
                        }
                    } else {
                        missingId = R.id.tvSend;
                    }
                } else {
                    missingId = R.id.tvDesc;
                }
            } else {
                missingId = R.id.tvCancel;
            }
        } else {
            missingId = R.id.ivPic;
        }
        // getResourceName turns the int id into the package:id/entry form, so the message names
        // the missing view by its layout id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ShareDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareDialogBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params that
        // match parent without attaching the view. Attachment happens through addView below.
        View root = inflater.inflate(R.layout.share_dialog, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return this.rootView;
    }
}
