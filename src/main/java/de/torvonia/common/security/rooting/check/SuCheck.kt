/*
 * Runs su itself, so a zero exit code or a timeout counts as rooted, while permission denied
 * counts as not rooted.
 */
package de.torvonia.common.security.rooting.check

import de.torvonia.common.core.android.utils.shell.ShellUseCase
import de.torvonia.common.security.rooting.check.RootingCheck.ShellCheckType

/** Shell implementation to detect the [ShellCheckType.CHECK_SU] */
class SuCheck(executeShellScriptUseCase: ShellUseCase) :
    RootingCheck(executeShellScriptUseCase = executeShellScriptUseCase) {
    override val checkType: ShellCheckType = ShellCheckType.CHECK_SU
}
