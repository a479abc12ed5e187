/*
 * Pairs a request code with its outcome, one of GRANTED, DENIED or PERMANENTLY_DENIED.
 */
package de.torvonia.amg.base.core.permission

data class PermissionResult(
    val requestCode: Int,
    val result: Int,
) {
    companion object {
        const val GRANTED = 0
        const val DENIED = 1
        const val PERMANENTLY_DENIED = 2
    }
}
