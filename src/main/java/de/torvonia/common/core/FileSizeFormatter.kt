package de.torvonia.common.core

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Bietet Hilfsfunktionen zur Formatierung von Dateigrößen in Byte, KB und MB.
 *
 * Die Formatierung verwendet eine konfigurierbare Dezimalformatierung und nutzt 1024 als
 * Basis für die Umrechnungen.
 */
object FileSizeFormatter {

  /**
   * Binary base: the KB branch uses integer division, so 1536 bytes show as "1 KB".
   */
  private const val BASE = 1024

  /**
   * Formatiert eine Dateigröße in Byte als menschenlesbare Zeichenkette.
   *
   * Ist [sizeInByte] null, wird ein leerer String zurückgegeben. Kleiner als 1024 Byte
   * werden als "X B" angezeigt, Werte unterhalb der MB-Schwelle als "X KB", andernfalls
   * als "Y MB". Wird [forceShowInMB] auf true gesetzt, wird immer in MB dargestellt.
   * Das Muster kann über [pattern] angepasst werden.
   */
  fun format(sizeInByte: Int?, forceShowInMB: Boolean = false, pattern: String = "0.00") = sizeInByte?.let {

    // Created per call with German symbols, so the decimal separator is a comma.
    val formatter = (NumberFormat.getInstance(Locale.GERMAN) as DecimalFormat).apply {
      applyPattern(/* pattern = */ pattern)
    }

    when {
      //weniger 1024bytes -> bytes
      it < BASE && forceShowInMB.not() -> {
        "$sizeInByte B"
      }

      //weniger 1024kbytes -> kbytes
      (it / BASE) < BASE && forceShowInMB.not() -> {
        "${(it / BASE)} KB"
      }

      //sonst MByte
      else -> {
        // Sizes from 1048576 bytes go here; 1572864 bytes give 1.5, shown as "1,50" with the
        // default pattern.
        val mbyte = it.toDouble() / BASE.toDouble() / BASE.toDouble()
        "${formatter.format(mbyte)} MB"
      }

    }

  } ?: ""
}
