/*
 * Singleton callback that takes a nullable code and message and ignores both.
 */
package com.module.livePush.ui.activity

import kotlin.jvm.internal.Lambda

internal object NoopErrorHandler : Lambda<Unit>(2), Function2<Int?, String?, Unit> {
    override fun invoke(code: Int?, msg: String?) {
    }
}
