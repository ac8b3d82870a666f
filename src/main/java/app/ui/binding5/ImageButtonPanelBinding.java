/*
 * Binds the image_button_panel layout, whose root is a ConstraintLayout, into typed fields for
 * four ImageButtons, a LinearLayout row and two AppSvgaImageView children. Both inflate overloads
 * end in bind, which looks up the children in a fixed order and throws a NullPointerException
 * naming the first ID not found. The root is stored twice, as root (returned by getRoot) and as
 * the public content field, so both refer to the same view.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

import com.hoho.anim.view.AppSvgaImageView;

public final class ImageButtonPanelBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageButton buttonOne;

    @NonNull
    public final ImageButton buttonTwo;

    @NonNull
    public final ImageButton buttonThree;

    /**
     * Same object as root, because bind passes the cast root view for both constructor arguments.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final LinearLayout contentRow;

    @NonNull
    public final AppSvgaImageView svgaOne;

    @NonNull
    public final AppSvgaImageView svgaTwo;

    @NonNull
    public final ImageButton buttonFour;

    private ImageButtonPanelBinding(@NonNull ConstraintLayout root, @NonNull ImageButton buttonOne, @NonNull ImageButton buttonTwo, @NonNull ImageButton buttonThree, @NonNull ConstraintLayout content, @NonNull LinearLayout contentRow, @NonNull AppSvgaImageView svgaOne, @NonNull AppSvgaImageView svgaTwo, @NonNull ImageButton buttonFour) {
        this.root = root;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.content = content;
        this.contentRow = contentRow;
        this.svgaOne = svgaOne;
        this.svgaTwo = svgaTwo;
        this.buttonFour = buttonFour;
    }

    /**
     * 绑定视图
     */
    @NonNull
    public static ImageButtonPanelBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so on any early exit it holds the ID that returned null.
        // The lookup order is input, redPacket, firstRecharge, contentRow, game, gift, more,
        // mapped in that order to buttonOne, buttonTwo, buttonThree, contentRow, svgaOne, svgaTwo
        // and buttonFour.
        int id;
        missingId:
        {
            id = R.id.input;
            ImageButton buttonOne = ViewBindings.findChildViewById(rootView, id);
            if (buttonOne != null) {
                id = R.id.redPacket;
                ImageButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
                if (buttonTwo != null) {
                    id = R.id.firstRecharge;
                    ImageButton buttonThree = ViewBindings.findChildViewById(rootView, id);
                    if (buttonThree != null) {
                        // The cast happens only after the first three buttons are found. A root
                        // that is not a ConstraintLayout therefore causes a ClassCastException
                        // only if input, redPacket and firstRecharge all exist; otherwise the
                        // missing-view exception comes first.
                        ConstraintLayout content = (ConstraintLayout) rootView;
                        id = R.id.contentRow;
                        LinearLayout contentRow = ViewBindings.findChildViewById(rootView, id);
                        if (contentRow != null) {
                            id = R.id.game;
                            AppSvgaImageView svgaOne = ViewBindings.findChildViewById(rootView, id);
                            if (svgaOne != null) {
                                id = R.id.gift;
                                AppSvgaImageView svgaTwo = ViewBindings.findChildViewById(rootView, id);
                                if (svgaTwo != null) {
                                    id = R.id.more;
                                    ImageButton buttonFour = ViewBindings.findChildViewById(rootView, id);
                                    if (buttonFour != null) {
                                        return new ImageButtonPanelBinding(content, buttonOne, buttonTwo, buttonThree, content, contentRow, svgaOne, svgaTwo, buttonFour);
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                // Each break leaves the block with id still naming the view that failed. If input
                // itself is missing, the block ends without a break and id is input.
                break missingId;
            }
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    /**
     * 创建绑定实例
     */
    @NonNull
    public static ImageButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 创建绑定实例并可选地将其附加到父视图
     */
    @NonNull
    public static ImageButtonPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here. Attaching is done separately with addView,
        // which requires parent to be non-null when attachToParent is true, and bind always
        // receives the inflated view itself.
        View view = inflater.inflate(R.layout.image_button_panel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * 获取根视图
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

}
