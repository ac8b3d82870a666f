package com.module.live.vm

/**
 * Decoration kinds by the server's decorateType code. 2 (mount/car), 5 (special number) and 6 (badge) are the
 * codes the decoration screens test; the codes of frame, bubble and room background are assumed.
 */
enum class DecorativeProductType(val value: Int) {
    PORTRAIT(1), CAR(2), BUBBLE(3), BACKGROUND_LIVE(4), SPECIAL_NO(5), BADGE(6)
}
