/*
 * Contract for requesting one runtime permission with an optional rationale title and a required
 * rationale message, answered as a PermissionResult stream.
 */
package de.torvonia.amg.base.core.permission

import android.content.res.Resources
import androidx.annotation.StringRes
import io.reactivex.Observable

interface PermissionRequester {
    fun requestPermission(
        requestCode: Int,
        @StringRes rationaleTitle: Int = Resources.ID_NULL,
        @StringRes rationaleMessage: Int,
        permission: String,
    ): Observable<PermissionResult>
}
