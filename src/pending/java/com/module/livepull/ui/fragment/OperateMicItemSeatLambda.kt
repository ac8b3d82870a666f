package com.module.livepull.ui.fragment

/** Used in onOperateMicItem(): requests the seat at the given position in the current room. */
internal class OperateMicItemSeatLambda(
    private val owner: VoiceRoomFragment,
    private val position: Int,
) : Function0<Unit> {
    override operator fun invoke() {
        // The room id is read at click time, not when the lambda is created.
        val roomId = VoiceRoomFragment.getRoomId(owner)
        VoiceRoomFragment.getVoiceViewModel(owner).requestTakeSeat(roomId, position)
    }
}
