/*
 * Int action that ignores its argument and does nothing when invoked.
 */
package de.torvonia.common.features.scannercore.screens

internal object NoOpIntAction : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
