package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import api.AppResources;

import d.e0_2;
import d.g0_2;
import e1.c_2;
import e1.d_2;

/**
 * Binding for layout M4, with a FrameLayout root holding one icon and one text view, both
 * required.
 */
public final class FrameImageLayoutBinding implements c_2 {
    @e0_2
    private final FrameLayout rootLayout;

    @e0_2
    public final AppCompatImageView iconImage;

    @e0_2
    public final TextView textView;

    private FrameImageLayoutBinding(@e0_2 FrameLayout rootLayout,
                                    @e0_2 AppCompatImageView iconImage, @e0_2 TextView textView) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.textView = textView;
    }

    @Override
    @e0_2
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @e0_2
    public static FrameImageLayoutBinding inflate(@e0_2 LayoutInflater inflater) {
        // Without a parent the root's layout params are not resolved, and the caller attaches it.
        return inflate(inflater, null, false);
    }

    @e0_2
    public static FrameImageLayoutBinding inflate(@e0_2 LayoutInflater inflater,
                                                  @g0_2 ViewGroup parent, boolean attachToParent) {
        // False makes the inflater return the layout root rather than parent. With attachToParent
        // true, parent must be non-null.
        View root = inflater.inflate(AppResources.layout.M4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @e0_2
    public static FrameImageLayoutBinding bind(@e0_2 View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id is set before each check, so a break reports the icon if both views are missing.
        missingId: {
            id = AppResources.id.fb;
            AppCompatImageView iconImage = d_2.a(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = AppResources.id.up;
            TextView textView = d_2.a(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // This throws ClassCastException unless rootView is a FrameLayout.
            return new FrameImageLayoutBinding((FrameLayout) rootView, iconImage, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
