package gift2

import com.hoho.base.model.GiftVo

/**
 * Sends a gift to the given users and mic positions.
 */
open class GiftSender {
    /**
     * Does nothing by default. isBackPackGift is false unless the caller passes it.
     */
    open fun onSendGif(
        gift: GiftVo,
        toUserIds: MutableList<Long>,
        micList: MutableList<Int>,
        isBackPackGift: Boolean = false,
    ) {
        // No-op by default.
    }
}
