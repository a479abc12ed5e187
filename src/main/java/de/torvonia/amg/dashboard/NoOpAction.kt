/*
 * Zero-argument callback whose invoke returns Unit without any effect.
 */
package de.torvonia.amg.dashboard

/**
 * NoOp
 */
object NoOpAction : Function0<Unit> {
    override fun invoke(): Unit {
    }
}
