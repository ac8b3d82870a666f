/*
 * Shows a paged list of online users, with a floating notice strip on top that is fed by
 * instant-messaging events. Paging runs through PageLoader. onFirstVisible, the refresh button and
 * load-more each request PageLoader's current page from HomeViewModel. The onlineUsers observer in
 * initData passes the result or failure back to PageLoader, which drives the adapter and the state
 * view. ImMessageCallback parses custom messages into a queue, NoticeHandler drains it one notice
 * every 8300 ms, and the companion's noticing flag marks that a drain loop is running. onViewReady
 * creates both helpers and registers the listener, and onDestroy unregisters it and clears pending
 * notice ticks.
 */
package com.hoho.home.ui

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvedex.R
import app.ui.binding.FloatNoticeListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.ext.dispatchPageResponseSingleWithDefaults
import com.hoho.base.ext.dispatchResult
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.adapter.ItemViewProvider
import com.hoho.base.utils.ToastUtils
import com.hoho.home.module.AllOnlineUser
import com.hoho.home.ui.adapter.OnlineUserAdapter
import com.hoho.home.vm.HomeViewModel
import com.hoho.yy.im.ImSdkImpl
import com.hoho.yy.im.callback.ImEventListener
import com.hoho.yy.im.chat.model.Body
import com.hoho.yy.im.chat.model.ImCustomerVo
import com.jalvedex.base.base.BaseTitleFragment
import com.tencent.imsdk.v2.V2TIMMessage
import listener.PagingCallback
import ui.state.PageLoader
import java.lang.ref.WeakReference
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue

@Route(path = "/home/allUser/fragment")
class HomeAllUserFragment : BaseTitleFragment<FloatNoticeListBinding>(), PagingCallback, View.OnClickListener {
    /**
     * Created lazily, so the ViewModel scoped to this fragment is looked up only on first use.
     */
    private val homeViewModel by lazy { ViewModelProviders.of(this).get(HomeViewModel::class.java) }
    private var userAdapter: OnlineUserAdapter? = null
    /**
     * This list is handed to OnlineUserAdapter as its backing data.
     */
    private var onlineUsers: MutableList<AllOnlineUser> = mutableListOf()
    private var pageHelper = PageLoader<AllOnlineUser>()
    private var imCallback: ImMessageCallback? = null
    private var noticeHandler: NoticeHandler? = null
    /**
     * First-in, first-out queue of parsed notices, filled by the IM callback and polled by
     * NoticeHandler.
     */
    private var noticeQueue: Queue<ImCustomerVo<Body>> = LinkedBlockingQueue()

    /**
     * Collects the userId of every row the adapter currently holds, in display order. It returns
     * an empty list when the adapter is null or has no data.
     */
    private fun getUserIds(): List<String> {
        val result = mutableListOf<String>()
        userAdapter?.data?.forEach {
            result.add(it.userId)
        }

        return result
    }

    companion object {
        private const val MSG_NOTICE = 1
        /**
         * Lives in the companion, so every instance shares it. It is true while a NoticeHandler
         * loop is pending, so a new message starts the loop only when none is running.
         */
        private var noticing = false

        /**
         * Holds the fragment weakly so the SDK's listener registry does not keep a destroyed
         * fragment alive. Once the fragment is collected, each access through the reference does
         * nothing.
         */
        class ImMessageCallback(fragment: HomeAllUserFragment) : ImEventListener() {
            var fragmentRef: WeakReference<HomeAllUserFragment>? = WeakReference(fragment)
            override fun onNewMessages(msgType: Int, timMsg: V2TIMMessage) {
                super.onNewMessages(msgType, timMsg)
                when (msgType) {
                    // Custom message carrying a floating notice
                    13 -> {
                        // Only type 13 is handled here. The custom element's bytes are decoded
                        // with the platform default charset and parsed as JSON, and a null element
                        // or null data is ignored.
                        timMsg.customElem?.data?.let {
                            val message = ImCustomerVo.fromJson(String(it))
                            fragmentRef?.get()?.noticeQueue?.add(message)
                            // For example, if three messages arrive back to back, all three are
                            // queued, but only the first sends MSG_NOTICE. The other two wait for
                            // the handler's delayed re-posts.
                            if (!noticing) {
                                noticing = true
                                Message.obtain().apply {
                                    what = MSG_NOTICE
                                }
                                fragmentRef?.get()?.noticeHandler?.sendEmptyMessage(MSG_NOTICE)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Handler() with no Looper argument binds to the thread that constructs it, which here is
         * the thread that runs onViewReady.
         */
        class NoticeHandler(fragment: HomeAllUserFragment) : Handler() {
            var fragmentRef: WeakReference<HomeAllUserFragment>? = WeakReference(fragment)
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    MSG_NOTICE -> {
                        // Each tick shows at most one notice. For example, a queue of [a, b] shows
                        // a at 0 ms and b at 8300 ms, then finds the queue empty at 16600 ms and
                        // clears noticing.
                        val message = fragmentRef?.get()?.noticeQueue?.poll()
                        if (message != null) {
                            fragmentRef?.get()?.binding?.noticeLayout?.showNotice(message)
                            // Show the next queued notice after a delay
                            val msg = Message.obtain()
                            msg.what = MSG_NOTICE
                            sendMessageDelayed(msg, 8300)
                        } else {
                            // Clearing the flag lets the next incoming message restart the loop.
                            noticing = false
                        }

                    }
                }
            }

        }
    }

    private var rotateAnimator: ObjectAnimator? = null

    /**
     * Each call builds a new one-turn animator from 360° back to 0° over 800 ms and replaces the
     * previous reference.
     */
    private fun startRotateAnimation() {
        rotateAnimator = ObjectAnimator.ofFloat(binding.moreButton, "rotation", 360f, 0f).apply {
            duration = 800
        }
        rotateAnimator?.start()
    }

    /**
     * Cancels only while the animator is running; a finished or never-created animator is left
     * untouched.
     */
    private fun stopRotateAnimation() {
        rotateAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
    }

    /**
     * Observers are tied to this fragment's lifecycle. The online-user result goes to PageLoader
     * as the list plus the total page count, and any failure only marks the load as failed.
     */
    override fun initData() {
        homeViewModel.onlineUsers.observe(this) {
            dispatchPageResponseSingleWithDefaults(it, {
                pageHelper.setResult(it?.list, it?.pages)
            }, { code, message ->
                pageHelper.loadFailed()
            })
        }

        // The loading callback shows a dialog, which is dismissed on both success and failure. The
        // toast differs when the returned userIds list is empty.
        homeViewModel.sayHaiResult.observe(this) {
            dispatchResult(it, {
                dismissDialog()
                if (it?.userIds?.isEmpty() == true) {
                    ToastUtils.showResSafely(R.string.say_hi_empty)
                } else {
                    ToastUtils.showResSafely(R.string.say_hi_result)
                }
            }, { code, msg ->
                dismissDialog()
            }, {
                showMessageDialog()
            })
        }
    }

    /**
     * Removes any earlier IM callback before registering a new one, so a re-created view does not
     * leave two listeners on the SDK.
     */
    override fun onViewReady(contentView: View?, savedInstanceState: Bundle?) {
        binding.submitButton.visibility = View.GONE
        binding.logo.visibility = View.GONE
        imCallback?.let { ImSdkImpl.removeListener(it) }
        imCallback = ImMessageCallback(this)
        noticeHandler = NoticeHandler(this)
        imCallback?.let { callback ->
            ImSdkImpl.addListener(callback)
        }

        binding.logo.setOnClickListener(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        userAdapter = OnlineUserAdapter(activity, onlineUsers)
        binding.recyclerView.adapter = userAdapter
        // PageLoader takes the adapter and the state view here. The load-more listener routes to
        // onLoadMore.
        pageHelper.bindAdapter(userAdapter, binding.multiStateView)
        userAdapter?.loadMoreModule?.apply {
            loadMoreView = ItemViewProvider()
            setOnLoadMoreListener(this@HomeAllUserFragment)
        }

        binding.moreButton.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)

        bindStateView(binding.multiStateView)
    }

    /**
     * Advances PageLoader before requesting, so the request uses the next page number.
     */
    override fun onLoadMore() {
        pageHelper.nextPage()
        homeViewModel.requestHomeOnlineUser(pageHelper.currentPage())
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FloatNoticeListBinding {
        return FloatNoticeListBinding.inflate(layoutInflater)
    }

    /**
     * more_button spins the button, resets PageLoader and requests its current page again.
     * back_button sends say-hi to the ids of every user loaded so far.
     */
    override fun onClick(view: View?) {
        val id = view?.id
        when (id) {
            R.id.more_button -> {
                startRotateAnimation()
                pageHelper.reset()
                homeViewModel.requestHomeOnlineUser(pageHelper.currentPage())
            }

            R.id.back_button -> {
                homeViewModel.requestSendSayHai(getUserIds())
            }

            R.id.logo_image -> {
                startActivity(Intent(hostActivity, RankActivity::class.java))
            }

            R.id.submit_button -> {
                AppRouter.UserCenterRouter.openCheckIn()
            }
        }
    }

    /**
     * Unregisters the listener and drops pending notice ticks. If a tick was pending, the shared
     * noticing flag is reset so a later instance can start its own loop.
     */
    override fun onDestroy() {
        stopRotateAnimation()
        imCallback?.let { callback ->
            ImSdkImpl.removeListener(callback)
        }
        if (noticeHandler?.hasMessages(MSG_NOTICE) == true) {
            noticing = false
        }
        noticeHandler?.removeMessages(MSG_NOTICE)
        super.onDestroy()
    }

    /**
     * On first display, paging is reset and PageLoader's current page is requested.
     */
    override fun onFirstVisible() {
        pageHelper.reset()
        homeViewModel.requestHomeOnlineUser(pageHelper.currentPage())
    }
}
