/*
 * Binds the red_packet_reward layout. Its ConstraintLayout root holds a reward-number text, left
 * and right icons, a close icon, an extra text, a diamonds text and a background image. bind looks
 * up seven IDs in the order the constructor takes them and throws NullPointerException naming the
 * first missing one. It casts the root only after all seven are found. The inflate methods inflate
 * R.layout.red_packet_reward and delegate to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvedex.R;

/**
 * <p>
 * 红包奖励弹窗
 * </p>
 *
 */
public final class RedPacketRewardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView rewardNumberText;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    /**
     * Declared as a plain ImageView, while the other three images are AppCompatImageView. bind
     * looks it up as ImageView, so any ImageView under iv_reward_close satisfies it.
     */
    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView extraText;

    @NonNull
    public final TextView diamondsText;

    @NonNull
    public final AppCompatImageView background;

    /**
     * appCompatImageView becomes leftIcon, appCompatImageView2 becomes rightIcon and textView4
     * becomes extraText. Three parameters share the type AppCompatImageView and three share
     * TextView, so only position keeps them apart.
     */
    private RedPacketRewardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull final TextView RedPacketRewardNumberTv,
            @NonNull final AppCompatImageView appCompatImageView,
            @NonNull final AppCompatImageView appCompatImageView2,
            @NonNull final ImageView ivClose,
            @NonNull final TextView textView4,
            @NonNull final TextView tvDiamonds,
            @NonNull final AppCompatImageView viewBg
    ) {
        this.rootView = rootView;
        this.rewardNumberText = RedPacketRewardNumberTv;
        this.leftIcon = appCompatImageView;
        this.rightIcon = appCompatImageView2;
        this.closeIcon = ivClose;
        this.extraText = textView4;
        this.diamondsText = tvDiamonds;
        this.background = viewBg;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedPacketRewardBinding bind(@NonNull View rootView) {

        // Reused for all seven IDs. Despite its name, it holds whichever ID is being looked up, so
        // the exception names the one that failed.
        int tv_red_packet_reward_number = R.id.tv_red_packet_reward_number;
        TextView rewardNumberText = ViewBindings.findChildViewById(rootView, tv_red_packet_reward_number);
        if (rewardNumberText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(tv_red_packet_reward_number)));
        }


        tv_red_packet_reward_number = R.id.iv_left;
        AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, tv_red_packet_reward_number);
        if (ivLeft == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(tv_red_packet_reward_number)));
        }


        tv_red_packet_reward_number = R.id.iv_right;
        AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, tv_red_packet_reward_number);
        if (ivRight == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(tv_red_packet_reward_number)));
        }


        // This lookup uses iv_reward_close. If the ID changes in the layout, this line must change
        // too, or bind throws with that resource name.
        tv_red_packet_reward_number = R.id.iv_reward_close;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, tv_red_packet_reward_number);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(tv_red_packet_reward_number)));
        }


        tv_red_packet_reward_number = R.id.tv_extra;
        TextView tvExtra = ViewBindings.findChildViewById(rootView, tv_red_packet_reward_number);
        if (tvExtra == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(tv_red_packet_reward_number)));
        }


        tv_red_packet_reward_number = R.id.tv_diamonds;
        TextView tvDiamonds = ViewBindings.findChildViewById(rootView, tv_red_packet_reward_number);
        if (tvDiamonds == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(tv_red_packet_reward_number)));
        }


        // The background is the last lookup, so a layout missing only iv_bg fails after the six
        // other views were found.
        tv_red_packet_reward_number = R.id.iv_bg;
        AppCompatImageView viewBg = ViewBindings.findChildViewById(rootView, tv_red_packet_reward_number);
        if (viewBg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(tv_red_packet_reward_number)));
        }

        // The arguments follow the constructor's parameter order one to one, and the root is cast
        // here only after every lookup succeeded.
        return new RedPacketRewardBinding(
                (ConstraintLayout) rootView,
                rewardNumberText,
                ivLeft,
                ivRight,
                ivClose,
                tvExtra,
                tvDiamonds,
                viewBg
        );
    }

    @NonNull
    public static RedPacketRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static RedPacketRewardBinding inflateWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params; addView below
        // needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.red_packet_reward, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
