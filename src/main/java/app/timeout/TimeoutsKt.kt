/*
 * Adapts java.time.Duration to the millisecond-based kotlinx.coroutines timing calls for delay,
 * flow sampling and debouncing, select timeouts and timeouts on blocks. Each wrapper converts its
 * Duration once through toMillisCompat and passes the Long on to the library function of the same
 * name.
 */
package app.timeout

import java.time.Duration
import java.time.temporal.ChronoUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.selects.SelectBuilder
import kotlinx.coroutines.selects.onTimeout

// Converts a Duration to milliseconds, rounding tiny positive values up to 1 and clamping overflow to Long.MAX_VALUE
private fun Duration.toMillisCompat(): Long = when {
    this <= Duration.ZERO -> 0
    this <= ChronoUnit.MILLIS.duration -> 1
    // Long.MAX_VALUE / 1000 is 9223372036854775 seconds; from 807 ms past that, the millisecond
    // count reaches Long.MAX_VALUE, so toMillis, which throws ArithmeticException on overflow, is
    // never reached.
    seconds >= Long.MAX_VALUE / 1000 && (seconds != Long.MAX_VALUE / 1000 || nano >= 807_000_000) -> Long.MAX_VALUE
    else -> toMillis()
}


/**
 * The Long argument picks the kotlinx.coroutines overload, so these wrappers don't call
 * themselves.
 */
@FlowPreview
fun <T> Flow<T>.sample(duration: Duration): Flow<T> = sample(duration.toMillisCompat())
suspend fun delayFor(duration: Duration) = delay(duration.toMillisCompat())
fun <R> SelectBuilder<R>.onTimeout(duration: Duration, block: suspend () -> R) =
    onTimeout(duration.toMillisCompat(), block)

@FlowPreview
fun <T> Flow<T>.debounce(duration: Duration): Flow<T> = debounce(duration.toMillisCompat())
suspend fun <T> withTimeout(duration: Duration, block: suspend CoroutineScope.() -> T) =
    withTimeout(duration.toMillisCompat(), block)

/**
 * A positive sub-millisecond timeout becomes 1 ms here, never 0.
 */
suspend fun <T> withTimeoutOrNull(duration: Duration, block: suspend CoroutineScope.() -> T) =
    withTimeoutOrNull(duration.toMillisCompat(), block)
