/*
 * No-argument action whose invoke does nothing; fills a required callback slot.
 */
package de.torvonia.common.features.scannercore.screens

internal object NoOpActionE : () -> Unit {
    override fun invoke() {}
}
