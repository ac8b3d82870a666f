/*
 * Delayed step that starts the card's back flip unless drawn is true.
 */
package com.module.live.ui.widget

internal class FlipToBackTask(private val view: LiveRechargeFlipCardView) : Runnable {

    override fun run() {
        if (!view.drawn) {
            view.flip(true);
        };
    }
}
