/*
 * Shows one live-room hot-rank list and the viewer's own standing. newInstance puts the rank type,
 * room id and audience flag into the arguments. initViews reads them, wires the list adapter, the
 * item click handling and the rank observer, then requests the rank from LiveViewModel. A
 * successful result fills the list, the own-rank row and a countdown label. The countdown runs on
 * the main looper: scheduleTick posts the value minus one after 1000 ms, RankHandler hands it back
 * to updateCountdown, which redraws and schedules again until zero; onDestroy drops pending
 * messages.
 */
package com.module.live.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.model.LiveRoomRankItemVo
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.TimeUtils
import com.hoho.base.utils.ToastUtils
import com.module.live.R
import com.module.live.observer.LiveRoomListenerManager
import com.module.live.ui.adapter.LiveRoomRankAdapter
import com.module.live.vm.LiveViewModel
import com.jalvedex.base.base.BaseTitleFragment
import app.ui.binding5.DetailPanelBinding
import app.image.ImageSource
import app.core.AppUtils
import java.lang.ref.WeakReference

class LiveRoomRankFragment : BaseTitleFragment<DetailPanelBinding>() {

    private var roomId: Long = 0
    private var index: Int = 0
    private val mLiveViewModel by lazy { LiveViewModel() }
    var countdownText: String = ""
    /**
     * RankHandler keeps only a weak reference to this fragment, so a queued tick does not hold the
     * fragment in memory.
     */
    private val mRankHandler by lazy { RankHandler(this) }
    private var isAudience = true; //是否是观众，当前用是否显示跳转标识
    val mLiveRoomRankAdapter by lazy { LiveRoomRankAdapter() }
    var onClickBack: (() -> Unit) = {}
    /**
     * Returns this so the call can be chained after newInstance. The callback runs after an
     * audience click on an item's action view, and onDestroy resets it to a no-op.
     */
    fun withClickBack(clickBack: () -> Unit): LiveRoomRankFragment {
        onClickBack = clickBack
        return this
    }

    override fun initViews() {
        super.initViews()
        // Without arguments the index and room fall back to 0 and isAudience to false, replacing
        // the field's initial true.
        index = arguments?.getInt(ARG_INDEX) ?: 0
        roomId = arguments?.getLong(ARG_ROOM_ID) ?: 0
        isAudience = arguments?.getBoolean(ARG_IS_AUDIENCE) ?: false
        countdownText = requireContext().resources.getString(R.string.countdown)
        mLiveRoomRankAdapter.showTopEnabled = isAudience
        binding.itemList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.itemList.adapter = mLiveRoomRankAdapter
        mLiveRoomRankAdapter.addChildClickViewIds(R.id.rank_item_action)
        // The position indexes the adapter data directly. Clicks from non-audience viewers do
        // nothing.
        mLiveRoomRankAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.rank_item_action && isAudience) {
                val item = mLiveRoomRankAdapter.data[position] as LiveRoomRankItemVo
                if (item.isLive) {
                    try {
                        // If converting the id or entering the room throws, the error is printed
                        // and swallowed, and onClickBack below still runs.
                        LiveRoomListenerManager.getInstance().enterLiveRoom(item.liveRoomId.toLong())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(item.userId)
                }
                onClickBack.invoke()
            }
        }
        mLiveViewModel.rankLiveData.observe(this) { result ->
            result.dispatchResult(onSuccess = {
                it?.items?.takeIf { items -> items.isNotEmpty() }?.let { items ->
                    mLiveRoomRankAdapter.setList(items)
                }
                it?.countdown?.let { num ->
                    updateCountdown(num)
                    scheduleTick(num)
                }
                it?.own?.let { own ->
                    binding.titleText.text = own.nickName
                    binding.AnchorRankPortrait.loadCircleImageSafe(
                        ImageSource.of(own.portrait),
                        pxWidth = AppUtils.instance.dpToPxRounded(36f),
                        pxHeight = AppUtils.instance.dpToPxRounded(36f),
                    )
                    binding.AnchorRankCharm.loadImageWithCallback(ImageSource.of(own.charmIcon))
                    binding.hintText.text = own.score
                    try {
                        // own.rank is a string. For "5" the number text shows and the medal is
                        // hidden; for "2" the second-place icon shows. A value of 0 or below makes
                        // the medal visible without setting an image. A parse failure is printed
                        // and leaves the views as they were.
                        val rankNum = Integer.parseInt(own.rank)
                        if (rankNum > 3) {
                            binding.subtitleText.visibility = View.VISIBLE
                            binding.imageLeft.visibility = View.INVISIBLE
                            binding.subtitleText.text = own.rank
                        } else {
                            binding.subtitleText.visibility = View.INVISIBLE
                            binding.imageLeft.visibility = View.VISIBLE
                            when (rankNum) {
                                1 -> binding.imageLeft.setImageResource(R.drawable.rank_first_icon)
                                2 -> binding.imageLeft.setImageResource(R.drawable.rank_second_icon)
                                3 -> binding.imageLeft.setImageResource(R.drawable.rank_third_icon)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, onError = { _, msg ->
                ToastUtils.showSafely(msg.toString())
            })
        }
        // The request is made once per initViews, after the observer is registered.
        mLiveViewModel.getLiveRoomHotRank(index, roomId)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DetailPanelBinding {
        // Uses the fragment's own layoutInflater instead of the passed one and does not attach to
        // the container.
        return DetailPanelBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        onClickBack = {}
        // Clears all queued tick messages so no callback reaches updateCountdown after the
        // fragment is gone.
        mRankHandler.removeCallbacksAndMessages(null)
    }

    @SuppressLint("SetTextI18n")
    fun updateCountdown(countdown: Long) {
        // Index 1 uses the long time format and every other index the short one, each after the
        // localized prefix.
        when (index) {
            1 -> binding.actionText.text = countdownText + TimeUtils.formatLongCountdown(countdown)
            else -> binding.actionText.text = countdownText + TimeUtils.formatShortCountdown(countdown)
        }
        scheduleTick(countdown)
    }

    private fun scheduleTick(num: Long) {
        // A value of zero or below ends the chain. For example, 3 posts 2, then 1, then 0; the 0
        // is drawn but schedules nothing further.
        if (num <= 0) return
        val message = mRankHandler.obtainMessage()
        message.what = 1
        // The value is stored as a boxed Long, which the cast in handleMessage depends on.
        message.obj = num - 1
        mRankHandler.sendMessageDelayed(message, 1000)
    }
    companion object {
        const val ARG_INDEX = "INDEX"
        const val ARG_ROOM_ID = "RoomID"
        const val ARG_IS_AUDIENCE = "isAudience"

        fun newInstance(type: Int, isAudience: Boolean, roomId: Long): LiveRoomRankFragment {
            val fragment = LiveRoomRankFragment()
            fragment.arguments = Bundle().apply {
                putInt(ARG_INDEX, type)
                putLong(ARG_ROOM_ID, roomId)
                putBoolean(ARG_IS_AUDIENCE, isAudience)
            }
            return fragment
        }
    }

    // Delivers the decremented countdown back to the fragment once per second
    class RankHandler(mRankFragment: LiveRoomRankFragment) : Handler(Looper.getMainLooper()) {
        var weakReference: WeakReference<LiveRoomRankFragment>?

        init {
            weakReference = WeakReference<LiveRoomRankFragment>(mRankFragment)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    val num = msg.obj as Long
                    // If the fragment has been collected, get returns null and the tick is
                    // dropped.
                    weakReference?.get()?.updateCountdown(num)
                }
            }
        }
    }
}
