/*
 * Declares shell execution that reports either an exit code or a known failure; create wires up
 * the default implementation.
 */
package de.torvonia.common.core.android.utils.shell

import de.torvonia.common.core.android.rx.SchedulerProvider
import io.reactivex.Single

interface ShellUseCase {

    fun execute(
        command: String
    ): Single<ShellResult>

    companion object {

        fun create(
            executeInRuntimeUseCase: CommandExecutor,
            schedulerProvider: SchedulerProvider
        ): ShellUseCase = ShellUseCaseImpl(
            executeInRuntimeUseCase = executeInRuntimeUseCase,
            schedulerProvider = schedulerProvider
        )
    }
}

/**
 * Exited carries the process exit code, and Failure covers the timeout and permission-denied cases
 * mapped from errors.
 */
sealed class ShellResult {

    data class Exited(val code: Int) : ShellResult()

    sealed class Failure : ShellResult() {

        object Timeout : Failure()

        object PermissionDenied : Failure()
    }
}
