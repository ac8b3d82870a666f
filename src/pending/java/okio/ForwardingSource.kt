package okio

import java.io.IOException
import kotlin.jvm.JvmName

/**
 * [Source] which forwards all its method calls to another source.
 *
 * This class is backed by a [delegate] source that receives all method calls. Subclass this class
 * to customize specific methods without forwarding all methods to the delegate.
 */
abstract class ForwardingSource(
  @get:JvmName("delegate") val delegate: Source
) : Source {

  /** @suppress moved to val. */
  @Deprecated(
    message = "moved to val",
    replaceWith = ReplaceWith(expression = "delegate"),
    level = DeprecationLevel.ERROR
  )
  /**
   * The hyphenated JVM name keeps this out of reach of Java source, and ERROR level blocks Kotlin
   * callers, so it stays only as a binary entry point.
   */
  @JvmName("-deprecated_delegate")
  fun `-deprecated_delegate`(): Source = delegate

  @Throws(IOException::class)
  override fun read(sink: Buffer, byteCount: Long): Long = delegate.read(sink, byteCount)

  override fun timeout(): Timeout = delegate.timeout()

  @Throws(IOException::class)
  override fun close() = delegate.close()

  override fun toString(): String = "${javaClass.simpleName}($delegate)"
}
