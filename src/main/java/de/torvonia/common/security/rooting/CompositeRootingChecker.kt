/*
 * Combines several shell-based rooting checks into one answer. The checks are sorted by the
 * declaration order of their ShellCheckType and then folded into a chain of flatMap steps that
 * starts from false. Each check runs only after every earlier one reported false, and the first
 * true result skips the rest.
 */
package de.torvonia.common.security.rooting

import de.torvonia.common.security.rooting.check.RootingCheck
import io.reactivex.Single
import timber.log.Timber

private const val TAG = "CheckRootingUseCase"

class CompositeRootingChecker(rootingChecks: List<RootingCheck>) : RootingChecker {
    private val checks = rootingChecks.sortedWith(PriorityComparator())

    private fun chainCheck(
        isSecurityViolatedByNow: Single<Boolean>,
        nextRootingCheck: RootingCheck
    ): Single<Boolean> {
        return isSecurityViolatedByNow.flatMap { isRootingAlreadyDetected ->
            Timber.tag(TAG).d(
                "foldRootingChecks: isRootingAlreadyDetected=%s nextRootingCheck: %s",
                isRootingAlreadyDetected,
                nextRootingCheck
            )
            if (isRootingAlreadyDetected) {
                return@flatMap Single.just(true)
            }
            nextRootingCheck.isRootingDetected()
        }
    }

    /**
     * With no checks the result is false, and an error from any check ends the chain with that
     * error.
     */
    override fun isRooted(): Single<Boolean> =
        checks.fold(
            initial = Single.just(false),
            operation = ::chainCheck
        )

    private class PriorityComparator : Comparator<RootingCheck> {
        override fun compare(first: RootingCheck, second: RootingCheck): Int =
            compareValues(first.checkType, second.checkType)
    }
}
