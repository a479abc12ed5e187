package app.screen

import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared by every screen and incremented atomically, so concurrent calls never return the same
 * number.
 */
private val screenCounter = AtomicInteger(0)

/**
 * Creates a key which is always unique.
 *
 * Each call appends an incrementing numeric value to the key, e.g. `Screen#0`, `Screen#1` etc.
 */
fun ScreenKey.uniqueScreenKey(): String = "Screen#${screenCounter.getAndIncrement()}"
