/*
 * A hand-written ViewBinding for the me tab. inflate builds the root from R.layout.me_fragment,
 * and the constructor looks up every view once, in declaration order, while the properties
 * initialize. A missing id fails at construction with the NullPointerException from v. A view
 * whose class doesn't match its property's declared type fails there too, with a
 * ClassCastException. Adding a view means adding its id to the layout and a property here, with
 * the type the layout really uses.
 */
package com.hoho.yy.me.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hoho.base.ui.widget.FoldAvatarLayout
import com.jalvedex.R

/** View binding of the me tab (layout me_fragment), with the views MeFragment reads. */
class MeFragmentBinding private constructor(private val root: View) : ViewBinding {
    override fun getRoot(): View = root
    /**
     * T is inferred from each property's declared type, and the !! turns an absent id into an
     * immediate failure instead of a null read later.
     */
    private fun <T : View> v(id: Int): T = root.findViewById<T>(id)!!
    /**
     * root is already set when these run, because it is a constructor parameter.
     */
    val meTopBackground: ImageView = v(R.id.meTopBackground)
    val meHeader: View = v(R.id.meHeader)
    val userInfoLayout: View = v(R.id.userInfoLayout)
    val loginLayout: View = v(R.id.loginLayout)
    val welcomeText: TextView = v(R.id.welcomeText)
    val MeAvatar: ImageView = v(R.id.MeAvatar)
    val AvatarDecorate: ImageView = v(R.id.AvatarDecorate)
    val UserName: TextView = v(R.id.UserName)
    val UserId: TextView = v(R.id.UserId)
    val AgeName: TextView = v(R.id.AgeName)
    val MeCountry: ImageView = v(R.id.MeCountry)
    val WealthIcon: ImageView = v(R.id.WealthIcon)
    val CharmIcon: ImageView = v(R.id.CharmIcon)
    val badgeList: RecyclerView = v(R.id.badgeList)
    val followLayout: View = v(R.id.followLayout)
    val followCount: TextView = v(R.id.followCount)
    val fansLayout: View = v(R.id.fansLayout)
    val fansCount: TextView = v(R.id.fansCount)
    val friendLayout: View = v(R.id.friendLayout)
    val friendCount: TextView = v(R.id.friendCount)
    val footprintLayout: View = v(R.id.footprintLayout)
    val visitorsView: FoldAvatarLayout = v(R.id.visitorsView)
    val bindAccountLayout: View = v(R.id.bindAccountLayout)
    val bindAccountTip: View = v(R.id.bindAccountTip)
    val vipText: TextView = v(R.id.vipText)
    val vipBadge: View = v(R.id.vipBadge)
    val levelLayout: View = v(R.id.levelLayout)
    val liveLayout: View = v(R.id.liveLayout)
    val MeLive: TextView = v(R.id.MeLive)
    val diamondLayout: View = v(R.id.diamondLayout)
    val diamondCount: TextView = v(R.id.diamondCount)
    val anchorProfitLayout: View = v(R.id.anchorProfitLayout)
    val earningsCount: TextView = v(R.id.earningsCount)
    val shopLayout: View = v(R.id.shopLayout)
    val feedbackLayout: View = v(R.id.feedbackLayout)
    val feedbackDot: View = v(R.id.feedbackDot)
    val onlineServiceLayout: View = v(R.id.onlineServiceLayout)
    val agentLayout: View = v(R.id.agentLayout)
    val inviteLayout: View = v(R.id.inviteLayout)
    val guildManageLayout: View = v(R.id.guildManageLayout)
    val settingLayout: View = v(R.id.settingLayout)

    companion object {
        // Lets Java callers write MeFragmentBinding.inflate(...) without going through Companion.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MeFragmentBinding {
            // Inflating with attachToRoot false returns the layout's own root, which getRoot and
            // every lookup need. Passing true would return the parent instead. The parent is still
            // used here for layout params.
            val root = inflater.inflate(R.layout.me_fragment, parent, false)
            // With a null parent, attachToParent has no effect and the root stays detached.
            if (attachToParent) parent?.addView(root)
            return MeFragmentBinding(root)
        }
    }
}
