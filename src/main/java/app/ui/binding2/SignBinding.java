/*
 * Binds a panel rooted in a LinearLayoutCompat with five required children: a button, a close
 * icon, a list, a title and a tip. bind looks them up one by one, stops at the first not found and
 * throws a NullPointerException naming it, so a returned binding has every field set. Inflate
 * builds the sign layout, attaches it to the parent only when asked, then binds the new root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.hoho.base.ui.widget.CommonButton;

public final class SignBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final CommonButton signButton;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final RecyclerView signList;

    @NonNull
    public final AppCompatTextView signTitle;

    @NonNull
    public final AppCompatTextView signTip;

    private SignBinding(@NonNull LinearLayoutCompat rootView, @NonNull CommonButton signButton,
                        @NonNull AppCompatImageView closeIcon, @NonNull RecyclerView signList,
                        @NonNull AppCompatTextView signTitle, @NonNull AppCompatTextView signTip) {
        this.rootView = rootView;
        this.signButton = signButton;
        this.closeIcon = closeIcon;
        this.signList = signList;
        this.signTitle = signTitle;
        this.signTip = signTip;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static SignBinding bind(@NonNull View rootView) {
        // Any missing child breaks out to report the id that was not found.
        int id;
        missingId: {
            // The lookup order decides which id is reported. With the button and close icon
            // present but rv_sign absent, id is R.id.rv_sign at the break, and the two text views
            // are never looked up.
            id = R.id.btn_sign;
            CommonButton signButton = ViewBindings.findChildViewById(rootView, id);
            if (signButton == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.rv_sign;
            // signList is only located here; no adapter or layout manager is set, so it shows
            // nothing until the caller supplies them.
            RecyclerView signList = ViewBindings.findChildViewById(rootView, id);
            if (signList == null) {
                break missingId;
            }

            id = R.id.tv_sign;
            AppCompatTextView signTitle = ViewBindings.findChildViewById(rootView, id);
            if (signTitle == null) {
                break missingId;
            }

            id = R.id.tv_sign_tip;
            AppCompatTextView signTip = ViewBindings.findChildViewById(rootView, id);
            if (signTip == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
            return new SignBinding((LinearLayoutCompat) rootView, signButton, closeIcon, signList,
                    signTitle, signTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root fitting layout params without attaching it; addView below
        // attaches it when attachToParent is true.
        View root = inflater.inflate(R.layout.sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
