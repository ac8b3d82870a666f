/*
 * Binds the settings_scroll layout, a NestedScrollView whose content includes a shaped linear
 * layout, an avatar, title and subtitle texts, six setting rows and two footer texts. inflate
 * builds the tree and passes it to bind. bind checks each required ID inside one labeled block,
 * and any miss breaks to a single throw that names the ID tried last. Only a fully resolved tree
 * yields a binding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeLinearLayout;
import com.hoho.base.ui.widget.SettingItemLayout;

import api.R;

public final class SettingsScrollBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final ShapeLinearLayout contentLayout;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * The six setting rows share the SettingItemLayout type and are passed by position, so their
     * order in bind's constructor call is what maps each ID to its field.
     */
    @NonNull
    public final SettingItemLayout settingItem1;
    @NonNull
    public final SettingItemLayout settingItem2;
    @NonNull
    public final SettingItemLayout settingItem3;
    @NonNull
    public final SettingItemLayout settingItem4;
    @NonNull
    public final SettingItemLayout settingItem5;
    @NonNull
    public final SettingItemLayout settingItem6;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatTextView footerText2;

    /**
     * Declared after the footers and taken as the constructor's last parameter, after footerText2,
     * which matches its place as the last lookup in bind.
     */
    @NonNull
    public final AppCompatTextView subtitleText;
    /**
     * Order here is avatarImage before titleText, unlike the lookup order in bind; the two have
     * different types, so a swap would not compile.
     */
    private SettingsScrollBinding(
        @NonNull NestedScrollView rootView,
        @NonNull ShapeLinearLayout contentLayout,
        @NonNull AppCompatImageView avatarImage,
        @NonNull AppCompatTextView titleText,
        @NonNull SettingItemLayout settingItem1,
        @NonNull SettingItemLayout settingItem2,
        @NonNull SettingItemLayout settingItem3,
        @NonNull SettingItemLayout settingItem4,
        @NonNull SettingItemLayout settingItem5,
        @NonNull SettingItemLayout settingItem6,
        @NonNull AppCompatTextView footerText,
        @NonNull AppCompatTextView footerText2
    , @NonNull AppCompatTextView subtitleText) {
        this.subtitleText = subtitleText;
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.settingItem1 = settingItem1;
        this.settingItem2 = settingItem2;
        this.settingItem3 = settingItem3;
        this.settingItem4 = settingItem4;
        this.settingItem5 = settingItem5;
        this.settingItem6 = settingItem6;
        this.footerText = footerText;
        this.footerText2 = footerText2;
    }
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static SettingsScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached during inflation so the returned view is the scroll view itself;
        // attachToParent true then needs a non-null parent for the manual addView.
        View root = inflater.inflate(R.layout.settings_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static SettingsScrollBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break is the only path to the throw; a normal run leaves through
        // the return inside.
        missingId:
        {
            id = R.id.content_layout;
            ShapeLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            // title_text is checked before avatar_image, so when both are absent the error names
            // title_text even though the constructor lists the avatar first.
            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.avatar_image;
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.setting_item1;
            SettingItemLayout settingItem1 = ViewBindings.findChildViewById(rootView, id);
            if (settingItem1 == null) {
                break missingId;
            }
            id = R.id.setting_item2;
            SettingItemLayout settingItem2 = ViewBindings.findChildViewById(rootView, id);
            if (settingItem2 == null) {
                break missingId;
            }
            id = R.id.setting_item3;
            SettingItemLayout settingItem3 = ViewBindings.findChildViewById(rootView, id);
            if (settingItem3 == null) {
                break missingId;
            }
            id = R.id.setting_item4;
            SettingItemLayout settingItem4 = ViewBindings.findChildViewById(rootView, id);
            if (settingItem4 == null) {
                break missingId;
            }
            id = R.id.setting_item5;
            SettingItemLayout settingItem5 = ViewBindings.findChildViewById(rootView, id);
            if (settingItem5 == null) {
                break missingId;
            }
            id = R.id.setting_item6;
            SettingItemLayout settingItem6 = ViewBindings.findChildViewById(rootView, id);
            if (settingItem6 == null) {
                break missingId;
            }
            id = R.id.footer_text;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.footer_text2;
            AppCompatTextView footerText2 = ViewBindings.findChildViewById(rootView, id);
            if (footerText2 == null) {
                break missingId;
            }
            // subtitle_text is checked last, so a layout missing only this view still fails after
            // all twelve earlier lookups passed.
            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Arguments follow the constructor signature, not the lookup order; rootView must be a
            // NestedScrollView or the cast throws ClassCastException.
            return new SettingsScrollBinding((NestedScrollView) rootView, contentLayout, avatarImage, titleText, settingItem1, settingItem2, settingItem3, settingItem4, settingItem5, settingItem6, footerText, footerText2, subtitleText);
        }
        // For example, if setting_item4 is missing, the break happens right after id was set to
        // setting_item4, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
