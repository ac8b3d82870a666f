/*
 * Binds the privileged_display layout to typed references for its ToolBar and two RecyclerViews.
 * inflate builds the tree and forwards it to bind. bind looks up the three children by ID and
 * throws at the first one missing. Only after all three are found is the root cast and the binding
 * built.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hoho.base.ui.widget.ToolBar;
import com.jalvedex.R;

/**
 * Binding for R.layout.privileged_display: the views that its callers use, under a ConstraintLayout root.
 */
public final class PrivilegedDisplayBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ToolBar titleBar;

    @NonNull
    public final RecyclerView rvVipCenter;

    @NonNull
    public final RecyclerView rvPrivilegedDisplay;

    private PrivilegedDisplayBinding(@NonNull ConstraintLayout rootView, @NonNull ToolBar titleBar, @NonNull RecyclerView rvVipCenter, @NonNull RecyclerView rvPrivilegedDisplay) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.rvVipCenter = rvVipCenter;
        this.rvPrivilegedDisplay = rvPrivilegedDisplay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivilegedDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivilegedDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params. The addView below does the attaching and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.privileged_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivilegedDisplayBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so the shared message can name whichever child was
        // absent, for example rv_vip_center if title_bar exists but that list does not.
        int id;
        id = R.id.title_bar;
        ToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.rv_vip_center;
        RecyclerView rvVipCenter = ViewBindings.findChildViewById(rootView, id);
        if (rvVipCenter == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.rv_privileged_display;
        RecyclerView rvPrivilegedDisplay = ViewBindings.findChildViewById(rootView, id);
        if (rvPrivilegedDisplay == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // At this point all three children were found, so every field in the new binding is
        // non-null.
        return new PrivilegedDisplayBinding((ConstraintLayout) rootView, titleBar, rvVipCenter, rvPrivilegedDisplay);
    }
}
