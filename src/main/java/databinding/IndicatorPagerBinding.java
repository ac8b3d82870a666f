/*
 * Binds a MagicIndicator and a ViewPager from R.layout.indicator_pager_databinding under a
 * ConstraintLayout root. inflate creates the tree and then calls bind, which can also wrap an
 * existing tree. Both ids must be present in the tree: the first one missing ends bind with a
 * NullPointerException carrying its resource name. The binding only holds the two views; linking
 * the indicator to the pager is up to whoever uses it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.hoho.base.ui.navigator.MagicIndicator;
import com.jalvedex.R;

/**
 * Binding for R.layout.indicator_pager_databinding: the views that its callers use, under a ConstraintLayout root.
 */
public final class IndicatorPagerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field names repeat the layout ids letter for letter, including the leading capital, as
     * R.id.VoicePartyIndicator and R.id.VoicePartyViewPage.
     */
    @NonNull
    public final MagicIndicator VoicePartyIndicator;

    @NonNull
    public final ViewPager VoicePartyViewPage;

    private IndicatorPagerBinding(@NonNull ConstraintLayout rootView, @NonNull MagicIndicator VoicePartyIndicator, @NonNull ViewPager VoicePartyViewPage) {
        this.rootView = rootView;
        this.VoicePartyIndicator = VoicePartyIndicator;
        this.VoicePartyViewPage = VoicePartyViewPage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and then calling addView gives the same tree as attaching during
        // inflation. It still returns the layout root rather than the parent.
        View root = inflater.inflate(R.layout.indicator_pager_databinding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndicatorPagerBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.VoicePartyIndicator;
        MagicIndicator VoicePartyIndicator = ViewBindings.findChildViewById(rootView, id);
        if (VoicePartyIndicator == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.VoicePartyViewPage;
        ViewPager VoicePartyViewPage = ViewBindings.findChildViewById(rootView, id);
        if (VoicePartyViewPage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast needs the layout's top element to be a ConstraintLayout. Otherwise bind throws
        // ClassCastException after both lookups succeed.
        return new IndicatorPagerBinding((ConstraintLayout) rootView, VoicePartyIndicator, VoicePartyViewPage);
    }
}
