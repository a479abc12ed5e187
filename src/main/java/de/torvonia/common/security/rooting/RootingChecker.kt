/*
 * Exposes rooting detection as a Single<Boolean> and builds the default checker from five checks
 * that share one ShellUseCase.
 */
package de.torvonia.common.security.rooting

import de.torvonia.common.core.android.utils.shell.ShellUseCase
import de.torvonia.common.security.rooting.check.BuildTagsCheck
import de.torvonia.common.security.rooting.check.RootIdCheck
import de.torvonia.common.security.rooting.check.SuCheck
import de.torvonia.common.security.rooting.check.SuperUserApkCheck
import de.torvonia.common.security.rooting.check.SuperUserPackageCheck
import io.reactivex.Single

interface RootingChecker {
    fun isRooted(): Single<Boolean>

    companion object {
        // The order of this list does not set the run order, because CompositeRootingChecker
        // re-sorts by enum order: apk, package, root id, build tags, then su.
        fun create(executeShellScriptUseCase: ShellUseCase): RootingChecker = CompositeRootingChecker(
            listOf(
                BuildTagsCheck(executeShellScriptUseCase),
                RootIdCheck(executeShellScriptUseCase),
                SuperUserApkCheck(executeShellScriptUseCase),
                SuperUserPackageCheck(executeShellScriptUseCase),
                SuCheck(executeShellScriptUseCase)
            )
        )
    }
}
