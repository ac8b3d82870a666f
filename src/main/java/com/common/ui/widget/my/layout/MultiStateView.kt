/*
 * Shows at most one of three overlay views (loading, empty, error) inside a FrameLayout, chosen by
 * an integer state, and hides the whole container for the idle or any unknown state. The views
 * come from XML attributes at construction or from setLoading, setEmpty and setError, each of
 * which either inflates a layout id or takes a ready View, then appends it as a child. Every state
 * change runs refreshState, which toggles visibilities and reports the new state to an optional
 * listener. Tapping the empty or error view switches to loading and then asks the listener to
 * retry.
 */
package com.common.ui.widget.my.layout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.jalvedex.R

/**
 * 状态布局
 */
class MultiStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * 定义状态相关内容
     */
    companion object {
        /**
         * 默认状态
         */
        const val STATE_NONE = 0

        /**
         * 加载中状态
         */
        const val STATE_LOADING = 1

        /**
         * 空数据状态
         */
        const val STATE_EMPTY = 2

        /**
         * 错误状态
         */
        const val STATE_ERROR = 3

    }

    /**
     * Layout ids of the three state views. After initAttributes, -1 means the attribute was
     * absent, and the setters overwrite these ids whenever they are handed an Int.
     */
    private var loadingResId = 0
    private var emptyResId = 0
    private var errorResId = 0

    /**
     * 加载中状态的View，没有为null
     */
    var mLoadingView: View? = null

    /**
     * 空状态的View，没有为null
     */
    var mEmptyView: View? = null

    /**
     * 错误状态的View，没有为null
     */
    var mErrorView: View? = null

    /**
     * Raw state read by refreshState; both the viewState setter and setState write it.
     */
    private var currentState: Int = 0 // 当前状态

    /**
     * 当前状态，状态改变时刷新布局
     */
    var viewState: Int
        get() = currentState
        /**
         * Refreshes only when the value differs, so assigning the current state again fires no
         * listener callback; setState forces a refresh.
         */
        @JvmName("assignViewState") set(value) {
            if (value != currentState) {
                currentState = value
                refreshState()
            }
        }

    // 状态监听
    private var stateListener: OnStateViewListener? = null


    private var layoutMarginEnabled = false
    private var layoutMarginTop = 0

    /**
     * Runs before any listener can be set, so the first refreshState during construction makes no
     * callback.
     */
    init {
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView)

        // 加载中
        loadingResId = a.getResourceId(R.styleable.MultiStateView_loading, -1)
        // 空数据
        emptyResId = a.getResourceId(R.styleable.MultiStateView_empty, -1)
        // 错误
        errorResId = a.getResourceId(R.styleable.MultiStateView_error, -1)
        // 当前View要显示的状态
        val stateIndex: Int = a.getInt(R.styleable.MultiStateView_viewState, STATE_LOADING)

        // The views must be added before setState below, otherwise refreshState finds them null
        // and leaves the layout untouched.
        if (loadingResId != -1) {
            setLoading(loadingResId)
        }
        if (emptyResId != -1) {
            setEmpty(emptyResId)
        }
        if (errorResId != -1) {
            setError(errorResId)
        }
        // Without a viewState attribute this starts in STATE_LOADING, so a view with only a
        // loading layout shows it at once.
        setState(stateIndex)
        a.recycle()
    }

    /**
     * 空数据重试按钮
     */
    private fun onEmptyViewClick(multiStateView: MultiStateView, emptyView: View) {
        // The state is set before onRetry, so onLoading reaches the listener ahead of onRetry when
        // a loading view exists and the state actually changed.
        multiStateView.viewState = STATE_LOADING
        // 回调重试
        multiStateView.stateListener?.onRetry()
    }

    /**
     * 错误重试按钮
     */
    private fun onErrorViewClick(multiStateView: MultiStateView, errorView: View) {
        multiStateView.viewState = STATE_LOADING
        // 回调重试
        multiStateView.stateListener?.onRetry()
    }

    /**
     * 根据状态刷新布局
     */
    private fun refreshState() {
        // Each content state needs its own view. If that view is null, the method returns without
        // touching any visibility or listener, while currentState already holds the new value. For
        // example, going from LOADING to EMPTY with no empty view keeps the loading view showing.
        when (currentState) {
            // 加载中
            STATE_LOADING -> {
                // view为空时，直接返回。View不为空，往下执行
                if (mLoadingView == null) {
                    return
                }
                // The container itself is made visible again here because STATE_NONE sets it GONE.
                visibility = VISIBLE
                // 显示加载
                mLoadingView?.visibility = VISIBLE
                // 影藏其他状态布局
                mErrorView?.visibility = GONE
                mEmptyView?.visibility = GONE
                // 回调监听
                stateListener?.onLoading()
            }

            // 空数据
            STATE_EMPTY -> {
                if (mEmptyView == null) {
                    return
                }
                visibility = VISIBLE

                // 显示空数据布局
                mEmptyView?.visibility = VISIBLE
                // 影藏其他状态布局
                mLoadingView?.visibility = GONE
                mErrorView?.visibility = GONE
                // 回调监听
                stateListener?.onEmpty()
            }

            // 错误
            STATE_ERROR -> {
                if (mErrorView == null) {
                    return
                }

                visibility = VISIBLE
                // 显示错误布局
                mErrorView?.visibility = VISIBLE
                // 影藏其他状态布局
                mLoadingView?.visibility = GONE
                mEmptyView?.visibility = GONE

                // 回调监听
                stateListener?.onError()
            }

            // 默认状态
            STATE_NONE -> {
                // Hides the container and every state view, which is also what any value outside
                // 0..3 does in the else branch below.
                visibility = GONE
                mLoadingView?.visibility = GONE
                mErrorView?.visibility = GONE
                mEmptyView?.visibility = GONE

                // 回调监听
                stateListener?.onIdle()
            }

            else -> {
                visibility = GONE
                mLoadingView?.visibility = GONE
                mErrorView?.visibility = GONE
                mEmptyView?.visibility = GONE

                // 回调监听
                stateListener?.onIdle()
            }
        }
    }

    /** Same as assigning viewState. */
    fun setViewState(state: Int) { viewState = state }

    /**
     * Unlike the viewState setter, this always refreshes, even when stateIndex equals the current
     * state, and it accepts any Int; unknown values behave like STATE_NONE.
     */
    fun setState(stateIndex: Int) {
        currentState = stateIndex
        refreshState()
    }

    private fun setLayoutParams(view: View) {
        // With margins disabled, the view keeps whatever params it already has, and addView
        // supplies defaults when it has none.
        if (!layoutMarginEnabled) return
        // Fills the container below a top gap of layoutMarginTop pixels; for example, top = 100
        // leaves a 100 px strip above the state view.
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        layoutParams.setMargins(0, layoutMarginTop, 0, 0)
        layoutParams.gravity = Gravity.TOP
        view.layoutParams = layoutParams
    }

    /**
     * 设置布局的LayoutParams，主要设置Margin
     *
     * @param marginEnabled 是否设置Margin
     * @param top           Margin.top
     */
    fun setLayoutMargin(marginEnabled: Boolean, top: Int) {
        // Only views set after this call receive the margin; views already added, including those
        // from XML attributes, keep their params.
        this.layoutMarginEnabled = marginEnabled
        layoutMarginTop = top
    }

    /**
     * 设置空布局
     *
     * @param emptyViewOj 这个方法接受布局的id或view对象，其他对象不会报错，但不会做处理
     */
    fun setEmpty(emptyViewOj: Any?) {
        // The old view is detached first, so replacing it never leaves two empty views as
        // children.
        if (mEmptyView?.parent != null) removeView(mEmptyView)
        // An Int is treated as a layout id and inflated without a parent, so the layout root's own
        // XML layout params are not applied. Any other non-View argument, including null, keeps
        // the previous view and re-adds it at the end of the child list.
        if (emptyViewOj is Int) {
            emptyResId = emptyViewOj
            mEmptyView = LayoutInflater.from(context).inflate(emptyResId, null)
        } else if (emptyViewOj is View) {
            mEmptyView = emptyViewOj
        }
        // The listener covers the whole empty view, so a tap anywhere on it starts the retry flow.
        mEmptyView?.setOnClickListener {
            onEmptyViewClick(
                this,
                it
            )
        }
        mEmptyView?.let {
            setLayoutParams(it)
            addView(mEmptyView)
        }
    }

    /**
     * 设置错误布局
     *
     * @param errorViewOj 这个方法接受布局的id或view对象，其他对象不会报错，但不会做处理
     */
    fun setError(errorViewOj: Any?) {
        // Uses the same replace, inflate and re-add steps as setEmpty, with taps routed to
        // onErrorViewClick.
        if (mErrorView?.parent != null) removeView(mErrorView)
        if (errorViewOj is Int) {
            errorResId = errorViewOj
            mErrorView = LayoutInflater.from(context).inflate(errorResId, null)
        } else if (errorViewOj is View) {
            mErrorView = errorViewOj
        }
        mErrorView?.setOnClickListener {
            onErrorViewClick(
                this,
                it
            )
        }
        mErrorView?.let {
            setLayoutParams(it)
            addView(mErrorView)
        }
    }

    /**
     * 设置加载中布局
     *
     * @param loadingViewOj 这个方法接受布局的id或view对象，其他对象不会报错，但不会做处理
     */
    fun setLoading(loadingViewOj: Any?) {
        // Works like setEmpty but sets no click listener, so the loading view never triggers a
        // retry.
        if (mLoadingView?.parent != null) removeView(mLoadingView)
        if (loadingViewOj is Int) {
            loadingResId = loadingViewOj
            mLoadingView = LayoutInflater.from(context).inflate(loadingResId, null)
        } else if (loadingViewOj is View) {
            mLoadingView = loadingViewOj
        }
        mLoadingView?.let {
            setLayoutParams(it)
            addView(mLoadingView)
        }
    }

    /**
     * 回调接口
     */
    interface OnStateViewListener {
        fun onEmpty()
        fun onLoading()
        fun onRetry()
        fun onIdle()
        fun onError()
    }

    /**
     * 设置状态监听
     */
    fun setOnStateViewListener(listener: OnStateViewListener?) {
        // Passing null removes the listener. Callbacks come only from refreshState and the retry
        // clicks.
        this.stateListener = listener
    }
}
