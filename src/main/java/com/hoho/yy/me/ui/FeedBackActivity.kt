/*
 * Hosts a two-page feedback screen: page 0 holds FeedBackFragment and page 1 ReplyFragment, with a
 * custom tab strip above the pager. After ARouter injects conversationId, initTabs builds the
 * pager adapter, the title adapter and the indicator, and links them to the view pager. Moving to
 * page 1 (by swipe, by selection, or by tapping tab 1 while it is already shown) calls
 * deleteConversation. On success, that call clears the stored conversation id and hides the reply
 * tab's dot. Fragments created by the pager are cached in a SparseArray so that onActivityResult
 * can pass results on to the current page.
 */
package com.hoho.yy.me.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.lib.utils.ScreenUtils
import com.android.lib.utils.ShapeUtils
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.addOnPageSelectedListener
import com.hoho.base.ext.bindLineTitleViewPager
import com.hoho.base.ui.navigator.CommonNavigator
import com.hoho.base.ui.navigator.title.CommonPagerTitleView
import com.hoho.base.utils.MmkvStore
import com.hoho.yy.im.conversation.ConversationManager
import com.jalvedex.base.base.BaseViewBindingActivity
import databinding.ActivityFeedBackBinding
import pager.AbstractTitleNavigatorAdapter
import pager.IPagerIndicator
import pager.IPagerTitleView
import pager.ViewPagerBinder
import res.R
import app.navigator.RoundTabAdapter as TabNavigatorAdapter

@Route(path = "/me/feedback/activity")
class FeedBackActivity:BaseViewBindingActivity<ActivityFeedBackBinding>(),TabNavigatorAdapter.OnItemSelectListener {
    /**
     * Filled by ARouter.inject from the route extra "conversationId". A non-empty value shows the
     * dot on tab 1 and makes it eligible for deletion.
     */
    @JvmField
    @Autowired(name = "conversationId")
    var conversationId: String? = null
    /**
     * Index of the page last reported through onItemSelect. onActivityResult uses it to pick which
     * fragment gets the result.
     */
    private var currentTab = 0
    var navigator: CommonNavigator? = null

    /**
     * Cache of pager fragments keyed by page index (0 or 1), filled lazily in getItem.
     */
    private val fragments = SparseArray<Fragment>()

    override
    fun createBinding(): ActivityFeedBackBinding {
        return ActivityFeedBackBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState:Bundle?) {
        // Injection has to come before initTabs, because TitleAdapter reads conversationId when it
        // creates the title views to decide whether to show the dot.
        ARouter.getInstance().inject(this)
        initTitleBar(resources.getString(R.string.feedback))

        initTabs()
    }

    private fun initTabs() {
        // Gives the tab strip a rounded background with an 18dp corner radius.
        getBinding().indicator.setBackground(ShapeUtils.createShape(resources.getColor(R.color.tab_indicator_bg), radius = ScreenUtils.dpToPx(dp = 18f)))
        val titles = arrayListOf<String>()
        titles.add(getString(R.string.feedback))
        titles.add(getString(R.string.reply))

        // The activity is passed here as the item-select listener, so selections made through this
        // binding also reach onItemSelect.
        getBinding().indicator.bindLineTitleViewPager(
                this,
                titles,
                getBinding().viewPager,this,true, 15f,false,
                adjustMode = true)

        getBinding().viewPager.adapter =object :FragmentPagerAdapter(supportFragmentManager) {
            // Each page's fragment is created once and stored in the cache. Any index other than 0
            // or 1 gets a fresh, uncached blank Fragment.
            override fun getItem(index:Int): Fragment {
                when (index) {
                    1 -> {
                        var fragment = fragments.get(1)
                        if ( fragment == null) {
                            fragment = ReplyFragment.create()
                            fragments.put(index, fragment)
                        }
                        return fragment
                    }
                    0 -> {
                        var fragment = fragments.get(0)
                        if ( fragment == null) {
                            fragment = FeedBackFragment.create()
                            fragments.put(index, fragment)
                        }
                        return fragment
                    }
                    else -> return Fragment()
                }
            }
            override fun getCount(): Int {
               return titles.size
            }
        }
        // This navigator replaces the one set up by bindLineTitleViewPager, so the custom
        // TitleAdapter drives how the tabs look.
        navigator = CommonNavigator(this)
        navigator!!.adapter = TitleAdapter(titles,this)

        // Every page change goes through onItemSelect, which keeps currentTab in sync and starts a
        // delete when page 1 is reached.
        getBinding().viewPager.addOnPageSelectedListener {
            onItemSelect(it)
        }
        getBinding().viewPager.setCurrentItem(currentTab)

        navigator?.mAdjustMode = true

        getBinding().indicator.navigator = navigator!!
        // Marks the starting tab as selected right away, so its title view gets the selected
        // styling before the user interacts.
        getBinding().indicator.navigator?.onPageSelected(currentTab)

        ViewPagerBinder.bind(getBinding().indicator, getBinding().viewPager)

    }

    /**
     * Builds each tab title from a shared layout and styles it by selection state: black normal
     * text on the selected background, white bold text on the unselected one.
     */
    class TitleAdapter(private val titles:ArrayList<String>,private val activity: FeedBackActivity) : AbstractTitleNavigatorAdapter() {
        override fun getCount(): Int {
            return titles.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val commonPagerTitleView = CommonPagerTitleView(context)
            commonPagerTitleView.setContentView(R.layout.feedback_tab_title)

            val title = commonPagerTitleView.findViewById<TextView>(R.id.tab_title)

            val dot = commonPagerTitleView.findViewById<View>(R.id.tab_dot)

            val container = commonPagerTitleView.findViewById<ConstraintLayout>(R.id.tab_container)

            title.text = titles[index]

            // the dot on the reply tab shows while a conversation is pending
            if( index == 1){
                if(activity.conversationId != null && !activity.conversationId!!.isEmpty()){
                    dot.visibility = View.VISIBLE
                }else{
                    dot.visibility = View.INVISIBLE
                }
            }else{
                dot.visibility = View.INVISIBLE
            }
            commonPagerTitleView.onPagerTitleChangeListener = (object : CommonPagerTitleView.OnPagerTitleChangeListener {
                override fun onSelected(index: Int, totalCount: Int) {
                    title.setTextColor(Color.BLACK)
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    container.setBackgroundResource(R.drawable.tab_selected_bg)

                }

                override fun onDeselected(index: Int, totalCount: Int) {
                    title.setTextColor(Color.WHITE)
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    container.setBackgroundResource(R.drawable.tab_unselected_bg)
                }

                override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                }

                override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                }
            })
            commonPagerTitleView.setOnClickListener {
                // The check happens before setCurrentItem, so a tap on the tab already shown can
                // be told apart from a tap that switches pages.
                val alreadySelected = activity.getBinding().viewPager.currentItem == index
                activity.getBinding().viewPager.setCurrentItem(index)

                // A tap on tab 1 while it is already shown produces no page change, so the delete
                // is started here instead.
                if(index == 1 && alreadySelected){
                   activity.deleteConversation()
                }

            }
            return commonPagerTitleView
        }

        override fun getIndicator(context: Context):IPagerIndicator? {
            // don't use indicator in this context
            return null
        }
    }


    /**
     * Does nothing while conversationId is null or empty. On success it clears the field and the stored
     * "conversationId" key, so later visits to tab 1 make no further delete call. The failure
     * callback leaves everything as it was.
     */
    private fun deleteConversation(){
        conversationId?.takeIf { it.isNotEmpty() }?.let {conversationId->
            ConversationManager.getInstance().deleteConversation(conversationId,false,{
                // Looks up the title view for tab 1 again, because the dot has to be hidden after
                // the asynchronous delete completes.
                val commonPagerTitleView = navigator?.getTitleView(1) as CommonPagerTitleView
                this.conversationId = null
                MmkvStore.remove("conversationId")

                // Posts true on the "delete_Conversation" channel so that observers elsewhere
                // learn the conversation was removed.
                LiveDataBus.getDefault()
                        .with("delete_Conversation")
                        .postValue(true)

                val dot = commonPagerTitleView.findViewById<View>(R.id.tab_dot)
                dot.visibility = View.INVISIBLE
            },{code, msg ->
            })
        }
    }

    /**
     * Also calls setCurrentItem for the position, so a selection coming from the tab binding moves
     * the pager too.
     */
    override fun onItemSelect(position:Int) {
        currentTab = position
        getBinding().viewPager.setCurrentItem(position)
        if(position == 1){
            deleteConversation()
        }
    }

    override fun usesCustomLayout(): Boolean {
       return true
    }

    override fun onActivityResult(requestCode:Int, resultCode:Int, data:Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with null data are not forwarded. Others go to the fragment for
        // currentTab.
        if(data != null){
            // FragmentPagerAdapter reattaches fragments that the fragment manager restored,
            // without calling getItem. In that case the cache is empty, so the fallback searches
            // supportFragmentManager for a fragment of the type that matches currentTab.
            val fragment = fragments[currentTab] ?: supportFragmentManager.fragments.firstOrNull {
                if (currentTab == 1) it is ReplyFragment else it is FeedBackFragment
            }
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Empties the fragment cache when the activity is destroyed, so it holds no fragment
     * references past that point.
     */
    override fun onDestroy() {
       super.onDestroy()
       for ( index in 0..fragments.size()){
           fragments.put(index,null)
       }
       fragments.clear()
    }
}
