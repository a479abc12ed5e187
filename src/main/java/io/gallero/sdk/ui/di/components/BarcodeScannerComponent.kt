/*
 * Wires BarcodeScannerActivity: its four modules add screen-level bindings, and all other
 * dependencies come from an AppComponent that the generated builder requires before build().
 */
package io.gallero.sdk.ui.di.components

import dagger.Component
import io.gallero.sdk.ui.view.barcode.BarcodeScannerActivity
import app.di.factory.BarcodeScanningViewModelFactory
import app.di.factory.CameraPermissionViewModelModule
import app.di.factory.DispatchersModule
import app.di.factory.ViewModelFactoryModule
import app.annotations2.Scoped

@Component(
  modules = [
    BarcodeScanningViewModelFactory::class,
    CameraPermissionViewModelModule::class,
    ViewModelFactoryModule::class,
    DispatchersModule::class
  ],
  dependencies = [
    AppComponent::class
  ])
@Scoped
interface BarcodeScannerComponent {
  /**
   * Fills the activity's injected members; they stay unset until this runs.
   */
  fun inject(activity: BarcodeScannerActivity)
}
