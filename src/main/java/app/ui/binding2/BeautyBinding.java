/*
 * Binds the beauty layout, which holds a ViewPager, a CustomSeekBar, a SlidingTab and a TextView
 * under a ConstraintLayout root. inflate creates the tree and delegates to bind. bind checks the
 * four ids in order and throws on the first one that is absent, so every field of a returned
 * binding is non-null. The binding sets no listeners or adapters; it only holds references.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jalvedex.R;
import com.hoho.base.ui.tab.SlidingTab;
import com.hoho.yy.im.video.manager.beautyl.CustomSeekBar;

public final class BeautyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager beautyPager;

    @NonNull
    public final CustomSeekBar seekBar;

    @NonNull
    public final SlidingTab tabLayout;

    @NonNull
    public final TextView tvPro;

    private BeautyBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager beautyPager,
            @NonNull CustomSeekBar seekBar, @NonNull SlidingTab tabLayout, @NonNull TextView tvPro) {
        this.rootView = rootView;
        this.beautyPager = beautyPager;
        this.seekBar = seekBar;
        this.tabLayout = tabLayout;
        this.tvPro = tvPro;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BeautyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BeautyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params, and the view is attached by hand below.
        // Passing attachToParent as true requires a non-null parent.
        View root = inflater.inflate(R.layout.beauty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BeautyBinding bind(@NonNull View rootView) {
        int id;
        // Breaks out to the error below as soon as a required view is missing.
        missingId: {
            // Lookups run in field order. If both seek_bar and tv_pro were absent, only seek_bar
            // would be reported, because the block exits at the first null.
            id = R.id.BeautyPager;
            ViewPager beautyPager = ViewBindings.findChildViewById(rootView, id);
            if (beautyPager == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            CustomSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            // findChildViewById takes its return type from the variable. If a view of another
            // class carries the tab_layout id, it fails with a ClassCastException at this
            // assignment, not at the null check.
            SlidingTab tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_pro;
            TextView tvPro = ViewBindings.findChildViewById(rootView, id);
            if (tvPro == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new BeautyBinding((ConstraintLayout) rootView, beautyPager, seekBar, tabLayout,
                    tvPro);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
