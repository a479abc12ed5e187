package de.torvonia.common.core

/**
 * Globale Textkonstanten für den leeren String und den Zeilenumbruch.
 */
object TextConstants {
 /**
  * Constants are inlined at compile time, so callers see changes only after recompiling.
  */
 const val empty = ""
 const val newline = "\n"
}
