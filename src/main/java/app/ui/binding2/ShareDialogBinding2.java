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
import com.hoho.base.AppResources;

/**
 * Typed references to the share dialog. The root is a ShapeConstraintLayout and is cast only after
 * all seven children are found.
 */
public final class ShareDialogBinding2 implements ViewBinding {
    @NonNull
    public final AppCompatTextView cancelText;
    @NonNull
    public final AppCompatTextView descText;
    /**
     * Typed as plain View, so any view class under viewLineH is accepted without a cast. The same
     * holds for verticalLine and viewLineV.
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
        AppCompatImageView picImageAppCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, AppResources.IdRes.ivPic);
        if (picImageAppCompatImageView != null) {
            AppCompatTextView cancelTextAppCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, AppResources.IdRes.tvCancel);
            if (cancelTextAppCompatTextView != null) {
                AppCompatTextView descTextAppCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, AppResources.IdRes.tvDesc);
                if (descTextAppCompatTextView != null) {
                    AppCompatTextView sendTextAppCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, AppResources.IdRes.tvSend);
                    if (sendTextAppCompatTextView != null) {
                        AppCompatTextView titleTextAppCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, AppResources.IdRes.tvTitle);
                        if (titleTextAppCompatTextView != null) {
                            View horizontalLineView = ViewBindings.findChildViewById(view, AppResources.IdRes.viewLineH);
                            if (horizontalLineView != null) {
                                View verticalLineView = ViewBindings.findChildViewById(view, AppResources.IdRes.viewLineV);
                                if (verticalLineView != null) {
                                    return new ShareDialogBinding2((ShapeConstraintLayout) view, picImageAppCompatImageView, cancelTextAppCompatTextView, descTextAppCompatTextView, sendTextAppCompatTextView, titleTextAppCompatTextView, horizontalLineView, verticalLineView);
                                }
                                missingId = AppResources.IdRes.viewLineV;
                            } else {
                                missingId = AppResources.IdRes.viewLineH;
                            }
                        } else {
                            missingId = AppResources.IdRes.tvTitle;
                        }
                    } else {
                        missingId = AppResources.IdRes.tvSend;
                    }
                } else {
                    missingId = AppResources.IdRes.tvDesc;
                }
            } else {
                missingId = AppResources.IdRes.tvCancel;
            }
        } else {
            missingId = AppResources.IdRes.ivPic;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ShareDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareDialogBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root. With attachToParent true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(AppResources.Layout2.shareDialog, parent, false);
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
