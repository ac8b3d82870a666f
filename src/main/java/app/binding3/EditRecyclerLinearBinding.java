/*
 * Binds the edit_recycler_linear layout, a LinearLayoutCompat root holding twenty-nine required
 * descendants: text inputs, a RecyclerView, text views, shape-styled text views and six plain
 * divider views. Each inflate overload ends in bind, which looks the children up one at a time in
 * constructor order. On the first absent ID it stops and throws with that ID's resource name. The
 * binding holds only final references set in the private constructor, so the only way to build one
 * is through bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.common.ui.widget.my.shape.ShapeTextView;
import com.hoho.base.ui.widget.MyEditText;

import com.jalvedex.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditRecyclerLinearBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Typed as MyEditText, while codeInput, contactEdit and contentEdit are AppCompatEditText; the
     * view at R.id.input must be a MyEditText, or bind fails with ClassCastException.
     */
    @NonNull
    public final MyEditText input;

    @NonNull
    public final AppCompatEditText codeInput;

    /**
     * Resolved from R.id.list and exposed as found; this class sets no adapter or layout manager
     * on it.
     */
    @NonNull
    public final RecyclerView list;

    /**
     * Field order does not follow the ordinals in the names, and the button fields mix
     * AppCompatTextView and ShapeTextView, so each one must match the class of the view that has
     * its ID in the layout.
     */
    @NonNull
    public final AppCompatTextView fifthButton;

    @NonNull
    public final AppCompatTextView fourthButton;

    @NonNull
    public final AppCompatTextView seventhButton;

    /**
     * This ShapeTextView is the one imported from com.common.ui.widget.my.shape, a different class
     * from the one with the same simple name used in BindPhoneCodeBinding and CheckInDaysBinding.
     */
    @NonNull
    public final ShapeTextView sixthButton;

    @NonNull
    public final ShapeTextView ninthButton;

    @NonNull
    public final ShapeTextView eighthButton;

    @NonNull
    public final AppCompatTextView firstLabel;

    @NonNull
    public final AppCompatTextView secondLabel;

    @NonNull
    public final AppCompatTextView thirdLabel;

    @NonNull
    public final ShapeTextView tenthButton;

    @NonNull
    public final AppCompatTextView fourthLabel;

    @NonNull
    public final AppCompatTextView fifthLabel;

    @NonNull
    public final AppCompatTextView sixthLabel;

    /**
     * Typed as plain View, so a view of any class at these six IDs satisfies the lookup.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final View divider5;

    @NonNull
    public final View divider6;

    @NonNull
    public final AppCompatEditText contactEdit;

    @NonNull
    public final AppCompatEditText contentEdit;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final ShapeTextView submit;

    @NonNull
    public final ShapeTextView typeOne;

    @NonNull
    public final ShapeTextView typeThree;

    @NonNull
    public final ShapeTextView typeTwo;

    /**
     * Private; only bind calls it. The thirty parameters are positional and many share a type, so
     * the argument list in bind must keep exactly this order: swapping typeThree and typeTwo, both
     * ShapeTextView, would compile and silently swap the two fields.
     */
    private EditRecyclerLinearBinding(@NonNull LinearLayoutCompat rootView,
                                      @NonNull MyEditText input,
                                      @NonNull AppCompatEditText codeInput,
                                      @NonNull RecyclerView list,
                                      @NonNull AppCompatTextView fifthButton,
                                      @NonNull AppCompatTextView fourthButton,
                                      @NonNull AppCompatTextView seventhButton,
                                      @NonNull ShapeTextView sixthButton,
                                      @NonNull ShapeTextView ninthButton,
                                      @NonNull ShapeTextView eighthButton,
                                      @NonNull AppCompatTextView firstLabel,
                                      @NonNull AppCompatTextView secondLabel,
                                      @NonNull AppCompatTextView thirdLabel,
                                      @NonNull ShapeTextView tenthButton,
                                      @NonNull AppCompatTextView fourthLabel,
                                      @NonNull AppCompatTextView fifthLabel,
                                      @NonNull AppCompatTextView sixthLabel, @NonNull View divider1,
                                      @NonNull View divider2, @NonNull View divider3,
                                      @NonNull View divider4, @NonNull View divider5,
                                      @NonNull View divider6, @NonNull AppCompatEditText contactEdit, @NonNull AppCompatEditText contentEdit, @NonNull AppCompatTextView countText, @NonNull ShapeTextView submit, @NonNull ShapeTextView typeOne, @NonNull ShapeTextView typeThree, @NonNull ShapeTextView typeTwo) {
        // Assignments run in a different order from the parameters, which has no effect because
        // each final field is assigned exactly once.
        this.typeTwo = typeTwo;
        this.typeThree = typeThree;
        this.typeOne = typeOne;
        this.submit = submit;
        this.countText = countText;
        this.contentEdit = contentEdit;
        this.contactEdit = contactEdit;
        this.rootView = rootView;
        this.input = input;
        this.codeInput = codeInput;
        this.list = list;
        this.fifthButton = fifthButton;
        this.fourthButton = fourthButton;
        this.seventhButton = seventhButton;
        this.sixthButton = sixthButton;
        this.ninthButton = ninthButton;
        this.eighthButton = eighthButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.tenthButton = tenthButton;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
    }

    /**
     * Returns the LinearLayoutCompat that bind received, narrowing the ViewBinding return type so
     * callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static EditRecyclerLinearBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached, and the layout_ attributes on the
        // layout's root are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditRecyclerLinearBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToParent is held back from the inflater and applied by addView below, so the
        // parent only shapes the layout params; a true flag with a null parent throws there.
        View root = inflater.inflate(R.layout.edit_recycler_linear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditRecyclerLinearBinding bind(@NonNull View rootView) {
        // Always equals the ID of the lookup in progress, so the exception below names the first
        // view that failed.
        int id;
        missingId:
        {
            id = R.id.input;
            // findChildViewById checks only the descendants of rootView, and assigning its generic
            // result to a typed local performs the cast, so a wrong view class at this ID raises
            // ClassCastException instead of the missing-view message.
            MyEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.code_input;
            AppCompatEditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            // Lookups run in constructor-parameter order, so when several IDs are missing, the
            // earliest in this sequence is reported; for example, a layout lacking both list and
            // submit reports list.
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.fifth_button;
            AppCompatTextView fifthButton = ViewBindings.findChildViewById(rootView, id);
            if (fifthButton == null) {
                break missingId;
            }

            id = R.id.fourth_button;
            AppCompatTextView fourthButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null) {
                break missingId;
            }

            id = R.id.seventh_button;
            AppCompatTextView seventhButton = ViewBindings.findChildViewById(rootView, id);
            if (seventhButton == null) {
                break missingId;
            }

            id = R.id.sixth_button;
            ShapeTextView sixthButton = ViewBindings.findChildViewById(rootView, id);
            if (sixthButton == null) {
                break missingId;
            }

            id = R.id.ninth_button;
            ShapeTextView ninthButton = ViewBindings.findChildViewById(rootView, id);
            if (ninthButton == null) {
                break missingId;
            }

            id = R.id.eighth_button;
            ShapeTextView eighthButton = ViewBindings.findChildViewById(rootView, id);
            if (eighthButton == null) {
                break missingId;
            }

            id = R.id.first_label;
            AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.second_label;
            AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.third_label;
            AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.tenth_button;
            ShapeTextView tenthButton = ViewBindings.findChildViewById(rootView, id);
            if (tenthButton == null) {
                break missingId;
            }

            id = R.id.fourth_label;
            AppCompatTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = R.id.fifth_label;
            AppCompatTextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            id = R.id.sixth_label;
            AppCompatTextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
            if (sixthLabel == null) {
                break missingId;
            }

            // The dividers are looked up like any other child, so removing a divider from the
            // layout makes bind throw just as removing an input would.
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.divider4;
            View divider4 = ViewBindings.findChildViewById(rootView, id);
            if (divider4 == null) {
                break missingId;
            }

            id = R.id.divider5;
            View divider5 = ViewBindings.findChildViewById(rootView, id);
            if (divider5 == null) {
                break missingId;
            }

            id = R.id.divider6;
            View divider6 = ViewBindings.findChildViewById(rootView, id);
            if (divider6 == null) {
                break missingId;
            }

            id = R.id.contact_edit;
            AppCompatEditText contactEdit = ViewBindings.findChildViewById(rootView, id);
            if (contactEdit == null) {
                break missingId;
            }

            id = R.id.content_edit;
            AppCompatEditText contentEdit = ViewBindings.findChildViewById(rootView, id);
            if (contentEdit == null) {
                break missingId;
            }

            id = R.id.count_text;
            AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.submit;
            ShapeTextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // typeThree is looked up before typeTwo to mirror the constructor's parameter order.
            id = R.id.type_one;
            ShapeTextView typeOne = ViewBindings.findChildViewById(rootView, id);
            if (typeOne == null) {
                break missingId;
            }

            id = R.id.type_three;
            ShapeTextView typeThree = ViewBindings.findChildViewById(rootView, id);
            if (typeThree == null) {
                break missingId;
            }

            id = R.id.type_two;
            ShapeTextView typeTwo = ViewBindings.findChildViewById(rootView, id);
            if (typeTwo == null) {
                break missingId;
            }

            // Reached only once all twenty-nine lookups succeed; the cast requires the inflated
            // root to be a LinearLayoutCompat.
            return new EditRecyclerLinearBinding((LinearLayoutCompat) rootView, input, codeInput,
                    list, fifthButton, fourthButton, seventhButton, sixthButton, ninthButton,
                    eighthButton, firstLabel, secondLabel, thirdLabel, tenthButton, fourthLabel,
                    fifthLabel, sixthLabel, divider1, divider2, divider3, divider4, divider5,
                    divider6, contactEdit, contentEdit, countText, submit, typeOne, typeThree, typeTwo);
        }
        // Entered only through a break, so id is definitely assigned and identifies the missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
