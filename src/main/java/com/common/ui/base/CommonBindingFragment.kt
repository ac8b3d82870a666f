/*
 * Gives fragments a shared view setup built on a subclass's ViewBinding. onCreateView wraps the
 * binding root in a state-view layout, in a title-bar layout, or in nothing, chosen by two open
 * switches. After the view exists, onViewCreated runs the view and data hooks, and onResume splits
 * into a one-time first load and later refreshes. On the state-view path, the show* methods drive
 * the MultiStateView, and BindingStateListener turns its events into content visibility changes
 * and callbacks. onDestroy drops the host activity, the state view and the weak binding reference.
 */
package com.common.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.core.AppUtils
import app.databinding.MultiStateTitleBinding
import app.databinding.TitleBarBinding
import com.common.ui.widget.my.layout.MultiStateView
import java.lang.ref.WeakReference

@Suppress("DEPRECATION")
abstract class CommonBindingFragment<T : ViewBinding> : Fragment() {

    /**
     * Captured in onAttach and cleared in onDestroy.
     */
    var hostActivity: FragmentActivity? = null
    lateinit var binding: T
    val mBinding: T get() = binding

    var stateView: MultiStateView? = null
    /**
     * Set only on the state-view path; the listener shows or hides this frame as the state
     * changes.
     */
    var contentLayout: FrameLayout? = null
    val multiStateView: MultiStateView? get() = stateView
    @JvmName("stateViewFun") fun getStateView(): MultiStateView? = stateView
    @JvmName("stateViewSet") fun setStateView(view: MultiStateView?) { stateView = view }
    @JvmName("hostActivityFun") fun getHostActivity(): FragmentActivity? = hostActivity

    /**
     * Refers to the same object as binding; cleared and dropped in onDestroy.
     */
    private var bindingRef: WeakReference<T>? = null
    /**
     * Never reset, so the first-load branch of onResume runs once per fragment instance, even if
     * the view is recreated.
     */
    private var lazyLoaded = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = activity
    }

    /**
     * usesBindingLayout is checked before shouldInflateLayout, so it wins when both are true. The
     * wrapper layouts use the fragment's own layoutInflater, while createBinding receives the
     * inflater and container passed in.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            if (usesBindingLayout()) {
                val rootBinding = MultiStateTitleBinding.inflate(layoutInflater)
                val baseStateView = rootBinding.baseStateView
                contentLayout = rootBinding.baseContent
                contentLayout?.removeAllViews()
                bindingRef = WeakReference(createBinding(inflater, container))
                binding = bindingRef!!.get()!!
                contentLayout?.addView(binding.getRoot())
                // Configures the state view and sets state 1 before the view is returned, so this
                // happens ahead of onViewCreated.
                bindStateView(baseStateView)
                return rootBinding.getRoot()
            }
            if (shouldInflateLayout()) {
                val tb = TitleBarBinding.inflate(layoutInflater)
                tb.baseContent.removeAllViews()
                bindingRef = WeakReference(createBinding(inflater, container))
                binding = bindingRef!!.get()!!
                tb.baseContent.addView(binding.getRoot())
                return tb.getRoot()
            }
            bindingRef = WeakReference(createBinding(inflater, container))
            binding = bindingRef!!.get()!!
            return binding.getRoot()
        } catch (e: Exception) {
            bindingRef = WeakReference(createBinding(inflater, container))
            binding = bindingRef!!.get()!!
            return binding.getRoot()
        }
    }

    open fun shouldInflateLayout(): Boolean = false

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): T

    /**
     * The hooks run in this order: onViewReady, whose default forwards to initView, then
     * initViews, whose default calls initData.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady(view, savedInstanceState)
        initViews()
    }

    /**
     * The first resume calls onLazyLoad, which defaults to lazyAndroidxData, and then
     * onFirstVisible; each later resume calls onResumeRefresh instead. For example, resume, pause,
     * resume gives one first load followed by one refresh.
     */
    override fun onResume() {
        super.onResume()
        if (!lazyLoaded) {
            onLazyLoad()
            onFirstVisible()
            lazyLoaded = true
        } else onResumeRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Only the weak reference is cleared here; the lateinit binding field keeps its value.
     */
    override fun onDestroy() {

        hostActivity = null
        stateView = null
        bindingRef?.let {

            it.clear()
            bindingRef = null
        }

        super.onDestroy()
    }

    open fun onViewReady(
        view: View?,
        savedInstanceState: Bundle?
    ) { initView(view, savedInstanceState) }

    open fun initView(view: View?, savedInstanceState: Bundle?) { }

    open fun initViews() { initData() }

    open fun initData() { }

    open fun onLazyLoad() { lazyAndroidxData() }

    open fun lazyAndroidxData() { }

    open fun usesBindingLayout(): Boolean = false

    /** Runs on each resume after the first, for pages that reload when the user comes back. */
    open fun onResumeRefresh() { }

    open fun isLazyLoad(): Boolean = false

    open fun onFirstVisible() { }

    /**
     * Reached from the state view's retry event, so a retry repeats the onFirstVisible work.
     */
    open fun onErrorReLoadData() = onFirstVisible()

    /**
     * Each show* method passes a fixed number to setViewState: loading 1, empty 2, error 3,
     * content 0.
     */
    open fun showLoading() {
        stateView?.let {
            it.setViewState(1)
        }
    }

    open fun showEmpty() {
        stateView?.let {
            it.setViewState(2)
        }
    }

    open fun showError() {
        stateView?.let {
            it.setViewState(3)
        }
    }

    open fun showContent() {
        stateView?.let {
            it.setViewState(0)
        }
    }

    /**
     * Alias names that forward elsewhere; setLayoutMargin(targetView) below rebinds the whole
     * state view rather than only its margins.
     */
    open fun showLoadFailed() = showError()
    fun updateLoadState(state: Int) = setViewState(state)
    open fun setViewState(state: Int) {
        stateView?.setViewState(state)
    }

    fun setLayoutMargin(targetView: MultiStateView?) = bindStateView(targetView)
    fun showStateView(state: Int) = setViewState(state)

    /**
     * Accepts null, in which case stateView becomes null and later show* calls do nothing.
     * Otherwise it applies the offset and state content from the getters, registers the listener
     * and calls setState(1).
     */
    open fun bindStateView(targetView: MultiStateView?) {

        stateView = targetView

        targetView?.setLayoutMargin(
            isLoadingAnimated(),
            getStateOffset()
        )

        targetView?.setLoading(getLoadingState())
        targetView?.setEmpty(getEmptyState())
        targetView?.setError(getErrorState())
        targetView?.setOnStateViewListener(
            BindingStateListener(this)
        )

        targetView?.setState(1)
    }

    // Reading an uninitialized lateinit binding is treated as "not initialized"
    fun isBindingInitialized(): Boolean {
        var initialized = false
        try {
            // isInitialized on the property reference checks the backing field without reading the
            // value.
            if (this::binding.isInitialized) {
                initialized = true
            }
        } catch (e: NotImplementedError) {
        }
        return initialized
    }

    open fun isLoadingAnimated(): Boolean = false

    open fun getStateOffset(): Int =
        AppUtils.dpToPxRounded(90f)

    open fun getLoadingState(): Any? = -1

    open fun getEmptyState(): Any? = -1

    open fun getErrorState(): Any? = -1

    open fun onLoadData() { }

    open fun onLoadingShown() { }

    open fun onErrorShown() { }

    open fun onContentShown() { }

    open fun onStateChanged() { }

    /**
     * Being inner, this class reads contentLayout from the outer fragment, while the callbacks go
     * to the fragment passed in.
     */
    inner class BindingStateListener(
        bindingFragment: CommonBindingFragment<T>
    ) : MultiStateView.OnStateViewListener {

        var fragment: CommonBindingFragment<T> = bindingFragment

        override fun onIdle() {
            // Idle makes the content visible and then calls onLoadData, so subclasses can start
            // loading when the state view returns to idle.
            contentLayout?.visibility = View.VISIBLE
            fragment.onLoadData()
            fragment.onStateChanged()
        }

        /**
         * Loading leaves contentLayout as it is and does not call onStateChanged.
         */
        override fun onLoading() {
            fragment.onLoadingShown()
        }

        override fun onEmpty() {
            contentLayout?.visibility = View.INVISIBLE
            fragment.onContentShown()
            fragment.onStateChanged()
        }

        override fun onError() {
            // INVISIBLE rather than GONE, so the hidden content keeps its space in the frame.
            contentLayout?.visibility = View.INVISIBLE
            fragment.onErrorShown()
            fragment.onStateChanged()
        }

        override fun onRetry() {
            fragment.onErrorReLoadData()
        }
    }
}
