/*
 * Abstracts launching an argument-array command as a Process delivered through a Single.
 */
package de.torvonia.common.core.android.utils.shell

import io.reactivex.Single

interface CommandExecutor {

    fun execute(command: Array<String>): Single<Process>

    companion object {
        fun create(): CommandExecutor =
            RuntimeCommandExecutor()
    }
}
