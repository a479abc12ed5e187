/*
 * Starts the command with Runtime.exec only when subscribed, so launch failures such as
 * IOException arrive as Single errors.
 */
package de.torvonia.common.core.android.utils.shell

import io.reactivex.Single

class RuntimeCommandExecutor : CommandExecutor {

    override fun execute(command: Array<String>): Single<Process> =
        Single.fromCallable {
            Runtime.getRuntime().exec(command)
        }
}
