/*
 * Gives fragments without ViewBinding a shared setup. getLayoutSource() yields either a View or a
 * layout resource id, which is returned directly or placed inside a state-view layout. Data
 * loading is lazy: dispatchVisibleLoad, called from both onViewCreated and setUserVisibleHint,
 * runs loadData and onFirstVisible once, when the view exists and the fragment is marked visible.
 * onResume separately calls onLazyLoad on the first resume only. A nested listener maps
 * MultiStateView events to content visibility and callbacks.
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
import app.core.AppUtils
import com.jalvedex.R
import com.common.ui.widget.my.layout.MultiStateView

abstract class CommonFragment : Fragment() {

    var hostActivity: FragmentActivity? = null
    var rootView: View? = null
    /**
     * Cached from onViewCreated so that a later visibility change can still pass the view and
     * bundle to loadData.
     */
    var savedState: Bundle? = null
    var stateView: MultiStateView? = null
    @JvmName("stateViewFun") fun getStateView(): MultiStateView? = stateView
    @JvmName("stateViewSet") fun setStateView(view: MultiStateView?) { stateView = view }
    @JvmName("hostActivityFun") fun getHostActivity(): FragmentActivity? = hostActivity

    /**
     * Holds the view found in the wrapper layout; setViewState and setEmptyState act on this one,
     * not on the public stateView, so setStateView does not change where they act.
     */
    private var multiStateView: MultiStateView? = null
    private var contentLayout: FrameLayout? = null

    /**
     * These flags are only ever set to true, so each load hook below fires at most once per
     * instance.
     */
    private var viewCreated = false
    private var resumed = false
    private var lazyLoaded = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        if (shouldInflateLayout()) {

            val view: View? =
                inflater.inflate(R.layout.layout_base_state, container, false)

            multiStateView = view?.findViewById(R.id.base_state_view)
            contentLayout = view?.findViewById(R.id.base_content)
            contentLayout?.removeAllViews()

            // A View is added as the content; an Int is inflated straight into contentLayout with
            // hostActivity as the context; any other type leaves the content empty.
            val layout = getLayoutSource()

            when (layout) {

                is View ->
                    contentLayout?.addView(layout)

                is Int ->
                    View.inflate(
                        hostActivity,
                        layout,
                        contentLayout
                    )
            }

            bindStateView(multiStateView)

            return view
        }

        // getLayoutSource is called again for each check and cast, so it must return the same
        // value each time. Any other type returns null, the fragment then has no view, and
        // onViewCreated does not run.
        return when (getLayoutSource()) {

            is View ->
                getLayoutSource() as View

            is Int ->
                inflater.inflate(
                    getLayoutSource() as Int,
                    container,
                    false
                )

            else ->
                null
        }
    }

    open fun shouldInflateLayout(): Boolean = false

    abstract fun getLayoutSource(): Any

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        rootView = view
        savedState = savedInstanceState

        onViewReady(view, savedInstanceState)
        initViews()

        viewCreated = true

        dispatchVisibleLoad()
    }

    /**
     * May arrive before the view exists; in that case dispatchVisibleLoad waits until
     * onViewCreated calls it again.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        dispatchVisibleLoad()
    }

    override fun onResume() {
        super.onResume()

        if (!resumed) {
            onLazyLoad()
            resumed = true
        }
    }

    // Loads data once, the first time the view exists and the fragment is visible
    private fun dispatchVisibleLoad() {

        // userVisibleHint stays true unless set false, so without a pager setting it the load
        // happens right in onViewCreated. In a pager the sequence is: hint false, view created
        // (load skipped), hint true, then loadData runs once.
        if (userVisibleHint && viewCreated && !lazyLoaded) {

            loadData(rootView, savedState)
            onFirstVisible()

            lazyLoaded = true
        }
    }

    open fun onViewReady(
        view: View?,
        savedInstanceState: Bundle?
    ) { }

    open fun initViews() { }

    open fun onLazyLoad() { }

    open fun onFirstVisible() { }

    open fun loadData(
        view: View?,
        savedInstanceState: Bundle?
    ) { }

    open fun setViewState(state: Int) {
        multiStateView?.setViewState(state)
    }

    open fun setEmptyState(stateValue: Any?) {
        multiStateView?.setEmpty(stateValue)
    }

    /**
     * Sets the public stateView and registers FragmentStateListener; onCreateView calls it only on
     * the wrapper path.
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
            FragmentStateListener(this)
        )
        targetView?.setState(1)
    }

    open fun getStateOffset(): Int =
        AppUtils.dpToPxRounded(90f)

    open fun getLoadingState(): Any? = -1

    open fun isLoadingAnimated(): Boolean = false

    open fun getEmptyState(): Any? = -1

    open fun getErrorState(): Any? = -1

    open fun onLoadingShown() { }

    open fun onEmptyShown() { }

    open fun onErrorShown() { }

    open fun onContentShown() { }

    open fun onStateChanged() { }

    open fun onRetry() { }

    /**
     * multiStateView and contentLayout are not cleared here.
     */
    override fun onDestroy() {

        hostActivity = null
        stateView = null
        rootView = null

        super.onDestroy()
    }

    /**
     * Nested rather than inner, yet it still reads the fragment's private contentLayout, which
     * Kotlin allows for nested classes. Loading calls only onLoadingShown; idle, empty and error
     * also set the content visibility and call onStateChanged.
     */
    open class FragmentStateListener(
        fragment: CommonFragment
    ) : MultiStateView.OnStateViewListener {

        var fragment: CommonFragment = fragment

        override fun onIdle() {

            fragment.contentLayout?.visibility =
                View.VISIBLE

            fragment.onContentShown()
            fragment.onStateChanged()
        }

        override fun onLoading() {
            fragment.onLoadingShown()
        }

        override fun onEmpty() {

            fragment.contentLayout?.visibility =
                View.INVISIBLE

            fragment.onEmptyShown()
            fragment.onStateChanged()
        }

        override fun onError() {

            fragment.contentLayout?.visibility =
                View.INVISIBLE

            fragment.onErrorShown()
            fragment.onStateChanged()
        }

        override fun onRetry() {
            fragment.onRetry()
        }
    }
}
