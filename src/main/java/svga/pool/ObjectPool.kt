package svga.pool

class ObjectPool private constructor() {

	/**
	 * Interface for the pool.
	 *
	 * @param T The pooled type.
	 */
	interface Pool<T> {
		fun acquire(): T?

		fun release(instance: T): Boolean
	}

	/**
	 * Implementation of a simple non-synchronized pool based on bounded
	 * array.
	 *
	 * @param T The pooled type.
	 */
	@Suppress("UNCHECKED_CAST")
	open class BoundedPool<T>(maxPoolSize: Int) : Pool<T> {
		private val items: Array<Any?>
		private var size: Int = 0

		init {
			if (maxPoolSize <= 0) {
				throw IllegalArgumentException("The max pool size must be > 0")
			}
			this.items = arrayOfNulls(maxPoolSize)
		}

		private operator fun contains(instance: T): Boolean {
			for (i in 0 until size) {
				if (items[i] === instance) {
					return true
				}
			}
			return false
		}

		override fun acquire(): T? {
			if (size > 0) {
				size--
				val result = items[size]
				// Clearing the slot stops the pool from keeping a reference to an instance it has
				// handed out.
				items[size] = null
				return result as T
			}
			return null
		}

		override fun release(instance: T): Boolean {
			// The duplicate check is by identity and scans every pooled item, so release costs
			// O(size).
			if (instance in this) {
				throw IllegalStateException("Already in the pool!")
			}
			if (size < items.size) {
				items[size] = instance
				size++
				return true
			}
			// The pool is full, so the instance is not kept.
			return false
		}
	}
}
