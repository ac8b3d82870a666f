package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import api.AppResources;

import com.base.ui.shape.ShapeView;
import com.common.ui.widget.my.layout.MultiStateView;
import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Typed references to the thirteen child views of layout e3. All are required, so a root lacking
 * any one of them cannot be bound.
 */
public final class RefreshListLayoutBinding implements c_2 {
    @e0_2
    private final ConstraintLayout rootView;

    @e0_2
    public final TextView titleText;

    @e0_2
    public final RecyclerView recyclerView;

    @e0_2
    public final SmartRefreshLayout refreshLayout;

    @e0_2
    public final MultiStateView stateView;

    @e0_2
    public final TextView textOne;

    @e0_2
    public final TextView textTwo;

    @e0_2
    public final TextView textThree;

    @e0_2
    public final ShapeTextView buttonOne;

    @e0_2
    public final TextView textFour;

    @e0_2
    public final ShapeTextView buttonTwo;

    @e0_2
    public final ShapeTextView buttonThree;

    @e0_2
    public final ShapeConstraintLayout shapeLayout;

    @e0_2
    public final ShapeView shapeView;

    /**
     * Called only from bind after every lookup has returned non-null, so no field of a constructed
     * binding is null.
     */
    private RefreshListLayoutBinding(@e0_2 ConstraintLayout rootView, @e0_2 TextView titleText,
                                     @e0_2 RecyclerView recyclerView, @e0_2 SmartRefreshLayout refreshLayout, @e0_2 MultiStateView stateView,
                                     @e0_2 TextView textOne, @e0_2 TextView textTwo, @e0_2 TextView textThree, @e0_2 ShapeTextView buttonOne,
                                     @e0_2 TextView textFour, @e0_2 ShapeTextView buttonTwo, @e0_2 ShapeTextView buttonThree,
                                     @e0_2 ShapeConstraintLayout shapeLayout, @e0_2 ShapeView shapeView) {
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
    @e0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @e0_2
    public static RefreshListLayoutBinding inflate(@e0_2 LayoutInflater inflater) {
        // No parent is given, so the root's layout params stay unresolved. The caller must attach
        // the returned view.
        return inflate(inflater, null, false);
    }

    @e0_2
    public static RefreshListLayoutBinding inflate(@e0_2 LayoutInflater inflater,
                                                   @g0_2 ViewGroup parent, boolean attachToParent) {
        // False makes the inflater return the layout root itself rather than parent, which is what
        // bind needs. Attaching follows by hand.
        View root = inflater.inflate(AppResources.layout.e3, parent, false);
        if (attachToParent) {
            // This requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @e0_2
    public static RefreshListLayoutBinding bind(@e0_2 View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Thirteen lookups run in a fixed order, each setting id first. The first null breaks out,
        // so only that view is reported and the rest are never looked up.
        missingId: {
            id = AppResources.id.E1;
            TextView titleText = d_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.id.mh;
            RecyclerView recyclerView = d_2.a(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = AppResources.id.gj;
            SmartRefreshLayout refreshLayout = d_2.a(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = AppResources.id.Pj;
            MultiStateView stateView = d_2.a(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = AppResources.id.dm;
            TextView textOne = d_2.a(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = AppResources.id.om;
            TextView textTwo = d_2.a(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = AppResources.id.pm;
            TextView textThree = d_2.a(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = AppResources.id.Cm;
            ShapeTextView buttonOne = d_2.a(rootView, id);
            if (buttonOne == null) {
                break missingId;
            }

            id = AppResources.id.fn;
            TextView textFour = d_2.a(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = AppResources.id.jn;
            ShapeTextView buttonTwo = d_2.a(rootView, id);
            if (buttonTwo == null) {
                break missingId;
            }

            id = AppResources.id.pn;
            ShapeTextView buttonThree = d_2.a(rootView, id);
            if (buttonThree == null) {
                break missingId;
            }

            id = AppResources.id.bs;
            ShapeConstraintLayout shapeLayout = d_2.a(rootView, id);
            if (shapeLayout == null) {
                break missingId;
            }

            id = AppResources.id.cs;
            ShapeView shapeView = d_2.a(rootView, id);
            if (shapeView == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless rootView is a ConstraintLayout.
            return new RefreshListLayoutBinding((ConstraintLayout) rootView, titleText, recyclerView,
                    refreshLayout, stateView, textOne, textTwo, textThree, buttonOne, textFour,
                    buttonTwo, buttonThree, shapeLayout, shapeView);
        }
        // This is reached only by a break. The resource name, not the number, goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
