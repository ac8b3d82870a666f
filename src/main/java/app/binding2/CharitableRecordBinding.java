/*
 * Wraps the views of R.layout.charitable_record in a typed holder, either by inflating the layout
 * or by binding a root that is already inflated. Both inflate overloads end in bind, which looks
 * up the indicator and the pager by id, throws on the first one that is absent and casts the root
 * to ConstraintLayout. Instances come only from these static methods, since the constructor is
 * private.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.hoho.base.ui.navigator.MagicIndicator;
import com.jalvedex.R;

/**
 * Binding for R.layout.charitable_record: the views that its callers use, under a ConstraintLayout root.
 */
public final class CharitableRecordBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MagicIndicator charitableIndicator;

    @NonNull
    public final ViewPager2 charitableVp;

    private CharitableRecordBinding(@NonNull ConstraintLayout rootView, @NonNull MagicIndicator charitableIndicator, @NonNull ViewPager2 charitableVp) {
        this.rootView = rootView;
        this.charitableIndicator = charitableIndicator;
        this.charitableVp = charitableVp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CharitableRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CharitableRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params here; because attaching is done
        // separately, the call returns the layout root rather than the parent, and a true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.charitable_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CharitableRecordBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.charitable_indicator;
        MagicIndicator charitableIndicator = ViewBindings.findChildViewById(rootView, id);
        if (charitableIndicator == null) {
            // getResourceName gives the full package:type/entry name, so the message reads like
            // "Missing required view with ID: <package>:id/charitable_indicator".
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.charitable_vp;
        ViewPager2 charitableVp = ViewBindings.findChildViewById(rootView, id);
        if (charitableVp == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new CharitableRecordBinding((ConstraintLayout) rootView, charitableIndicator, charitableVp);
    }
}
