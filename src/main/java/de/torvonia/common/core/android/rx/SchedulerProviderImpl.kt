/*
 * Maps the provider's schedulers onto the RxAndroid and RxJava built-ins, except newLooper, which
 * wraps a HandlerThread that starts lazily. LooperScheduler forwards workers and direct tasks to
 * an AndroidSchedulers.from scheduler over that thread's looper, and the first such call starts
 * the thread. startLooperThread makes that first caller wait on a semaphore until onLooperPrepared
 * releases it. shutdown quits the looper only if the thread was ever started.
 */
package de.torvonia.common.core.android.rx

import android.os.HandlerThread
import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

class SchedulerProviderImpl : SchedulerProvider {

    override fun main(): Scheduler =
        AndroidSchedulers.mainThread()

    override fun io(): Scheduler =
        Schedulers.io()

    override fun computation(): Scheduler =
        Schedulers.computation()

    override fun newThread(): Scheduler =
        Schedulers.newThread()

    override fun newLooper(
        name: String,
        priority: Int
    ): Scheduler =
        LooperScheduler(name, priority)

    private class LooperScheduler(
        name: String,
        priority: Int
    ) : Scheduler() {

        // The looper thread is only started on first use of the scheduler.
        private val innerScheduler: Scheduler by lazy {
            looper = startLooperThread(name, priority)
            AndroidSchedulers.from(looper)
        }
        // Assigned inside the lazy initializer, so it becomes initialized exactly when
        // innerScheduler does.
        private lateinit var looper: Looper

        override fun createWorker(): Scheduler.Worker =
            innerScheduler.createWorker()

        override fun scheduleDirect(
            run: Runnable,
            delay: Long,
            unit: TimeUnit
        ): Disposable =
            innerScheduler.scheduleDirect(run, delay, unit)

        override fun shutdown() {
            // Prevents quitting before first use, when no thread exists and reading looper would
            // throw.
            if (::looper.isInitialized) {
                looper.quitSafely()
            }
        }
    }

    companion object {
        // Blocks until the handler thread has prepared its looper.
        private fun startLooperThread(name: String, priority: Int): Looper =
            Semaphore(0).let {
                SignalingHandlerThread(name, priority, it).run {
                    start()
                    it.acquireUninterruptibly()
                    looper
                }
            }
    }

    private class SignalingHandlerThread(
        name: String,
        priority: Int,
        private val semaphore: Semaphore
    ) : HandlerThread(name, priority) {

        /**
         * Runs on the new thread once its looper is ready, and the release lets startLooperThread
         * return with a non-null looper.
         */
        override fun onLooperPrepared() {
            semaphore.release()
        }
    }
}
