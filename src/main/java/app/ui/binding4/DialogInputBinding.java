/*
 * Binds the inflated dialog_input layout to typed fields. inflate or inflateWithParent builds the
 * view tree and hands it to bind, which looks up 23 required children by resource ID in a fixed
 * order and stops at the first one that is absent. Two of those children are not stored as raw
 * views: they are passed to DividerBinding.bind and SeparatorBinding.bind, and those results are
 * kept instead. Only bind can construct an instance, so one exists only when every lookup
 * succeeded and the root cast to ConstraintLayout. Callers then read the public final fields and
 * getRoot for as long as that view tree is in use.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.shape.ShapeTextView;
import com.base.ui.shape.ShapeView;
import com.jalvedex.R;

/**
 * View binding for the layout {@code dialog_input}.
 */
public final class DialogInputBinding implements ViewBinding {
    /**
     * The exact view that bind searched and cast, so getRoot returns the top of the same tree
     * whose children fill the other fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final Group groupA;

    @NonNull
    public final Group groupB;

    @NonNull
    public final AppCompatImageView clearButton;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final AppCompatImageView iconAction;

    @NonNull
    public final AppCompatImageView iconExtra;

    /**
     * Holds the result of DividerBinding.bind on the child found under dialog_divider, not that
     * child itself.
     */
    @NonNull
    public final DividerBinding dividerBinding;

    /**
     * Built the same way as dividerBinding, from the child found under dialog_separator.
     */
    @NonNull
    public final SeparatorBinding separatorBinding;

    @NonNull
    public final ShapeView badgeView;

    @NonNull
    public final ShapeTextView primaryButton;

    @NonNull
    public final ShapeTextView secondaryButton;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final ShapeTextView cancelButton;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerMiddle;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final AppCompatEditText etPhone;

    @NonNull
    public final AppCompatImageView ivCountry;

    /**
     * Private so that instances come only from bind, which passes only views it has already found
     * and null-checked. The assignment order below has no effect because each final field is set
     * exactly once.
     */
    private DialogInputBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText editText,
            @NonNull Group groupA, @NonNull Group groupB, @NonNull AppCompatImageView clearButton,
            @NonNull ImageView iconLeft, @NonNull ImageView iconRight,
            @NonNull AppCompatImageView iconAction, @NonNull AppCompatImageView iconExtra,
            @NonNull DividerBinding dividerBinding, @NonNull SeparatorBinding separatorBinding,
            @NonNull ShapeView badgeView, @NonNull ShapeTextView primaryButton,
            @NonNull ShapeTextView secondaryButton, @NonNull TextView hintText,
            @NonNull ShapeTextView confirmButton, @NonNull TextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull ShapeTextView cancelButton,
            @NonNull View dividerTop, @NonNull View dividerMiddle, @NonNull View dividerBottom, @NonNull AppCompatEditText etPhone, @NonNull AppCompatImageView ivCountry) {
        this.ivCountry = ivCountry;
        this.etPhone = etPhone;
        this.rootView = rootView;
        this.editText = editText;
        this.groupA = groupA;
        this.groupB = groupB;
        this.clearButton = clearButton;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconAction = iconAction;
        this.iconExtra = iconExtra;
        this.dividerBinding = dividerBinding;
        this.separatorBinding = separatorBinding;
        this.badgeView = badgeView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.hintText = hintText;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cancelButton = cancelButton;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout parameters are not resolved against any container.
        // Use inflateWithParent when the view will go into a known ViewGroup.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static DialogInputBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching. That way the returned view
        // is the layout root rather than the parent, which is the view bind must search and cast.
        View view = inflater.inflate(R.layout.dialog_input, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws
        // NullPointerException after inflation has already happened.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogInputBinding bind(@NonNull View view) {
        // Declared outside the labeled block so that after any break it still holds the ID of the
        // lookup that failed, for the exception message.
        int id;
        // 将布局文件的视图绑定到 ViewBinding。
        missingId: {
        id = R.id.dialog_edit_text;
        // findChildViewById searches below view and returns null when nothing carries the ID. Its
        // generic result is cast at this assignment, so a child of the wrong class fails here with
        // ClassCastException instead of being reported as missing.
        AppCompatEditText editText = ViewBindings.findChildViewById(view, id);
        if (editText == null) {
            // The break leaves id set to this lookup and skips all later ones. If several views
            // are absent, only the first in this order is named.
            break missingId;
        }

        id = R.id.dialog_first_group;
        Group groupA = ViewBindings.findChildViewById(view, id);
        if (groupA == null) {
            break missingId;
        }

        id = R.id.dialog_second_group;
        Group groupB = ViewBindings.findChildViewById(view, id);
        if (groupB == null) {
            break missingId;
        }

        id = R.id.dialog_clear_button;
        AppCompatImageView clearButton = ViewBindings.findChildViewById(view, id);
        if (clearButton == null) {
            break missingId;
        }

        id = R.id.dialog_icon_left;
        ImageView iconLeft = ViewBindings.findChildViewById(view, id);
        if (iconLeft == null) {
            break missingId;
        }

        id = R.id.dialog_icon_right;
        ImageView iconRight = ViewBindings.findChildViewById(view, id);
        if (iconRight == null) {
            break missingId;
        }

        id = R.id.dialog_icon_action;
        AppCompatImageView iconAction = ViewBindings.findChildViewById(view, id);
        if (iconAction == null) {
            break missingId;
        }

        id = R.id.dialog_icon_extra;
        AppCompatImageView iconExtra = ViewBindings.findChildViewById(view, id);
        if (iconExtra == null) {
            break missingId;
        }

        id = R.id.dialog_divider;
        View dividerView = ViewBindings.findChildViewById(view, id);
        if (dividerView == null) {
            break missingId;
        }
        // Reached only after the null check above, so DividerBinding.bind always receives a found
        // view.
        DividerBinding dividerBinding = DividerBinding.bind(dividerView);

        id = R.id.dialog_separator;
        View separatorView = ViewBindings.findChildViewById(view, id);
        if (separatorView == null) {
            break missingId;
        }
        // Likewise runs only once the separator view is known to exist.
        SeparatorBinding separatorBinding = SeparatorBinding.bind(separatorView);

        id = R.id.dialog_badge;
        ShapeView badgeView = ViewBindings.findChildViewById(view, id);
        if (badgeView == null) {
            break missingId;
        }

        id = R.id.dialog_primary_button;
        ShapeTextView primaryButton = ViewBindings.findChildViewById(view, id);
        if (primaryButton == null) {
            break missingId;
        }

        id = R.id.tv_cant_receive_code;
        ShapeTextView secondaryButton = ViewBindings.findChildViewById(view, id);
        if (secondaryButton == null) {
            break missingId;
        }

        id = R.id.tv_area_code;
        TextView hintText = ViewBindings.findChildViewById(view, id);
        if (hintText == null) {
            break missingId;
        }

        id = R.id.tv_login;
        ShapeTextView confirmButton = ViewBindings.findChildViewById(view, id);
        if (confirmButton == null) {
            break missingId;
        }

        id = R.id.dialog_title_text;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            break missingId;
        }

        id = R.id.dialog_subtitle_text;
        AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            break missingId;
        }

        id = R.id.tv_forget_password;
        ShapeTextView cancelButton = ViewBindings.findChildViewById(view, id);
        if (cancelButton == null) {
            break missingId;
        }

        id = R.id.dialog_divider_top;
        View dividerTop = ViewBindings.findChildViewById(view, id);
        if (dividerTop == null) {
            break missingId;
        }

        id = R.id.dialog_divider_middle;
        View dividerMiddle = ViewBindings.findChildViewById(view, id);
        if (dividerMiddle == null) {
            break missingId;
        }

        id = R.id.dialog_divider_bottom;
        View dividerBottom = ViewBindings.findChildViewById(view, id);
        if (dividerBottom == null) {
            break missingId;
        }

        id = R.id.et_phone;
        AppCompatEditText etPhone = ViewBindings.findChildViewById(view, id);
        if (etPhone == null) {
            break missingId;
        }

        id = R.id.iv_country;
        AppCompatImageView ivCountry = ViewBindings.findChildViewById(view, id);
        if (ivCountry == null) {
            break missingId;
        }

        // Reached only when all 23 lookups returned non-null. The cast throws ClassCastException
        // if the layout root is another type, and that failure does not go through the
        // missing-view path.
        return new DialogInputBinding((ConstraintLayout) view, editText, groupA, groupB, clearButton,
                iconLeft, iconRight, iconAction, iconExtra, dividerBinding, separatorBinding,
                badgeView, primaryButton, secondaryButton, hintText, confirmButton, titleText,
                subtitleText, cancelButton, dividerTop, dividerMiddle, dividerBottom, etPhone, ivCountry);
        }
        // 错误：缺少所需的视图，发送 NullPointerException 消息以通知开发人员视图的 ID。
        String resourceName = view.getResources().getResourceName(id);
        // getResourceName returns the full package:id/entry form, so a missing dialog_badge gives
        // a message ending in id/dialog_badge. It throws Resources.NotFoundException itself if
        // these resources do not know the ID.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
