/*
 * Shows a bottom-anchored, full-screen dialog with a vertical list of banner images. `newInstance`
 * puts the banner list into the arguments bundle. `setupViews` reads that list back and gives the
 * same list to both the `banners` field and the adapter, so an adapter position also indexes into
 * `banners`. `bindViews` wires the header icon and each banner image to open
 * `AnchorBannerDialog2`. A banner opens it only when its follow type is 2 and its follow string is
 * present.
 */
package com.module.live.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding5.ListHeaderBinding
import com.jalvedex.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ext.loadScaledImageSafe
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.ui.dialog.BaseDialog
import app.core.AppUtils
import app.image.ImageSource

class AnchorBannerDialog : BaseDialog<ListHeaderBinding>() {
    /**
     * Holds the same list the adapter displays, so click handlers can look up a banner by adapter
     * position; it stays null until `setupViews` reads the arguments.
     */
    var banners: ArrayList<LiveListBannerVo>? = null

    private var adapter: AnchorBannerAdapter = AnchorBannerAdapter()

    @Suppress("UNCHECKED_CAST")
    override fun setupViews() {
        super.setupViews()
        // The key is the same one `newInstance` writes under; with no arguments or no list stored,
        // the dialog shows an empty list.
        val data = arguments?.getSerializable(ARG_DATA_KEY)
        if (data != null && data is ArrayList<*>) {
            // Any exception while casting or handing the list to the adapter dismisses the dialog
            // rather than leaving it partly filled.
            try {
                val list = data as ArrayList<LiveListBannerVo>
                this.banners = list
                adapter.setList(list)
            } catch (e: Exception) {
                dismiss()
            }
        }
    }

    override fun bindViews() {
        binding.icon.setOnClickListener {
            showHelpDialog(it)
        }
        binding.list.isNestedScrollingEnabled = false
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Registering the image id is what makes the adapter route taps on it to the child-click
        // listener below.
        adapter.addChildClickViewIds(R.id.iv_banner)
        adapter.setOnItemChildClickListener { quickAdapter, view, i ->
            onFollowClick(quickAdapter, view, i)
        }
    }

    private fun showHelpDialog(it: View) {
        // Opens `AnchorBannerDialog2` with no arguments; nothing happens if the fragment has no
        // activity.
        activity?.supportFragmentManager?.let { manager -> AnchorBannerDialog2().showForced(manager) }
    }

    private fun onFollowClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        val id = view.id
        if (id == R.id.iv_banner) {
            // The position comes from the adapter, and `banners` is the same list, so both refer
            // to the same banner.
            val banner = banners?.get(position)
            val type = banner?.followType
            // Banners with any other follow type, or none, ignore the tap.
            if (type != null && type == 2) {
                val follow = banner?.follow
                // A null or empty follow string also ignores the tap; otherwise it is passed to
                // `AnchorBannerDialog2.newInstance`.
                if (!follow.isNullOrEmpty()) {
                    activity?.supportFragmentManager?.let { manager ->
                        AnchorBannerDialog2.newInstance(follow).showForced(manager)
                    }
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ListHeaderBinding {
        // Inflates without the container, so the binding is not attached to a parent here.
        return ListHeaderBinding.inflate(layoutInflater)
    }

    override fun getDialogHeight(): Int {
        // The fixed height is 529 dp, converted to pixels and rounded.
        return AppUtils.dpToPxRounded(529.0f)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    inner class AnchorBannerAdapter :
        BaseQuickAdapter<LiveListBannerVo, BaseViewHolder>(R.layout.item_anchor_banner) {
        /**
         * Computed once, on first bind, as 4 dp in pixels; it is used as the scale for the rounded
         * image load.
         */
        private val radius by lazy {
            AppUtils.dpToPxRounded(4f)
        }

        /**
         * The same cached URL is loaded twice: first with a 1.0 ratio, then scaled with the radius
         * and the placeholder drawable for error and fallback.
         */
        override fun convert(holder: BaseViewHolder, item: LiveListBannerVo) {
            val image = holder.itemView.findViewById<AppCompatImageView>(R.id.iv_banner)

            image?.loadAdjustedImage(
                source = ImageSource.FACTORY.fromCachedUrl(item.image),
                loader = this,
                ratio = 1.0f,
            )

            image?.loadScaledImageSafe(
                source = ImageSource.FACTORY.fromCachedUrl(item.image),
                context = context,
                scale = radius,
                errorResId = R.drawable.banner_placeholder,
                fallbackResId = R.drawable.banner_placeholder,
            )
        }
    }

    companion object {
        /**
         * Shared by `newInstance` and `setupViews`; changing it in one place alone would leave the
         * list unread.
         */
        private const val ARG_DATA_KEY = "AnchorBanner_data"
        fun newInstance(data: ArrayList<LiveListBannerVo>): AnchorBannerDialog {
            val bundle = Bundle()
            bundle.putSerializable(ARG_DATA_KEY, data)
            val fragment = AnchorBannerDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}
