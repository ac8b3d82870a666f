/*
 * Binds a settings layout with a LinearLayout root and nine SettingItemLayout rows. inflate
 * creates the root, bind finds each row by id, and the private constructor stores the rows in
 * public final fields for callers. bind returns only when all nine rows exist and otherwise throws
 * a NullPointerException naming the first missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hoho.base.ui.widget.SettingItemLayout;

import api.R;

public final class SettingsBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, so getRoot narrows the return type of the ViewBinding method.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SettingItemLayout siAccount;

    @NonNull
    public final SettingItemLayout siBlackList;

    @NonNull
    public final SettingItemLayout siCheckUpdate;

    @NonNull
    public final SettingItemLayout siClear;

    @NonNull
    public final SettingItemLayout siHelpFeedback;

    @NonNull
    public final SettingItemLayout siIncomeAuth;

    @NonNull
    public final SettingItemLayout siLogOff;

    @NonNull
    public final SettingItemLayout siMessages;

    @NonNull
    public final SettingItemLayout siPrivacyPolicy;

    /**
     * All nine rows share one type, so the compiler cannot catch a swapped argument. The order
     * here must match the call in bind, which follows the lookup order.
     */
    private SettingsBinding(@NonNull LinearLayout rootView, @NonNull SettingItemLayout siAccount,
            @NonNull SettingItemLayout siBlackList, @NonNull SettingItemLayout siCheckUpdate,
            @NonNull SettingItemLayout siClear, @NonNull SettingItemLayout siHelpFeedback,
            @NonNull SettingItemLayout siIncomeAuth, @NonNull SettingItemLayout siLogOff,
            @NonNull SettingItemLayout siMessages, @NonNull SettingItemLayout siPrivacyPolicy) {
        this.rootView = rootView;
        this.siAccount = siAccount;
        this.siBlackList = siBlackList;
        this.siCheckUpdate = siCheckUpdate;
        this.siClear = siClear;
        this.siHelpFeedback = siHelpFeedback;
        this.siIncomeAuth = siIncomeAuth;
        this.siLogOff = siLogOff;
        this.siMessages = siMessages;
        this.siPrivacyPolicy = siPrivacyPolicy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so a given parent only supplies layout params. The addView
        // below needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.settings_app_binding3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // On a missing view, leaves the block with id holding that view's id.
        int id;
        // The nine lookups run in the order written, and the first null ends the block. For
        // example, if si_account through si_clear exist but si_help_feedback does not, id holds
        // R.id.si_help_feedback and the remaining four ids are never checked.
        missingId: {
            id = R.id.si_account;
            // If the view at si_account has another type, the generic assignment throws
            // ClassCastException instead of yielding null.
            SettingItemLayout siAccount = ViewBindings.findChildViewById(rootView, id);
            if (siAccount == null) {
                break missingId;
            }

            id = R.id.si_black_list;
            SettingItemLayout siBlackList = ViewBindings.findChildViewById(rootView, id);
            if (siBlackList == null) {
                break missingId;
            }

            id = R.id.si_check_update;
            SettingItemLayout siCheckUpdate = ViewBindings.findChildViewById(rootView, id);
            if (siCheckUpdate == null) {
                break missingId;
            }

            id = R.id.si_clear;
            SettingItemLayout siClear = ViewBindings.findChildViewById(rootView, id);
            if (siClear == null) {
                break missingId;
            }

            id = R.id.si_help_feedback;
            SettingItemLayout siHelpFeedback = ViewBindings.findChildViewById(rootView, id);
            if (siHelpFeedback == null) {
                break missingId;
            }

            id = R.id.si_income_auth;
            SettingItemLayout siIncomeAuth = ViewBindings.findChildViewById(rootView, id);
            if (siIncomeAuth == null) {
                break missingId;
            }

            id = R.id.si_log_off;
            SettingItemLayout siLogOff = ViewBindings.findChildViewById(rootView, id);
            if (siLogOff == null) {
                break missingId;
            }

            id = R.id.si_messages;
            SettingItemLayout siMessages = ViewBindings.findChildViewById(rootView, id);
            if (siMessages == null) {
                break missingId;
            }

            id = R.id.si_privacy_policy;
            SettingItemLayout siPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (siPrivacyPolicy == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new SettingsBinding((LinearLayout) rootView, siAccount, siBlackList, siCheckUpdate,
                    siClear, siHelpFeedback, siIncomeAuth, siLogOff, siMessages, siPrivacyPolicy);
        }
        // Reached only by a break. getResourceName turns the numeric id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
