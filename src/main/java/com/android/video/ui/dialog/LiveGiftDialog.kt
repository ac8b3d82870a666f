/*
 * Bottom gift panel for a live or voice room: it shows paged gift categories, a quantity tab bar,
 * the diamond balance, the user's level and, in the voice-seat scene, a row of selectable mic
 * seats. Categories are drawn at once from a JSON copy kept in SpUtils under GifCategory; when
 * that copy is empty or fails to parse, they are requested from GiftViewModel, and each reply is
 * cached again and split into normal and magic lists that feed a pager of child fragments. Child
 * pages talk back through GiftSendCallback to report the picked gift and their loading state and
 * to send, and sends are forwarded to GiftGiveCallback. LiveDataBus events refresh the seats, the
 * balance, the current gift and the badge animation. On close or dismiss, the host's
 * GiftDialogListener receives the selected gift, the anonymous flag and canSend.
 */
package com.android.video.ui.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.PagerLayoutBinding
import com.android.video.ui.GiftPageCategoryFragment
import com.android.video.ui.adapter.VoiceRoomSeatAdapter
import com.android.video.ui.adapter.MagicPresentAdapter
import com.android.video.vm.GiftViewModel
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.bus.VoiceMicListEvent
import com.hoho.base.ext.bindTitles
import com.hoho.base.ext.bindViewPager
import com.hoho.base.ext.createLinePagerIndicator
import com.hoho.base.ext.handleState
import com.hoho.base.ext.loadImage
import com.hoho.base.ext.logD
import com.hoho.base.model.GiftGivePostData
import com.hoho.base.model.GiftTypeVo
import com.hoho.base.model.GiftVo
import com.hoho.base.model.VoiceRoomSeatVo
import com.hoho.base.ui.NetResponseFactory
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.ui.navigator.CommonNavigator
import com.hoho.base.ui.navigator.indicator.LinePagerIndicator
import com.hoho.base.ui.navigator.title.ClipPagerTitleView
import com.hoho.base.ui.widget.dialog.RechargeDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.GsonUtils
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.base.utils.SpUtils
import com.hoho.base.other.AppRouter
import app.image.ImageSource
import navigator.AbstractTitleNavigatorAdapter
import navigator.IPagerIndicator
import navigator.IPagerTitleView
import navigator.NavigatorHelper
import res.R
import app.core.AppUtils as DisplayUtils
import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * Holds the panel state that child pages read through GiftSendCallback (seats, selectedNumber,
 * diamondBalance), while the host gets results through notifyGiftSent.
 */
class LiveGiftDialog : BaseDialog<PagerLayoutBinding>(), GiftSendCallback {

    companion object {
        /**
         * Same value as the default scene; any nonzero scene other than SCENE_VOICE_SEAT_SELECT
         * hides the seat row.
         */
        const val SCENE_GIFT_PANEL = 1

        /**
         * Only this scene shows the seat row, and only when a non-empty seat list was passed.
         */
        const val SCENE_VOICE_SEAT_SELECT = 17

        /**
         * A gift with this presentType shows the magic footer in updateGiftInfo and stops the
         * close area from dismissing.
         */
        const val MAGIC_PRESENT_TYPE = 3

        const val SEAT_SELECT_LIMIT = 7

        private const val ARG_SCENE = "Scene"
        private const val ARG_SEAT_LIST = "VoiceRoomSeatList"

        /**
         * The seat list is stored only when given, so bindViews can use containsKey to tell a
         * missing list from an empty one.
         */
        fun newInstance(scene: Int, list: ArrayList<VoiceRoomSeatVo>? = null): LiveGiftDialog {
            return LiveGiftDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SCENE, scene)
                    list?.let {
                        putParcelableArrayList(ARG_SEAT_LIST, it)
                    }
                }
            }
        }

        /**
         * Holds the dialog weakly so the platform dialog's listener does not keep the fragment
         * reachable; cancelling only dismisses and leaves the reporting to the dismiss path.
         */
        class CancelListener(leakDialogFragment: LiveGiftDialog) : DialogInterface.OnCancelListener {
            private val mDialogFragment: WeakReference<LiveGiftDialog> = WeakReference(leakDialogFragment)

            override fun onCancel(dialog: DialogInterface) {
                mDialogFragment.get()?.run {
                    dismiss()
                }
            }
        }

        /**
         * On dismiss, reports the chosen gift to the host before dismissing the fragment; if the
         * fragment is already collected the call does nothing.
         */
        class DismissListener(leakDialogFragment: LiveGiftDialog) : DialogInterface.OnDismissListener {
            private val mDialogFragment: WeakReference<LiveGiftDialog> = WeakReference(leakDialogFragment)

            override fun onDismiss(dialog: DialogInterface) {
                mDialogFragment.get()?.run {
                    notifyGiftSent()
                    dismiss()
                }
            }
        }
    }


    /**
     * Created on first use in setupViews and scoped to this dialog.
     */
    private val giftViewModel by lazy {
        ViewModelProviders.of(this).get(GiftViewModel::class.java)
    }

    /**
     * Built only by initSeatList, so it stays null outside the voice-seat scene; every seat helper
     * checks for that.
     */
    var giftAdapter: VoiceRoomSeatAdapter? = null

    override fun getSeats(): List<VoiceRoomSeatVo> {
        return seatList
    }

    private val magicHelper = NavigatorHelper()

    private var listener: GiftDialogListener? = null
    /**
     * Quantity choices for the number tab bar; index 0 is the default count and is restored on
     * each new gift selection.
     */
    private val numberOptions = arrayOf("1", "10", "20", "50")

    /**
     * Overwritten from the arguments in bindViews, where 0 means no scene was passed and the
     * dialog dismisses itself.
     */
    private var scene: Int = 1

    //魔法礼物模式
    private var isMagic: Boolean = false
    /**
     * Local balance: the wallet reply replaces it and each GIFT_UPDATE_DIAMOND event adds to it.
     */
    private var diamondCount: Long = 0
    /**
     * Normal categories and categoryTitles are filled together by updateCategories, so a tab index
     * points at the matching pager page.
     */
    private var categories: MutableList<GiftTypeVo> = ArrayList()
    /**
     * Categories with categoryId 0, shown only after magic mode is switched on.
     */
    private var magicCategories: MutableList<GiftTypeVo> = ArrayList()
    var categoryTitles: MutableList<String> = ArrayList()
    private var listenerUnused = Unit.let { }
    private var pageAdapter: GiftCategoryPagerAdapter? = null

    /**
     * Read by child pages; only the number tabs and a new GIFT_SELECT event change it.
     */
    override var selectedNumber: Int = numberOptions[0].toInt()
        private set

    /**
     * 房间座位列表
     */
    private var seatList: MutableList<VoiceRoomSeatVo> = ArrayList()

    /**
     * True from bindViews until onDestroyView; mic list events outside that window are ignored.
     */
    private var isViewReady: Boolean = false
    /**
     * Inflated from the view stub on the first expand press and reused afterwards.
     */
    private var giftPanelView: View? = null
    /**
     * Last gift sent on GIFT_SELECT; it drives the footer in updateGiftInfo and decides whether
     * the close area may dismiss.
     */
    private var curGift: GiftVo? = null

    /***
     * 魔法banner隐藏时的观察者，收到通知后弹出动画
     */
    private val magicDismissObserver =
        Observer<Boolean> {
            // Null values are ignored and false does nothing; only true plays the badge pulse and
            // shows the preview image.
            it ?: return@Observer
            if (it) {
                try {
                    // Registered with observeForever rather than tied to the lifecycle, so the
                    // binding is checked before use.
                    if (viewBinding == null) return@Observer
                    // Keyframes 1, 0.5, 1 over 300 ms: the badge shrinks to half size and returns.
                    ValueAnimator.ofFloat(1f, 0.5f, 1f).setDuration(300).apply {
                        this.addUpdateListener { animator ->
                            try {
                                val floatValue = animator.animatedValue as Float
                                viewBinding?.badgeIcon?.scaleX = floatValue
                                viewBinding?.badgeIcon?.scaleY = floatValue
                            } catch (e: Exception) {
                            }
                        }
                    }.start()
                    viewBinding?.previewImage?.visibility = View.VISIBLE
                } catch (e: Exception) {
                }
            }
        }

    /**
     * Receives each send that child pages pass through sendGift.
     */
    var giveCallback: GiftGiveCallback? = null
    /**
     * Both listeners are kept as fields so onDestroyView can drop them.
     */
    var dismissListener: DismissListener? = null
    var cancelListener: CancelListener? = null
    var seatRecyclerView: RecyclerView? = null
    /**
     * True when every seat is selected; the share icon flips it and updateSelectAllState
     * recomputes it after each seat tap.
     */
    var selectAll: Boolean = false
    /**
     * Set by child pages through setLoading and passed to the host on dismiss.
     */
    var canSend: Boolean = true
    /**
     * Set only in onGiftSelected; until a page reports a pick it stays null, and the host receives
     * that null.
     */
    var selectedGift: GiftVo? = null
    var anonymous: Boolean = false

    /**
     * Lets child pages read the cached balance without writing it.
     */
    override val diamondBalance: Long get() = diamondCount

    /**
     * Host hooks: onResumed runs on each resume, onDismissed runs from notifyGiftSent.
     */
    interface GiftDialogListener {
        fun onResumed()
        fun onDismissed(gift: GiftVo?, anonymous: Boolean, canSend: Boolean)
    }

    /**
     * Called with the post data and the page index for each send a child page requests.
     */
    interface GiftGiveCallback {
        fun onGive(mGiftGivePostData: GiftGivePostData, gift: Int)
    }

    /**
     * Window setup for BaseDialog: pinned to the bottom, full screen, no background dimming and a
     * height that wraps the content.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PagerLayoutBinding {
        return PagerLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Reads the arguments, wires the header buttons and the number tabs, and decides whether the
     * seat row shows.
     */
    override fun bindViews() {
        isViewReady = true
        // A missing argument bundle gives 0, which leads to the dismiss below.
        scene = arguments?.getInt(ARG_SCENE) ?: 0
        val hasSeatList = arguments?.containsKey(ARG_SEAT_LIST) ?: false
        //Dialog显示场景目前必传
        if (scene == 0) dismiss()


        // seatList is replaced only when the key exists; otherwise it stays the empty list it
        // started as.
        if (hasSeatList) {
            seatList = arguments?.getParcelableArrayList<VoiceRoomSeatVo>(ARG_SEAT_LIST) as MutableList<VoiceRoomSeatVo>
        }


        viewBinding.helpButton.setOnClickListener {
            openHelp(it)
        }
        viewBinding.badgeIcon.setOnClickListener {
            onMagicToggle(it)
        }

        // Number tab bar: one title per numberOptions entry, over a gradient line indicator.
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : AbstractTitleNavigatorAdapter() {
            override fun getCount(): Int {
                return numberOptions.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return LinePagerIndicator(context).apply {
                    val heightPx = context.resources.getDimension(R.dimen.titleIndicatorHeight)
                    val navLinePaddingH = DisplayUtils.dp2px(1f)
                    // The line is the indicator dimension minus 1 dp of padding at top and bottom;
                    // e.g. a 30 px dimension with 1 dp = 3 px gives a 24 px line, a 12 px radius
                    // and a 3 px offset.
                    val lineHeight = heightPx - 2 * navLinePaddingH
                    setLineHeight(lineHeight)
                    roundRadius = lineHeight / 2
                    yOffset = navLinePaddingH.toFloat()
                    setColors(Color.parseColor("#7F50FA"), Color.parseColor("#A743ED"))
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ClipPagerTitleView(context).apply {
                    text = numberOptions[index]
                    this.setTextColor(Color.WHITE)
                    this.clipColor = Color.WHITE
                    // A tap moves the indicator, stores the count and refreshes the magic footer
                    // total, which is the diamond value times this count.
                    this.setOnClickListener {
                        magicHelper.selectPage(index)
                        selectedNumber = numberOptions[index].toInt()
                        updateGiftInfo()
                        AppUtils.logClickEvent("gift_panel_number_click")
                    }
                }
            }
        }
        viewBinding.GiftNumberIndicator.navigator = commonNavigator
        // The bar has no pager attached, so the helper moves the indicator by hand; index 0 starts
        // selected.
        magicHelper.attachMagicIndicator(viewBinding.GiftNumberIndicator)
        magicHelper.handlePageSelected(0, false)

        //底部列表选择麦位
        if (isVoiceSeatScene()) {
            // The seat row needs both the voice-seat scene and at least one seat; otherwise the
            // whole seat layout is removed.
            if (seatList.size > 0) {
                initSeatList()
            } else {
                viewBinding.seatLayout.visibility = View.GONE
            }
        } else {
            viewBinding.seatLayout.visibility = View.GONE
        }

        viewBinding.expandButton.setOnClickListener {
            onExpandClick(it)
        }


        viewBinding.shareIcon.setOnClickListener {
            onSelectAllClick(it)
        }

    }

    /**
     * Subscribes to bus events and view model data, shows any cached categories at once and starts
     * the view model requests.
     */
    override fun setupViews() {
        super.setupViews()

        viewBinding.rechargeButton.setOnClickListener {
            onRechargeClick(it)
        }
        // observe(this) ties these observers to the dialog's lifecycle, while Gift_Magic_Dismiss
        // below uses observeForever and is removed by hand in onDestroyView.
        LiveDataBus.getDefault().with("micListChange", VoiceMicListEvent::class.java)
            .observe(this) {
                updateSeatList(it.list)
            }
        LiveDataBus.with("GIFT_UPDATE_DIAMOND", Long::class.java)
            .observe(this) {
                it?.let {
                    // Event values are deltas: a balance of 500 followed by an event of -100 shows
                    // 400.
                    diamondCount = diamondCount + it
                    viewBinding.diamondText.text = NumberFormatUtils.format(diamondCount)
                }
            }
        LiveDataBus.getDefault().with("Gift_Magic_Dismiss", Boolean::class.java)
            .observeForever(magicDismissObserver)



        // A new gift resets the count and the tab highlight to the first option, so the count
        // picked for the previous gift is not kept.
        LiveDataBus.getDefault().with("GIFT_SELECT", GiftVo::class.java)
            .observe(this) {
                if (it != null) {
                    curGift = it
                    magicHelper.handlePageSelected(0, false)
                    selectedNumber = numberOptions[0].toInt()
                    updateGiftInfo()
                }
            }

        // The rule list is drawn only if the rule panel has been opened, because seatRecyclerView
        // is set in initGiftPanelView.
        giftViewModel.getMagicRuleData().observe(this@LiveGiftDialog) {
            NetResponseFactory.handleResponse(it, { data ->
                seatRecyclerView?.let { rv ->
                    rv.layoutManager = LinearLayoutManager(this@LiveGiftDialog.requireContext())
                    val magicAdapter = MagicPresentAdapter()
                    rv.adapter = magicAdapter
                    magicAdapter.setNewInstance(data?.magicPresentList)
                }
                logD("[MagicPresentRuleData]:$data")
            })
        }

        // A null wallet payload shows 0 rather than the old balance.
        giftViewModel.getWalletData().observe(this@LiveGiftDialog) {
            NetResponseFactory.handleResponse(it, { data ->
                diamondCount = data?.diamond ?: 0L
                viewBinding.diamondText.text = NumberFormatUtils.format(diamondCount)
            })
        }

        // Each fresh category list is cached first and then rebuilt into tabs, replacing what the
        // cached copy showed.
        giftViewModel.getCategoryData().observe(this@LiveGiftDialog) {// 刷新礼物列表
            NetResponseFactory.handleResponse(it, { data ->
                saveGiftCategories(data)
                data?.let {
                    setupCategoryTabs(it)
                }
            })
        }

        giftViewModel.getLevelData().observe(this@LiveGiftDialog) {
            it.handleState({ data ->
                data?.let {
                    viewBinding.levelText.text = "LV" + it.level.level
                    viewBinding.needExpText.text = "Need EXP:" + it.diffExp
                    // If expRate fails to convert, the bar keeps its previous progress.
                    try {
                        viewBinding.levelProgress.progress = it.expRate.toInt()
                    } catch (e: Exception) {
                    }
                }
            })
        }


        // When the cached copy parses and its tabs build, no category request is made here; an
        // empty cache or any exception while parsing or building tabs falls back to
        // requestCategories.
        SpUtils.getString("GifCategory").takeIf { it.isNotEmpty() }?.let {
            try {
                val mGifCategoryData: ArrayList<GiftTypeVo> =
                    GsonUtils.getGson().fromJson(it, GiftCategoryTypeToken().type)
                setupCategoryTabs(mGifCategoryData)
            } catch (e: Exception) {
                requestCategories()
            }
        } ?: requestCategories()

        viewBinding.closeArea.setOnClickListener {
            onCloseClick(it)
        }

        giftViewModel.requestInfo(2)
        giftViewModel.requestData()
    }

    /**
     * The reply arrives in the getCategoryData observer, which caches it and redraws the tabs.
     */
    fun requestCategories() {
        giftViewModel.requestGiftCategory(false, scene)
    }

    /**
     * Rebuilds both tab bars and the pager. The visible bar follows the pager; a tap on the mask
     * bar, shown in magic mode, leaves magic mode, restores the normal pager and jumps to the
     * tapped index.
     */
    private fun setupCategoryTabs(mGifCategoryData: List<GiftTypeVo>) {
        updateCategories(mGifCategoryData)
        val indicator = createLinePagerIndicator(requireContext(), 2f, 15f, 1.5f, R.color.giftIndicator)
        viewBinding.GiftIndicator.run {
            bindViewPager(
                requireContext(), categoryTitles, viewBinding.viewPager,
                R.color.titleNormal, R.color.titleSelected, 15f, indicator
            )
        }

        val maskIndicator = createLinePagerIndicator(requireContext(), 2f, 15f, 1.5f, R.color.maskIndicator)
        viewBinding.GiftMaskIndicator.run {
            bindTitles(
                requireContext(), categoryTitles, null,
                R.color.titleNormal, R.color.titleNormal, 15f, maskIndicator
            ) {
                isMagic = false
                viewBinding.badgeIcon.setImageResource(R.drawable.ic_badge)
                viewBinding.GiftIndicator.visibility = View.VISIBLE
                viewBinding.panelLayout.visibility = View.INVISIBLE
                viewBinding.GiftMaskIndicator.visibility = View.GONE
                // A new adapter is needed because the magic adapter holds a different list and
                // mode flag.
                pageAdapter = GiftCategoryPagerAdapter(categories, isMagic)
                viewBinding.viewPager.adapter = pageAdapter
                viewBinding.viewPager.currentItem = it

            }
        }

        // The pager starts on the normal category list.
        pageAdapter = GiftCategoryPagerAdapter(categories, isMagic)
        viewBinding.viewPager.adapter = pageAdapter
    }


    /**
     * Splits categories by id: categoryId 0 goes to the magic list and any other goes to the
     * normal list, with its name as a tab title; e.g. ids 0, 5, 7 give one magic page and two
     * tabs. All three lists are cleared first, so repeat calls do not add duplicates.
     */
    fun updateCategories(mGifCategoryData: List<GiftTypeVo>) {
        magicCategories.clear()
        categories.clear()
        categoryTitles.clear()
        mGifCategoryData.forEach { bean ->
            if (bean.categoryId == 0) {
                magicCategories.add(bean)
            } else {
                categories.add(bean)
                categoryTitles.add(bean.name)
            }
        }
    }

    /**
     * Writes under the same key that setupViews reads; null input or a serialisation error leaves
     * the cache as it was.
     */
    fun saveGiftCategories(list: List<GiftTypeVo>?) {
        list?.run {
            try {
                GsonUtils.toJson(this)?.let {
                    SpUtils.putString("GifCategory", it)
                }
            } catch (e: Exception) {
            }
        }
    }


    /**
     * Dismisses when there is no gift or the gift is not magic; with a magic gift selected, the
     * tap is ignored.
     */
    private fun onCloseClick(view: View) {
        val gift = curGift
        if (gift == null) {
            notifyGiftSent()
            dismiss()
        } else if (gift.presentType != MAGIC_PRESENT_TYPE) {
            notifyGiftSent()
            dismiss()
        }
    }

    /**
     * Opens the recharge dialog on the activity and closes this one; if the fragment is detached,
     * requireActivity throws IllegalStateException and nothing happens.
     */
    private fun onRechargeClick(view: View) {
        try {
            val mActivity = requireActivity()
            AppUtils.logEvent("recharge_gift")
            val rechargeDialog = RechargeDialog.newInstance()
            rechargeDialog.showDialog(mActivity.supportFragmentManager)
            dismiss()
            return
        } catch (e: IllegalStateException) {
        }
    }

    /***
     * 展开魔法礼物规则面板
     */
    private fun onExpandClick(view: View) {
        if (giftPanelView == null) {
            giftPanelView = viewBinding.stubView.inflate()
        }
        // Runs on every press, so the rule request is repeated each time the panel opens.
        initGiftPanelView()
    }

    private fun initGiftPanelView() {
        giftPanelView?.let {
            val closeBtn = it.findViewById<AppCompatImageView>(R.id.closeBtn)
            val layout = it.findViewById<ConstraintLayout>(R.id.layout)
            // Stored so the magic rule observer can fill this list when the reply arrives.
            seatRecyclerView = it.findViewById(R.id.rv)
            closeBtn.setOnClickListener {
                hideGiftPanel(layout, it)
            }

            if (layout.visibility == View.GONE) {
                layout.visibility = View.VISIBLE
            }

            giftViewModel.requestMagicRule()
        }
    }

    /**
     * Hides only the inner layout; the inflated stub view stays in place for reuse.
     */
    private fun hideGiftPanel(layout: ConstraintLayout, view: View) {
        if (layout.visibility == View.VISIBLE) {
            layout.visibility = View.GONE
        }
    }

    private fun openHelp(view: View) {
        AppRouter.openGiftHelp()
    }

    /***
     * 切换魔法模式
     */
    private fun onMagicToggle(view: View) {

        // This only switches magic mode on; leaving it is done by a tap on the mask bar set up in
        // setupCategoryTabs.
        viewBinding.panelLayout.visibility = View.VISIBLE
        viewBinding.previewImage?.visibility = View.GONE

        if (!isMagic) {
            isMagic = true
            viewBinding.badgeIcon.setImageResource(R.drawable.ic_close)
            viewBinding.GiftIndicator.visibility = View.INVISIBLE
            viewBinding.panelLayout.visibility = View.VISIBLE
            // The pager switches to the categoryId 0 list and passes magic mode to each page.
            pageAdapter = GiftCategoryPagerAdapter(magicCategories, isMagic)
            viewBinding.viewPager.adapter = pageAdapter
            viewBinding.GiftMaskIndicator.visibility = View.VISIBLE
        }

    }

    /***
     * 选择麦位全选
     */
    private fun onSelectAllClick(view: View) {
        // Flips the flag, updates the icon, then applies the flag to every seat.
        selectAll = !selectAll
        viewBinding.shareIcon.setImageResource(if (selectAll) (R.drawable.login_chk) else (R.drawable.login_unchk))
        selectAllSeats()
    }

    /***
     * 初始化麦位列表
     */
    private fun initSeatList() {
        // Horizontal seat row: a tap on a seat flips its selection and recomputes the select-all
        // icon. If the fragment has no context, requireContext throws and the dialog dismisses.
        try {
            giftAdapter = VoiceRoomSeatAdapter()
            viewBinding.seatRecyclerView.adapter = giftAdapter
            viewBinding.seatRecyclerView.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false
            )
            giftAdapter?.addChildClickViewIds(R.id.micSeat)
            giftAdapter?.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.micSeat) {
                    giftAdapter?.let {
                        val item = it.W()[position]
                        item.setSelect(!item.select)
                        it.a1(position, item)
                        updateSelectAllState()
                    }
                }
            }
            giftAdapter?.setList(seatList)
            updateSelectAllState()
        } catch (e: IllegalStateException) {
            dismiss()
        }
    }

    private fun isVoiceSeatScene(): Boolean {
        return scene == SCENE_VOICE_SEAT_SELECT
    }


    /***
     * 更新选择麦位列表
     */
    private fun updateSeatList(list: List<VoiceRoomSeatVo>) {
        // Merges a new mic list: a seat with the same userId keeps its old selection, and then the
        // first seat is forced on; e.g. old A (selected) and B with new B and C gives B selected
        // and C as it arrived.
        if (!isViewReady) return
        if (!isVoiceSeatScene()) return
        list.forEach { new ->
            seatList.forEach { old ->
                if (new.userId == old.userId) {
                    new.setSelect(old.select)
                }
            }
        }

        // seatList is refilled in place rather than replaced.
        seatList.clear()
        seatList.addAll(list)
        if (seatList.size > 0) {
            seatList[0].setSelect(true)
        }
        giftAdapter?.setList(seatList)
    }

    /**
     * Does nothing before initSeatList; otherwise sets every seat to selectAll and redraws the
     * whole row.
     */
    private fun selectAllSeats() {
        if (giftAdapter != null) {
            for (seat in giftAdapter!!.data) {
                seat.setSelect(selectAll)
            }
            giftAdapter?.notifyDataSetChanged()
        }
    }

    /***
     * 选择礼物后更新礼物信息
     */
    private fun updateGiftInfo() {
        // A magic gift shows a footer with its icon and a total of bigRewardDiamond times the
        // count, e.g. 200 x 10 = 2000, and a value that fails to parse counts as 0; onlyDecorate
        // picks which action bar shows. Other gifts hide the footer but keep its space.
        curGift?.let {
            when {
                it.presentType == MAGIC_PRESENT_TYPE -> {
                    //魔法礼物处理
                    viewBinding.footerLayout.visibility = View.VISIBLE
                    viewBinding.MagicTipImage.loadImage(
                        ImageSource.getUrl(it.icon),
                        scaleType = ImageView.ScaleType.FIT_XY
                    )
                    var diamond = 0L
                    try {
                        diamond = it.bigRewardDiamond.toLong()
                    } catch (e: Exception) {
                    }
                    viewBinding.countText.text = NumberFormatUtils.format(diamond * selectedNumber)
                    if (it.onlyDecorate) {
                        viewBinding.actionBarOne.visibility = View.GONE
                        viewBinding.actionBarTwo.visibility = View.VISIBLE
                    } else {
                        viewBinding.actionBarOne.visibility = View.VISIBLE
                        viewBinding.actionBarTwo.visibility = View.GONE
                    }
                }
                else -> {
                    viewBinding.footerLayout.visibility = View.INVISIBLE
                }
            }

            // The experience line updates for both gift kinds.
            viewBinding.secondaryText.text = "Sent gift + ${it.exp}EXP"
        }
    }

    /**
     * Called from the close area and from the dismiss listener.
     */
    fun notifyGiftSent() {
        listener?.onDismissed(selectedGift, anonymous, canSend)
    }

    /**
     * Returns this so the setters can be chained after newInstance.
     */
    fun setOnGiftDialogListener(mIGiftDialogListener: GiftDialogListener): LiveGiftDialog {
        listener = mIGiftDialogListener
        return this
    }

    fun setOnGiftGiveListener(mIGiftGiveData: GiftGiveCallback): LiveGiftDialog {
        giveCallback = mIGiftGiveData
        return this
    }

    /**
     * The listeners are attached only once the base class has created the dialog; the weak
     * wrappers keep the dialog from holding this fragment.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        dismissListener = DismissListener(this)
        dialog?.setOnDismissListener(dismissListener)
        cancelListener = CancelListener(this)
        dialog?.setOnCancelListener(cancelListener)
    }

    /**
     * The forever observer has to be removed here, or it would keep running after the view is
     * gone.
     */
    override fun onDestroyView() {
        LiveDataBus.getDefault().with("Gift_Magic_Dismiss", Boolean::class.java).removeObserver(magicDismissObserver)
        super.onDestroyView()
        // Cleared so later mic list events stop touching the seat views.
        isViewReady = false
        if (dismissListener != null) {
            dismissListener = null
        }
        if (cancelListener != null) {
            cancelListener = null
        }
    }

    // 接口实现部分
    override fun sendGift(data: GiftGivePostData, index: Int) {
        // With no callback set, the send is dropped.
        giveCallback?.onGive(data, index)
    }

    override fun onResume() {
        super.onResume()
        // Lets the host react each time the panel comes back to the foreground.
        listener?.onResumed()
    }

    // 内部类
    inner class GiftCategoryPagerAdapter(
        var categories: List<GiftTypeVo>,
        private val magicMode: Boolean
    ) : FragmentStatePagerAdapter(childFragmentManager, 1) {

        override fun getCount() = categories.size

        override fun getPageTitle(position: Int): CharSequence = categories[position].name

        @SuppressLint("SuspiciousIndentation")
        override fun getItem(position: Int): Fragment {
            // Each page gets its categoryId, the dialog's scene, this adapter's mode flag and the
            // dialog as its callback.
            return GiftPageCategoryFragment.newInstance(
                categories[position].categoryId,
                scene,
                magicMode,
                this@LiveGiftDialog
            )
        }
    }


    /**
     * The gift's count is fixed here from the number chosen at selection time. The page passes true once it sent the
     * gift: on close the room takes it as a new send (with canSend false) and opens its combo.
     */
    override fun onGiftSelected(giftVo: GiftVo, isAnonymous: Boolean) {
        selectedGift = giftVo
        selectedGift?.count = selectedNumber
        anonymous = isAnonymous
    }

    override fun setLoading(enable: Boolean) {
        // The page's loading state reaches the host as canSend on dismiss.
        canSend = enable
    }

    /**
     * 更新全选按钮选中状态
     */
    fun updateSelectAllState() {
        // Checks the icon only when every seat is selected; e.g. 3 of 4 selected leaves it
        // unchecked. An empty list leaves both the flag and the icon as they were.
        giftAdapter?.let {
            val list = it.W()
            if (list.isNullOrEmpty()) return
            val selectedCount = giftAdapter?.data?.count { seat ->
                (seat as VoiceRoomSeatVo).select
            } ?: 0
            selectAll = selectedCount == list.size
            viewBinding.shareIcon.setImageResource(if (selectAll) (R.drawable.login_chk) else (R.drawable.login_unchk))
        }
    }
}
