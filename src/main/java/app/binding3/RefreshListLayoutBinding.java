/*
 * Collects fifteen typed references to the views of a ConstraintLayout screen: a title, a
 * RecyclerView, a SmartRefreshLayout, a MultiStateView, several text views, three ShapeTextView
 * buttons, a shape layout, a shape view and two compat text views. inflate builds the tree from
 * R.layout.e3 and passes it to bind, which fetches the children one by one in a fixed order. A
 * binding is created only when all fifteen are found; otherwise bind throws, naming the first
 * missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvedex.R;

import com.base.ui.shape.ShapeView;
import com.common.ui.widget.my.layout.MultiStateView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatTextView;

public final class RefreshListLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    /**
     * This ShapeTextView is the class from the imported common widget package.
     * ViewPagerLayoutBinding imports a different ShapeTextView, so moving code between the two
     * files means changing the import as well.
     */
    @NonNull
    public final ShapeTextView buttonOne;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final ShapeTextView buttonTwo;

    @NonNull
    public final ShapeTextView buttonThree;

    @NonNull
    public final ShapeConstraintLayout shapeLayout;

    @NonNull
    public final ShapeView shapeView;

    @NonNull
    public final AppCompatTextView tvSearch;

    @NonNull
    public final AppCompatTextView tvStartTime;

    /**
     * Five TextView parameters and three ShapeTextView parameters sit side by side, so an ordering
     * slip still compiles but stores the wrong view in a field.
     */
    private RefreshListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
                                     @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull MultiStateView stateView,
                                     @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull ShapeTextView buttonOne,
                                     @NonNull TextView textFour, @NonNull ShapeTextView buttonTwo, @NonNull ShapeTextView buttonThree,
                                     @NonNull ShapeConstraintLayout shapeLayout, @NonNull ShapeView shapeView, @NonNull AppCompatTextView tvSearch, @NonNull AppCompatTextView tvStartTime) {
        // Setting tvStartTime and tvSearch first makes no difference: each final field is set
        // exactly once before the constructor returns.
        this.tvStartTime = tvStartTime;
        this.tvSearch = tvSearch;
        this.rootView = rootView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateView = stateView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.buttonOne = buttonOne;
        this.textFour = textFour;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.shapeLayout = shapeLayout;
        this.shapeView = shapeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout attributes are not resolved against anything until
        // the caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the check below, so passing true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.e3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // Each lookup is typed by the variable it is assigned to. If the view with R.id.E1
            // exists but is not a TextView, the assignment throws ClassCastException instead of
            // the missing-view exception.
            id = R.id.E1;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.mh;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.gj;
            // The declared type of this lookup must match the class the layout uses for R.id.gj,
            // or the assignment fails with a cast error.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.Pj;
            MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.dm;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.om;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.pm;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            // buttonOne, buttonTwo and buttonThree must be the ShapeTextView class imported here;
            // a view of the other ShapeTextView class under these ids would fail the cast.
            id = R.id.Cm;
            ShapeTextView buttonOne = ViewBindings.findChildViewById(rootView, id);
            if (buttonOne == null) {
                break missingId;
            }

            id = R.id.fn;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.jn;
            ShapeTextView buttonTwo = ViewBindings.findChildViewById(rootView, id);
            if (buttonTwo == null) {
                break missingId;
            }

            id = R.id.pn;
            ShapeTextView buttonThree = ViewBindings.findChildViewById(rootView, id);
            if (buttonThree == null) {
                break missingId;
            }

            id = R.id.bs;
            ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
            if (shapeLayout == null) {
                break missingId;
            }

            id = R.id.cs;
            ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
            if (shapeView == null) {
                break missingId;
            }

            // tv_search and tv_start_time are checked last, so if one of them and an earlier view
            // are both missing, only the earlier view is reported.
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

            // Arguments follow the constructor's parameter order exactly. tvSearch and tvStartTime
            // are both AppCompatTextView, so swapping them would not be caught by the compiler.
            return new RefreshListLayoutBinding((ConstraintLayout) rootView, titleText, recyclerView,
                    refreshLayout, stateView, textOne, textTwo, textThree, buttonOne, textFour,
                    buttonTwo, buttonThree, shapeLayout, shapeView, tvSearch, tvStartTime);
        }
        // For example, if R.id.Pj is absent, id was set to it just before the failed lookup, so
        // the message names that resource and no later view is checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
