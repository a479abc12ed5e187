/*
 * Callbacks the permission step's fragment implements to start, grant and fail checks.
 */
package de.torvonia.amg.onboardingflow.steps.checkpermission

interface CheckPermissionListener {

    fun onPermissionGranted()
    fun startPermissionCheck()
    fun onPermissionError(throwable: Throwable)
}
