/*
 * Object graph for DocumentScannerActivity, pairing CameraViewModelModule with the shared factory,
 * permission and dispatcher modules; other types come only from AppComponent's getters.
 */
package io.gallero.sdk.ui.di.components

import dagger.Component
import io.gallero.sdk.ui.view.camera.DocumentScannerActivity
import app.di.factory.CameraPermissionViewModelModule
import app.di.factory.CameraViewModelModule
import app.di.factory.DispatchersModule
import app.di.factory.ViewModelFactoryModule
import app.annotations2.Scoped

@Component(
  modules = [
    CameraViewModelModule::class,
    ViewModelFactoryModule::class,
    CameraPermissionViewModelModule::class,
    DispatchersModule::class
  ],
  dependencies = [
    AppComponent::class
  ])
@Scoped
interface DocumentScannerComponent {
  /**
   * Builds every injected member in one pass; a missing binding is a compile-time error, not a
   * runtime one.
   */
  fun inject(activity: DocumentScannerActivity)
}
