package com.module.livepull.ui.fragment

import ab.R
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.module.live.model.LiveRecommendVo
import com.module.livepull.ui.VoiceLiveEndLayout

/** Marks the live as ended and shows the end layout with the recommended lives. */
internal class OnCreateEndLayoutLambda(
    private val owner: VoiceRoomFragment,
) : Function1<List<LiveRecommendVo>?, Unit> {
    override operator fun invoke(list: List<LiveRecommendVo>?) {
        // This is set before bind(), so the end layout receives the updated status.
        VoiceRoomFragment.getLiveInfo(owner)?.liveStatus = 3
        VoiceRoomFragment.getBindingOf(owner).z.isVisible = false
        VoiceRoomFragment.getBindingOf(owner).y.isVisible = false
        // If inflation yields null, only the status change, hidden views and seat release still
        // apply.
        VoiceRoomFragment.getLayoutManager(owner)?.inflateLeft(VoiceRoomFragment.getBindingOf(owner).c)?.let { view ->
            VoiceRoomFragment.setLiveEndLayout(owner, view.findViewById<VoiceLiveEndLayout>(R.id.zh))
            VoiceRoomFragment.getLiveEndLayout(owner)?.findViewById<ImageView>(R.id.tf)?.setOnClickListener {
                VoiceRoomFragment.exitVoiceRoom(owner)
                VoiceRoomFragment.unregisterListenersOf(owner)
                // The activity may already be null, in which case only exit and unregister run.
                owner.activity?.finish()
            }
            VoiceRoomFragment.getLiveEndLayout(owner)?.let { endLayout ->
                endLayout.isVisible = true
                endLayout.setAnchor(isAnchor = VoiceRoomFragment.isFollowing(owner))
                endLayout.bind(VoiceRoomFragment.getLiveInfo(owner), list, owner.lifecycleScope)
            }
        }
        // This runs whether or not the end layout was inflated.
        VoiceRoomFragment.releaseSeatOf(owner)
    }
}
