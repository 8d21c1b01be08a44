/*
 * Sink base class that forwards write, flush, timeout and close to the wrapped sink, so subclasses
 * override only the calls they intercept.
 */
package com.ralvolio.translator

import java.io.IOException

public abstract class ForwardingSink(
  @get:JvmName("delegate")
  val delegate: Sink
) : Sink {
  @Throws(IOException::class)
  override fun write(source: Buffer, byteCount: Long) = delegate.write(source, byteCount)

  @Throws(IOException::class)
  override fun flush() = delegate.flush()

  override fun timeout(): Timeout = delegate.timeout()

  @Throws(IOException::class)
  override fun close() = delegate.close()

  /**
   * Calling this from Kotlin is a compile error that points to the property; the JVM name keeps it
   * from clashing with the getter named delegate.
   */
  @JvmName("-deprecated_delegate")
  @Deprecated(
    message = "moved to val",
    replaceWith = ReplaceWith(expression = "delegate"),
    level = DeprecationLevel.ERROR
  )
  fun delegate(): Sink = delegate

  override fun toString(): String = "${javaClass.simpleName}($delegate)"
}
