/*
 * Shows user search results in a load-more list, one row per SearchUserVo. Each row has an avatar,
 * a gender icon, the nickname, a formatted user number and a selection background. The adapter
 * inflates item_search_user and hands each bind to SearchUserHolder.bindData, passing position and
 * itemCount so the holder can decide on the divider. The holder is an inner class, which lets it
 * use the adapter's context for avatar loading.
 */
package user.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.lib.utils.ResourceUtils
import com.base.ui.loadmore.LoadMoreAdapter
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.model.SearchUserVo
import app.image.ImageSource
import app.recycler.BaseViewHolder2
import com.hoho.user.R

class SearchUserAdapter(
    private val context: Context,
) : LoadMoreAdapter<SearchUserVo, SearchUserAdapter.SearchUserHolder>(context) {

    override fun createItemViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): SearchUserHolder {
        val view = layoutInflater.inflate(R.layout.item_search_user, viewGroup, false)
        return SearchUserHolder(view)
    }

    override fun bindItemView(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is SearchUserHolder) {
            viewHolder.bindData(getItem(position), position, itemCount)
        }
    }

    inner class SearchUserHolder(itemView: View) : BaseViewHolder2<SearchUserVo>(itemView) {
        private val avatarView = findTypedView(R.id.civ_user_avatar, ImageView::class.java)
        private val genderIcon = findTypedView(R.id.iv_gender, ImageView::class.java)
        private val nicknameView = findTypedView(R.id.ttv_nickname, TextView::class.java)
        private val userNoView = findTypedView(R.id.ttv_user_no, TextView::class.java)
        private val selectBackground = findTypedView(R.id.fl_container, View::class.java)
        private val dividerView = findTypedView(R.id.iv_horizontal_line, View::class.java)

        override fun bindData(vo: SearchUserVo?, position: Int, itemCount: Int) {
            super.bindData(vo, position, itemCount)
            // After the base bind, a null item returns early and leaves the row's views as they
            // were.
            vo ?: return

            avatarView.loadCircleImageSafe(
                ImageSource.url(vo.portrait),
                context,
            )
            // A sex of 1 shows the male icon and 2 shows the female icon; any other value hides
            // the icon entirely.
            if (vo.sex == 1 || vo.sex == 2) {
                genderIcon.visibility = View.VISIBLE
                genderIcon.setImageResource(if (vo.sex == 1) R.drawable.ic_nobility_user_m else R.drawable.ic_nobility_user_f)
            } else {
                genderIcon.visibility = View.GONE
            }
            nicknameView.text = vo.nickName
            userNoView.text = ResourceUtils.getFormattedString(R.string.user_no_format, vo.userNo)
            // isSelect picks the highlighted background drawable, and any other value falls back
            // to the white one.
            selectBackground.setBackgroundResource(if (vo.isSelect) R.drawable.bg_cf3f0ff_13 else R.drawable.bg_white_13)
            // Only the row second from the end hides its divider. With itemCount 10, position 8
            // hides it, while positions 0–7 and 9 show it.
            dividerView.visibility = if (position == itemCount - 2) View.GONE else View.VISIBLE
        }
    }
}
