/*
 * Renders a paged list of users, each row showing an avatar, an SVGA avatar frame, a truncated
 * nickname, a user number, an online status dot and a creation time. UserViewHolder looks up its
 * views once and fills them in bindData, and bindItemView fetches the item for each position and
 * passes the total count along with it. One SVGA cache per adapter serves the frame loads of all
 * rows.
 */
package com.hoho.yy.me.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.lib.utils.ResourceUtils
import com.base.ui.loadmore.LoadMoreAdapter
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.anim.view.AppSvgaImageView
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.model.UserInfoVo
import com.hoho.base.ui.widget.UserStatusView
import com.hoho.base.utils.AppUtils as MediaUtils
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.base.utils.TimeUtils
import com.hoho.yy.im.util.DurationFormatter
import app.core.AppUtils
import app.image.ImageSource
import app.recycler.BaseViewHolder2
import res.R
import java.util.Date

class UserListAdapter(private val context: Context): LoadMoreAdapter<UserInfoVo, UserListAdapter.UserViewHolder>(context){
    /**
     * A single instance is handed to the frame load of every row this adapter binds.
     */
    private var svgaCache: SvgaLruCache = SvgaLruCache()
    override fun createItemViewHolder(viewGroup: ViewGroup, viewType: Int): UserViewHolder {
        val itemView = layoutInflater.inflate(R.layout.item_follow, viewGroup, false)
        return UserViewHolder(itemView)
    }

    override fun bindItemView(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are passed over without binding.
        if (viewHolder is UserViewHolder) {
            val vo = getItem(position)
            viewHolder.bindData(vo, position, getItemCount())
        }
    }
    inner class UserViewHolder(itemView: View) : BaseViewHolder2<UserInfoVo?>(itemView) {
        // 类型安全的视图查找
        private val avatarView: ImageView = findTypedView(R.id.avatar, ImageView::class.java)
        private val avatarFrame: AppSvgaImageView = findTypedView(R.id.frame, AppSvgaImageView::class.java)
        private val nicknameView: TextView = findTypedView(R.id.name, TextView::class.java)
        private val userNoView: TextView = findTypedView(R.id.userNo, TextView::class.java)
        private val createTimeView: TextView = findTypedView(R.id.lastChatTime, TextView::class.java)
        private val statusView: UserStatusView = findTypedView(R.id.statusDot, UserStatusView::class.java)


        
        override fun bindData(vo: UserInfoVo?, position: Int, count: Int) {
            super.bindData(vo, position, count)
            avatarView.loadCircleImageSafe(ImageSource.fromCachedUrl(vo?.portrait), owner = context)
            nicknameView.text =
                NumberFormatUtils.truncate(vo?.nickName)
            // A null status hides the dot, but setStatus still runs with 2 as the fallback value
            // and a size of 6 dp.
            if (vo?.onlineStatus == null){
                statusView.visibility = View.GONE
            }else{
                statusView.visibility = View.VISIBLE
            }
            statusView.setStatus(vo?.onlineStatus?:2,AppUtils.dpToPxRounded(6f))
            userNoView.text = ResourceUtils.getFormattedString(R.string.follow_user_uid,vo?.userNo)
            // A missing createTime becomes 0. When TimeUtils.isSameDay reports a different day
            // from now, TimeUtils.formatTime formats the time; otherwise DurationFormatter formats
            // it from a Date.
            val time = vo?.createTime?:0L
            if(!TimeUtils.isSameDay(System.currentTimeMillis(), time)){
                createTimeView.text = TimeUtils.formatTime(time)
            }else{
                createTimeView.text = DurationFormatter.format(Date(time)) // 转为 Date 对象
            }
            // MediaUtils is the alias for com.hoho.base.utils.AppUtils rather than the app.core
            // AppUtils used above, and it loads the frame URL into the SVGA view with the shared
            // cache.
            MediaUtils.loadMediaDefaults(url = vo?.frame, target = avatarFrame, svgaCache = svgaCache)

        }

    }
}
