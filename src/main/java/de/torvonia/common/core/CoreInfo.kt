package de.torvonia.common.core

/**
 * Zentrale Paketkonstante für das Common-Core-Artefakt.
 */
object CoreInfo {
 /**
  * Compile-time constant, inlined into callers, so changing it requires recompiling them.
  */
 const val basePackage = "de.torvonia.common"

}
