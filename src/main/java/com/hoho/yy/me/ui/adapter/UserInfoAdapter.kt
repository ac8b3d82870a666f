/*
 * Shows a paged list of users, each row with a circular portrait, a formatted nickname, a VIP
 * badge, wealth and charm icons, and a time label. UserInfoAdapter extends LoadMoreAdapter and
 * supplies only row creation and binding. bindItemView passes the item, position and item count to
 * the inner view holder, which uses the adapter's context for image loading.
 */
package com.hoho.yy.me.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.base.ui.loadmore.LoadMoreAdapter
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.model.UserInfoVo
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.base.utils.TimeUtils
import com.hoho.yy.im.util.DurationFormatter
import app.core.AppUtils
import app.image.ImageSource
import app.recycler.BaseViewHolder2
import com.jalvedex.R
import java.util.Date

class UserInfoAdapter(private val context: Context) :
    LoadMoreAdapter<UserInfoVo, UserInfoAdapter.UserInfoViewHolder>(context) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): UserInfoViewHolder =
        UserInfoViewHolder(layoutInflater.inflate(R.layout.b6, parent, false))

    /**
     * Holders of any other type are skipped here and get no data.
     */
    override fun bindItemView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UserInfoViewHolder) {
            holder.bindData(getItem(position), position, itemCount)
        }
    }

    inner class UserInfoViewHolder(itemView: View) : BaseViewHolder2<UserInfoVo>(itemView) {
        /**
         * Views are looked up once when the holder is created and reused across binds.
         */
        private val nickName: TextView = findTypedView(R.id.a0, TextView::class.java)

        private val portrait: AppCompatImageView =
            findTypedView(R.id.Y, AppCompatImageView::class.java)
        private val vipIcon: AppCompatImageView =
            findTypedView(R.id.c0, AppCompatImageView::class.java)
        private val wealthIcon: AppCompatImageView =
            findTypedView(R.id.d0, AppCompatImageView::class.java)
        private val charmIcon: AppCompatImageView =
            findTypedView(R.id.Z, AppCompatImageView::class.java)

        private val timeText: TextView = findTypedView(R.id.b0, TextView::class.java)

        override fun bindData(vo: UserInfoVo?, position: Int, itemCount: Int) {
            super.bindData(vo, position, itemCount)
            // Portrait and nickname are bound even when vo is null, so the helpers receive a null
            // URL and a null name.
            portrait.loadCircleImageSafe(
                ImageSource.FACTORY.fromCachedUrl(vo?.portrait),
                context
            )
            nickName.text = NumberFormatUtils.formatNickName(vo?.nickName)

            // The badge and both icons are updated only for a non-null item; with a null item they
            // keep what a previous bind set.
            vo?.let {
                vipIcon.visibility = if (it.vip) View.VISIBLE else View.GONE

                // Both icons use an 18 dp target height, for example 54 px at 3x density.
                wealthIcon.loadAdaptiveImage(
                    ImageSource.FACTORY.fromCachedUrl(it.wealthIcon),
                    targetHeight = AppUtils.dpToPxRounded(18f),
                    scale = 1f
                )

                charmIcon.loadAdaptiveImage(
                    ImageSource.FACTORY.fromCachedUrl(vo.charmIcon),
                    targetHeight = AppUtils.dpToPxRounded(18f),
                    scale = 1f
                )
            }

            // A missing item or createTime falls back to 0, the epoch.
            val time = vo?.createTime ?: 0L
            // A time on a different calendar day from now is shown by TimeUtils.formatTime; a time
            // on the same day is passed as a Date to DurationFormatter.
            val timeStr = if (!TimeUtils.isSameDay(System.currentTimeMillis(), time)) {
                TimeUtils.formatTime(time)
            } else {
                DurationFormatter.format(Date(time))
            }
            timeText.text = timeStr
        }
    }
}
