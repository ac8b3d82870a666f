package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;
import com.hoho.base.ui.widget.CommonButton;

/**
 * Binding for the agreement dialog. It holds an agree button, a message text and a disagree text
 * under a LinearLayoutCompat root.
 */
public final class AgreementDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat root;

    @NonNull
    public final CommonButton agreeButton;

    @NonNull
    public final AppCompatTextView messageText;

    /**
     * Bound from the id tvUnagress. The layout must keep that exact id on an AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView disagreeText;

    private AgreementDialogBinding(@NonNull LinearLayoutCompat rootView,
                                   @NonNull CommonButton cbAgree,
                                   @NonNull AppCompatTextView tvMessage,
                                   @NonNull AppCompatTextView tvUnagress) {
        this.root = rootView;
        this.agreeButton = cbAgree;
        this.messageText = tvMessage;
        this.disagreeText = tvUnagress;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * Inflates a new instance of {@link AgreementDialogBinding}.
     *
     * @param inflater The LayoutInflater to use to inflate the layout.
     * @return The newly created instance.
     */
    @NonNull
    public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link AgreementDialogBinding}.
     *
     * @param inflater The LayoutInflater to use to inflate the layout.
     * @param parent The parent view which the inflated layout will be added to. This
     *     value may be null.
     * @param attachToParent If true, the inflated layout will be added to the {@code parent}.
     * @return The newly created instance.
     */
    @NonNull
    public static AgreementDialogBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent,
                                                                     boolean attachToParent) {
        // Inflating with a null parent drops the layout params declared on the XML root. Passing
        // parent keeps them while still leaving attachment to the step below.
        View root = inflater.inflate(R.layout.agreement_dialog, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the specified {@code rootView} into a new instance of {@link AgreementDialogBinding}.
     *
     * @param rootView The root of the layout hierarchy.
     * @return The newly created binding of the layout.
     */
    @NonNull
    public static AgreementDialogBinding bind(@NonNull View rootView) {
        // id always holds the lookup in progress, so the exception reports the first missing view
        // in the order cbAgree, tvMessage, tvUnagress.
        int id;
        id = R.id.cbAgree;
        CommonButton cbAgree = ViewBindings.findChildViewById(rootView, id);
        if (cbAgree != null) {
            id = R.id.tvMessage;
            // findChildViewById casts its result unchecked. A view with this id that is not an
            // AppCompatTextView fails with ClassCastException here, not with the missing-view
            // error.
            AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText != null) {
                id = R.id.tvUnagress;
                AppCompatTextView disagreeText = ViewBindings.findChildViewById(rootView, id);
                if (disagreeText != null) {
                    // The root is cast only after all three children were found. A root of another
                    // type throws ClassCastException rather than the missing-view error.
                    return new AgreementDialogBinding((LinearLayoutCompat) rootView,
                            cbAgree, messageText, disagreeText);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full name of that id
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
