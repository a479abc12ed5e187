/*
 * Tests RootingChecker against a shell that records every command it is asked to run and answers
 * from a map, with exit code 1 for any command not in the map. Together the tests fix the order of
 * the five checks, show that the first positive answer ends the chain, and show how a timeout and
 * a denied su are counted. The last test checks how ShellUseCase turns a failed process start into
 * either a PermissionDenied result or an error that is passed on.
 */
package de.torvonia.common.security.rooting

import de.torvonia.common.core.android.rx.SchedulerProvider
import de.torvonia.common.core.android.utils.shell.CommandExecutor
import de.torvonia.common.core.android.utils.shell.ShellResult
import de.torvonia.common.core.android.utils.shell.ShellUseCase
import io.reactivex.Single
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test

class RootingCheckerTest {

    /**
     * Single.fromCallable runs only on subscription, so a command is recorded only when the
     * checker really runs that check, and commands lists exactly the checks that ran, in order.
     */
    private class RecordingShell(private val results: Map<String, ShellResult>) : ShellUseCase {
        val commands = mutableListOf<String>()

        override fun execute(command: String): Single<ShellResult> = Single.fromCallable {
            commands += command
            // Exit code 1 is what egrep returns when no line matches, so any unmapped command
            // counts as "nothing found".
            results[command] ?: ShellResult.Exited(1)
        }
    }

    /**
     * The map is looked up by exact string equality, so these strings must match the checker's
     * commands character for character.
     */
    private val apk = "ls -l /system/app | egrep 'Superuser|Supersu'"
    private val packages = "pm list package | egrep 'superuser|supersu'"
    private val rootId = "id | egrep 'root'"
    private val buildTags = "cat /system/build.prop | egrep 'ro.build.tags=test-keys'"

    @Test
    fun cleanDeviceRunsEveryCheckInDeclarationOrderWithSuLast() {
        val shell = RecordingShell(emptyMap())

        val rooted = RootingChecker.create(shell).isRooted().blockingGet()

        // With every command exiting 1, the result is not rooted and all five checks run, with su
        // last.
        assertEquals(false, rooted)
        assertEquals(listOf(apk, packages, rootId, buildTags, "su"), shell.commands)
    }

    @Test
    fun firstMatchStopsTheChainAndLaterChecksNeverRun() {
        // Only the third check exits 0, so the result is rooted and neither the build-tags check
        // nor su is ever subscribed.
        val shell = RecordingShell(mapOf(rootId to ShellResult.Exited(0)))

        assertEquals(true, RootingChecker.create(shell).isRooted().blockingGet())
        assertEquals(listOf(apk, packages, rootId), shell.commands)
    }

    @Test
    fun timeoutCountsAsRootedWhileADeniedSuDoesNot() {
        val timedOut = RecordingShell(mapOf(packages to ShellResult.Failure.Timeout))
        val denied = RecordingShell(mapOf("su" to ShellResult.Failure.PermissionDenied))

        // A timeout on the packages check counts as rooted, while PermissionDenied on su, the last
        // check, leaves the result not rooted.
        assertEquals(true, RootingChecker.create(timedOut).isRooted().blockingGet())
        assertEquals(false, RootingChecker.create(denied).isRooted().blockingGet())
    }

    @Test
    fun shellMapsAPermissionDeniedStartToPermissionDeniedAndPassesOtherErrorsOn() {
        // The IOException carries "error=13, Permission denied", which ShellUseCase turns into a
        // PermissionDenied result instead of an error.
        val denying = object : CommandExecutor {
            override fun execute(command: Array<String>): Single<Process> =
                Single.error(IOException("Cannot run program \"sh\": error=13, Permission denied"))
        }
        val failing = object : CommandExecutor {
            override fun execute(command: Array<String>): Single<Process> = Single.error(IOException("No such file"))
        }
        val schedulers = SchedulerProvider.create()

        assertEquals(
            ShellResult.Failure.PermissionDenied,
            ShellUseCase.create(denying, schedulers).execute("su").blockingGet()
        )
        // await blocks until the Single ends, because the work may run on the provider's
        // schedulers, and an IOException without that text reaches the subscriber unchanged.
        val error = ShellUseCase.create(failing, schedulers).execute("su").test().await().errors()
        assertEquals("No such file", error.single().message)
    }
}
