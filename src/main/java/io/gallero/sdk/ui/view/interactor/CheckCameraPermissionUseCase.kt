/*
 * Checks whether the injected Context holds the camera permission and reports it once as a cold
 * Flow, so each new collection checks again.
 */
package io.gallero.sdk.ui.view.interactor

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take

class CheckCameraPermissionUseCase @Inject constructor(private val context: Context) {
    fun checkCameraPermission(): Flow<Boolean> = flow {
        // True only when checkSelfPermission returns PERMISSION_GRANTED; any other result gives
        // false.
        val check = PackageManager.PERMISSION_GRANTED ==
                ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA)
        emit(check)
    }.take(1)
}
