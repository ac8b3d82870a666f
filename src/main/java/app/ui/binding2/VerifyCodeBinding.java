/*
 * Binds the verify_code layout: a ConstraintLayout root holding six EditText boxes, exposed as
 * codeInput1 to codeInput6. The inflate methods inflate detached and end in bind. bind casts the
 * root, finds the six boxes by the IDs editText1 to editText6, and throws naming the first missing
 * ID. verifyCodeLayout is not a separate view but the root itself.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

public final class VerifyCodeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * Same object as getRoot(); bind passes the cast root for both the root and this field.
     */
    @NonNull
    public final ConstraintLayout verifyCodeLayout;

    @NonNull
    public final EditText codeInput1;

    @NonNull
    public final EditText codeInput2;

    @NonNull
    public final EditText codeInput3;

    @NonNull
    public final EditText codeInput4;

    @NonNull
    public final EditText codeInput5;

    @NonNull
    public final EditText codeInput6;

    private VerifyCodeBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ConstraintLayout verifyCode,
                              @NonNull EditText editText1,
                              @NonNull EditText editText2,
                              @NonNull EditText editText3,
                              @NonNull EditText editText4,
                              @NonNull EditText editText5,
                              @NonNull EditText editText6) {
        this.root = rootView;
        this.verifyCodeLayout = verifyCode;
        this.codeInput1 = editText1;
        this.codeInput2 = editText2;
        this.codeInput3 = editText3;
        this.codeInput4 = editText4;
        this.codeInput5 = editText5;
        this.codeInput6 = editText6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static VerifyCodeBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent,
                                                                     boolean attachToParent) {
        // Detached inflation returns the ConstraintLayout directly. With attachToParent true, the
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.verify_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerifyCodeBinding bind(@NonNull View rootView) {
        int id;
        // Cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when all the EditTexts are present.
        ConstraintLayout root = (ConstraintLayout) rootView;
        id = R.id.editText1;
        // Local names run one behind the IDs: IT holds editText1, codeInput1 holds editText2, and
        // so on up to codeInput5 holding editText6.
        EditText IT = ViewBindings.findChildViewById(rootView, id);
        if (IT != null) {
            id = R.id.editText2;
            EditText codeInput1 = ViewBindings.findChildViewById(rootView, id);
            if (codeInput1 != null) {
                id = R.id.editText3;
                EditText codeInput2 = ViewBindings.findChildViewById(rootView, id);
                if (codeInput2 != null) {
                    id = R.id.editText4;
                    EditText codeInput3 = ViewBindings.findChildViewById(rootView, id);
                    if (codeInput3 != null) {
                        id = R.id.editText5;
                        EditText codeInput4 = ViewBindings.findChildViewById(rootView, id);
                        if (codeInput4 != null) {
                            id = R.id.editText6;
                            EditText codeInput5 = ViewBindings.findChildViewById(rootView, id);
                            if (codeInput5 != null) {
                                // The arguments shift the locals back into line with the fields.
                                // IT becomes field codeInput1, local codeInput1 (editText2)
                                // becomes field codeInput2, and local codeInput5 (editText6)
                                // becomes field codeInput6. As a result, field codeInputN always
                                // holds the view with ID editTextN.
                                return new VerifyCodeBinding((ConstraintLayout) rootView,
                                        root, IT,
                                        codeInput1, codeInput2,
                                        codeInput3, codeInput4,
                                        codeInput5);
                            }
                        }
                    }
                }
            }
        }
        // Only the six EditText IDs can be named here; a wrong root type fails earlier at the
        // cast.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
