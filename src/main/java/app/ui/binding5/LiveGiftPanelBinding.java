/*
 * Binds the live_gift_panel layout, finding twelve children under the root ConstraintLayout: a
 * RecyclerView, a shaped container, an SVGA animation view, a gift view, a Guideline, and several
 * images and text views. bind checks them in a fixed nested order and returns a binding only when
 * every one is present, so all public fields are non-null. The inflate methods create the layout
 * and call bind. Callers use the fields directly; the binding holds nothing beyond the root and
 * these references.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

import com.common.ui.widget.my.shape.ShapeConstraintLayout;
import com.hoho.anim.view.AppSvgaImageView;
import com.module.live.ui.widget.gifView.LiveWinGiftView;

public final class LiveGiftPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShapeConstraintLayout shapeLayout;
    @NonNull
    public final AppSvgaImageView svgaImage;
    @NonNull
    public final LiveWinGiftView giftView;
    /**
     * A Guideline is a ConstraintLayout helper that positions its siblings; it is looked up and
     * required just like the visible views.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TextView messageText;

    /**
     * Private; instances come only from bind, which guarantees all twelve children were found.
     */
    private LiveGiftPanelBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView, @NonNull ShapeConstraintLayout shapeLayout, @NonNull AppSvgaImageView svgaImage,
            @NonNull LiveWinGiftView giftView, @NonNull Guideline guideline, @NonNull AppCompatImageView iconImage, @NonNull TextView nameText, @NonNull TextView countText, @NonNull TextView timeText,
            @NonNull ImageView avatarImage, @NonNull ImageView badgeImage, @NonNull TextView messageText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.shapeLayout = shapeLayout;
        this.svgaImage = svgaImage;
        this.giftView = giftView;
        this.guideline = guideline;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.countText = countText;
        this.timeText = timeText;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.messageText = messageText;
    }

    @NonNull
    public static LiveGiftPanelBinding bind(@NonNull View view) {
        // id is reassigned before each of the twelve lookups, so when any check fails it holds the
        // first missing ID; for example, if the first nine are found but gift_avatar is not, the
        // message names gift_avatar and the remaining lookups never run.
        int id = R.id.gift_recycler;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.gift_shape_layout;
            ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(view, id);
            if (shapeLayout != null) {
                id = R.id.gift_svga;
                AppSvgaImageView svgaImage = ViewBindings.findChildViewById(view, id);
                if (svgaImage != null) {
                    id = R.id.gift_win_view;
                    LiveWinGiftView giftView = ViewBindings.findChildViewById(view, id);
                    if (giftView != null) {
                        // Order matters for the error message: lookups after the first miss are
                        // skipped, so only one missing ID is reported even if several are absent.
                        id = R.id.gift_guideline;
                        Guideline guideline = ViewBindings.findChildViewById(view, id);
                        if (guideline != null) {
                            id = R.id.gift_icon;
                            AppCompatImageView iconImage = ViewBindings.findChildViewById(view, id);
                            if (iconImage != null) {
                                id = R.id.gift_name;
                                TextView nameText = ViewBindings.findChildViewById(view, id);
                                if (nameText != null) {
                                    id = R.id.gift_count;
                                    TextView countText = ViewBindings.findChildViewById(view, id);
                                    if (countText != null) {
                                        id = R.id.gift_time;
                                        TextView timeText = ViewBindings.findChildViewById(view, id);
                                        if (timeText != null) {
                                            id = R.id.gift_avatar;
                                            ImageView avatarImage = ViewBindings.findChildViewById(view, id);
                                            if (avatarImage != null) {
                                                id = R.id.gift_badge;
                                                ImageView badgeImage = ViewBindings.findChildViewById(view, id);
                                                if (badgeImage != null) {
                                                    id = R.id.gift_message;
                                                    TextView messageText = ViewBindings.findChildViewById(view, id);
                                                    if (messageText != null) {
                                                        // The root cast is done here, after every lookup, so
                                                        // a root that is not a ConstraintLayout fails with
                                                        // ClassCastException only when all children exist.
                                                        return new LiveGiftPanelBinding((ConstraintLayout) view, recyclerView, shapeLayout, svgaImage, giftView, guideline, iconImage, nameText, countText, timeText, avatarImage, badgeImage, messageText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored numeric ID into its full resource name, which is
        // appended to the NullPointerException message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LiveGiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LiveGiftPanelBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the root's layout parameters be generated for that
        // parent; when attachToParent is true the root is added by addView, which needs parent to
        // be non-null.
        View root = inflater.inflate(R.layout.live_gift_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
