package de.torvonia.amg.dashboard

/**
 * Empty no-argument action; calling it has no effect at all.
 */
object NoOpAction3 : kotlin.jvm.functions.Function0<kotlin.Unit> {
  override fun invoke() {
  }
}
