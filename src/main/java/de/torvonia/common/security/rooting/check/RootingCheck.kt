package de.torvonia.common.security.rooting.check

import de.torvonia.common.core.android.utils.shell.ShellResult
import de.torvonia.common.core.android.utils.shell.ShellUseCase
import io.reactivex.Single
import timber.log.Timber

private const val TAG = "RootingCheck"

/**
 * An implementation for a shell check used for rooting detection.
 */
abstract class RootingCheck(private val executeShellScriptUseCase: ShellUseCase) {

    /**
     * Defines what specific kind of check this is.
     */
    abstract val checkType: ShellCheckType

    /**
     * Evaluates [checkType] using [executeShellScriptUseCase]
     */
    fun isRootingDetected(): Single<Boolean> =
        executeShellScriptUseCase.execute(checkType.command)
            .map {
                Timber.tag(TAG).d("Result of $this is $it")
                // This when covers every ShellResult subtype, so adding a subtype stops this from
                // compiling until it is mapped here.
                when (it) {
                    is ShellResult.Exited -> {
                        // Exit code 0 counts as detected. For the egrep pipelines that means a
                        // matching line was found; for su, that the command ran successfully.
                        it.code == 0
                    }

                    is ShellResult.Failure.Timeout -> {
                        // A timeout counts as rooted, so a hanging command is treated as a
                        // detection.
                        true
                    }

                    is ShellResult.Failure.PermissionDenied -> {
                        // A denied command counts as not rooted, and the chain moves on to the
                        // next check.
                        false
                    }
                }
            }


    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Enumeration of all possible rooting detection checks
     */
    enum class ShellCheckType(val command: String) {

        /** Check for installed APK's which should only exist on a rooted device */
        CHECK_SUPER_USER_APK(command = "ls -l /system/app | egrep 'Superuser|Supersu'"),

        /** Check for installed apk packages which should only exist on a rooted device */
        CHECK_SUPER_USER_PACKAGE(command = "pm list package | egrep 'superuser|supersu'"),

        /** Check whether the current user id is root */
        CHECK_ROOT_ID(command = "id | egrep 'root'"),

        /** Check for reserved, insecure build properties which should not exist on production devices */
        CHECK_BUILD_TAGS(command = "cat /system/build.prop | egrep 'ro.build.tags=test-keys'"),

        /** Check for presence of `su` command or binary */
        CHECK_SU(command = "su"),
    }
}
