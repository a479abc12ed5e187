/*
 * Flags rooting when egrep finds root in the output of id and exits with code 0; a timeout also
 * counts as detected.
 */
package de.torvonia.common.security.rooting.check

import de.torvonia.common.core.android.utils.shell.ShellUseCase
import de.torvonia.common.security.rooting.check.RootingCheck.ShellCheckType

/** Shell implementation to detect the [ShellCheckType.CHECK_ROOT_ID] */
class RootIdCheck(executeShellScriptUseCase: ShellUseCase) :
    RootingCheck(executeShellScriptUseCase = executeShellScriptUseCase) {
    override val checkType: ShellCheckType = ShellCheckType.CHECK_ROOT_ID
}
