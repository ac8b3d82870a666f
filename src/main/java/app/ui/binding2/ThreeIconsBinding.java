/*
 * Binds the three_icons layout, a LinearLayoutCompat root with three AppCompatImageView icons.
 * bind finds iv_three_1, iv_three_2 and iv_three_3 in that order and throws NullPointerException
 * naming the first missing ID. It then casts the root. The root is stored twice: as the private
 * rootView and as the public threeLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

/**
 * <p>
 * 三个按钮icon
 * </p>
 *
 */
public final class ThreeIconsBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView iconThree;

    /**
     * The same object as rootView, exposed as a public field; no child lookup is made for it.
     */
    @NonNull
    public final LinearLayoutCompat threeLayout;

    private ThreeIconsBinding(
            @NonNull final LinearLayoutCompat rootView,
            @NonNull final AppCompatImageView ivThree1,
            @NonNull final AppCompatImageView ivThree2,
            @NonNull final AppCompatImageView ivThree3,
            @NonNull final LinearLayoutCompat llcThree
    ) {
        this.rootView = rootView;
        this.iconOne = ivThree1;
        this.iconTwo = ivThree2;
        this.iconThree = ivThree3;
        this.threeLayout = llcThree;
    }


    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeIconsBinding bind(@NonNull View rootView) {

        // Reused for all three IDs, so the message names the one that failed.
        int iv_three_1 = R.id.iv_three_1;
        AppCompatImageView ivThree1 = ViewBindings.findChildViewById(rootView, iv_three_1);
        if (ivThree1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(iv_three_1)));
        }

        iv_three_1 = R.id.iv_three_2;
        AppCompatImageView ivThree2 = ViewBindings.findChildViewById(rootView, iv_three_1);
        if (ivThree2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(iv_three_1)));
        }

        iv_three_1 = R.id.iv_three_3;
        AppCompatImageView ivThree3 = ViewBindings.findChildViewById(rootView, iv_three_1);
        if (ivThree3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(iv_three_1)));
        }
        // llcThree is the root itself, not a child found by ID, so bind requires no further ID for
        // it.
        LinearLayoutCompat llcThree = (LinearLayoutCompat) rootView;

        // The root is cast a second time here, which gives the same reference for rootView and
        // threeLayout.
        return new ThreeIconsBinding(
                (LinearLayoutCompat) rootView, ivThree1, ivThree2, ivThree3, llcThree
        );
    }

    @NonNull
    public static ThreeIconsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ThreeIconsBinding inflateWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params; addView below
        // needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.three_icons, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }


}
