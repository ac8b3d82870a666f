/*
 * Delayed step that starts the card's front flip unless drawn is true.
 */
package com.module.live.ui.widget

internal class FlipToFrontTask(private val view: LiveRechargeFlipCardView) : Runnable {
    override fun run() {
        if (!view.drawn) {
            view.flip(false);
        };
    }
}
