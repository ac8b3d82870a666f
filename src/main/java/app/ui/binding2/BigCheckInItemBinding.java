/*
 * Binds the big_check_in_item layout, a LinearLayout root holding an ImageView, an SVGAImageView,
 * a ShapeConstraintLayout, two TextViews and a ShapeTextView. inflate and inflateAndAttach both
 * inflate the layout detached and route through bind. bind resolves six children in a fixed order
 * and returns a binding only when all of them exist; otherwise it throws naming the first one it
 * could not find. The fields are final and set once in the private constructor, so a binding
 * always reflects the views present when bind ran.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.jalvedex.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class BigCheckInItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView checkDoneIcon;

    @NonNull
    public final SVGAImageView checkIcon;

    /**
     * A child container with its own ID, distinct from the LinearLayout returned by getRoot.
     */
    @NonNull
    public final ShapeConstraintLayout checkInLayout;

    @NonNull
    public final TextView checkInText;

    @NonNull
    public final ShapeTextView checkVipButton;

    @NonNull
    public final TextView checkCountText;

    /**
     * Parameter order must match the argument order in bind. Every argument has already been
     * null-checked there, so the fields honour their NonNull annotations.
     */
    private BigCheckInItemBinding(@NonNull LinearLayout rootView,
                                  @NonNull ImageView ivBigCheckDone,
                                  @NonNull SVGAImageView ivBigItemCheckIcon,
                                  @NonNull ShapeConstraintLayout rootBigCheckIn,
                                  @NonNull TextView tvBigCheckIn,
                                  @NonNull ShapeTextView tvBigCheckVip,
                                  @NonNull TextView tvBigItemCheckCount) {
        this.root = rootView;
        this.checkDoneIcon = ivBigCheckDone;
        this.checkIcon = ivBigItemCheckIcon;
        this.checkInLayout = rootBigCheckIn;
        this.checkInText = tvBigCheckIn;
        this.checkVipButton = tvBigCheckVip;
        this.checkCountText = tvBigItemCheckCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static BigCheckInItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static BigCheckInItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root. It is added to
        // parent manually only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.big_check_in_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BigCheckInItemBinding bind(@NonNull View rootView) {
        // Each lookup overwrites id before running, so after any null result id still names the
        // view that was missing. For example, if tvBigCheckVip is absent, id is R.id.tvBigCheckVip
        // when control falls through to the throw.
        int id;
        id = R.id.ivBigCheckDone;
        ImageView checkDoneIcon = ViewBindings.findChildViewById(rootView, id);
        if (checkDoneIcon != null) {
            id = R.id.ivBigItemCheckIcon;
            SVGAImageView ivBigItemCheckIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBigItemCheckIcon != null) {
                id = R.id.rootBigCheckIn;
                ShapeConstraintLayout rootBigCheckIn = ViewBindings.findChildViewById(rootView, id);
                if (rootBigCheckIn != null) {
                    id = R.id.tvBigCheckIn;
                    TextView tvBigCheckIn = ViewBindings.findChildViewById(rootView, id);
                    if (tvBigCheckIn != null) {
                        id = R.id.tvBigCheckVip;
                        ShapeTextView tvBigCheckVip = ViewBindings.findChildViewById(rootView, id);
                        if (tvBigCheckVip != null) {
                            id = R.id.tvBigItemCheckCount;
                            TextView tvBigItemCheckCount = ViewBindings.findChildViewById(rootView, id);
                            if (tvBigItemCheckCount != null) {
                                // The root cast runs only after all six children are found. A root
                                // that is not a LinearLayout then fails with ClassCastException
                                // rather than the missing-view error.
                                return new BigCheckInItemBinding((LinearLayout) rootView,
                                        checkDoneIcon,
                                         ivBigItemCheckIcon,
                                        rootBigCheckIn,
                                        tvBigCheckIn,
                                        tvBigCheckVip,
                                        tvBigItemCheckCount);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
