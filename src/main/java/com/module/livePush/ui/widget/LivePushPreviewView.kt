/*
 * Shows the live-push preview: it inflates a layout holding the local TX video view inside an
 * inner constraint container, plus two ViewStubs for a remote video view and a PK state layout.
 * updateLayoutMode inflates both stubs on first use, then rewrites the inner container's
 * constraints. In PK mode the local video takes the left half between the top and bottom guides,
 * the right view takes the right half, and the overlay spans the full width. Otherwise the local
 * video fills the container. bindPkInfo, clearPkState and hidePkStateLayout do nothing until
 * updateLayoutMode has inflated the PK state layout.
 */
package com.module.livePush.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.hoho.base.model.LiveInfoVo
import com.module.live.model.PkInfoVo
import com.module.live.ui.widget.PkStateLayout
import com.tencent.rtmp.ui.TXCloudVideoView
import com.jalvedex.R

class LivePushPreviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * Both stubs are resolved once in init, and each is inflated at most once, by the private
     * inflate helpers.
     */
    var mStubPkStateLayoutView: ViewStub? = null
    var mStubRemoteVideoView: ViewStub? = null

    /*本地视频推流控件*/
    var mTXCloudVideoView: TXCloudVideoView? = null
    /**
     * updateLayoutMode clones, edits and reapplies the ConstraintSet of this container, so every
     * ID it edits, including the guides, must be a child of it.
     */
    var mTxPushConstraint: ConstraintLayout? = null


    /*对方直播间对方视频播放视图*/
    var mRemoteCloudVideo: TXCloudVideoView? = null
    /*转播阿里推流时使用的播放视图*/
    var mSurfaceView: SurfaceView? = null
    /*PK状态视图*/
    var mPkStateLayout: PkStateLayout? = null

    /**
     * The layout must be inflated before the findViewById calls, because they look up children of
     * that inflated layout.
     */
    init {
        inflate(context, R.layout.view_live_push_preview, this)

        mStubPkStateLayoutView = findViewById(R.id.stub_pk_state_layout)
        mStubRemoteVideoView = findViewById(R.id.stub_remote_video)
        mTXCloudVideoView = findViewById(R.id.tx_cloud_video_view)
        mTxPushConstraint = findViewById(R.id.tx_push_constraint)
    }


    fun updateLiveInfo(mLiveInfoVo: LiveInfoVo, isNowSate: Boolean = false) {
        // For a rebroadcast Ali stream, both TX video views are hidden and playback uses one
        // SurfaceView that fills this view, added on the first call. Every other case only hides
        // the PK state.
        if (mLiveInfoVo.retweet) {
            if (mLiveInfoVo.isALiPush) {
                mRemoteCloudVideo?.visibility = GONE
                mTXCloudVideoView?.visibility = GONE
                // The null check stops repeated calls from adding a second SurfaceView.
                if (mSurfaceView == null) {
                    mSurfaceView = SurfaceView(context)
                    addView(mSurfaceView, FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    ))
                }

            } else {
                hidePkStateLayout()
            }

        } else {
            hidePkStateLayout()
        }
    }

    /**
     * The null check is needed because a ViewStub can be inflated only once; after that it is no
     * longer in the hierarchy. If the stub was not found, the field stays null and every PK call
     * becomes a no-op.
     */
    private fun inflatePkStateLayout() {
        if (mPkStateLayout == null) {
            mPkStateLayout = mStubPkStateLayoutView?.inflate() as PkStateLayout?
        }
    }

    /**
     * This follows the same inflate-once rule. mRemoteCloudVideo stays null until updateLayoutMode
     * runs, so updateLiveInfo setting it to GONE has no effect before then.
     */
    private fun inflateRemoteVideo() {
        if (mRemoteCloudVideo == null) {
            mRemoteCloudVideo = mStubRemoteVideoView?.inflate() as TXCloudVideoView?
        }
    }


    /**
     * INVISIBLE hides the layout but keeps its space in the layout.
     */
    fun hidePkStateLayout() {
        mPkStateLayout?.let {
            it.visibility = INVISIBLE
        }
    }

    /**
     * The PK info is dropped if the PK state layout has not been inflated yet.
     */
    fun bindPkInfo(info: PkInfoVo?, isOpen: Boolean = true, notInt: Boolean = false) {
        mPkStateLayout?.updatePkInfo(info, isOpen, notInt)
    }

    fun clearPkState() {
        mPkStateLayout?.onPreparePK()
    }

    fun updateLayoutMode(pk: Boolean) {
        // Both stubs are inflated first, in either mode, so the visibility changes below act on
        // real views rather than nulls.
        inflateRemoteVideo()
        inflatePkStateLayout()
        if (pk) {
            /*PK模式：本地视频在左，右侧视图在中线右边，覆盖视图横跨整个宽度*/
            val mSet = ConstraintSet()
            // The clone copies the container's current constraints. Clearing the three IDs then
            // removes all their constraints, so nothing from the previous mode carries over.
            mSet.clone(mTxPushConstraint)
            mSet.clear(R.id.tx_cloud_video_view)
            mSet.clear(R.id.pk_right_view)
            mSet.clear(R.id.pk_overlay_view)
            mRemoteCloudVideo?.visibility = VISIBLE
            mTXCloudVideoView?.visibility = VISIBLE
            mPkStateLayout?.visibility = VISIBLE
            mSet.connect(
                R.id.tx_cloud_video_view,
                ConstraintSet.TOP,
                R.id.pk_top_guide,
                ConstraintSet.BOTTOM
            )
            mSet.connect(
                R.id.tx_cloud_video_view,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            mSet.connect(
                R.id.tx_cloud_video_view,
                ConstraintSet.BOTTOM,
                R.id.pk_bottom_guide,
                ConstraintSet.TOP
            )
            // With START on the parent and END on the center guide, the local video fills the left
            // half between the two horizontal guides.
            mSet.connect(
                R.id.tx_cloud_video_view,
                ConstraintSet.END,
                R.id.pk_center_guide,
                ConstraintSet.START
            )

            mSet.connect(
                R.id.pk_right_view,
                ConstraintSet.TOP,
                R.id.pk_top_guide,
                ConstraintSet.BOTTOM
            )
            // The right view starts at the center guide, so the center guide is the shared edge
            // between the two video halves.
            mSet.connect(
                R.id.pk_right_view,
                ConstraintSet.START,
                R.id.pk_center_guide,
                ConstraintSet.START
            )
            mSet.connect(
                R.id.pk_right_view,
                ConstraintSet.BOTTOM,
                R.id.pk_bottom_guide,
                ConstraintSet.TOP
            )
            mSet.connect(
                R.id.pk_right_view,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )

            // The overlay covers both halves, between the same top and bottom guides.
            mSet.connect(
                R.id.pk_overlay_view,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            mSet.connect(
                R.id.pk_overlay_view,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            mSet.connect(
                R.id.pk_overlay_view,
                ConstraintSet.TOP,
                R.id.pk_top_guide,
                ConstraintSet.BOTTOM
            )
            mSet.connect(
                R.id.pk_overlay_view,
                ConstraintSet.BOTTOM,
                R.id.pk_bottom_guide,
                ConstraintSet.TOP
            )
            mSet.applyTo(mTxPushConstraint)
        } else {
            /*非PK模式：本地视频铺满整个父布局*/
            val mSet = ConstraintSet()
            mSet.clone(mTxPushConstraint)
            // pk_right_view and pk_overlay_view are cleared here and get no new constraints in
            // this branch.
            mSet.clear(R.id.tx_cloud_video_view)
            mSet.clear(R.id.pk_right_view)
            mSet.clear(R.id.pk_overlay_view)
            // All four edges are pinned to the parent, so the local video fills the container.
            mSet.connect(
                R.id.tx_cloud_video_view,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            mSet.connect(
                R.id.tx_cloud_video_view,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            mSet.connect(
                R.id.tx_cloud_video_view,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            mSet.connect(
                R.id.tx_cloud_video_view,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            mRemoteCloudVideo?.visibility = GONE
            // The PK state is reset before it is hidden, so it starts fresh the next time PK mode
            // is shown.
            mPkStateLayout?.resetState()
            mPkStateLayout?.visibility = INVISIBLE
            mSet.applyTo(mTxPushConstraint)
        }
    }
}
