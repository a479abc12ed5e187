/*
 * Registers a PermissionViewModel, built around the camera permission check use case, in the view
 * model map that ViewModelFactory reads. The entry is keyed by the PermissionViewModel class, so
 * the factory can find it and create it when that class is requested.
 */
package app.di.factory

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import app.annotations2.Scoped
import app.annotations2.ViewModelBinding
import io.gallero.sdk.ui.view.base.PermissionViewModel
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase

@Module
class CameraPermissionViewModelModule {

    @ViewModelBinding(PermissionViewModel::class)
    @Provides
    @IntoMap
    @Scoped
    fun provideCameraPermissionViewModel(
        checkCameraPermissionUseCase: CheckCameraPermissionUseCase
    ): ViewModel = PermissionViewModel(checkCameraPermissionUseCase)
}
