/*
 * Runs a command string through sh -c and reduces the outcome to a ShellResult. The injected
 * executor launches the process, and waitForProcess collects its exit code under a five-second
 * limit. handleErrors turns a timeout or a permission-denied launch error into a Failure value and
 * passes any other error on unchanged.
 */
package de.torvonia.common.core.android.utils.shell

import androidx.annotation.VisibleForTesting
import de.torvonia.common.core.android.rx.SchedulerProvider
import io.reactivex.Single
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.concurrent.thread

internal class ShellUseCaseImpl(
    @get:VisibleForTesting
    internal val executeInRuntimeUseCase: CommandExecutor,
    @get:VisibleForTesting
    internal val schedulerProvider: SchedulerProvider
) : ShellUseCase {

    // The process is destroyed once waiting for it has finished or failed.
    override fun execute(command: String): Single<ShellResult> =
        executeInRuntimeUseCase.execute(shellCommand(command))
            .flatMap { process ->
                Single.using(
                    { process },
                    ::waitForProcess,
                    ::destroyProcess
                )
            }
            .onErrorResumeNext(::handleErrors)

    /**
     * Example: "ls /data" becomes ["sh", "-c", "ls /data"], so the shell parses the whole string,
     * including pipes and quoting.
     */
    private fun shellCommand(
        command: String
    ): Array<String> = arrayOf(SHELL, SHELL_FLAG, command)

    private fun destroyProcess(
        process: Process
    ): Unit = process.destroy()

    private fun handleErrors(
        error: Throwable
    ): Single<ShellResult> =
        Single.fromCallable<ShellResult> {
            // Any error that matches neither case is rethrown inside fromCallable, so the Single
            // fails with the original throwable.
            when {
                error is TimeoutException ->
                    ShellResult.Failure.Timeout

                isPermissionDenied(error) ->
                    ShellResult.Failure.PermissionDenied

                else -> throw error
            }
        }

    /**
     * True only for an IOException whose message contains "Permission denied"; a null message
     * yields false.
     */
    private fun isPermissionDenied(
        error: Throwable
    ): Boolean =
        error is IOException &&
                error.message
                    ?.contains(PERMISSION_DENIED) == true

    private fun waitForProcess(
        process: Process
    ): Single<ShellResult> =
        Single.fromCallable<ShellResult> {
            // waitFor blocks the subscribing thread until exit; the timeout runs on io2 instead.
            // Both output pipes are read and discarded so the child never blocks on a full pipe.
            drainInBackground(process.inputStream)
            drainInBackground(process.errorStream)
            // Exited holds whatever waitFor returns; with TIMEOUT_MS at 5000, a command still
            // running after five seconds produces a TimeoutException instead.
            ShellResult.Exited(process.waitFor())
        }
            .timeout(
                TIMEOUT_MS,
                TimeUnit.MILLISECONDS,
                schedulerProvider.io()
            )

    private fun drainInBackground(
        stream: InputStream
    ) {
        // Daemon threads do not keep the JVM alive, and runCatching discards any read failure so
        // that it never escapes the thread.
        thread(isDaemon = true) {
            runCatching {
                stream.use { input ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    // Reads until end of stream, which comes once the child closes its end of the
                    // pipe; use then closes the stream.
                    while (input.read(buffer) != -1) {
                    }
                }
            }
        }
    }

    private companion object {

        const val TIMEOUT_MS = 5000L

        const val PERMISSION_DENIED = "Permission denied"

        const val SHELL = "sh"

        const val SHELL_FLAG = "-c"
    }
}
