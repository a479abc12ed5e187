/*
 * Runs an action once a run of calls reaches a threshold, where the gap between consecutive calls
 * is shorter than countDelay. For example, with threshold 3 the third call in such a run fires the
 * action.
 */
package de.torvonia.amg.onboardingflow.common

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TriggerAtThreshold(
    private val countDelay: Long,
    private val threshold: Int,
    private val onThresholdAction: () -> Unit
) {

    private var job: Job? = null
    private var remaining = AtomicInteger(threshold)

    suspend operator fun invoke() {
        // coroutineScope waits for the reset job it launches, so each call suspends for up to
        // countDelay unless a later call cancels that job.
        coroutineScope {
            // The test is an exact match, so the action fires once per run. Later calls push the
            // counter below zero until the reset job runs.
            if (remaining.decrementAndGet() == 0) {
                onThresholdAction()
            }
            job?.cancel()
            // Restore the counter once no further invocation arrives within countDelay
            job = launch {
                delay(countDelay)
                remaining.set(threshold)
            }
        }
    }
}
