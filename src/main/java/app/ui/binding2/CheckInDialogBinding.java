/*
 * Gives typed access to the views of the check_in_dialog layout, including a CheckInDaysViewV1 and
 * shape image and text views. The inflate overloads create the view tree and pass its root to
 * bind. bind resolves nine child ids one after another and builds the instance only when all of
 * them are found; otherwise it throws a NullPointerException naming the first missing id. The root
 * ConstraintLayout is kept private and exposed through getRoot, while each child reference is a
 * public final field set once in the private constructor.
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

import com.common.ui.widget.my.shape.ShapeImageView;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.jalvedex.R;
import com.hoho.base.ui.CheckInDaysViewV1;

public final class CheckInDialogBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView confirmButton;
    /**
     * contentLayout is a separate ConstraintLayout found under the root by id viewContent. It is
     * not the root itself, which is held in rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * bind casts the view with id viewCheckDaysV1 to CheckInDaysViewV1, so that view must be of
     * this class or a subclass, or binding fails with ClassCastException.
     */
    @NonNull
    public final CheckInDaysViewV1 checkInDaysView;
    @NonNull
    public final TextView checkInDayText;
    @NonNull
    public final TextView checkInText;
    @NonNull
    public final ShapeImageView bottomBgImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ShapeImageView topBgImage;

    private CheckInDialogBinding(@NonNull ConstraintLayout view, @NonNull ImageView closeImage, @NonNull ImageView iconImage, @NonNull ShapeImageView bottomBgImage, @NonNull ShapeImageView topBgImage, @NonNull TextView checkInText, @NonNull TextView checkInDayText, @NonNull CheckInDaysViewV1 checkInDaysView, @NonNull ShapeTextView confirmButton, @NonNull ConstraintLayout contentLayout) {
        this.rootView = view;
        this.closeImage = closeImage;
        this.iconImage = iconImage;
        this.bottomBgImage = bottomBgImage;
        this.topBgImage = topBgImage;
        this.checkInText = checkInText;
        this.checkInDayText = checkInDayText;
        this.checkInDaysView = checkInDaysView;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static CheckInDialogBinding bind(@NonNull View view) {
        int missingId;
        // The ids are checked in the order ivClose, ivIcon, sivBottomBg, sivTopBg, tvCheckIn,
        // tvCheckInDay, viewCheckDaysV1, viewConfirm, viewContent. For example, if both sivTopBg
        // and tvCheckIn are missing, the message names sivTopBg, because the tvCheckIn lookup
        // never runs.
        ImageView closeImageImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
        if (closeImageImageView != null) {
            ImageView iconImageImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
            if (iconImageImageView != null) {
                // Each cast assumes the view under that id has the declared class. A view of
                // another class under the same id fails with ClassCastException rather than the
                // missing-view error.
                ShapeImageView bottomBgImageShapeImageView = (ShapeImageView) ViewBindings.findChildViewById(view, R.id.sivBottomBg);
                if (bottomBgImageShapeImageView != null) {
                    ShapeImageView topBgImageShapeImageView = (ShapeImageView) ViewBindings.findChildViewById(view, R.id.sivTopBg);
                    if (topBgImageShapeImageView != null) {
                        TextView checkInTextTextView = (TextView) ViewBindings.findChildViewById(view, R.id.tvCheckIn);
                        if (checkInTextTextView != null) {
                            TextView checkInDayTextTextView = (TextView) ViewBindings.findChildViewById(view, R.id.tvCheckInDay);
                            if (checkInDayTextTextView != null) {
                                CheckInDaysViewV1 checkInDaysViewV1 = (CheckInDaysViewV1) ViewBindings.findChildViewById(view, R.id.viewCheckDaysV1);
                                if (checkInDaysViewV1 != null) {
                                    ShapeTextView confirmShapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.viewConfirm);
                                    if (confirmShapeTextView != null) {
                                        ConstraintLayout contentLayoutConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.viewContent);
                                        if (contentLayoutConstraintLayout != null) {
                                            // The root itself is cast to ConstraintLayout only
                                            // here, after all nine lookups pass.
                                            return new CheckInDialogBinding((ConstraintLayout) view, closeImageImageView, iconImageImageView, bottomBgImageShapeImageView, topBgImageShapeImageView, checkInTextTextView, checkInDayTextTextView, checkInDaysViewV1, confirmShapeTextView, contentLayoutConstraintLayout);
                                        }
                                        missingId = R.id.viewContent;
                                    } else {
                                        missingId = R.id.viewConfirm;
                                    }
                                } else {
                                    missingId = R.id.viewCheckDaysV1;
                                }
                            } else {
                                missingId = R.id.tvCheckInDay;
                            }
                        } else {
                            missingId = R.id.tvCheckIn;
                        }
                    } else {
                        missingId = R.id.sivTopBg;
                    }
                } else {
                    missingId = R.id.sivBottomBg;
                }
            } else {
                missingId = R.id.ivIcon;
            }
        } else {
            missingId = R.id.ivClose;
        }
        // Each missing-id branch ends here. getResourceName expands the int id to the
        // package:id/entry form, so the message names the view by its layout id rather than by a
        // number.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static CheckInDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckInDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params that
        // match parent without attaching the view. Attachment happens through addView below.
        View root = inflater.inflate(R.layout.check_in_dialog, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
