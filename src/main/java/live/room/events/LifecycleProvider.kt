package live.room.events

import androidx.lifecycle.Lifecycle

/**
 * Provides a [Lifecycle] to components that need it.
 */
interface LifecycleProvider {
    /**
     * Owners expose their Lifecycle so that listeners and helpers can tie their work to it.
     */
    val lifecycle: Lifecycle
}
