/*
 * Binds the live_win_gift layout, a ConstraintLayout root, into seventeen typed child fields: a
 * RecyclerView, a LiveWinGiftView, an SVGAImageView, a Guideline, a ShapeConstraintLayout panel,
 * several image and text views, and five views whose IDs start with user_ or voice_. Both inflate
 * overloads finish in bind, which resolves every child by ID and throws a NullPointerException
 * naming the first one not found, so a returned binding never has a null field. getRoot returns
 * the root ConstraintLayout, which is the view that was inflated or passed to bind.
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
import com.module.live.ui.widget.gifView.LiveWinGiftView;
import com.opensource.svgaplayer.SVGAImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 活动礼物展示布局绑定类
 */
public final class LiveWinGiftBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * Bound to the child with ID giftList, which is the first lookup in bind.
     */
    @NonNull
    public final RecyclerView list;

    /**
     * Found under ID giftView as a LiveWinGiftView. The generic findChildViewById result is typed
     * by the assignment, so a view of another class under that ID fails with ClassCastException.
     */
    @NonNull
    public final LiveWinGiftView giftView;

    @NonNull
    public final SVGAImageView svga;

    /**
     * Bound from ID giftGuideline. Although a Guideline is a ConstraintLayout layout helper, it is
     * found the same way as the visible children.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * Bound from ID giftPanel. Like every other child, it is searched for under rootView, not
     * under another child view.
     */
    @NonNull
    public final ShapeConstraintLayout panel;

    @NonNull
    public final AppCompatImageView image;

    /**
     * titleText, subtitleText and countText come from giftTitleText, giftSubtitleText and
     * giftCountText, looked up in that order.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    /**
     * avatar and badge are found from giftAvatar and giftBadge, after the text views and before
     * giftPriceText.
     */
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView priceText;

    /**
     * The five fields from userAvatar to voiceUserFrame use the IDs user_avatar,
     * voice_count_title, voice_gif_count, voice_icon_gift and voice_user_frame. They are checked
     * after the twelve gift views in bind.
     */
    @NonNull
    public final AppCompatImageView userAvatar;

    @NonNull
    public final AppCompatTextView voiceCountTitle;

    @NonNull
    public final AppCompatTextView voiceGifCount;

    @NonNull
    public final AppCompatImageView voiceIconGift;

    @NonNull
    public final AppCompatImageView voiceUserFrame;

    /**
     * Assignment order differs from the parameter order but has no effect: each final field is set
     * exactly once from its matching parameter.
     */
    private LiveWinGiftBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView list, @NonNull LiveWinGiftView giftView, @NonNull SVGAImageView svga, @NonNull Guideline guideline, @NonNull ShapeConstraintLayout panel, @NonNull AppCompatImageView image, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView countText, @NonNull ImageView avatar, @NonNull ImageView badge, @NonNull TextView priceText, @NonNull AppCompatImageView userAvatar, @NonNull AppCompatTextView voiceCountTitle, @NonNull AppCompatTextView voiceGifCount, @NonNull AppCompatImageView voiceIconGift, @NonNull AppCompatImageView voiceUserFrame) {
        this.voiceUserFrame = voiceUserFrame;
        this.voiceIconGift = voiceIconGift;
        this.voiceGifCount = voiceGifCount;
        this.voiceCountTitle = voiceCountTitle;
        this.userAvatar = userAvatar;
        this.root = root;
        this.list = list;
        this.giftView = giftView;
        this.svga = svga;
        this.guideline = guideline;
        this.panel = panel;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.avatar = avatar;
        this.badge = badge;
        this.priceText = priceText;
    }

    /**
     * 绑定视图
     */
    @NonNull
    public static LiveWinGiftBinding bind(@NonNull View rootView) {
        // For the first twelve lookups, id is set just before each search, so leaving the labeled
        // block early reports the view that failed. For example, if giftTitleText is missing, id
        // is giftTitleText and the exception below names it.
        int id;
        missingId:
        {
            id = R.id.giftList;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list != null) {
                id = R.id.giftView;
                LiveWinGiftView giftView = ViewBindings.findChildViewById(rootView, id);
                if (giftView != null) {
                    id = R.id.giftSvga;
                    SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
                    if (svga != null) {
                        id = R.id.giftGuideline;
                        Guideline guideline = ViewBindings.findChildViewById(rootView, id);
                        if (guideline != null) {
                            id = R.id.giftPanel;
                            ShapeConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
                            if (panel != null) {
                                id = R.id.giftImage;
                                AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
                                if (image != null) {
                                    id = R.id.giftTitleText;
                                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        id = R.id.giftSubtitleText;
                                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                        if (subtitleText != null) {
                                            id = R.id.giftCountText;
                                            TextView countText = ViewBindings.findChildViewById(rootView, id);
                                            if (countText != null) {
                                                id = R.id.giftAvatar;
                                                ImageView avatar = ViewBindings.findChildViewById(rootView, id);
                                                if (avatar != null) {
                                                    id = R.id.giftBadge;
                                                    ImageView badge = ViewBindings.findChildViewById(rootView, id);
                                                    if (badge != null) {
                                                        id = R.id.giftPriceText;
                                                        TextView priceText = ViewBindings.findChildViewById(rootView, id);
                                                        if (priceText != null) {
                                                            // From here the lookups no longer use id or the
                                                            // labeled block. Each of the last five views throws
                                                            // its own NullPointerException immediately, naming
                                                            // its own ID, in the same message form as the shared
                                                            // throw below.
                                                            AppCompatImageView userAvatar = ViewBindings.findChildViewById(rootView, R.id.user_avatar);
                                                            if (userAvatar == null) {
                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.user_avatar)));
                                                            }

                                                            AppCompatTextView voiceCountTitle = ViewBindings.findChildViewById(rootView, R.id.voice_count_title);
                                                            if (voiceCountTitle == null) {
                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.voice_count_title)));
                                                            }

                                                            AppCompatTextView voiceGifCount = ViewBindings.findChildViewById(rootView, R.id.voice_gif_count);
                                                            if (voiceGifCount == null) {
                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.voice_gif_count)));
                                                            }

                                                            AppCompatImageView voiceIconGift = ViewBindings.findChildViewById(rootView, R.id.voice_icon_gift);
                                                            if (voiceIconGift == null) {
                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.voice_icon_gift)));
                                                            }

                                                            AppCompatImageView voiceUserFrame = ViewBindings.findChildViewById(rootView, R.id.voice_user_frame);
                                                            if (voiceUserFrame == null) {
                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.voice_user_frame)));
                                                            }

                                                            // The cast to ConstraintLayout happens only after
                                                            // all seventeen children are found, so a wrong root
                                                            // type surfaces as ClassCastException only when no
                                                            // child is missing.
                                                            return new LiveWinGiftBinding((ConstraintLayout) rootView, list, giftView, svga, guideline, panel, image, titleText, subtitleText, countText, avatar, badge, priceText, userAvatar, voiceCountTitle, voiceGifCount, voiceIconGift, voiceUserFrame);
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
                // Each break carries id out of the block. A missing giftList ends the block
                // without a break, with id still giftList, and reaches the same throw.
                break missingId;
            }
        }
        // getResourceName turns the numeric ID into its full resource name, so the message
        // identifies the missing view in readable form.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    /**
     * 创建绑定实例
     */
    @NonNull
    public static LiveWinGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 创建绑定实例并可选地将其附加到父视图
     */
    @NonNull
    public static LiveWinGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so that the returned view is the layout root, not
        // parent. parent only contributes layout parameters, and addView attaches the view
        // afterward, which requires a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.live_win_gift, parent, false);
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
        // This is the same view the binding was created from, and all the child fields lie under
        // it.
        return root;
    }
}
