package io.gallero.sdk.ui

import android.app.Activity

/**
 * Result returned when an activity or fragment is finished.
 */
interface ActivityResult<R> {

    /**
     * Returns result of the launched activity or fragment.
     */
    val result: R?

    /**
     * Returns code passed to `Activity.setResult(int)`.
     */
    val resultCode: Int

    /**
     * Returns `true` if `Activity.RESULT_OK` was set.
     */
    fun isResultOk(): Boolean = resultCode == Activity.RESULT_OK

    /**
     * Returns `true` if the SDK licence was invalid when the screen ran.
     */
    val isLicenseInvalid: Boolean

    /**
     * Returns `true` if the screen ran before the SDK was initialized.
     */
    val sdkIsNotInitialized: Boolean

    /**
     * Returns `true` if the activity or fragment completed successfully.
     */
    val isSuccessful: Boolean
        get() = isResultOk() && !isLicenseInvalid && !sdkIsNotInitialized

    /**
     * Returns `true` if [result] is not yet returned.
     */
    val isPending: Boolean
        get() = result == null
}
