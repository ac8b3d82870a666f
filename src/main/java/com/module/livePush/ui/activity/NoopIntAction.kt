/*
 * Singleton callback that takes one Int and does nothing with it.
 */
package com.module.livePush.ui.activity

import kotlin.jvm.internal.Lambda

internal object NoopIntAction : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(tick: Int) {
    }
}
