/*
 * Supplies the dependencies of LicensePlateScannerActivity from LicensePlateViewModelFactory, the
 * permission and factory modules, and the getters AppComponent exports.
 */
package io.gallero.sdk.ui.di.components

import dagger.Component
import io.gallero.sdk.ui.view.licenseplate.LicensePlateScannerActivity
import app.di.factory.CameraPermissionViewModelModule
import app.di.factory.LicensePlateViewModelFactory
import app.di.factory.ViewModelFactoryModule
import app.annotations2.Scoped

@Component(modules = [
  LicensePlateViewModelFactory::class,
  CameraPermissionViewModelModule::class,
  ViewModelFactoryModule::class,
], dependencies = [
  AppComponent::class
])
@Scoped
interface LicensePlateScannerComponent {
  /**
   * Unscoped bindings are rebuilt on every call.
   */
  fun inject(activity: LicensePlateScannerActivity)
}
