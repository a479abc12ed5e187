package app.util3

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Creates daemon threads with the given priority, named by the prefix and a running number.
 */
class PriorityThreadFactory @JvmOverloads constructor(private val priority: Int = DEFAULT_PRIORITY, private val namePrefix: String = DEFAULT_PREFIX) : ThreadFactory {

    companion object {
        /**
         * One below Thread.NORM_PRIORITY, which is 5.
         */
        const val DEFAULT_PRIORITY = 4
        const val DEFAULT_PREFIX = "WORKER_THREAD_"
    }

    private val threadCounter: AtomicInteger = AtomicInteger(0)

    override fun newThread(r: Runnable): Thread {
        return Thread(r).also {
            it.priority = priority
            // incrementAndGet starts at 1, so the first thread is "WORKER_THREAD_1"; concurrent
            // calls get distinct numbers.
            it.name = namePrefix + threadCounter.incrementAndGet()
            // Daemon threads do not keep the JVM alive.
            it.isDaemon = true
        }
    }
}
