@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

/**
 * Subclassing the internal AbstractPlatformRandom is allowed only by the file-level suppression.
 * Each call fetches current() instead of caching it, because that instance belongs to the calling
 * thread.
 */
internal class ThreadLocalRandomSource : AbstractPlatformRandom() {
    /**
     * ThreadLocalRandom rejects from >= until with IllegalArgumentException.
     */
    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)
    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)
    override val impl: Random get() = ThreadLocalRandom.current()
}
