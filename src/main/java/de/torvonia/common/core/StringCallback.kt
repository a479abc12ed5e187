package de.torvonia.common.core

/**
 * Callback-Interface zur Übergabe eines [String]-Werts.
 */
interface StringCallback {

 /**
  * The value is nullable, so implementations must handle null.
  */
 fun accept(value: String?)
}
