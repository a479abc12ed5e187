/*
 * Holds a trimmed user name as a char array, upper-cased in the German locale unless capitalize is
 * false, and compares instances by content, so " abc " equals "ABC".
 */
package app.credentials

import java.util.Locale

class Username(username: String, capitalize: Boolean = true) {
  private val chars: CharArray = if (capitalize) {
    username.uppercase(Locale.GERMANY).trim().toCharArray()
  } else {
    username.trim().toCharArray()
  }

  companion object {
    private val EMPTY = Username("")
    fun empty() = EMPTY
  }

  fun asString() = String(chars)

  override fun equals(other: Any?): Boolean {
    return when {
      this === other -> true
      other !is Username -> false
      else -> chars.contentEquals(other.chars)
    }
  }

  /**
   * Hashes the array content to match equals.
   */
  override fun hashCode(): Int = chars.contentHashCode()
}
