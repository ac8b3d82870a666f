/*
 * Shows a paged list of greetings that the user can play, apply or delete, and opens a dialog from
 * the top bar to add one. initData builds the list, adapter and scroll listener and routes adapter
 * callbacks to the view models; initViews subscribes to three results and then requests the first
 * page. The page counter is shared by the load path and the page observer, and longClickId carries
 * the id of the item acted on into the apply and delete observers. Voice greetings play from a
 * local file, which is downloaded first if absent, while a main-looper handler advances play
 * progress every second.
 */
package com.hoho.yy.me.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ui.loadmore.LoadMoreScrollListener
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.ext.logDebug
import com.hoho.base.model.GreetingVo
import com.hoho.base.utils.RecyclerViewHelper
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.im.component.AudioPlayerManager
import com.hoho.yy.im.util.ImFilePaths
import com.hoho.yy.me.ui.adapter.GreetingListAdapter
import com.hoho.yy.me.ui.dialog.AddGreetingDialog
import com.hoho.yy.me.vm.GreetingViewModel
import com.hoho.yy.me.vm.MeViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import com.android.lib.utils.ResourceUtils
import com.jalvedex.R
import app.binding3.RecyclerConstraintBinding
import image.loader.ImageLoader
import java.io.File
import java.lang.ref.WeakReference

@Route(path = "/me/my/greeting")
class SettingUpGreetingActivity : BaseViewBindingActivity<RecyclerConstraintBinding>() {
    private val greetingViewModel: GreetingViewModel by lazy {
        ViewModelProviders.of(this).get(GreetingViewModel::class.java)
    }

    private val meViewModel: MeViewModel by lazy {
        ViewModelProviders.of(this).get(MeViewModel::class.java)
    }


    /**
     * Next page to request; it starts at 1, advances only after a non-empty page arrives, and is
     * reset to 1 by onActivityResult.
     */
    private var page: Int = 1
    private lateinit var greetingListAdapter: GreetingListAdapter
    /**
     * Id of the item last sent for apply or delete; the result observers search the adapter items
     * for it, so it is set before each request.
     */
    private var longClickId: Long = -1

    /**
     * Keeps only a weak reference to this activity, so queued progress ticks do not hold the
     * screen alive.
     */
    private val playbackHandler = PlaybackHandler(this)

    override fun initData(savedInstanceState: Bundle?) {
        setViewState(0)
        val bar = setTopBarBuilder(getString(R.string.greeting))
            .setRightText(getString(R.string.add_greeting))
            .setRightTextSize(16)
        bar.setRightTextColor(ResourceUtils.getColor(R.color.color_db215f))
            .setRightTextClickListener {
                // 添加问候语
                showGreetingDialog()
            }

        RecyclerViewHelper.setupRecyclerView(binding.list)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.setBackgroundColor(ResourceUtils.getColor(R.color.color_f2f4f7))

        greetingListAdapter = GreetingListAdapter(this)
        binding.list.adapter = greetingListAdapter

        // Each load-more call requests the current page, which the page observer has already moved
        // one past the last page it received.
        binding.list.addOnScrollListener(object : LoadMoreScrollListener(greetingListAdapter) {
            override fun onLoadMore() {
                loadGreetings()
            }
        })

        greetingListAdapter.setListener(object : GreetingListAdapter.OnGreetingActionListener {
            override fun onItemClick(data: GreetingVo, position: Int) {
                playVoice(data, position)
            }

            override fun onApplyClick(data: GreetingVo, position: Int) {
                // Recorded before the request so the userGreetingResult observer can tell which
                // row became applied.
                longClickId = data.id
                greetingViewModel.requestUserGreeting(data.id)
            }

            override fun onDeleteClick(data: GreetingVo, position: Int) {
                longClickId = data.id
                greetingViewModel.requestDeleteGreeting(data.id)
            }
        })

    }

    override fun createBinding(): RecyclerConstraintBinding {
        return RecyclerConstraintBinding.inflate(layoutInflater)
    }

    override fun usesBindingLayout(): Boolean {
        return true
    }

    override fun initViews() {
        super.initViews()

        // The first page replaces the items and later pages append. For example, 10 items with
        // hasNextPage true are set and page goes from 1 to 2; then 5 items with hasNextPage false
        // are appended, page goes to 3, and setHasMore is called.
        greetingViewModel.greetingPages.observe(this, Observer { response ->
            response.dispatchResultWithDefaults(onSuccess = {
                val empty = it?.list.isNullOrEmpty()
                if (page == 1) {
                    // An empty first page shows the empty state and returns before setItems, so
                    // the adapter keeps whatever it held before.
                    if (empty) {
                        showEmpty()
                        return@dispatchResultWithDefaults
                    } else {
                        page++
                        showContent()
                    }
                    greetingListAdapter.setItems(it?.list)
                    if (it != null && !it.hasNextPage) {
                        greetingListAdapter.setHasMore();
                        return@dispatchResultWithDefaults
                    }
                    return@dispatchResultWithDefaults
                }

                if (empty) {
                    greetingListAdapter.setHasMore();
                    return@dispatchResultWithDefaults
                } else {
                    greetingListAdapter.appendItems(it?.list)
                    page++
                    if (it != null && !it.hasNextPage) {
                        greetingListAdapter.setHasMore();
                        return@dispatchResultWithDefaults
                    } else {
                        greetingListAdapter.loadMoreComplete();
                    }
                }
            }, onError = { _, _ -> greetingListAdapter.loadMoreFail() })
        })

        // Keeps a single applied item: every item's isApply is rewritten, and only the old and new
        // rows are refreshed. If item 2 was applied and item 5 is chosen, rows 2 and 5 redraw.
        greetingViewModel.userGreetingResult.observe(this, Observer { response ->
            response.dispatchResultWithDefaults(onSuccess = {
                var index = 0
                var prePosition = -1
                var positionIndex = -1
                val items = greetingListAdapter.items
                items.forEach { item ->
                    if (item.isApply) {
                        prePosition = index
                    }
                    if (item.id == longClickId) {
                        item.isApply = true
                        positionIndex = index
                    } else {
                        item.isApply = false
                    }
                    index++
                }
                if (prePosition != -1) {
                    greetingListAdapter.notifyItemChanged(prePosition)
                }
                if (positionIndex != -1) {
                    greetingListAdapter.notifyItemChanged(positionIndex)
                }
            }, onError = { failedResponse, message ->
                ToastUtils.showResSafely(R.string.setup_failed)
            })
        })

        // Finds the last index whose id matches longClickId, removes it from the adapter's own
        // list and animates the removal; nothing changes if the item is no longer listed.
        greetingViewModel.deleteGreetingResult.observe(this, Observer { response ->
            response.dispatchResultWithDefaults(onSuccess = {
                var removePosition = -1
                val items = greetingListAdapter.items
                items.forEachIndexed { index, item ->
                    if (item.id == longClickId) {
                        removePosition = index
                    }
                }
                if (removePosition != -1) {
                    items.removeAt(removePosition)
                    greetingListAdapter.notifyItemRemoved(removePosition)
                }
            }, onError = { failedResponse, message ->
                ToastUtils.showResSafely(R.string.del_fail)
            })
        })

        // Issued after all observers are registered, so the first page goes through the paging
        // logic above.
        loadGreetings()
    }

    fun loadGreetings() {
        greetingViewModel.requestGreetingList(page)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logDebug(
            "requestCode-->${requestCode}--${resultCode}"
        )
        // Result code 101 resets paging to 1 before reloading, so the response replaces the list
        // instead of appending to it.
        if (resultCode == 101) {
            page = 1
            loadGreetings()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any greeting still playing so the player does not outlive the screen.
        if (AudioPlayerManager.getInstance().isPlaying()) {
            AudioPlayerManager.getInstance().stop()
        }
        // Drops any pending progress tick so the handler stops rescheduling itself.
        playbackHandler.removeCallbacksAndMessages(null)
    }

    private fun showGreetingDialog() {
        AddGreetingDialog.show(this)
    }


    /**
     * The player is shared, so if anything is playing, this tap stops it rather than starting this
     * item. Pending ticks are cleared first, so only one progress loop runs at a time.
     */
    private fun togglePlayback(path: String, vo: GreetingVo, position: Int) {
        playbackHandler.removeCallbacksAndMessages(null)
        if (AudioPlayerManager.getInstance().isPlaying()) {
            vo.isPlaying = false
            AudioPlayerManager.getInstance().stop()
            greetingListAdapter.notifyItemChanged(position)
        } else {
            vo.isPlaying = true
            vo.playProgress = 0
            greetingListAdapter.notifyItemChanged(position)

            val message = Message.obtain()
            message.obj = vo
            message.arg1 = position
            // The first tick fires one second after playback starts, which moves playProgress from
            // 0 to 1.
            playbackHandler.sendMessageDelayed(message, 1000)

            AudioPlayerManager.getInstance().play(
                path,
                object : AudioPlayerManager.PlaybackListener {
                    // Completion clears the item's state and cancels the tick loop, whether or not
                    // playback succeeded.
                    override fun onPlayComplete(success: Boolean) {
                        vo.isPlaying = false
                        vo.playProgress = 0
                        greetingListAdapter.notifyItemChanged(position)
                        playbackHandler.removeCallbacksAndMessages(null)
                    }

                }
            )
        }
    }

    /**
     * Only type 3 items with a non-empty voiceUrl play. The cache file name is the last path
     * segment of the resolved URL, joined to the audio directory by plain string concatenation.
     */
    private fun playVoice(data: GreetingVo, position: Int) {
        if (data.type == 3) {
            if (!TextUtils.isEmpty(data.voiceUrl)) {
                val fileName =
                    Uri.parse(ImageLoader.resolveUrl(data.voiceUrl)).lastPathSegment
                val momentAudioDir = ImFilePaths.getAudioDir()

                val localPath = File(momentAudioDir + fileName)
                if (localPath.exists()) {
                    togglePlayback(localPath.absolutePath, data, position)
                } else {
                    // The download callbacks switch to the UI thread before they touch the adapter
                    // or show a toast.
                    meViewModel.downloadFileToLocal(
                        url = data.voiceUrl!!,
                        chatId = 0,
                        messageSn = 0,
                        destinationPath = localPath.absolutePath,
                        onProgress = { _, _, _ -> },
                        onComplete = { _, localFile ->
                            runOnUiThread {
                                togglePlayback(localFile, data, position)
                            }
                        },
                        onError = {
                            runOnUiThread {
                                ToastUtils.showResSafely(R.string.hint_collect_audio)
                            }
                        }
                    )
                }
            }
        }
    }


    companion object {
        // Advances the play progress of the playing item once per second
        class PlaybackHandler(fragment: SettingUpGreetingActivity) :
            Handler(Looper.getMainLooper()) {
            /**
             * Weak reference, checked on every message, so ticks that arrive after the activity is
             * collected are ignored.
             */
            private val activityRef: WeakReference<SettingUpGreetingActivity> =
                WeakReference(fragment)

            /**
             * Each tick adds one to the item's playProgress, refreshes its row (arg1) and queues a
             * fresh message with the same item and position one second later. A new Message is
             * obtained because the handled one is recycled after dispatch. The loop runs until
             * removeCallbacksAndMessages clears it.
             */
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val activity = activityRef.get() ?: return
                val vo = msg.obj as? GreetingVo
                if (vo != null) {
                    vo.playProgress++
                    activity.greetingListAdapter.notifyItemChanged(msg.arg1)
                    val message = Message.obtain()
                    message.obj = vo
                    message.arg1 = msg.arg1
                    sendMessageDelayed(message, 1000)
                }
            }
        }
    }

}
