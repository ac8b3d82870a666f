/*
 * Feeds a load-more list of live rooms in which one slot can become a banner carousel. The type
 * delegate chooses the banner layout only for adapter position 4, and only while banners are set
 * and tabId is "0"; every other position uses the room layout. convert sends room rows to
 * bindRoom, which fills images, badges, seat avatars and counts after first calling bindSvgas to
 * drive the animated tag and cover. Decoded SVGA entities are kept per item in coverCache and
 * tagCache, so a payload of true can restart the animations without a full rebind. setBannerData
 * has to run before the banner slot is bound for it to have data.
 */
package com.module.live.ui.adapter

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.shape.ShapeImageView
import com.common.ui.widget.my.shape.ShapeView
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.anim.view.AppSvgaImageView
import com.hoho.base.ext.loadBitmapScaled
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.ext.loadScaledImage
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.widget.BadgeView
import com.hoho.base.ui.widget.LiveListBannerLayout
import com.hoho.base.utils.AppUtils as EventTracker
import com.hoho.base.utils.NumberFormatUtils
import app.core.AppUtils as DensityUtil
import com.module.live.model.LiveHomeVo
import com.module.live.ui.widget.FoldCoverLayout
import com.opensource.svgaplayer.SVGAVideoEntity
import app.channel.R
import app.core.AppUtils
import app.image.ImageSource
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate

/**
 * lifecycle is only passed on to the banner layout in covertBanner; items are nullable, and a null
 * room item binds nothing.
 */
class VoicePartyListAdapterV2(val lifecycle: Lifecycle) :
    BaseDelegateMultiAdapter<LiveHomeVo?, BaseViewHolder>(),
    LoadMoreModule {

    /**
     * Banner list for the banner slot; while it is null, every position is typed as a room row.
     */
    private var banners: List<LiveListBannerVo>? = null
    /**
     * Starts as "0", the only value for which the banner slot is typed and bound.
     */
    private var tabId: String? = "0"
    /**
     * Maps an item to its decoded cover SVGA and is filled asynchronously by showCover; lookups
     * use LiveHomeVo's equals and hashCode.
     */
    private var coverCache = HashMap<LiveHomeVo, SVGAVideoEntity>()
    /**
     * Same as coverCache, but for the tag animation filled by showTag.
     */
    private var tagCache = HashMap<LiveHomeVo, SVGAVideoEntity>()
    /**
     * 13dp converted to whole pixels, shared by the cover and room image loads.
     */
    private var cornerRadius =
        AppUtils.dpToPxRounded(13f)

    /**
     * Screen density, passed as the scale for the gif tag's bitmap load.
     */
    private var scaleRatio = DensityUtil.getDensity()

    companion object {
        const val TAG = "VoicePartyListAdapterV2"

        const val TYPE_ROOM = 0
        const val TYPE_BANNER = 1
        // The type delegate compares this against the adapter position, not a view type, so the
        // banner appears at position 4.
        const val TYPE_FULL_SPAN = 4
    }

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<LiveHomeVo?>() {
            override fun getItemType(
                data: List<LiveHomeVo?>,
                position: Int,
            ): Int {
                // Defaults to TYPE_ROOM. For example, position 4 with banners set and tabId "0"
                // returns TYPE_BANNER, while the same position with tabId "1" or null banners
                // returns TYPE_ROOM.
                var type = 0
                if (position == TYPE_FULL_SPAN) {
                    banners ?.let {banner ->
                        if (tabId == "0") { // tabId 不等于0不显示banner
                            type = TYPE_BANNER
                        }
                    }
                }

                return type
            }
        })
        // Registers both layouts; convert looks up a LiveListBannerLayout by id inside the banner
        // layout.
        getMultiTypeDelegate()?.addItemType(TYPE_ROOM, R.layout.p5)
            ?.addItemType(TYPE_BANNER, R.layout.s9)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {

        // An empty payload list means a full bind through convert, while non-empty payloads take a
        // partial path that only touches the SVGA views.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (payload in payloads) {
                // Only a payload equal to true on a room row reruns the tag and cover animations;
                // other payloads and banner rows change nothing, and text and images stay as
                // bound.
                if (payload == true && holder.itemViewType == TYPE_ROOM) {
                    // 假设你的payload是布尔值
                    val vo = getItem(position)
                    vo ?.let {
                        bindSvgas(holder, vo)
                    }
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: LiveHomeVo?) {
        when (holder.itemViewType) {
            TYPE_ROOM -> {
                // A null item binds nothing, so the holder keeps whatever it last showed.
                item ?.let {
                    bindRoom(holder, item)
                }
            }

            TYPE_BANNER -> {
                // banners and tabId are checked again because either may change between typing and
                // binding; if they no longer match, the banner view is left as it was.
                banners ?.let { banner ->

                    if (tabId == "0") {
                        val bannerLayout = holder.getView<LiveListBannerLayout>(R.id.Ng)
                        covertBanner(bannerLayout, banner)
                    }
                }
            }
        }
    }

    /**
     * The black layer, red packet pair, badge and seat folder each set visibility in both
     * directions, so a recycled holder drops the previous room's state.
     */
    private fun bindRoom(holder: BaseViewHolder, item: LiveHomeVo) {
        val v_avatar = holder.getView<ShapeImageView>(R.id.Fe)
        val v_cover = holder.getView<AppSvgaImageView>(R.id.Ge)
        val tvHotCount = holder.getView<AppCompatTextView>(R.id.Uu)
        val tvRoomName = holder.getView<AppCompatTextView>(R.id.Uv)
        val tagImage = holder.getView<AppCompatImageView>(R.id.S3)
        val v_red_packet_bg = holder.getView<ShapeView>(R.id.kl)
        val v_red_packet_icon = holder.getView<ShapeImageView>(R.id.yf)
        val v_tag = holder.getView<AppSvgaImageView>(R.id.xo)
        val v_folder = holder.getView<FoldCoverLayout>(R.id.ra)
        val v_layout = holder.getView<ConstraintLayout>(R.id.k1)
        val v_badge = holder.getView<BadgeView>(R.id.l6)
        if (item.isShowBlack == true) {
            v_layout.visibility = View.VISIBLE
        } else {
            v_layout.visibility = View.GONE
        }
        // Runs before the tag and cover blocks below, so those blocks decide the final visibility
        // for effect types 0 and 1. For type 2 neither block matches, and the SVGA state set by
        // showTag and showCover stands.
        bindSvgas(holder, item)
        if (!item.tagImage.isNullOrEmpty()) {
            // For type 0 both the static tag image and v_tag are hidden.
            if (item.tagEffectType == 0) { // 0：静态
                tagImage.visibility = View.GONE
                v_tag.visibility = View.GONE
            } else if (item.tagEffectType == 1) { // 1：gif
                if (!item.tagImage.isNullOrEmpty()) {
                    tagImage.visibility = View.VISIBLE
                    v_tag.visibility = View.GONE
                    // The gif tag is loaded as a bitmap scaled by scaleRatio, with v_tag hidden so
                    // only the static view shows.
                    tagImage.loadBitmapScaled(
                        ImageSource.FACTORY.fromCachedUrl(item.tagImage),
                        null,
                        0,
                        0,
                        scaleRatio,
                    )
                } else {
                    tagImage.visibility = View.GONE
                }
            }
        } else {
            tagImage.visibility = View.GONE
        }

        // Type 1 loads the cover as an image into the SVGA view with the 13dp radius and type 0
        // hides it; type 2 and any other type keep the visibility showCover set.
        if (!item.coverFrame.isNullOrEmpty() && item.coverFrameType == 1) {
            v_cover.visibility = View.VISIBLE
            // 0：静态 1：gif 2：svga
            v_cover.loadImageWithCallback(
                ImageSource.FACTORY.fromCachedUrl(item.coverFrame),
                cornerRadius = cornerRadius,
                placeholderRes = R.drawable.G7,
                errorRes = R.drawable.G7,
            )
        } else if (!item.coverFrame.isNullOrEmpty()) {
            if (item.coverFrameType == 0) {
                v_cover.visibility = View.INVISIBLE
            }
        } else {
            // For a null frame this overrides the GONE set earlier by showCover, so the cover's
            // space stays reserved.
            v_cover.visibility = View.INVISIBLE
        }

        if (item.haveRedPacket == true) {
            v_red_packet_bg.visibility = View.VISIBLE
            v_red_packet_icon.visibility = View.VISIBLE
        } else {
            v_red_packet_bg.visibility = View.GONE
            v_red_packet_icon.visibility = View.GONE
        }
        // A missing room image falls back to a bundled drawable with no placeholder; otherwise the
        // URL is loaded with the shared placeholder and error drawable.
        if (item.roomImage.isNullOrEmpty()) {
            v_avatar.loadScaledImage(
                ImageSource.FACTORY.fromResource(R.drawable.ke),
                context,
                cornerRadius,
            )
        } else {
            v_avatar.loadScaledImage(
                ImageSource.FACTORY.fromCachedUrl(item.roomImage),
                context,
                cornerRadius,
                placeholderRes = R.drawable.G7,
                errorRes = R.drawable.G7,
            )
        }

        if (item.decorateList.isNullOrEmpty()) {
            v_badge.visibility = View.GONE
        } else {
            v_badge.visibility = View.VISIBLE
            v_badge.showSmallBadges(
                item.decorateList,
            )

        }

        if (item.seatUserList.isNullOrEmpty() ) {
            v_folder.visibility = View.GONE
        } else {
            v_folder.visibility = View.VISIBLE
            v_folder.setImageList(item.seatUserList)
        }

        // A null hotCount is formatted as 0 before formatCountWithSuffix shortens it.
        tvHotCount.text = item.hotCount.let { NumberFormatUtils.formatCountWithSuffix(it ?: 0L) }
        // Room names are cut by truncateWithEllipsis with a limit of 20.
        tvRoomName.text = NumberFormatUtils.truncateWithEllipsis(item.roomName, 20)
    }

    /**
     * Shared by full binds and the true-payload path, so both refresh the tag and cover animations
     * the same way.
     */
    private fun bindSvgas(holder: BaseViewHolder, item: LiveHomeVo) {
        showTag(holder, item)
        showCover(holder, item)
    }

    private fun showTag(holder: BaseViewHolder, item: LiveHomeVo) {
        val v_tag = holder.getView<AppSvgaImageView>(R.id.xo)
        // A null or empty tag hides only the SVGA view; the static tag view is handled in
        // bindRoom.
        item.let { lv ->
            if (lv.tagImage.isNullOrEmpty()) { // 隐藏
                v_tag.visibility = View.GONE
                return
            }
            val tagImage = holder.getView<AppCompatImageView>(R.id.S3)

            // 0：静态 1：gif 2：svga
            if (lv.tagEffectType == 2) {
                tagImage.visibility = View.GONE
                if (v_tag.visibility != View.VISIBLE) {
                    v_tag.visibility = View.VISIBLE
                }
                // A cached entity is set and played at once. Otherwise the asset is loaded with a
                // fresh SvgaLruCache, and the callback stores the entity, so a later bind of an
                // equal item, such as a true payload, plays from tagCache.
                val svga = tagCache[item]
                if (svga != null) {
                    v_tag.setVideoItem(svga)
                    v_tag.startPlay()
                } else {
                    val tag = lv.tagImage ?: return
                    val cache = SvgaLruCache()
                    v_tag.loadAsset(v_tag.context, tag, cache) {
                        tagCache[item] = it
                    }
                }
            } else {
                // Effect types other than 2 stop any animation left on a recycled view; visibility
                // for those types is decided in bindRoom.
                v_tag.stopPlay()
            }
        }
    }

    private fun showCover(holder: BaseViewHolder, item: LiveHomeVo) {
        val v_cover = holder.getView<AppSvgaImageView>(R.id.Ge)
        item.let { lv ->
            if (lv.coverFrame == null) { // 隐藏
                v_cover.visibility = View.GONE
                return
            }
            // 0：静态 1：gif 2：svga
            if (lv.coverFrameType == 2) {
                if (v_cover.visibility != View.VISIBLE) {
                    v_cover.visibility = View.VISIBLE
                }
                // Same cache-or-load path as the tag, using coverCache and the cover asset.
                val svga = coverCache[item]
                if (svga != null) {
                    v_cover.setVideoItem(svga)
                    v_cover.startPlay()
                } else {
                    val coverFrame = lv.coverFrame ?: return
                    val cache = SvgaLruCache()
                    v_cover.loadAsset(v_cover.context, coverFrame, cache) {
                        coverCache[item] = it
                    }
                }
            } else {
                v_cover.stopPlay()
            }
        }
    }

    /***
     * 设置banner
     */
    fun setBannerData(tabId: String?, data: List<LiveListBannerVo>?) {
        // Only stores the values and triggers no refresh, so the list has to be notified for
        // position 4 to be retyped and rebound.
        this.tabId = tabId
        this.banners = data
    }

    private fun covertBanner(
        v: LiveListBannerLayout,
        banner: List<LiveListBannerVo>,
    ) {
        // On a click, the event name is logged first. followType 1 then opens data.follow as an
        // in-app link, and 2 opens it as a web page with the user's access token; each first saves
        // the banner name and id under its own key. Other follow types only log.
        v.applyBanner(
            lifecycle,
            onPageClick = { position, _, data ->
                EventTracker.navigateWithUserId("banner_middle_click")
                when (data.followType) {
                    // 0 不处理
                    1 -> {
                        // Skip-login users get no navigation and no saved bundle, but the click
                        // has already been logged.
                        if (UserManager.getDefault().isSkipLogin) {
                            return@applyBanner
                        }
                        if (data.follow.isNotEmpty() == true) {
                            val bundle =
                                Bundle().apply {
                                    putString("Home_Banner_Name", data.name)
                                    putInt("Home_Banner_ID", data.id)
                                }
                            EventTracker.saveBundle("Home_Banner", bundle)
                            // 原生 link跳转
                            AppRouter.openLink(data.follow)
                        }
                    }

                    2 -> {
                        if (UserManager.getDefault().isSkipLogin) {
                            return@applyBanner
                        }
                        if (data.follow.isNotEmpty() == true) {
                            val bundle =
                                Bundle().apply {
                                    putString("Home_Banner_Name", data.name)
                                    putInt("Home_Banner_ID", data.id)
                                }
                            EventTracker.saveBundle("Home_Banner_H5", bundle)
                            AppRouter.openWebPage(
                                data.follow,
                                UserManager.getDefault().accessToken,
                            )
                        }
                    }
                    // 3 不处理
                }
            },

        )

        // toMutableList hands the layout a new list, not the banners list held by this adapter.
        v.setBannerData(banner.toMutableList())
    }
}
