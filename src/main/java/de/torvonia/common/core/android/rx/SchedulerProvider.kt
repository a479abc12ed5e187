/*
 * Declares the schedulers Rx code obtains for main-thread, I/O, computation, fresh-thread and
 * named-looper work; create returns the Android-backed implementation.
 */
package de.torvonia.common.core.android.rx

import android.os.Process
import io.reactivex.Scheduler

interface SchedulerProvider {

    fun main(): Scheduler
    fun io(): Scheduler
    fun computation(): Scheduler
    fun newThread(): Scheduler
    fun newLooper(
        name: String,
        priority: Int = Process.THREAD_PRIORITY_BACKGROUND
    ): Scheduler

    companion object {
        fun create(): SchedulerProvider = SchedulerProviderImpl()
    }
}
