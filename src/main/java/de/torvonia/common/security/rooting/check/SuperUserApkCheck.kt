/*
 * Lists /system/app and flags rooting when egrep matches a Superuser or Supersu entry and exits
 * with code 0; timeouts also count.
 */
package de.torvonia.common.security.rooting.check

import de.torvonia.common.core.android.utils.shell.ShellUseCase
import de.torvonia.common.security.rooting.check.RootingCheck.ShellCheckType

/** Shell implementation to detect the [ShellCheckType.CHECK_SUPER_USER_APK] */
class SuperUserApkCheck(executeShellScriptUseCase: ShellUseCase) :
    RootingCheck(executeShellScriptUseCase = executeShellScriptUseCase) {
    override val checkType: ShellCheckType = ShellCheckType.CHECK_SUPER_USER_APK
}
