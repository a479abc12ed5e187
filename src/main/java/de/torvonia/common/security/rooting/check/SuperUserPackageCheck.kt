/*
 * Lists installed packages through pm and flags rooting when egrep matches superuser or supersu; a
 * timeout counts as detected, permission denied does not.
 */
package de.torvonia.common.security.rooting.check

import de.torvonia.common.core.android.utils.shell.ShellUseCase
import de.torvonia.common.security.rooting.check.RootingCheck.ShellCheckType

/** Shell implementation to detect the [ShellCheckType.CHECK_SUPER_USER_PACKAGE] */
class SuperUserPackageCheck(executeShellScriptUseCase: ShellUseCase) :
    RootingCheck(executeShellScriptUseCase = executeShellScriptUseCase) {
    override val checkType: ShellCheckType = ShellCheckType.CHECK_SUPER_USER_PACKAGE
}
