/*
 * Binds the income_list_page layout to typed fields. inflate builds the layout and passes its root
 * to bind, which finds each child view by id, checks that it is present and passes them all
 * positionally to the private constructor. Many views share a type, so a swapped argument of the
 * same type still compiles and binds the wrong view. Two different ShapeTextView classes are used:
 * the com.base one for filterButton and the com.common one for the other buttons.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeView;
import com.common.ui.widget.my.layout.MultiStateView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.jalvedex.R;

/**
 * Holds the seventeen views of the income_list_page layout, whose root must be a ConstraintLayout. bind
 * looks them up in its own order, not the field order, and stops at the first absent id.
 */
public final class ListPageBinding implements ViewBinding {
    /**
     * The root handed to bind and returned by getRoot; the constructor receives it first, cast to
     * ConstraintLayout only after every lookup has succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ShapeTextView retryButton;

    /**
     * Filled from list_tip_text; tvTip is a separate view bound from tv_tip.
     */
    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final ShapeTextView submitButton;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final View shadowView;

    @NonNull
    public final ShapeView overlayView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final ShapeConstraintLayout bottomPanel;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ShapeView dividerView;

    @NonNull
    public final AppCompatTextView RecommendTimeZone;

    /**
     * extraPanel, filterAnchor, filterArrow and shadowView are typed as plain View, so bind
     * accepts any view class under their ids and callers must cast to reach more specific methods.
     */
    @NonNull
    public final View extraPanel;

    @NonNull
    public final View filterAnchor;

    @NonNull
    public final View filterArrow;

    /**
     * This is com.base.ui.shape.ShapeTextView, not the imported com.common class of the same
     * simple name.
     */
    @NonNull
    public final com.base.ui.shape.ShapeTextView filterButton;

    @NonNull
    public final AppCompatTextView tvCoinSum;

    @NonNull
    public final AppCompatTextView tvEndTime;

    @NonNull
    public final AppCompatTextView tvFilterType;

    @NonNull
    public final AppCompatTextView tvSearch;

    @NonNull
    public final AppCompatTextView tvStartTime;

    @NonNull
    public final AppCompatTextView tvTip;

    /**
     * Arguments are positional and many share a type (TextView, AppCompatTextView, ShapeTextView,
     * View), so bind must pass them in exactly this order; a swap between two of the same type
     * compiles and binds the wrong view.
     */
    private ListPageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull ShapeTextView retryButton, @NonNull TextView tipText,
            @NonNull TextView countText, @NonNull MultiStateView stateView,
            @NonNull ShapeTextView submitButton, @NonNull TextView cancelText,
            @NonNull RecyclerView listView, @NonNull AppCompatTextView footerText,
            @NonNull ShapeTextView confirmButton, @NonNull View shadowView,
            @NonNull ShapeView overlayView, @NonNull TextView emptyText,
            @NonNull AppCompatImageView backIcon, @NonNull ShapeConstraintLayout bottomPanel,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull ShapeView dividerView, @NonNull AppCompatTextView RecommendTimeZone, @NonNull View extraPanel, @NonNull View filterAnchor, @NonNull View filterArrow, @NonNull com.base.ui.shape.ShapeTextView filterButton, @NonNull AppCompatTextView tvCoinSum, @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvFilterType, @NonNull AppCompatTextView tvSearch, @NonNull AppCompatTextView tvStartTime, @NonNull AppCompatTextView tvTip) {
        // Assignment order has no effect: each final field is set once, and the instance is
        // returned only after the constructor finishes.
        this.tvTip = tvTip;
        this.tvStartTime = tvStartTime;
        this.tvSearch = tvSearch;
        this.tvFilterType = tvFilterType;
        this.tvEndTime = tvEndTime;
        this.tvCoinSum = tvCoinSum;
        this.filterButton = filterButton;
        this.filterArrow = filterArrow;
        this.filterAnchor = filterAnchor;
        this.extraPanel = extraPanel;
        this.RecommendTimeZone = RecommendTimeZone;
        this.rootView = rootView;
        this.titleText = titleText;
        this.retryButton = retryButton;
        this.tipText = tipText;
        this.countText = countText;
        this.stateView = stateView;
        this.submitButton = submitButton;
        this.cancelText = cancelText;
        this.listView = listView;
        this.footerText = footerText;
        this.confirmButton = confirmButton;
        this.shadowView = shadowView;
        this.overlayView = overlayView;
        this.emptyText = emptyText;
        this.backIcon = backIcon;
        this.bottomPanel = bottomPanel;
        this.refreshLayout = refreshLayout;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPageBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // A normal run leaves the block only through the return at its end, so the code after the
        // block runs only after a break.
        missingId: {
            // Lookups run from top to bottom; with title_text present and back_icon absent, id
            // holds R.id.back_icon at the break and no later id is searched.
            id = R.id.title_text;
            // findChildViewById returns null when no view under the root has the id; otherwise the
            // result is cast to the declared type, so a view of another class under this id throws
            // ClassCastException instead of reaching the null check.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.back_icon;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.state_view;
            MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.divider_view;
            ShapeView dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // Four lookups here use list_-prefixed ids (list_empty_text, list_tip_text,
            // list_confirm_button, list_submit_button), not the empty_text, tip_text,
            // confirm_button and submit_button ids bound by the other classes in this package.
            id = R.id.list_empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.list_tip_text;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.list_confirm_button;
            ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.cancel_text;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.list_submit_button;
            ShapeTextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.retry_button;
            ShapeTextView retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.footer_text;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.bottom_panel;
            // This is the com.common ShapeConstraintLayout, a different class from the com.base
            // one at the root of item_header.
            ShapeConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = R.id.overlay_view;
            ShapeView overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.shadow_view;
            View shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) {
                break missingId;
            }

            id = R.id.recommend_time_zone;
            AppCompatTextView RecommendTimeZone = ViewBindings.findChildViewById(rootView, id);
            if (RecommendTimeZone == null) {
                break missingId;
            }

            id = R.id.extra_panel;
            View extraPanel = ViewBindings.findChildViewById(rootView, id);
            if (extraPanel == null) {
                break missingId;
            }

            id = R.id.filter_anchor;
            View filterAnchor = ViewBindings.findChildViewById(rootView, id);
            if (filterAnchor == null) {
                break missingId;
            }

            id = R.id.filter_arrow;
            View filterArrow = ViewBindings.findChildViewById(rootView, id);
            if (filterArrow == null) {
                break missingId;
            }

            id = R.id.filter_button;
            // filter_button must be a com.base.ui.shape.ShapeTextView or a subclass of it; a view
            // of another class under this id fails the cast.
            com.base.ui.shape.ShapeTextView filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }

            // The six tv_ lookups close the sequence; all of them are AppCompatTextView, so
            // swapping any two in the constructor call would still compile.
            id = R.id.tv_coin_sum;
            AppCompatTextView tvCoinSum = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinSum == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_filter_type;
            AppCompatTextView tvFilterType = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterType == null) {
                break missingId;
            }

            id = R.id.tv_search;
            AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, not the lookup order above; the
            // ConstraintLayout cast of rootView is the last check and throws ClassCastException
            // rather than the NullPointerException below.
            return new ListPageBinding((ConstraintLayout) rootView, titleText, retryButton, tipText, countText, stateView, submitButton, cancelText, listView, footerText, confirmButton, shadowView, overlayView, emptyText, backIcon, bottomPanel, refreshLayout, dividerView, RecommendTimeZone, extraPanel, filterAnchor, filterArrow, filterButton, tvCoinSum, tvEndTime, tvFilterType, tvSearch, tvStartTime, tvTip);
        }
        // In the back_icon case the message reads Missing required view with ID: followed by a
        // name like package:id/back_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams; pass the
        // parent to the three-argument form to keep them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is only used to build LayoutParams; attaching happens below, so the same bind
        // call serves both the attached and the detached case.
        View root = inflater.inflate(R.layout.income_list_page, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws with root already added to parent.
        return bind(root);
    }
}
