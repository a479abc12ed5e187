/*
 * Models an optional value: ofNullable wraps non-null input in Some and maps null to None, and
 * orNull turns it back.
 */
package de.torvonia.common.core

sealed class Option<out T> {

  fun orNull(): T? = when (this) {
    is None -> null
    is Some -> this.element
  }

  object None : Option<Nothing>()
  data class Some<out T>(val element: T) : Option<T>()

  companion object Factory {
    fun <T> ofNullable(element: T?) = element?.let { Option.Some(element = element) } ?: None
  }
}
