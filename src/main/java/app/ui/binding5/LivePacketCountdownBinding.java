/*
 * Binds the live_packet_countdown layout, whose root is a LinearLayoutCompat, to eight required
 * child views, including a PacketCountDownView and a ShapeTextView action button. inflate builds
 * the view tree and passes it to bind. bind resolves the ids one at a time and constructs the
 * binding only when all eight are present. If one is missing, it throws a NullPointerException
 * naming the first missing id, and later ids are not searched. The binding only stores the found
 * view references.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.common.ui.widget.my.shape.ShapeTextView;
import com.module.live.ui.widget.PacketCountDownView;

public final class LivePacketCountdownBinding implements ViewBinding {
    /**
     * The root here is a LinearLayoutCompat rather than a ConstraintLayout, and getRoot returns it
     * typed as such.
     */
    @NonNull
    private final LinearLayoutCompat rootLayout;

    @NonNull
    public final AppCompatImageView packetIcon;

    /**
     * A custom view from the live module, found by R.id.count_down_view.
     */
    @NonNull
    public final PacketCountDownView countDownView;

    @NonNull
    public final AppCompatImageView coinIcon;

    @NonNull
    public final AppCompatImageView closeIcon;

    /**
     * A FrameLayout found by R.id.icon_container; this binding keeps no reference to its children.
     */
    @NonNull
    public final FrameLayout iconContainer;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final TextView messageText;

    /**
     * Bound to R.id.packet_action_button, not a generic button id.
     */
    @NonNull
    public final ShapeTextView actionButton;

    /**
     * Private, so only bind can construct an instance, once all eight lookups are non-null.
     */
    private LivePacketCountdownBinding(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull AppCompatImageView packetIcon,
            @NonNull PacketCountDownView countDownView,
            @NonNull AppCompatImageView coinIcon,
            @NonNull AppCompatImageView closeIcon,
            @NonNull FrameLayout iconContainer,
            @NonNull ImageView bannerImage,
            @NonNull TextView messageText,
            @NonNull ShapeTextView actionButton) {
        this.rootLayout = rootLayout;
        this.packetIcon = packetIcon;
        this.countDownView = countDownView;
        this.coinIcon = coinIcon;
        this.closeIcon = closeIcon;
        this.iconContainer = iconContainer;
        this.bannerImage = bannerImage;
        this.messageText = messageText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    /**
     * Returns a detached root with no layout params from the XML root applied, because no parent
     * is passed.
     */
    @NonNull
    public static LivePacketCountdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LivePacketCountdownBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, is what bind receives.
        View view = inflater.inflate(R.layout.live_packet_countdown, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LivePacketCountdownBinding bind(@NonNull View view) {
        // id is updated before every lookup, so it names the current step if that step fails.
        int id = R.id.packet_icon;
        AppCompatImageView packetIcon = ViewBindings.findChildViewById(view, id);
        if (packetIcon != null) {
            id = R.id.count_down_view;
            PacketCountDownView countDownView = ViewBindings.findChildViewById(view, id);
            if (countDownView != null) {
                id = R.id.coin_icon;
                AppCompatImageView coinIcon = ViewBindings.findChildViewById(view, id);
                if (coinIcon != null) {
                    id = R.id.close_icon;
                    AppCompatImageView closeIcon = ViewBindings.findChildViewById(view, id);
                    if (closeIcon != null) {
                        id = R.id.icon_container;
                        FrameLayout iconContainer = ViewBindings.findChildViewById(view, id);
                        if (iconContainer != null) {
                            id = R.id.banner_image;
                            ImageView bannerImage = ViewBindings.findChildViewById(view, id);
                            if (bannerImage != null) {
                                id = R.id.message_text;
                                TextView messageText = ViewBindings.findChildViewById(view, id);
                                if (messageText != null) {
                                    id = R.id.packet_action_button;
                                    ShapeTextView actionButton = ViewBindings.findChildViewById(view, id);
                                    if (actionButton != null) {
                                        // Requires the layout's root element to be a
                                        // LinearLayoutCompat.
                                        return new LivePacketCountdownBinding(
                                                (LinearLayoutCompat) view,
                                                packetIcon,
                                                countDownView,
                                                coinIcon,
                                                closeIcon,
                                                iconContainer,
                                                bannerImage,
                                                messageText,
                                                actionButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the first four views resolve but R.id.icon_container does not, id holds
        // R.id.icon_container, and R.id.banner_image and later ids are never looked up.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
