/*
 * Binds the verify_code_app_ui_binding2 layout, a LinearLayoutCompat root with one EditText and
 * two TextViews as required children. inflate and inflateWithParent produce the tree and pass it
 * to bind. bind resolves the three ids in order and either constructs the binding or throws,
 * naming the first id it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class VerifyCodeBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final EditText inputCode;

    @NonNull
    public final TextView minTipCode;

    @NonNull
    public final TextView sendCode;

    private VerifyCodeBinding2(
            @NonNull LinearLayoutCompat rootView,
            @NonNull EditText InputCode,
            @NonNull TextView MinTipCode,
            @NonNull TextView SendCode
    ) {
        this.rootView = rootView;
        this.inputCode = InputCode;
        this.minTipCode = MinTipCode;
        this.sendCode = SendCode;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static VerifyCodeBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static VerifyCodeBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachParent) {
        // Inflates without attaching, then adds to the parent only when attachParent is true. This
        // keeps the layout root as the binding's root; a null parent in that case throws at
        // addView.
        View rootView = inflater.inflate(R.layout.verify_code_app_ui_binding2, parent, false);
        if (attachParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static VerifyCodeBinding2 bind(@NonNull View rootView) {
        // holds the id of the view being looked up, so a failure reports the missing one
        int id = R.id.InputCode;
        // The ids here start with capitals and are looked up exactly as declared. The order is
        // InputCode, MinTipCode, SendCode, and a null stops the chain at that id.
        EditText inputCode = ViewBindings.findChildViewById(rootView, id);
        if (inputCode != null) {
            id = R.id.MinTipCode;
            TextView minTipCode = ViewBindings.findChildViewById(rootView, id);
            if (minTipCode != null) {
                id = R.id.SendCode;
                TextView sendCode = ViewBindings.findChildViewById(rootView, id);
                if (sendCode != null) {
                    // The root cast comes after all lookups succeed, so a root that is not a
                    // LinearLayoutCompat throws ClassCastException only when every child exists.
                    return new VerifyCodeBinding2((LinearLayoutCompat) rootView, inputCode, minTipCode, sendCode);
                }
            }
        }
        // For example, InputCode found and MinTipCode null leaves id at MinTipCode, and the
        // message names it; SendCode is never searched.
        final
        String
                message =
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

}
