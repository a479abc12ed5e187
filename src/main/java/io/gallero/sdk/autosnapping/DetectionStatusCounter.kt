/*
 * Counts consecutive acceptable detection statuses and lets a frame pass once enough have been
 * seen. OK always counts, and OK_BUT_BAD_ASPECT_RATIO counts only after setBadAspectAllowed(true).
 * Any other status sets the streak back to zero.
 */
package io.gallero.sdk.autosnapping

import io.gallero.sdk.camera.autosnapping.SnapCondition
import io.gallero.sdk.core.contourdetector.DetectionStatus
import java.util.concurrent.atomic.AtomicInteger

class DetectionStatusCounter : SnapCondition<DetectionStatus> {
    private var badAspectAllowed: Boolean = false
    val okStreak = AtomicInteger(0)

    // Passes only once an acceptable status follows a streak of REQUIRED_STREAK acceptable statuses.
    override fun checkState(param: DetectionStatus): Boolean {
        val currentStatusIsAllowed = param == DetectionStatus.OK ||
                (badAspectAllowed && param == DetectionStatus.OK_BUT_BAD_ASPECT_RATIO)
        // With REQUIRED_STREAK 2, the first two OKs raise the streak from 0 to 2 and return false.
        // The third OK returns true and leaves the streak at 2.
        val needMoreOkStatuses = okStreak.get() < REQUIRED_STREAK

        return if (!currentStatusIsAllowed || needMoreOkStatuses) {
            if (currentStatusIsAllowed) {
                okStreak.incrementAndGet()
            } else {
                okStreak.set(0)
            }
            false
        } else {
            true
        }
    }

    fun setBadAspectAllowed(badAspectAllowed: Boolean) {
        this.badAspectAllowed = badAspectAllowed
    }

    companion object {
        const val REQUIRED_STREAK = 2
        const val ALLOW_BAD_ASPECT_RATIO = false
    }
}
