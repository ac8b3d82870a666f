/*
 * Binds a list of live rooms in which the row at position 4 can show a banner carousel instead of
 * a room card. The multi-type delegate picks the layout from the position, the banner list and the
 * key stored by setBannerData, and convert then sends each holder to bindRoom or bindBanner. Room
 * binding first runs bindVisuals for animated SVGA tag and cover frames, then lays static frames,
 * badges and text over that result. Parsed SVGA entities are cached per item in two maps, and a
 * payload of true rebinds only those animated visuals.
 */
package com.module.live.ui.adapter

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.jalvedex.R
import app.core.AppUtils
import app.image.ImageSource
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.shape.ShapeImageView
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.anim.view.AppSvgaImageView
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.widget.LiveListBannerLayout
import com.hoho.base.utils.AppUtils as BaseAppUtils
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.base.ext.applyTagStyle
import com.hoho.base.ext.setTagPadding
import com.hoho.base.ext.loadBitmapScaled
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.ext.loadScaledImage
import app.core.AppUtils as DensityUtil
import com.module.live.model.LiveHomeVo
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * The lifecycle is not used for room cards; it is handed to the banner layout each time a banner
 * is bound.
 */
class MainLiveListAdapter(val lifecycle: Lifecycle) :
    BaseDelegateMultiAdapter<LiveHomeVo?, BaseViewHolder>(), LoadMoreModule {

    companion object {
        const val TAG = "MainLiveListAdapter"

        const val TYPE_ROOM = 0
        const val TYPE_BANNER = 1
        /**
         * Not a view type: getItemType compares it with the adapter position, so the fifth row is
         * the banner slot.
         */
        const val TYPE_SPAN_FULL = 4
    }

    /**
     * Null means no banner row; only setBannerData assigns it.
     */
    private var banners: List<LiveListBannerVo>? = null
    /**
     * Parsed SVGA cover frames keyed by list item, so rebinding the same item plays the stored
     * entity instead of loading it again.
     */
    private val coverEntities = hashMapOf<LiveHomeVo, SVGAVideoEntity>()
    /**
     * Same caching as coverEntities, for the SVGA corner tag.
     */
    private val tagEntities = hashMapOf<LiveHomeVo, SVGAVideoEntity>()

    // banner 仅在 key 为 "0" 时展示
    private var bannerKey: String? = "0"

    init {
        // 多布局
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<LiveHomeVo?>() {
            // Example: with banners set and key "0", position 4 returns TYPE_BANNER and the data
            // item at that position is not drawn as a room; with banners null or key "1", every
            // position including 4 is TYPE_ROOM.
            override fun getItemType(data: List<LiveHomeVo?>, position: Int): Int {
                return if (position == TYPE_SPAN_FULL) {
                    // 该位置在有 banner 数据且 key 为 "0" 时展示 banner
                    if (banners != null && bannerKey == "0") {
                        TYPE_BANNER
                    } else {
                        TYPE_ROOM
                    }
                } else {
                    TYPE_ROOM
                }
            }
        })
        // Each type maps to its layout here, and convert switches on the same constants.
        getMultiTypeDelegate()?.addItemType(TYPE_ROOM, R.layout.item_main_live_room)
            ?.addItemType(TYPE_BANNER, R.layout.item_main_live_banner)
    }

    /**
     * Corner radius of 13dp in pixels, shared by the cover image and the static cover frame.
     */
    private val cornerRadius = AppUtils.instance.dpToPxRounded(13F)

    /**
     * The value from getDensity, passed as the scale for static tag images.
     */
    private val imageSize = DensityUtil.getDensity()

    private fun bindRoom(holder: BaseViewHolder, vo: LiveHomeVo) {
        val itemLiveRoomImage = holder.getView<ShapeImageView>(R.id.item_live_room_image)
        val itemLiveRoomImageBg = holder.getView<AppSvgaImageView>(R.id.item_live_room_image_bg)
        val itemLiveRoomNum = holder.getView<AppCompatTextView>(R.id.item_live_room_num)
        val itemLiveRoomTitle = holder.getView<AppCompatTextView>(R.id.item_live_room_title)
        val itemLiveRoomId = holder.getView<AppCompatTextView>(R.id.item_live_room_id)
        val kingLayoutIcon = holder.getView<AppCompatImageView>(R.id.king_layout_icon)
        val tagImageView = holder.getView<AppCompatImageView>(R.id.tag_image_view)
        val redImageView = holder.getView<ShapeImageView>(R.id.red_image_view)
        val tagImageSVGA = holder.getView<AppSvgaImageView>(R.id.tag_image_svga)
        val isShowRestricted = holder.getView<ConstraintLayout>(R.id.restricted_layout)

        // The restricted overlay is shown only when isShowBlack is exactly true; null hides it.
        if (vo.isShowBlack == true) {
            isShowRestricted.visibility = View.VISIBLE
        } else {
            isShowRestricted.visibility = View.GONE
        }
        // This must run before the static tag and frame handling below. That code overrides
        // visibility for effect types 0 and 1 and for empty frame strings, which the cover binder
        // treats as present because it only checks for null.
        bindVisuals(holder, vo)

        // 处理角标框
        if (!vo.tagImage.isNullOrEmpty()) {
            // Type 0 hides both tag views even though a tag URL exists, and type 2 is not handled
            // here, so the SVGA state set by bindTag stands.
            if (vo.tagEffectType == 0) {
                tagImageView.visibility = View.GONE
                tagImageSVGA.visibility = View.GONE
            } else if (vo.tagEffectType == 1) {
                //静态图
                if (!vo.tagImage.isNullOrEmpty()) {
                    tagImageView.visibility = View.VISIBLE
                    tagImageSVGA.visibility = View.GONE
                    tagImageView.loadBitmapScaled(
                        ImageSource.fromUrl(vo.tagImage),
                        scale = imageSize
                    )
                } else {
                    tagImageView.visibility = View.GONE
                }
            }
        } else {
            // Only the static view is hidden here; bindTag has already hidden the SVGA view for a
            // null or empty tag.
            tagImageView.visibility = View.GONE
        }
        // 处理背景框
        if (vo.coverFrame.isNullOrEmpty()) {
            itemLiveRoomImageBg.visibility = View.INVISIBLE
        } else {
            // Type 1 loads a static image into the SVGA view, type 2 is left to bindCover, and any
            // other value keeps whatever visibility bindCover set.
            if (vo.coverFrameType == 1) {
                itemLiveRoomImageBg.visibility = View.VISIBLE
                itemLiveRoomImageBg.loadImageWithCallback(
                    ImageSource.fromUrl(vo.coverFrame),
                    cornerRadius,
                    placeholderRes = R.drawable.live_room_placeholder,
                    errorRes = R.drawable.live_room_placeholder
                )
            } else if (vo.coverFrameType == 0) {
                itemLiveRoomImageBg.visibility = View.INVISIBLE
            }
        }

        if (vo.pking == true) {
            kingLayoutIcon.visibility = View.VISIBLE
        } else {
            kingLayoutIcon.visibility = View.INVISIBLE
        }

        if (vo.haveRedPacket == true) {
            redImageView.visibility = View.VISIBLE
        } else {
            redImageView.visibility = View.GONE
        }

        // Rooms with no cover image get the bundled default cover, with no placeholder or error
        // drawable.
        if (vo.roomImage.isNullOrEmpty()) {
            itemLiveRoomImage.loadScaledImage(
                ImageSource.fromRes(R.drawable.live_room_default_cover),
                context,
                cornerRadius
            )
        } else {
            itemLiveRoomImage.loadScaledImage(
                ImageSource.fromUrl(vo.roomImage),
                context,
                cornerRadius,
                placeholderRes = R.drawable.live_room_placeholder,
                errorRes = R.drawable.live_room_placeholder
            )
        }


        // A null hot count is shown as zero, and the room name is passed with a limit of 20.
        itemLiveRoomNum.text = NumberFormatUtils.formatCountWithSuffix(vo.hotCount ?: 0L)
        itemLiveRoomTitle.text = NumberFormatUtils.truncateWithEllipsis(vo.roomName, 20)

        // A special number that passes the validity check gets the tag style at 13sp instead of
        // the plain ID text.
        if (BaseAppUtils.isSpecialUserNoValid(vo.specialUserNo, vo.specialUserNoExpireTime)) {
            itemLiveRoomId.apply {
                textSize = 13f
                itemLiveRoomId.applyTagStyle(vo.specialUserNo)
            }
        } else {
            // Every style attribute is reset because holders are recycled and may still carry the
            // special-number background, padding and color from an earlier item.
            itemLiveRoomId.apply {
                // 默认风格
                textSize = 12f
                setBackgroundResource(0)
                setTagPadding(0)
                setTextColor(AppUtils.instance.getColor(R.color.live_room_id_text))
                if (!vo.userNo.isNullOrEmpty()) {
                    text = "ID:${vo.userNo}"
                } else {
                    text = ""
                }
            }
        }
    }

    /**
     * Attaches the page click handler first, then supplies the pages.
     */
    private fun bindBanner(view: LiveListBannerLayout, banner: List<LiveListBannerVo>) {
        view.applyBanner(
            lifecycleRegistry = lifecycle,
            onPageClick = { _, _, data ->
                BaseAppUtils.logEvent("banner_middle_click")
                when (data.followType) {
                    2 -> {
                        // Users in skip-login mode get no navigation, though the click event above
                        // has already been logged.
                        if (UserManager.default.isSkipLogin) return@applyBanner
                        if (data.follow.isNotEmpty()) {
                            val args = Bundle()
                            args.putString("Home_Banner_Name", data.name)
                            args.putInt("Home_Banner_ID", data.id)
                            BaseAppUtils.logEventWithBundle("Home_Banner_H5", args)
                            AppRouter.openWeb(
                                data.follow,
                                UserManager.default.accessToken
                            )
                        }
                    }

                    1 -> {
                        if (UserManager.default.isSkipLogin) return@applyBanner
                        if (data.follow.isNotEmpty()) {
                            val args = Bundle()
                            args.putString("Home_Banner_Name", data.name)
                            args.putInt("Home_Banner_ID", data.id)
                            BaseAppUtils.logEventWithBundle("Home_Banner", args)

                            AppRouter.routeString(
                                data.follow
                            )
                        }
                    }
                }
            }
        ).let {
            // The let ignores applyBanner's result; it only sets the data after the handler is
            // attached, passing a new mutable copy of the list.
            view.setBannerData(banner.toMutableList())
        }
    }

    /**
     * Finishes only the SVGA case of the cover frame; bindRoom then settles the static and hidden
     * cases.
     */
    private fun bindCover(holder: BaseViewHolder, item: LiveHomeVo) {
        val image = holder.getView<AppSvgaImageView>(R.id.item_live_room_image_bg)
        if (item.coverFrame == null) { // gone
            image.visibility = View.GONE
        } else { // visible
            if (item.coverFrameType == 2) {
                // svga
                if (image.visibility != View.VISIBLE) {
                    image.visibility = View.VISIBLE
                }
                // On a hit the cached entity is set and played at once; on a miss a new
                // SvgaLruCache is passed to loadSvga and the callback only stores the result, so
                // the next bind of this item takes the cached path.
                val cache = coverEntities[item]
                if (cache != null) {
                    image.setVideoItem(cache)
                    image.startPlay()
                } else {
                    // The elvis return cannot fire after the null check above; it only turns the
                    // nullable URL into a non-null argument.
                    image.loadSvga(
                        image.context,
                        item.coverFrame ?: return,
                        SvgaLruCache()
                    ) {
                        coverEntities[item] = it
                    }
                }
            } else {
                // Non-SVGA frame types stop any animation still running on a recycled view.
                image.stopPlay()
            }
        }
    }

    /**
     * Mirrors bindCover for the corner tag, but treats an empty string as absent and hides the
     * static tag view while the SVGA is shown.
     */
    private fun bindTag(holder: BaseViewHolder, item: LiveHomeVo) {
        val image = holder.getView<AppSvgaImageView>(R.id.tag_image_svga)
        if (item.tagImage.isNullOrEmpty()) {
            image.visibility = View.GONE
        } else { // visible
            val imageView = holder.getView<AppCompatImageView>(R.id.tag_image_view)
            if (item.tagEffectType == 2) {
                // svga
                imageView.visibility = View.GONE
                if (image.visibility != View.VISIBLE) {
                    image.visibility = View.VISIBLE
                }
                val cache = tagEntities[item]
                if (cache != null) {
                    image.setVideoItem(cache)
                    image.startPlay()
                } else {
                    image.loadSvga(
                        image.context,
                        item.tagImage ?: return,
                        SvgaLruCache()
                    ) {
                        tagEntities[item] = it
                    }
                }
            } else { // image
                // Static and hidden tag types only stop playback here; bindRoom sets their
                // visibility afterwards.
                image.stopPlay()
            }
        }
    }

    /**
     * Tag first, then cover; each touches only its own views, and bindRoom depends on running
     * after this.
     */
    private fun bindVisuals(holder: BaseViewHolder, item: LiveHomeVo) {
        bindTag(holder, item) // 1st
        bindCover(holder, item) // 2nd
    }

    /**
     * Room holders with a null item are left as they were; banner holders ignore the item
     * entirely.
     */
    override fun convert(holder: BaseViewHolder, item: LiveHomeVo?) {
        when (holder.itemViewType) {
            TYPE_ROOM -> {
                if (item != null) {
                    bindRoom(holder, item)
                }
            }

            TYPE_BANNER -> {
                banners?.let { banner ->
                    if (bannerKey != "0")
                        return
                    val view = holder.getView<LiveListBannerLayout>(R.id.live_list_banner)
                    bindBanner(view, banner)
                }
            }
        }
    }

    /**
     * Overrides the payload variant so that partial updates skip the full room bind.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        //无差量数据，执行全量数据绑定
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (payload in payloads) {
                // A true payload refreshes only the tag and cover animations; other payloads are
                // ignored, and each true entry reruns bindVisuals.
                if (payload == true) {
                    getItem(position)?.let { item ->
                        bindVisuals(holder, item)
                    }
                }
            }
        }
    }

    /**
     * Only stores the values and makes no notify call, so item types and banner content change on
     * later layout and bind passes.
     */
    fun setBannerData(key: String?, banner: List<LiveListBannerVo>?) {
        bannerKey = key
        banners = banner
    }

}
