/*
 * Gives typed access to the views of the bind_phone_app_ui_binding2 layout, so callers need no
 * findViewById calls. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up seven child ids in a fixed order and returns a filled instance only when it finds
 * all of them; otherwise it throws, naming the first id it could not find. Each view field is
 * final and set once in the private constructor, so a returned binding holds no null view. getRoot
 * returns the ConstraintLayout that was passed to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class BindPhoneBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final AppCompatImageView countryImage;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final EditText phoneNumberInput;
    @NonNull
    public final AppCompatImageView switchImage;

    /**
     * Holds the view with id bind_phone_number. The EditText field phoneNumberInput comes from the
     * separate id BindPhoneNumber. The two ids differ only in case and underscores, so they must
     * not be swapped when the layout is edited.
     */
    @NonNull
    public final View BindPhoneNumber;
    @NonNull
    private final ConstraintLayout rootView;

    private BindPhoneBinding(@NonNull ConstraintLayout view, @NonNull EditText phoneNumberInput, @NonNull AppCompatImageView closeImage, @NonNull AppCompatImageView countryImage, @NonNull ImageView iconImage, @NonNull AppCompatImageView switchImage, @NonNull TextView hintText, @NonNull View BindPhoneNumber) {
        this.BindPhoneNumber = BindPhoneNumber;
        this.rootView = view;
        this.phoneNumberInput = phoneNumberInput;
        this.closeImage = closeImage;
        this.countryImage = countryImage;
        this.iconImage = iconImage;
        this.switchImage = switchImage;
        this.hintText = hintText;
    }

    @NonNull
    public static BindPhoneBinding bind(@NonNull View view) {
        int missingId;
        // Each lookup runs only if every earlier one succeeded, so the ids are checked in the
        // order BindPhoneNumber, CloseBindImageView, CountryImage, imageView3, swichImage,
        // textView2, bind_phone_number. If several are missing, only the first in this order is
        // reported.
        EditText phoneNumberInputEditText = (EditText) ViewBindings.findChildViewById(view, R.id.BindPhoneNumber);
        if (phoneNumberInputEditText != null) {
            AppCompatImageView closeImageAppCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.CloseBindImageView);
            if (closeImageAppCompatImageView != null) {
                AppCompatImageView countryImageAppCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.CountryImage);
                if (countryImageAppCompatImageView != null) {
                    ImageView iconImageImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView3);
                    if (iconImageImageView != null) {
                        AppCompatImageView switchImageAppCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.swichImage);
                        if (switchImageAppCompatImageView != null) {
                            TextView hintTextTextView = (TextView) ViewBindings.findChildViewById(view, R.id.textView2);
                            if (hintTextTextView != null) {
                                View BindPhoneNumberView = ViewBindings.findChildViewById(view, R.id.bind_phone_number);
                                if (BindPhoneNumberView == null) {
                                    // Unlike the other ids, a missing bind_phone_number throws
                                    // right here instead of falling through to the shared throw
                                    // below. The message is built the same way.
                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.bind_phone_number)));
                                }

                                // Casting the root to ConstraintLayout throws ClassCastException
                                // if the layout root has another type. This cast runs only after
                                // every lookup has succeeded.
                                return new BindPhoneBinding((ConstraintLayout) view, phoneNumberInputEditText, closeImageAppCompatImageView, countryImageAppCompatImageView, iconImageImageView, switchImageAppCompatImageView, hintTextTextView, BindPhoneNumberView);
                            }
                            missingId = R.id.textView2;
                        } else {
                            missingId = R.id.swichImage;
                        }
                    } else {
                        missingId = R.id.imageView3;
                    }
                } else {
                    missingId = R.id.CountryImage;
                }
            } else {
                missingId = R.id.CloseBindImageView;
            }
        } else {
            missingId = R.id.BindPhoneNumber;
        }
        // getResourceName gives the full name in the form package:type/entry. For example, a
        // missing textView2 yields a message ending in id/textView2 after the package prefix.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params that
        // match parent without adding the view to it. Attaching is done by addView below instead.
        View root = inflater.inflate(R.layout.bind_phone_app_ui_binding2, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
