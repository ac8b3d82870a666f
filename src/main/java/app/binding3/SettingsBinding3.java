/*
 * Binds an inflated settings screen whose root is a ConstraintLayout to its title bar and three
 * required SettingItemLayout rows. inflate creates the tree and calls bind, which can also wrap a
 * root built elsewhere. bind resolves the three rows first and the title bar last, and it returns
 * an instance only if all four are present; otherwise it throws with the resource name of the
 * first one missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ui.widget.my.layout.TitleBar;
import com.hoho.base.ui.widget.SettingItemLayout;

import com.jalvedex.R;

public final class SettingsBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SettingItemLayout firstSettingItem;

    @NonNull
    public final SettingItemLayout secondSettingItem;

    @NonNull
    public final SettingItemLayout thirdSettingItem;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The three SettingItemLayout parameters share a type, so callers rely on position to tell the
     * rows apart.
     */
    private SettingsBinding3(@NonNull ConstraintLayout rootView,
            @NonNull SettingItemLayout firstSettingItem, @NonNull SettingItemLayout secondSettingItem,
            @NonNull SettingItemLayout thirdSettingItem, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.firstSettingItem = firstSettingItem;
        this.secondSettingItem = secondSettingItem;
        this.thirdSettingItem = thirdSettingItem;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root even when a parent is
        // given; attaching, if requested, happens on the next lines.
        View root = inflater.inflate(R.layout.settings_app_binding3_settings3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding3 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends in the exception below.
        int id;
        missingId: {
            // The order of these lookups fixes which ID gets reported when several are missing;
            // for example, if both second_setting_item and title_bar are absent,
            // second_setting_item is named.
            id = R.id.first_setting_item;
            SettingItemLayout firstSettingItem = ViewBindings.findChildViewById(rootView, id);
            if (firstSettingItem == null) {
                break missingId;
            }

            id = R.id.second_setting_item;
            SettingItemLayout secondSettingItem = ViewBindings.findChildViewById(rootView, id);
            if (secondSettingItem == null) {
                break missingId;
            }

            id = R.id.third_setting_item;
            SettingItemLayout thirdSettingItem = ViewBindings.findChildViewById(rootView, id);
            if (thirdSettingItem == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException instead of the missing-ID exception.
            return new SettingsBinding3((ConstraintLayout) rootView, firstSettingItem, secondSettingItem,
                    thirdSettingItem, titleBar);
        }
        // id still holds the ID of the lookup that returned null, so the message names that child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
